/*
 * Reads one key from the first emitted preferences, and returns default when the flow emits
 * nothing, the key is absent or no value is stored.
 */
package datastorage.sync

import androidx.datastore.preferences.core.Preferences
import com.google.firebase.datastorage.JavaDataStorage
import kotlinx.coroutines.flow.firstOrNull

suspend fun getSyncCoroutine(
    storage: JavaDataStorage,
    key: Preferences.Key<Any>,
    default: Any?
): Any? {
	val flow = storage.c.data
	val settings = flow.firstOrNull()
	val value = settings?.get(key)
	return value ?: default
}
