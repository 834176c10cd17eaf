/*
 * Returns every stored preference from the first value of the data flow, or an empty map if the
 * flow ends without emitting.
 */
package datastorage.sync

import androidx.datastore.preferences.core.Preferences
import com.google.firebase.datastorage.JavaDataStorage
import kotlinx.coroutines.flow.firstOrNull

suspend fun getAllSyncCoroutine(storage: JavaDataStorage): Map<Preferences.Key<*>, Any> {
	val flow = storage.c.data
	return flow.firstOrNull()?.asMap() ?: mapOf()
}
