package app.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.core.graphics.drawable.toBitmap
import zendator.PillState
import zendator.QuickMessage

/** The quick-message pill's icon, played once per new animation id. */
object IconAnimView {
    /**
     * Draws the icon. With DEFAULT_ANIM and an animation id the controller has not seen yet, the
     * icon pulses once and onPlaying gets that id, so the controller marks it as shown and a
     * recomposition does not play it again. Without an icon nothing is drawn.
     */
    @JvmStatic
    @Composable
    fun render(iconAnim: PillState.IconAnim, onPlaying: (Long) -> Unit, modifier: Modifier) {
        val icon = iconAnim.icon ?: return
        val play = iconAnim.animation == QuickMessage.QuickMessageLauncher.AnimationType.DEFAULT_ANIM &&
            iconAnim.animId != iconAnim.seenAnimId
        val scale = remember(iconAnim.animId) { Animatable(1f) }
        LaunchedEffect(iconAnim.animId) {
            if (play) {
                onPlaying(iconAnim.animId)
                scale.animateTo(1.2f, tween(250))
                scale.animateTo(1f, tween(250))
            }
        }
        val painter = remember(icon) { BitmapPainter(icon.toBitmap().asImageBitmap()) }
        Image(painter = painter, contentDescription = null, modifier = modifier.scale(scale.value))
    }
}
