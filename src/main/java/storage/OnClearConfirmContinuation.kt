package storage

/**
 * Clearing finishes before buildItems runs, so the rebuilt list reflects the emptied storage.
 */
suspend fun StorageManagementViewModel.onClearConfirm(storageManager: StorageClearable) {
    storageManager.clear(appContext)
    buildItems()
}
