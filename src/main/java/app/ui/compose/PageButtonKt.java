/*
 * Draws a page button by calling highlightButton with a fixed background drawable. The enabled
 * flag is always true, the style is NORMAL and there is no long-click. Only text, the click
 * callback and the modifier are tracked for changes, and bit 4 of defaults swaps in the empty
 * Modifier. After the body, PageButtonLambda is registered to rerun it.
 */
package app.ui.compose;

import app.compose.ComposeJava;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

import com.ixtebex.R;

import kotlin.Unit;

import androidx.compose.runtime.ScopeUpdateScope;

import app.topview.compose.ButtonState;
import app.topview.compose.HighlightComposablesKt;

public final class PageButtonKt {
    public static final void PageButton(String text, Function0<Unit> provider, Modifier modifier, Composer parentComposer, int changed, int defaults) {
        Composer composer = parentComposer.startRestartGroup(-1022999231);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(text) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(provider) ? 32 : 16;
        }

        Modifier resolvedModifier = modifier;

        // A set bit 4 marks the modifier as defaulted; its slot gets both bits (384) instead of a
        // composer check.
        int updatedFlags = defaults & 4;
        if (updatedFlags != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer.changed(resolvedModifier) ? 256 : 128;
        }
        // The body runs unless bit 0 and the low bit of each of the three slots show no change.
        if (ComposeJava.shouldExecute(composer, dirty & 1, (dirty & 147) != 146)) {
            if (updatedFlags != 0) {
                resolvedModifier = Modifier.Companion;
            }
            HighlightComposablesKt.highlightButton(
                    R.drawable.spell_check_background,
                    text,
                    true,
                    ButtonState.NORMAL,
                    provider,
                    null,
                    resolvedModifier,
                    0.0F,
                    composer,
                    (dirty << 3) & 112 | 200064 | ((dirty << 9) & 57344) | ((dirty << 12) & 3670016),
                    128
            );
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // Gets resolvedModifier together with the original defaults, so on a rerun the default
            // still applies and the empty Modifier is restored.
            scopeUpdateScope.updateScope(new PageButtonLambda(text, provider, resolvedModifier, changed, defaults));
        }
    }
}
