/*
 * Gson type token that SettingsStore uses to write recents as JSON.
 */
package com.ixtebex.settings;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class RecentsSaveType extends TypeToken<ArrayList<Long>> {
}
