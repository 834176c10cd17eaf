/*
 * Stores a Long under a key typed as Any through a single DataStore edit, suspending until the
 * write finishes and returning the updated preferences.
 */
package datastorage.sync

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.google.firebase.datastorage.JavaDataStorage

suspend fun putSyncCoroutine(
    storage: JavaDataStorage,
    key: Preferences.Key<Any>,
    value: Long
): Preferences {
	return storage.c.edit { settings: MutablePreferences ->

		settings.set(key, value)
	}
}
