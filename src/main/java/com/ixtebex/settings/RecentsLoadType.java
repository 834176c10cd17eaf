/*
 * Gson type token that SettingsStore uses to read stored recents.
 */
package com.ixtebex.settings;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class RecentsLoadType extends TypeToken<ArrayList<Long>> {
}
