package app.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import kotlinx.collections.immutable.ImmutableList
import solnonor.SolnoNorEmpty

/**
 * The items of the home tab's input-layout selector: the layout options (section titles and rows
 * of layout cells, see OptionGroupKt) come first, and the video options follow when there are any.
 * Each placed layout cell records its bounds in optionBounds, which HomeInputLayoutSelectorContent
 * reads to scroll the selected layout into view.
 */
fun LazyListScope.homeInputLayoutSelectorItems(
    layoutListItems: ImmutableList<out HomePageViewModel.LayoutListItem>,
    selectedLayout: HomePageViewModel.InputLayoutItem?,
    selectLayout: (HomePageViewModel.InputLayoutItem) -> Unit,
    isVisible: State<Boolean>,
    optionBounds: MutableMap<HomePageViewModel.InputLayoutItem, BoundsInRoot>,
    videos: ImmutableList<SolnoNorEmpty>,
    selectVideo: (SolnoNorEmpty) -> Unit,
) {
    OptionListBuilder(videos, selectedLayout, selectLayout, isVisible, layoutListItems, optionBounds, selectVideo).invoke(this)
}
