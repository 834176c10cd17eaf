/*
 * Shows the guide-video action button whenever the hidden icon state applies. The button's layout
 * position is reported through a remembered ClickDispatchLambda, and a tap runs the controller's
 * guide-video shortcut. solnoNor is read only for change tracking and handed to the restart
 * lambda; the body does not otherwise use it. After the body, SolnoNorLambda is registered to
 * rerun it.
 */
package app.ui.compose;

import app.compose.ComposeJava;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

import app.home.ClickDispatchLambda;
import app.topview.compose.ButtonState;
import com.ixtebex.topview.TopViewController;

import androidx.compose.runtime.ScopeUpdateScope;

public final class SolnoNorKt {
    public static final void SolnoNorBanner(IconState.HiddenState solnoNor, TopViewController topViewState, Composer composer, int changed) {
        Composer group = composer.startRestartGroup(-1042173267);

        int updatedChanged = changed;
        if ((changed & 6) == 0) {
            updatedChanged |= group.changed(solnoNor) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            // When bit 64 of changed is set, the controller is compared by instance rather than by
            // equality.
            updatedChanged |= ((changed & 64) == 0 ? group.changed(topViewState) : group.changedInstance(topViewState)) ? 32 : 16;
        }

        // Bit 0 and the low bits of the two slots decide whether the body runs.
        if (ComposeJava.shouldExecute(group, updatedChanged & 1, (updatedChanged & 19) != 18)) {
            // The ClickDispatchLambda is rebuilt when topViewState's field reads 32, or bit 64 is
            // set and that check passes, or the stored value is Composer.Companion.getEmpty(); otherwise the stored
            // one is reused.
            boolean stateChanged = (updatedChanged & 112) == 32
                    || (updatedChanged & 64) != 0 && group.changedInstance(topViewState);
            Object rememberedObj = group.rememberedValue();

            if (stateChanged || rememberedObj == Composer.Companion.getEmpty()) {
                rememberedObj = new ClickDispatchLambda(2, topViewState);
                group.updateRememberedValue(rememberedObj);
            }

            // The remembered lambda becomes the onGloballyPositioned callback, so it runs with the
            // button's layout coordinates after each placement.
            Modifier positioned = androidx.compose.ui.layout.OnGloballyPositionedModifierKt.onGloballyPositioned(Modifier.Companion, (Function1) rememberedObj);
            IconState.NormalIconState.NormalIconType iconType = IconState.NormalIconState.NormalIconType.GUIDE_VIDEO;
            int iconRes = iconType.getIconRes();
            String contentDescription = iconType.getContentDescription();
            // The guide-video button, placed where its position feeds the tooltip's arrow; a tap
            // is the guide-video shortcut.
            ActionButtonKt.ActionButton(iconRes, contentDescription,
                    () -> { topViewState.onShortcutAction(iconType); return kotlin.Unit.INSTANCE; },
                    ButtonState.NORMAL, positioned, false, null, group, 0, 96);
        } else {
            group.skipToGroupEnd();
        }

        ScopeUpdateScope updateScope = group.endRestartGroup();
        if (updateScope != null) {
            // The original changed value is stored, not updatedChanged.
            updateScope.updateScope(new SolnoNorLambda(solnoNor, topViewState, changed));
        }
    }
}
