/*
 * Gson type token for reading a single clipboard item.
 */
package com.ixtebex.settings;

import app.clip.ClipboardModel;
import com.google.gson.reflect.TypeToken;

class SyreLorType extends TypeToken<ClipboardModel> {
}
