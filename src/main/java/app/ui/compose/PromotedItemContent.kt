package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieConstants
import com.ixtebex.topview.TopViewController

/**
 * A promoted item in the feature icon row: its Lottie animation in a square box (looping when the
 * item asks for it, else played once), labelled with its title ("Promotion" without one); a tap goes to
 * TopViewController.onPromotedItemClicked.
 * Nothing is drawn while the item or its animation is missing.
 */
object PromotedItemContent {
    @JvmStatic
    @Composable
    fun content(topView: TopViewController, state: IconState.PromotedItemState, modifier: Modifier?) {
        val item = state.promotedItem ?: return
        val composition = state.lottieComposition ?: return
        val labelled = (modifier ?: Modifier).semantics { contentDescription = item.title?.takeIf { it.isNotBlank() } ?: "Promotion" }
        Box(labelled.aspectRatio(1f).clickable { topView.onPromotedItemClicked(item) }, contentAlignment = Alignment.Center) {
            LottieAnimation(composition, iterations = if (item.shouldLoop()) LottieConstants.IterateForever else 1)
        }
    }
}
