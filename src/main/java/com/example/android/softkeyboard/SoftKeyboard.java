/*
 * Declares an ImeService subclass that adds no members, so all of its behaviour is inherited.
 */
package com.example.android.softkeyboard;

import app.core.ImeService;

public class SoftKeyboard extends ImeService {
}
