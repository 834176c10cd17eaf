package app.autofill;

import com.ixtebex.topview.TopViewController;

import java.util.List;

import lambdas.IndexedLambda;

import s0.n2_2;
import s0.o1_2;
import s0.p_2;
import s0.t0_2;

public final class AutoFillSuggestionsHostKt {
    /**
     * Hosts the autofill suggestions view. Once it has been visible, it stays composed and
     * only toggles the view's visibility.
     */
    public static final void AutoFillSuggestionsHost(boolean visible, TopViewController topView, ru.l_2 onChange,
            f1.i_2 modifier, s0.l_2 composer, int changed) {
        // A null topView or onChange throws before anything is composed.
        topView.getClass();
        onChange.getClass();
        p_2 restartComposer = composer.s(748414287);
        int dirty;
        // Each parameter owns flag bits (visible 0x6, topView 0x30, onChange 0x180, modifier
        // 0xc00); ones the caller left at zero are computed here.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.d(visible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? restartComposer.K(topView) : restartComposer.l(topView)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.l(onChange) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.K(modifier) ? 2048 : 1024;
        }
        n2_2 recomposeScope;
        // 1170 is 2|16|128|1024, all four parameters unchanged with bit 1 clear; only that
        // combination makes the second argument false.
        if (restartComposer.C(dirty & 1, (dirty & 0x493) != 1170)) {
            AutoFillSuggestionsController autoFillSource = topView.getAutoFillSource();
            // Without a source, nothing is remembered yet; the first restart lambda runs the host
            // again.
            if (autoFillSource == null) {
                recomposeScope = restartComposer.V();
                if (recomposeScope != null) {
                    recomposeScope.d = new AutoFillHostUpdateFirst(visible, topView, onChange, modifier, changed);
                }
                return;
            }
            List suggestions = (List) autoFillSource.suggestionsState.getValue();
            Object remembered = restartComposer.g();
            Object empty = s0.l_2.a_2.a;
            if (remembered == empty) {
                remembered = i5.m_2.p(Boolean.FALSE);
                restartComposer.E(remembered);
            }
            o1_2<Boolean> visibleState = (o1_2<Boolean>) remembered;
            boolean visibleChanged = (dirty & 0xe) == 4;
            Object effect = restartComposer.g();
            // A new effect is stored when visible changed, so the effect sees the current value.
            if (visibleChanged || effect == empty) {
                effect = new AutoFillHostVisibilityEffect(visible, visibleState, null);
                restartComposer.E(effect);
            }
            t0_2.e(Boolean.valueOf(visible), (ru.p_2) effect, restartComposer);

            // Nothing is shown until the host has been visible at least once
            if (!visible && !(Boolean) visibleState.getValue()) {
                recomposeScope = restartComposer.V();
                if (recomposeScope != null) {
                    recomposeScope.d = new AutoFillHostUpdateSecond(visible, topView, onChange, modifier, changed);
                }
                return;
            }
            f1.i_2 paddedModifier = androidx.compose.foundation.layout.e_2.e(modifier, 0.0F,
                    k2.d_2.a(2131165281, restartComposer), 1);
            Object factory = restartComposer.g();
            // The 0x380 bits equal 256 only when onChange changed, which rebuilds the factory.
            if ((dirty & 0x380) == 256 || factory == empty) {
                factory = new IndexedLambda(1, onChange);
                restartComposer.E(factory);
            }
            // The binder is rebuilt when the suggestions list or visible changes.
            boolean updateChanged = restartComposer.l(suggestions) | visibleChanged;
            Object update = restartComposer.g();
            if (updateChanged || update == empty) {
                update = new AutoFillSuggestionsBinder(suggestions, visible);
                restartComposer.E(update);
            }
            androidx.compose.ui.viewinterop.a_2.b((ru.l_2) factory, paddedModifier, (ru.l_2) update, restartComposer, 0, 0);
        } else {
            restartComposer.w();
        }
        recomposeScope = restartComposer.V();
        if (recomposeScope == null) {
            return;
        }
        recomposeScope.d = new AutoFillHostUpdateThird(visible, topView, onChange, modifier, changed);
    }
}
