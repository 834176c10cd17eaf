package com.ixtebex.storage

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.storage.AppSizeAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import storage.StorageClearable

class StorageManagementViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {

    private val appContext: Context = application.applicationContext

    // Check if we are coming from settings to hide the Clear All button
    private val isFromSettings: Boolean = (savedStateHandle.get<Boolean>("is_from_settings")
        ?: false)

    private val mutableState: MutableLiveData<StorageLoadState> = MutableLiveData(
        StorageLoadState.Loading(
            text = "Refreshing..."
        )
    )
    val state: LiveData<StorageLoadState> = mutableState

    private var refreshJob: Job? = null

    init {
        refresh()
    }

    /**
     * Builds the list of storage items to display in the UI.
     * - Iterates through each defined clearable.
     * - Checks whether each clearable is enabled to determine if the row should be enabled.
     * - Creates the [StorageListItem.ClearableItem] data objects.
     */
    private fun refresh() {
        // Cancelling the previous build keeps an older job from posting its list after a newer one
        // has started.
        refreshJob?.cancel()
        // This is set synchronously, so the UI shows Loading before the background job begins.
        mutableState.value = StorageLoadState.Loading(text = "Refreshing...")
        refreshJob =
            viewModelScope.launch(Dispatchers.IO) {
                buildItems()
            }
    }

    private suspend fun buildItems() {
        val items = buildList<StorageListItem> {
            // Helper to create and add a storage row
            suspend fun addClearableItem(clearable: StorageClearable) {
                // -1 marks a size that is filled in after the calculation. The settings and
                // clear-all rows start with null instead.
                add(checkCategoryEnabled(clearable = clearable, size = -1L))
            }
            add(StorageListItem.CategoryTitle("Free up space"))
            // Clearable Items
            addClearableItem(StorageClearable.HANDWRITING_MODEL)
            addClearableItem(StorageClearable.CACHE)
            add(StorageListItem.CategoryTitle("Typing history on your device"))
            // English Learned Suggestions
            addClearableItem(StorageClearable.ENGLISH_LEARNT_SUGGESTIONS)
            addClearableItem(StorageClearable.USER_REORDERED_NATIVE_WORDS)
            addClearableItem(StorageClearable.USER_ADDED_NATIVE_WORDS)
            add(StorageListItem.CategoryTitle("Clipboard"))
            addClearableItem(StorageClearable.CLIPBOARD_PINNED)
            addClearableItem(StorageClearable.CLIPBOARD_RECENT)
            add(StorageListItem.CategoryTitle("Recent usage and favorites"))
            addClearableItem(StorageClearable.RECENT_EMOJIS)
            addClearableItem(StorageClearable.RECENT_STICKERS)
            addClearableItem(StorageClearable.FAVORITE_STICKERS)
            add(StorageListItem.CategoryTitle("Created by you"))
            addClearableItem(StorageClearable.CUSTOM_PHOTO_THEMES)
            addClearableItem(StorageClearable.CUSTOM_STICKERS)
            add(StorageListItem.CategoryTitle("Settings"))
            add(checkCategoryEnabled(clearable = StorageClearable.USER_SETTINGS, size = null))
            // Clear All Button (only if not coming from settings)
            if (!isFromSettings) {

                add(checkCategoryEnabled(clearable = StorageClearable.CLEAR_ALL, size = null))
            }
        }
         items.let {
            var lastClearableItem: StorageListItem.ClearableItem? = null
            var isAfterCategoryTitle = true

            // Marks the first row after each title and the last row before the next title or the
            // end. For example, with title, A, B, title, C: A is first, B is last, and C is both.
            for (item in it) {
                when (item) {
                    is StorageListItem.CategoryTitle -> {
                        lastClearableItem?.isLast = true
                        isAfterCategoryTitle = true
                    }
                    is StorageListItem.ClearableItem -> {
                        lastClearableItem = item
                        item.isFirst = isAfterCategoryTitle
                        isAfterCategoryTitle = false
                    }
                }
            }
            lastClearableItem?.isLast = true
            // These checks stop a cancelled build from posting, so a stale list never overwrites
            // the Loading state or a newer result.
            currentCoroutineContext().ensureActive()
             // Rows are shown first without sizes, because the size calculation below can take a
             // while. postValue is needed because this runs on the IO dispatcher.
             mutableState.postValue(StorageLoadState.Loaded(it))
            currentCoroutineContext().ensureActive()
            val storageSizes = AppSizeAnalytics.storageCalculator.calculate(appContext)
            currentCoroutineContext().ensureActive()
            // New items are built instead of mutating the list that was already posted. The
            // isFirst and isLast flags are copied across.
            val newItems =
                items.map {
                    currentCoroutineContext().ensureActive()
                    if (it is StorageListItem.ClearableItem) {
                        val sizeInBytes =
                            it.clearable.getSize(storageSizes)
                        StorageListItem.ClearableItem(
                            it.clearable, it.isEnabled,
                            sizeInBytes, isFirst = it.isFirst,
                            isLast = it.isLast
                        )
                    } else {
                        it
                    }
                }
            currentCoroutineContext().ensureActive()
             mutableState.postValue(StorageLoadState.Loaded(newItems))
        }
     }

    /**
     * Helper function that creates a clearable item for the given clearable.
     * The item is enabled according to [StorageClearable.isEnabled].
     */
    private suspend fun checkCategoryEnabled(
        clearable: StorageClearable,
        size: Long?
    ): StorageListItem.ClearableItem {
         return StorageListItem.ClearableItem(clearable,clearable.isEnabled(appContext), size,isFirst = false, isLast = false)
    }
}
