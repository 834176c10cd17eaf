/*
 * Clears one storage item using the view model's app context, then rebuilds the item list.
 * OnClearConfirmContinuation packages this as a suspend function that takes a scope and ignores
 * its completion argument.
 */
package storage

import com.ixtebex.storage.StorageManagementViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun StorageManagementViewModel.onClearConfirm(storageManager: StorageClearable) {
    // The clear finishes before buildItems, so the rebuilt list reflects it.
    storageManager.clear(appContext)
    buildItems()
}

/**
 * The coroutine ClearItemAction launches: clears the item, then rebuilds the list.
 */
class OnClearConfirmContinuation(
    private val item: StorageClearable,
    private val viewModel: StorageManagementViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.onClearConfirm(item)
    }
}
