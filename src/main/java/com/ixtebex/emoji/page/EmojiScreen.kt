/*
 * Hosts an emoji keyboard page made of a category tab strip (rvEmojiCategories with
 * categoriesAdapter) and an emoji grid (rvEmojis with layoutManager), whose sections come from
 * emojiScreenWithVerticalScrollAdapterManager.adapter.adapters. Picking a category highlights its
 * tab and scrolls the grid to that section's header, whose position is found by summing the sizes
 * of earlier sections. The companion flags recentDirty and peopleDirty are shared by every
 * instance; while one is true, the next refresh rebuilds the recent or people sections and clears
 * that flag. The lateinit fields must be assigned before any category method runs, while
 * categories is built in init.
 */
package com.ixtebex.emoji.page

import analytics2.SessionLogger
import analytics2.KeyboardSessionLog
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtebex.R
import com.ixtebex.media.recents.RecentManager
import app.renvivo.EmojiData
import app.renvivo.EmojiData.EmojiCategory.ACTIVITY
import app.renvivo.EmojiData.EmojiCategory.FOOD
import app.renvivo.EmojiData.EmojiCategory.NATURE
import app.renvivo.EmojiData.EmojiCategory.PEOPLE
import app.renvivo.EmojiData.EmojiCategory.RECENT
import emoji.EmojiAdapter
import emoji.EmojiCategoryAdapter as EmojiCategoriesAdapter
import emoji.picker.EmojiCategoryAdapter
import emoji2.EmojiCategory
import app.core.ImeService
import timber.log.Timber
import app.media.page.SearchQuery

/**
 * Holds the screen state for any emoji page that's currently present in the keyboard
 */
