package app.topview.candidate;

import app.work.ViewFactoryCallback;

import com.ixtebex.topview.TopViewController;
import com.ixtebex.topview.TopViewState;

import ru.Function1;
import ru.Function2;

import s0.n2_2;
import s0.o1_2;
import s0.p_2;
import s0.t0_2;

public final class CandidateStripKt {
    /**
     * The AndroidView is created only once the strip first has to show. After that it stays
     * composed and visibility is switched through CandidateStripUpdater.
     */
    public static final void CandidateStripHost(boolean visible, TopViewState.SuggestionState suggestionState,
                                                TopViewController topViewController, Function1 onDismiss, f1.i_2 modifier, s0.l_2 composer, int changeKey) {
        suggestionState.getClass();
        topViewController.getClass();
        onDismiss.getClass();
        p_2 restartComposer = composer.s(111340119);
        int dirty;
        // Each two-bit field of changeKey is caller change info: bits 1-2 visible, 4-5 state, 7-8
        // controller, 10-11 onDismiss, 13-14 modifier. A zero field is compared here and gets its
        // high bit if changed or its low bit if the same.
        if ((changeKey & 6) == 0) {
            dirty = (restartComposer.d(visible) ? 4 : 2) | changeKey;
        } else {
            dirty = changeKey;
        }
        if ((changeKey & 0x30) == 0) {
            dirty |= restartComposer.K(suggestionState) ? 32 : 16;
        }
        if ((changeKey & 0x180) == 0) {
            // Bit 0x200 makes the controller compare with l instead of K.
            dirty |= ((changeKey & 0x200) == 0 ? restartComposer.K(topViewController) : restartComposer.l(topViewController)) ? 256 : 128;
        }
        if ((changeKey & 0xc00) == 0) {
            dirty |= restartComposer.l(onDismiss) ? 2048 : 1024;
        }
        if ((changeKey & 0x6000) == 0) {
            dirty |= restartComposer.K(modifier) ? 16384 : 8192;
        }
        // 9362 is 0x2492, meaning every argument reported the same and bit 0 is clear. In that
        // case the body may be skipped.
        if (restartComposer.C(dirty & 1, (dirty & 0x2493) != 9362)) {
            boolean showStrip = visible && !suggestionState.getTimestamp() && !suggestionState.getSuggestionsList().isEmpty();
            Object remembered = restartComposer.g();
            Object empty = s0.l_2.a_2.a;
            if (remembered == empty) {
                remembered = i5.m_2.p(Boolean.FALSE);
                restartComposer.E(remembered);
            }
            // Becomes true once the strip has been shown, so it stays composed afterwards.
            o1_2 wasShown = (o1_2) remembered;
            Boolean showStripKey = showStrip;
            boolean showChanged = restartComposer.d(showStrip);
            Object effect = restartComposer.g();
            // The effect is rebuilt whenever showStrip changes, so t0_2.e relaunches it with the
            // new value.
            if (showChanged || effect == empty) {
                effect = new ShowStripCoroutine(showStrip, wasShown, null);
                restartComposer.E(effect);
            }
            t0_2.e(showStripKey, (Function2) effect, restartComposer);
            // Until the first show nothing is composed. The early return skips the scope
            // assignment at the end, so the restart lambda is set here instead.
            if (!showStrip && !((Boolean) wasShown.getValue()).booleanValue()) {
                n2_2 scope = restartComposer.V();
                if (scope != null) {
                    scope.d = new CandidateStripContentWrapper(visible, suggestionState, topViewController, onDismiss, modifier, changeKey);
                }
                return;
            }
            f1.i_2 viewModifier = i5.m_2.f(modifier);
            // The factory is rebuilt only when onDismiss reads changed (0x1c00 == 2048) or the
            // controller does (0x380 == 256, or the l check on the 0x200 path).
            int factoryChanged = ((dirty & 0x1c00) == 2048 ? 1 : 0)
                    | ((dirty & 0x380) != 256 && ((dirty & 0x200) == 0 || !restartComposer.l(topViewController)) ? 0 : 1);
            Object factory = restartComposer.g();
            if (factoryChanged != 0 || factory == empty) {
                factory = new ViewFactoryCallback(onDismiss, 1, topViewController);
                restartComposer.E(factory);
            }
            Function1 viewFactory = (Function1) factory;
            // The updater is rebuilt when showStrip changes or suggestionState reads changed (0x70
            // == 32).
            boolean updateChanged = restartComposer.d(showStrip) | (dirty & 0x70) == 32;
            Object update = restartComposer.g();
            if (updateChanged || update == empty) {
                update = new CandidateStripUpdater(showStrip, suggestionState);
                restartComposer.E(update);
            }
            androidx.compose.ui.viewinterop.a_2.b(viewFactory, viewModifier, (Function1) update, restartComposer, 0, 0);
        } else {
            restartComposer.w();
        }
        n2_2 scope = restartComposer.V();
        if (scope != null) {
            scope.d = new CandidateStripRecomposer(visible, suggestionState, topViewController, onDismiss, modifier, changeKey);
        }
    }
}
