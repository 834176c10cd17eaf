/*
 * Gson type token for reading a list of pinned clipboard items.
 */
package com.ixtebex.settings;

import app.clip.ClipboardModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class PinnedClipboardType extends TypeToken<ArrayList<ClipboardModel>> {
}
