/*
 * Renders an icon-and-text action button by passing everything on to highlightButton. Each
 * parameter owns a 3-bit slot in the changed flags, and dirty records whether that parameter
 * changed. When no slot reports a change, the group is skipped. The defaults mask replaces the
 * modifier, enabled and onLongClick values. Before the call, the slots are rearranged to match
 * highlightButton's parameter order. At the end, ActionButtonLambda is registered so a later
 * recomposition can re-enter with the same arguments.
 */
package app.ui.compose;

import app.compose.ComposeJava;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import androidx.compose.runtime.ScopeUpdateScope;

import app.topview.compose.ButtonState;
import app.topview.compose.HighlightComposablesKt;

public final class ActionButtonKt {
    public static final void ActionButton(int iconRes, String text, Function0<Unit> onClick, ButtonState style, Modifier modifier, boolean enabled, Function0<Unit> onLongClick, Composer composer, int changed, int defaults) {
        Composer group = composer.startRestartGroup(1998447508);

        int dirty;
        // A zero slot in changed means the caller did not know; only then is the composer asked.
        // The result sets the upper bit (differs) or the lower bit (same), e.g. 4 or 2 for
        // iconRes.
        if ((changed & 6) == 0) {
            dirty = (group.changed(iconRes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 48) == 0) {
            dirty |= group.changed(text) ? 32 : 16;
        }

        if ((changed & 384) == 0) {
            dirty |= group.changedInstance(onClick) ? 256 : 128;
        }

        if ((changed & 3072) == 0) {
            dirty |= group.changed(style.ordinal()) ? 2048 : 1024;
        }

        // Bits 16, 32 and 64 of defaults select defaults for modifier, enabled and onLongClick. A
        // defaulted slot gets both flag bits set instead of a composer check.
        int defaultModifier = defaults & 16;
        if (defaultModifier != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= group.changed(modifier) ? 16384 : 8192;
        }

        int defaultEnabled = defaults & 32;
        if (defaultEnabled != 0) {
            dirty |= 196608;
        } else if ((196608 & changed) == 0) {
            dirty |= group.changed(enabled) ? 131072 : 65536;
        }

        int defaultLongClick = defaults & 64;
        if (defaultLongClick != 0) {
            dirty |= 1572864;
        } else if ((1572864 & changed) == 0) {
            dirty |= group.changedInstance(onLongClick) ? 1048576 : 524288;
        }

        // Bit 0 and the low bit of each of the seven slots are compared with the all-unchanged
        // pattern; a mismatch means the body must run.
        if (ComposeJava.shouldExecute(group, dirty & 1, (599187 & dirty) != 599186)) {
            if (defaultModifier != 0) {
                modifier = Modifier.Companion;
            }
            if (defaultEnabled != 0) {
                // The enabled default is false, so the caller SolnoNorBanner, which passes
                // defaults 96 (32|64), always gets enabled false and no long-click.
                enabled = false;
            }
            if (defaultLongClick != 0) {
                onLongClick = null;
            }

            // Each slot moves to its argument's position in highlightButton: iconRes and text
            // stay, enabled goes from the sixth slot to the third, onClick from the third to the
            // fifth, onLongClick from the seventh to the sixth, and modifier from the fifth to the
            // seventh.
            int shifted = dirty << 6;
            HighlightComposablesKt.highlightButton(
                    iconRes,
                    text,
                    enabled,
                    style,
                    onClick,
                    onLongClick,
                    modifier,
                    0.0F,
                    group,
                    dirty >> 3 & 0x70000 | (dirty & 0x7e | dirty >> 9 & 0x380 | dirty & 0x1c00 | 0xe000 & shifted) | 0x380000 & shifted,
                    128
            );
        } else {
            group.skipToGroupEnd();
        }

        ScopeUpdateScope updateScope = group.endRestartGroup();
        // The scope keeps the original changed and defaults values, not dirty, so the rerun
        // recomputes its own flags.
        if (updateScope != null) {
            updateScope.updateScope(new ActionButtonLambda(
                    iconRes,
                    text,
                    onClick,
                    style,
                    modifier,
                    enabled,
                    onLongClick,
                    changed,
                    defaults
            ));
        }
    }
}
