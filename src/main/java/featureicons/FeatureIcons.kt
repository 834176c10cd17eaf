@file:JvmName("FeatureIconsKt")

package featureicons

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.topview.compose.ButtonState
import com.ixtebex.topview.TopViewController
import keyboard.featurebutton.FeatureButtonState
import kotlinx.collections.immutable.ImmutableList

/**
 * The unified menu's row of feature buttons (TopViewState's featureIconsFlow: text sticker, emoji,
 * GIF, translation or the number pad, themes). Each shows its icon over its title; a tap goes to
 * the controller's feature-button handler (TopViewController.setSuggestionListener). Buttons whose
 * state is UNSUPPORTED are left out; a button disabled for the field shows faded and does nothing.
 */
@Composable
fun FeatureIconsRow(items: ImmutableList<FeatureButtonState>, topView: TopViewController, modifier: Modifier?) {
    Row(
        (modifier ?: Modifier).fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        for (item in items) {
            if (item.iconState == ButtonState.UNSUPPORTED) continue
            val button = item.button
            Column(
                Modifier.clickable { if (item.iconState.isEnabled()) topView.setSuggestionListener(button) }
                    .alpha(if (item.iconState.isEnabled()) 1f else 0.5f).padding(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(painterResource(button.iconRes), contentDescription = button.title, modifier = Modifier.size(24.dp))
                Text(button.title, fontSize = 12.sp)
            }
        }
    }
}
