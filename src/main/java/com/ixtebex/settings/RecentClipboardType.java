/*
 * Gson type token for reading a list of recent clipboard items.
 */
package com.ixtebex.settings;

import app.clip.ClipboardModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class RecentClipboardType extends TypeToken<ArrayList<ClipboardModel>> {
}
