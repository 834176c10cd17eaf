/*
 * Builds the rows of a storage-management screen and publishes them through LiveData in two
 * passes: first without sizes, then with sizes filled in. Construction calls refresh, which
 * cancels any running build, posts a Loading state and runs buildItems on the IO dispatcher.
 * buildItems adds category titles and clearable rows, marks the first and last row of each group,
 * and posts that list. It then computes storage sizes once and posts a copy carrying each
 * clearable row's size.
 */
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

    internal val appContext: Context = application.applicationContext

    // Check if we are coming from settings to hide the Clear All button
    private val isFromSettings: Boolean = (savedStateHandle.get<Boolean>("is_from_settings")
        ?: false)

    /**
     * Starts as Loading so observers have a state before the first build posts anything.
     */
    @JvmField val mutableState: MutableLiveData<StorageLoadState> = MutableLiveData(
        StorageLoadState.Loading(
            "Refreshing..."
        )
    )
    /**
     * Same object as mutableState, exposed read-only.
     */
    @JvmField val state: LiveData<StorageLoadState> = mutableState

    /**
     * Holds the running build so the next refresh can cancel it.
     */
    @JvmField var refreshJob: Job? = null

    init {
        refresh()
    }

    /**
     * Builds the list of storage items to display in the UI.
     * - Iterates through each defined clearable.
     * - Checks whether each clearable is enabled to determine if the row should be enabled.
     * - Creates the [StorageRow.ClearableItem] data objects.
     */
    fun refresh() {
        // Cancelling first keeps an older build from posting after a newer one has started.
        refreshJob?.cancel()
        // LiveData requires value to be set on the main thread, so refresh must run there; the
        // background build uses postValue instead.
        mutableState.value = StorageLoadState.Loading("Refreshing...")
        refreshJob =
            viewModelScope.launch(Dispatchers.IO) {
                buildItems()
            }
    }

    internal suspend fun buildItems() {
        val items = buildList<StorageRow> {
            // Helper to create and add a storage row
            suspend fun addClearableItem(clearable: StorageClearable) {
                // Clearable rows start with size -1, and USER_SETTINGS and CLEAR_ALL start with
                // null; the second pass replaces the size of every clearable row.
                add(checkCategoryEnabled(clearable = clearable, size = -1L))
            }
            add(StorageRow.CategoryTitle("Free up space"))
            // Clearable Items
            addClearableItem(StorageClearable.HANDWRITING_MODEL)
            addClearableItem(StorageClearable.CACHE)
            add(StorageRow.CategoryTitle("Typing history on your device"))
            // English Learned Suggestions
            addClearableItem(StorageClearable.ENGLISH_LEARNT_SUGGESTIONS)
            addClearableItem(StorageClearable.USER_REORDERED_NATIVE_WORDS)
            addClearableItem(StorageClearable.USER_ADDED_NATIVE_WORDS)
            add(StorageRow.CategoryTitle("Clipboard"))
            addClearableItem(StorageClearable.CLIPBOARD_PINNED)
            addClearableItem(StorageClearable.CLIPBOARD_RECENT)
            add(StorageRow.CategoryTitle("Recent usage and favorites"))
            addClearableItem(StorageClearable.RECENT_EMOJIS)
            addClearableItem(StorageClearable.RECENT_STICKERS)
            addClearableItem(StorageClearable.FAVORITE_STICKERS)
            add(StorageRow.CategoryTitle("Created by you"))
            addClearableItem(StorageClearable.CUSTOM_PHOTO_THEMES)
            addClearableItem(StorageClearable.CUSTOM_STICKERS)
            add(StorageRow.CategoryTitle("Settings"))
            add(checkCategoryEnabled(clearable = StorageClearable.USER_SETTINGS, size = null))
            // Clear All Button (only if not coming from settings)
            if (!isFromSettings) {

                // When present, this row is the last one in the Settings group.
                add(checkCategoryEnabled(clearable = StorageClearable.CLEAR_ALL, size = null))
            }
        }
         items.let {
            // Grouping pass that sets isFirst and isLast in place. For title, A, B, title, C: A is
            // first, B is last when the second title arrives, and C is both first and last through
            // the check after the loop.
            var lastClearableItem: StorageRow.ClearableItem? = null
            var isAfterCategoryTitle = true

            for (item in it) {
                when (item) {
                    is StorageRow.CategoryTitle -> {
                        // A title closes the previous group, so that group's last row is marked.
                        lastClearableItem?.isLast = true
                        isAfterCategoryTitle = true
                    }
                    is StorageRow.ClearableItem -> {
                        lastClearableItem = item
                        item.isFirst = isAfterCategoryTitle
                        isAfterCategoryTitle = false
                    }
                }
            }
            lastClearableItem?.isLast = true
            // ensureActive throws CancellationException if refresh cancelled this job, so a
            // superseded build posts nothing further.
            currentCoroutineContext().ensureActive()
             // Shows the rows right away, before the possibly slow size calculation.
             mutableState.postValue(StorageLoadState.Loaded(it))
            currentCoroutineContext().ensureActive()
            // Sizes are calculated once and looked up per row by each clearable.
            val storageSizes = AppSizeAnalytics.storageCalculator.calculate(appContext)
            currentCoroutineContext().ensureActive()
            val newItems =
                items.map {
                    currentCoroutineContext().ensureActive()
                    if (it is StorageRow.ClearableItem) {
                        val sizeInBytes =
                            it.clearable.getSize(storageSizes)
                        // Builds a new row that keeps the flags from the grouping pass, so the
                        // rows in the list already posted are not changed.
                        StorageRow.ClearableItem(
                            it.clearable, it.isEnabled,
                            sizeInBytes, it.isFirst,
                            it.isLast
                        )
                    } else {
                        it
                    }
                }
            currentCoroutineContext().ensureActive()
             // This second Loaded state replaces the first one, which had no sizes.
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
    ): StorageRow.ClearableItem {
         // isFirst and isLast start false; the grouping pass in buildItems sets them.
         return StorageRow.ClearableItem(clearable,clearable.isEnabled(appContext), size, false, false)
    }
}
