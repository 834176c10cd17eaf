/*
 * Runs a DataStore edit while guarding against nested calls. The b_4 flag on the storage marks an
 * edit in progress, and a second call made inside modify fails with IllegalStateException. The
 * finally block clears the flag even when modify or the write throws.
 */
package datastorage.sync

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.google.firebase.datastorage.JavaDataStorage

suspend fun editSyncCoroutine(
    storage: JavaDataStorage,
    modify: (t: MutablePreferences) -> Unit
): Preferences {
	if (storage.b_4.get() == true) {
	    error("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
	}
	storage.b_4.set(true)
	try {
		return storage.c.edit { settings: MutablePreferences ->

			modify(settings)
		}
	} finally {
	    storage.b_4.set(false)
	}
}
