package app.ui.compose;

import com.ixtebex.R;

import du.e0_2;

import s0.n2_2;

import app.topview.compose.ButtonState;
import app.topview.compose.HighlightComposablesKt;

public final class PageButtonKt {
    public static final void PageButton(String text, ru.a_2<e0_2> provider, f1.i_2 modifier, s0.l_2 parentComposer, int changed, int defaults) {
        s0.p_2 composer = parentComposer.s(-1022999231);
        int dirty = changed;
        // Each argument owns a bit field: text mask 6, provider 48, modifier 384; only fields the
        // caller left zero are filled here.
        if ((changed & 6) == 0) {
            dirty |= composer.K(text) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.l(provider) ? 32 : 16;
        }

        f1.i_2 resolvedModifier = modifier;

        // Defaults bit 4 marks modifier as omitted: its field is forced to 384 and the value
        // replaced below.
        int updatedFlags = defaults & 4;
        if (updatedFlags != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer.K(resolvedModifier) ? 256 : 128;
        }
        // The second condition is false only when all three fields took the low result and bit 0
        // is clear: 146 = 2|16|128.
        if (composer.C(dirty & 1, (dirty & 147) != 146)) {
            if (updatedFlags != 0) {
                resolvedModifier = f1.i_2.a_2.a;
            }
            // Fields move to highlightButton's positions; 200064 = 384|3072|196608 fills those of
            // the constant true, NORMAL and null.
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
            composer.w();
        }
        n2_2 scopeUpdateScope = composer.V();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new PageButtonLambda(text, provider, resolvedModifier, changed, defaults);
        }
    }
}
