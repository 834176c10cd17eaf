package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.ixtebex.topview.TopViewController
import zendator.PillRenderer
import zendator.PillState

/**
 * The collapsed quick-message pill in the feature icon row: the pill's icon animation, labelled
 * ("Quick message" or "Cricket score") for accessibility. Once the animation plays, its id is
 * handed to the controller as the hold delay, as the collapsed pill does elsewhere.
 */
object QuickMessageContent {
    @JvmStatic
    @Composable
    fun content(collapsedIcon: PillState.CollapsedIcon, label: String, topView: TopViewController) {
        Box(Modifier.semantics { contentDescription = label }) {
            PillRenderer.renderIconAnim(collapsedIcon.iconAnim, false, { id: Long -> topView.setHoldDelay(id) }, currentComposer, 0)
        }
    }
}
