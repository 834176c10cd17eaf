/*
 * Draws a label chip by calling highlightButton with a fixed label icon, disabled state and extra
 * dimension-based spacing. It follows the same flag protocol as the other buttons: each of the
 * five parameters owns a 3-bit slot, and the body is skipped when none reports a change. After the
 * body, LabeledChipLambda is registered so recomposition re-enters with the same arguments.
 */
package app.ui.compose;

import app.compose.ComposeJava;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

import com.ixtebex.R;

import androidx.compose.runtime.ScopeUpdateScope;

import app.topview.compose.ButtonState;
import app.topview.compose.HighlightComposablesKt;

public final class LabeledChipKt {
    public static final void LabeledChip(String label, ButtonState style, Function0 onClick, Function0 onLongClick, Modifier modifier, Composer composer, int changed) {
        Composer group = composer.startRestartGroup(-1843751447);
        
        int updatedChanged = changed;
        if ((changed & 6) == 0) {
            updatedChanged |= group.changed(label) ? 4 : 2;
        }
        
        if ((changed & 48) == 0) {
            updatedChanged |= group.changed(style.ordinal()) ? 32 : 16;
        }
        
        if ((changed & 384) == 0) {
            updatedChanged |= group.changedInstance(onClick) ? 256 : 128;
        }
        
        if ((changed & 3072) == 0) {
            updatedChanged |= group.changedInstance(onLongClick) ? 2048 : 1024;
        }
        
        if ((changed & 24576) == 0) {
            updatedChanged |= group.changed(modifier) ? 16384 : 8192;
        }

        // Bit 0 plus the low bit of each of the five slots are tested against the all-unchanged
        // pattern.
        if (ComposeJava.shouldExecute(group, updatedChanged & 1, (updatedChanged & 9363) != 9362)) {
            // The caller's modifier is wrapped in padding built from zero and the
            // mtrl_badge_padding dimension, so the modifier passed on is always a new value.
            Modifier newModifier = ComposeJava.padding(
                    modifier,
                    0,
                    androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mtrl_badge_padding, group, 0)
            );

            float iconSpacing = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.glide_hint_text_margin_end, group, 0);

            HighlightComposablesKt.highlightButton(
                    R.drawable.icon_state_label,
                    label,
                    false,
                    style,
                    onClick,
                    onLongClick,
                    newModifier,
                    iconSpacing,
                    group,
                    ((updatedChanged << 3) & 112) |
                    384 |
                    ((updatedChanged << 6) & 7168) |
                    ((updatedChanged << 6) & 57344) |
                    ((updatedChanged << 6) & 458752),
                    0
            );
        } else {
            group.skipToGroupEnd();
        }

        ScopeUpdateScope updateScope = group.endRestartGroup();
        if (updateScope != null) {
            // The original changed value is stored, so the rerun recomputes every slot itself.
            updateScope.updateScope(new LabeledChipLambda(
                    label,
                    style,
                    onClick,
                    onLongClick,
                    modifier,
                    changed
            ));
        }
    }
}
