package app.topview.candidate;

import app.theme.KeyboardTheme;
import app.theme.RipplePreview;

import com.ixtebex.topview.TopViewController;
import com.ixtebex.topview.TopViewState;

import d2.u_2;
import d2.y_2;

import s0.f2_2;
import s0.n2_2;
import s0.p_2;

import su.Intrinsics;

public final class CandidateItemKt {
    /**
     * Composes one reverted-suggestion chip. The icon is chosen by subtype, the label is made
     * single-line, and both go to CandidateItemContent inside a ripple preview.
     */
    public static final void CandidateItem(TopViewState.RevertedSuggestionState revertedSuggestionState, TopViewController topViewController, f1.i_2 modifier, s0.l_2 composer, int changeKey) {
        revertedSuggestionState.getClass();
        topViewController.getClass();
        p_2 restartComposer = composer.s(-2065739163);
        int dirty;
        // Bits 1-2 hold the state's change info (4 changed, 2 same) and bits 4-5 the controller's
        // (32/16). Bit 64 makes the controller compare with l instead of K.
        if ((changeKey & 6) == 0) {
            dirty = (restartComposer.K(revertedSuggestionState) ? 4 : 2) | changeKey;
        } else {
            dirty = changeKey;
        }
        if ((changeKey & 48) == 0) {
            dirty |= ((changeKey & 64) == 0 ? restartComposer.K(topViewController) : restartComposer.l(topViewController)) ? 32 : 16;
        }
        // 19 covers bit 0 and both "same" bits. 18 means both arguments are unchanged, so the body
        // may be skipped.
        if (restartComposer.C(dirty & 1, (dirty & 19) != 18)) {
            boolean isGestureBackspace = revertedSuggestionState instanceof TopViewState.RevertedSuggestionState.GestureBackspaceSuggestion;
            // GestureBackspaceSuggestion and EmptyRevertedSuggestion keep 2131231328, and
            // RevertWordSuggestion uses 2131231194. Any other subtype returns after u_2.a()
            // without setting a restart lambda.
            int iconId = 2131231328;
            if (!isGestureBackspace) {
                if (revertedSuggestionState instanceof TopViewState.RevertedSuggestionState.RevertWordSuggestion) {
                    iconId = 2131231194;
                } else if (!(revertedSuggestionState instanceof TopViewState.RevertedSuggestionState.EmptyRevertedSuggestion)) {
                    u_2.a();
                    return;
                }
            }

            // The label is rebuilt only when the state field reads changed, or on first
            // composition.
            int stateChanged = (dirty & 14) == 4 ? 1 : 0;
            Object obj = restartComposer.g();
            if (stateChanged != 0 || obj == s0.l_2.a_2.a) {
                String str;
                if (isGestureBackspace) {
                    str = ((TopViewState.RevertedSuggestionState.GestureBackspaceSuggestion) revertedSuggestionState).wordToRevert;
                } else if (revertedSuggestionState instanceof TopViewState.RevertedSuggestionState.RevertWordSuggestion) {
                    str = ((TopViewState.RevertedSuggestionState.RevertWordSuggestion) revertedSuggestionState).wordEn;
                } else {
                    if (!(revertedSuggestionState instanceof TopViewState.RevertedSuggestionState.EmptyRevertedSuggestion)) {
                        u_2.a();
                        return;
                    }
                    // EmptyRevertedSuggestion shows an empty label.
                    str = "";
                }

                // Show the word on a single line.
                str.getClass();
                // Each \n and \r becomes one space, so the length stays the same. For example,
                // "a\r\nb" becomes "a  b" with two spaces.
                String withoutNewlines = str.replace('\n', ' ');
                withoutNewlines.getClass();
                obj = withoutNewlines.replace('\r', ' ');
                obj.getClass();
                restartComposer.E(obj);
            }
            String label = (String) obj;
            long contentColor = i5.m_2.b(KeyboardTheme.defaultColors.t.a);
            f1.i_2 weightModifier = androidx.compose.foundation.layout.f_2.b(f1.i_2.a_2.a, 1.0F);
            y_2 boxPolicy = h0.f_2.d(f1.c_2.a_2.e, false);
            long compoundKey = restartComposer.T;
            int compositeKey = (int) (compoundKey ^ compoundKey >>> 32);
            f2_2 locals = restartComposer.O();
            f1.i_2 materialized = f1.g_2.b(weightModifier, restartComposer);
            f2.g_2.l.getClass();
            f2.d0_2.a nodeFactory = f2.g_2.a_2.b_4;
            restartComposer.u();
            if (restartComposer.S) {
                restartComposer.y(nodeFactory);
            } else {
                restartComposer.B();
            }
            ea.c_2.e(boxPolicy, f2.g_2.a_2.f, restartComposer);
            ea.c_2.e(locals, f2.g_2.a_2.e_4, restartComposer);
            f2.g_2.a_2.a setCompositeKey = f2.g_2.a_2.g;
            if (restartComposer.S || !Intrinsics.areEqual(restartComposer.g(), compositeKey)) {
                a0.c_2.b(compositeKey, restartComposer, compositeKey, setCompositeKey);
            }

            ea.c_2.e(materialized, f2.g_2.a_2.d_4, restartComposer);
            RipplePreview.showRippleAccentedPreview(a1.e_2.b(2123849063, new CandidateItemContent(topViewController, revertedSuggestionState, iconId, contentColor, label), restartComposer), restartComposer, 6);
            restartComposer.T(true);
        } else {
            restartComposer.w();
        }
        n2_2 scope = restartComposer.V();
        if (scope != null) {
            scope.d = new CandidateItemWrapper(revertedSuggestionState, topViewController, modifier, changeKey);
        }
    }
}