class EmojiScreen
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), EmojiPageManager.EmojiPageHost {
    // Reading any of these lateinit fields before assignment throws
    // UninitializedPropertyAccessException.
    lateinit var rvEmojis: RecyclerView
    lateinit var rvEmojiCategories: RecyclerView
    lateinit var emojiScreenWithVerticalScrollAdapterManager: EmojiPageManager
    lateinit var layoutManager: GridLayoutManager
    lateinit var categoriesAdapter: EmojiCategoriesAdapter
    val categories: List<EmojiCategory>
    lateinit var emojiListener: ImeService

    // The tab list names its arguments; emoji2.EmojiCategory takes them as (description, icon, category).
    private fun EmojiCategory(icon: Int, description: Int, category: EmojiData.EmojiCategory) =
        emoji2.EmojiCategory(description, icon, category)

    // Walks the sections in order and adds up their item counts until it reaches the header
    // adapter of the chosen category. For example, sections of sizes 1, 12 and 1 before the match
    // give position 14. With no match, the sum covers every section.
    private fun setCategoryInEmojiRecyclerView(category: EmojiCategory) {
        var scrollToPosition = 0
        val categoryType = category.category

        Timber.d(
            "ClickedCategory %s with previous category: %s",
            category,
            emojiScreenWithVerticalScrollAdapterManager.currentGroup
        )

        // The log above runs first so that it shows the group that was current before this
        // assignment.
        emojiScreenWithVerticalScrollAdapterManager.currentGroup = category

        // Position of the selected category's header: the item count of every section before it
        for (group in emojiScreenWithVerticalScrollAdapterManager.adapter.adapters) {
            if (group is EmojiCategoryAdapter && group.category.category == categoryType) {
                break
            }

            scrollToPosition += group.itemCount
        }

        // An offset of 0 puts the header at the very top of the grid.
        layoutManager.scrollToPositionWithOffset(scrollToPosition, 0)

        if (categoryType == RECENT) {
            refreshRecentCategory()
        }
    }

    private fun setCategoryInCategoryRecyclerView(category: EmojiCategory) {
        val position: Int

        // indexOf compares with equals, so the tab index is the category's place in the categories
        // list.
        categories.indexOf(category).also { position = it }

        // Redraw both the previously and the newly selected tab
        categoriesAdapter.apply categoriesAdapter@{
            val previousPosition = this@categoriesAdapter.selectedPosition
            this@categoriesAdapter.selectedPosition = position
            // Notifying the old position first and then the new one repaints both tabs: the old
            // highlight is cleared and the new one drawn.
            this@categoriesAdapter.notifyItemChanged(previousPosition)
            this@categoriesAdapter.notifyItemChanged(this@categoriesAdapter.selectedPosition)
        }

        rvEmojiCategories.scrollToPosition(position)
    }

    // Refreshes the people sections first, then updates the tab strip, and last scrolls the grid.
    private fun setCategoryOfPageTo(category: EmojiCategory) {
        if (category.category == PEOPLE) {
            refreshPeopleCategory()
        }
        setCategoryInCategoryRecyclerView(category)
        setCategoryInEmojiRecyclerView(category)
    }

    fun scrollToCategory(category: EmojiCategory) {
        setCategoryOfPageTo(category)
        rvEmojis.apply emojisRecyclerView@{
            // Stops any fling still running after the jump, so the grid stays on the chosen
            // header.
            this@emojisRecyclerView.stopScroll()
        }
    }

    // Unlike scrollToCategory, this moves only the tab highlight and leaves the grid's scroll
    // position alone, after refreshing the recent or people sections when needed.
    fun selectCategory(category: EmojiCategory) {
        val c = category.category

        if (c == RECENT) {
            refreshRecentCategory()
        }

        if (c == PEOPLE) {
            refreshPeopleCategory()
        }

        setCategoryInCategoryRecyclerView(category)
    }

    override fun setEmojiFontDownloadViewPadding(downloading: Boolean) {
        // While downloading, the grid gets bottom padding equal to the download view's minimum
        // height, and clipToPadding is off so that items still draw in that padded area.
        rvEmojis.clipToPadding = !downloading

        rvEmojis.setPadding(
            0,
            0,
            0,
            if (downloading) resources.getDimensionPixelSize(R.dimen.emoji_download_view_min_height) else 0
        )
    }

    // Chooses the opening category. With showEmojiMore, 11 recent emoji select RECENT while 10
    // select PEOPLE, because the check is strictly more than 10. Without it, an empty recent list
    // selects PEOPLE and anything else selects RECENT.
    fun setFirstPage(query: SearchQuery.EmojiQuery) {

        val pageType = when {
            query.showEmojiMore -> {
                SessionLogger.onSessionData(KeyboardSessionLog.UiEvent("emoji_more"))

                val recentlyUsedLimited = RecentManager.getEmojiInstance(context).recentlyUsedLimited
                val hasRecentEmojis = recentlyUsedLimited.size > 10
                if (hasRecentEmojis) RECENT else PEOPLE
            }
            RecentManager.getEmojiInstance(context).recentlyUsedLimited.isEmpty() -> {
                PEOPLE
            }
            else -> {
                RECENT
            }
        }

        // Both lists are reset to the top before setCategoryOfPageTo scrolls them to the chosen
        // category.
        rvEmojiCategories.scrollToPosition(0)
        rvEmojis.scrollToPosition(0)

        // first throws NoSuchElementException if no tab matches; every pageType above is in
        // categories. For RECENT, setCategoryOfPageTo has already refreshed and cleared
        // recentDirty, so this second refresh returns at once.
        categories.first { it.category === pageType }.also(::setCategoryOfPageTo).also {
            if (it.category == RECENT) {
                refreshRecentCategory()
            }
        }
    }

    // Does nothing unless recentDirty is set. Otherwise it re-filters every RECENT emoji section
    // through filterGroupEmojis, redraws the RECENT header, and then resets the download padding.
    fun refreshRecentCategory() {

        if (!recentDirty) {
            return
        }

        // The flag is cleared before any work is done, so a nested call made during the refresh
        // returns early.
        recentDirty = false
        emojiScreenWithVerticalScrollAdapterManager.apply adapterManager@{
            this.adapter.adapters.forEach {
                if (it is EmojiAdapter && it.category.category == RECENT) {
                    this@adapterManager.filterGroupEmojis(it)
                }

                if (it is EmojiCategoryAdapter && it.category.category === RECENT) {
                    (it as EmojiCategoryAdapter).notifyDataSetChanged()
                }
            }
        }

        // Passes true whenever getFirstUnavailablePosition() returns something other than -1.
        emojiScreenWithVerticalScrollAdapterManager.emojiScreen.setEmojiFontDownloadViewPadding(
            emojiScreenWithVerticalScrollAdapterManager.getFirstUnavailablePosition() != -1
        )
    }

    // Runs only while peopleDirty is set; it notifies both the PEOPLE and the RECENT emoji
    // sections.
    fun refreshPeopleCategory() {
        if (!peopleDirty) {
            return
        }

        emojiScreenWithVerticalScrollAdapterManager.apply adapterManager@{
            this@adapterManager.adapter.adapters.forEach { group ->
                if (group is EmojiAdapter) {

                    val c1 = group.category.category

                    if (c1 == PEOPLE || c1 == RECENT) {
                        group.notifyRecentItemsChanged()
                    }
                }
            }
        }
        // Unlike the recent refresh, the flag is cleared only after the loop has finished.
        peopleDirty = false
    }

    // These flags are static, so setting one affects every EmojiScreen instance.
    companion object {
        @JvmField
        var recentDirty: Boolean = false
        @JvmField
        var peopleDirty: Boolean = false
    }

    // Reads nine icon resource ids from the EmojiScreen styleable, with 0 when an attribute is
    // unset. recycle() returns the TypedArray to the system, so it must come after the last read.
    init {
        val styledAttributes = context.obtainStyledAttributes(
            attrs, R.styleable.EmojiScreen, R.attr.emojiScreenStyle, R.style.Desh_Emoji_Page
        )

        val peopleIcon = styledAttributes.getResourceId(10, 0)
        val objectsIcon = styledAttributes.getResourceId(9, 0)
        val travelIcon = styledAttributes.getResourceId(12, 0)
        val activityIcon = styledAttributes.getResourceId(5, 0)
        val recentIcon = styledAttributes.getResourceId(13, 0)
        val natureIcon = styledAttributes.getResourceId(6, 0)
        val symbolsIcon = styledAttributes.getResourceId(11, 0)
        val foodIcon = styledAttributes.getResourceId(8, 0)
        val flagsIcon = styledAttributes.getResourceId(7, 0)

        styledAttributes.recycle()

        // The order of this list sets each category's tab index, from RECENT at 0 through FLAGS at
        // 8. It is built with the local EmojiCategory helper, which reorders the named arguments.
        categories = ArrayList<EmojiCategory>().also { list ->
            list += EmojiCategory(
                icon = recentIcon,
                description = R.string.emoji_cat_recent,
                category = RECENT
            )

            list += EmojiCategory(
                icon = peopleIcon,
                description = R.string.emoji_cat_people,
                category = PEOPLE
            )

            list += EmojiCategory(
                icon = natureIcon,
                description = R.string.emoji_cat_nature,
                category = NATURE
            )

            list += EmojiCategory(
                icon = foodIcon,
                description = R.string.emoji_cat_food,
                category = FOOD
            )

            list += EmojiCategory(
                icon = activityIcon,
                description = R.string.emoji_cat_activity,
                category = ACTIVITY
            )

            list += EmojiCategory(
                icon = travelIcon,
                description = R.string.emoji_cat_travel,
                category = EmojiData.EmojiCategory.TRAVEL
            )

            list += EmojiCategory(
                icon = objectsIcon,
                description = R.string.emoji_cat_objects,
                category = EmojiData.EmojiCategory.OBJECTS
            )

            list += EmojiCategory(
                icon = symbolsIcon,
                description = R.string.emoji_cat_symbols,
                category = EmojiData.EmojiCategory.SYMBOLS
            )

            list += EmojiCategory(
                icon = flagsIcon,
                description = R.string.emoji_cat_flag,
                category = EmojiData.EmojiCategory.FLAGS
            )
        }
    }
}
