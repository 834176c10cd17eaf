package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.ixtebex.topview.TopViewController
import zendator.PillRenderer
import zendator.PillState

/**
 * The collapsed quick-message pill in the feature icon row: the pill's icon animation, labelled
 * ("Quick message" or "Cricket score") for accessibility. Once the animation plays, its id is
 * handed to the controller as the hold delay, as the collapsed pill does elsewhere. Without the
 * message's own icon it draws the quick-message placeholder, as large as the bar's other buttons;
 * a tap opens the message.
 */
object QuickMessageContent {
    @JvmStatic
    @Composable
    fun content(collapsedIcon: PillState.CollapsedIcon, label: String, topView: TopViewController) {
        val anim = collapsedIcon.iconAnim
        val context = LocalContext.current
        val iconAnim = remember(anim) { if (anim.icon != null) anim else PillState.IconAnim(context.getDrawable(com.ixtebex.R.drawable.quick_message_collapsed), anim.animation, anim.animId, anim.seenAnimId) }
        Box(Modifier.size(dimensionResource(com.ixtebex.R.dimen.top_view_highlight_button_size)).semantics { contentDescription = label }.clickable { topView.enableSuggestions() }) {
            PillRenderer.renderIconAnim(iconAnim, false, { id: Long -> topView.setHoldDelay(id) }, currentComposer, 0)
        }
    }
}
