@file:JvmName("SharedPreferencesExt")

package preferences

import android.content.SharedPreferences

/** Stores one boolean at once (apply), the way the settings code writes its flags. */
fun SharedPreferences.putBoolean(key: String, value: Boolean) {
    edit().putBoolean(key, value).apply()
}
