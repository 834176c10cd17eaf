/*
 * Renders the home layout selector as a padded LazyColumn and scrolls the selected layout into
 * view whenever the selector becomes visible. The column records its own top and bottom in root
 * coordinates through onPlaced. homeInputLayoutSelectorItems is handed the optionBounds map, keyed
 * by layout item, which the effect reads to find the selected option. The effect compares the two
 * bounds to decide whether to scroll, and both holders are remembered across recompositions.
 */
package app.home

import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import kotlinx.collections.immutable.ImmutableList as b
import solnonor.SolnoNorEmpty
import com.ixtebex.R

@Composable
fun HomeInputLayoutSelectorContent(
    layoutListItems: b<out HomePageViewModel.LayoutListItem>,
    selectedLayout: HomePageViewModel.InputLayoutItem?,
    selectLayout: (HomePageViewModel.InputLayoutItem) -> Unit,
    isVisible: State<Boolean>,
    videos: b<SolnoNorEmpty>,
    selectVideo: (SolnoNorEmpty) -> Unit,
) {
    val scrollState = rememberLazyListState()
    val padding = dimensionResource(R.dimen.keyboard_home_item_padding)
    val listPadding = dimensionResource(R.dimen.keyboard_home_item_list_padding)
    // A selected option whose bottom falls within this distance of the list's bottom edge counts
    // as out of view.
    val iconSize = dimensionResource(2131165477) + listPadding
    val paddingAsPx = with(LocalDensity.current) { padding.toPx() }
    val iconSizeAsPx = with(LocalDensity.current) { iconSize.toPx() }
    // This stays null until the column is first placed, and the effect returns early while it is
    // null.
    val parentBounds = remember { mutableStateOf<BoundsInRoot?>(null) }
    val optionBounds = remember { LinkedHashMap<HomePageViewModel.InputLayoutItem, BoundsInRoot>() }
    // Scroll the selected layout into view when the selector becomes visible
    LaunchedEffect(isVisible.value) {
        if (!isVisible.value) return@LaunchedEffect
        val parentBounds = parentBounds.value ?: return@LaunchedEffect
        val selectedLayoutItem = selectedLayout ?: return@LaunchedEffect
        val thisOptionBounds =
            optionBounds[selectedLayoutItem] ?: return@LaunchedEffect
        // Scrolls when the option starts above the list top or ends inside that bottom strip.
        if (thisOptionBounds.top < parentBounds.top || thisOptionBounds.bottom > parentBounds.bottom - iconSizeAsPx) {
            // For example, an option top of 900, a list top of 300 and a padding of 24 px give a
            // scroll of 576, which leaves the option one padding below the list's top edge.
            val scrollValue = thisOptionBounds.top - parentBounds.top - paddingAsPx
            scrollState.animateScrollBy(scrollValue, tween())
        }
    }
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .onPlaced {
                val bounds = it.boundsInRoot()
                // Only top and bottom are kept, since those are all the effect compares.
                parentBounds.value = BoundsInRoot(bounds.top, bounds.bottom)
            }
            .padding(horizontal = listPadding),
        state = scrollState,
        contentPadding = PaddingValues(
            top = padding,
            bottom = padding,
        ),
        verticalArrangement = Arrangement.spacedBy(padding),
    ) {
        homeInputLayoutSelectorItems(
            layoutListItems = layoutListItems,
            selectedLayout = selectedLayout,
            selectLayout = selectLayout,
            isVisible = isVisible,
            optionBounds = optionBounds,
            videos = videos,
            selectVideo = selectVideo,
        )
    }
}
