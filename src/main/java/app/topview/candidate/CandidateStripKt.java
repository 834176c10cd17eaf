/*
 * Composable host for the candidate strip, a CandidateView embedded through AndroidView.
 * CandidateStripHost first computes dirty flags for its five arguments. It then decides whether
 * the strip should show: visible, not loading and with suggestions. A remembered flag, set by
 * ShowStripCoroutine from a LaunchedEffect, records that the strip has been shown; until then
 * nothing is embedded. After that, the view is created through ViewFactoryCallback and refreshed
 * through CandidateStripUpdater, each remembered and rebuilt only when its inputs change.
 */
package app.topview.candidate;

import app.compose.ComposeJava;
import androidx.compose.ui.Modifier;

import app.work.ViewFactoryCallback;

import com.ixtebex.topview.TopViewController;
import com.ixtebex.topview.TopViewState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

public final class CandidateStripKt {
    public static final void CandidateStripHost(boolean visible, TopViewState.SuggestionState suggestionState,
                                                TopViewController topViewController, Function1 onDismiss, Modifier modifier, Composer composer, int changeKey) {
        suggestionState.getClass();
        topViewController.getClass();
        onDismiss.getClass();
        Composer restartComposer = composer.startRestartGroup(111340119);
        int dirty;
        // Each argument owns a bit group in changeKey: visible at bits 1-2, state at 4-5,
        // controller at 7-8 (bit 9 selects instance comparison), onDismiss at 10-11 and modifier
        // at 13-14. In each group the lower bit means unchanged and the higher bit means changed.
        if ((changeKey & 6) == 0) {
            dirty = (restartComposer.changed(visible) ? 4 : 2) | changeKey;
        } else {
            dirty = changeKey;
        }
        if ((changeKey & 0x30) == 0) {
            dirty |= restartComposer.changed(suggestionState) ? 32 : 16;
        }
        if ((changeKey & 0x180) == 0) {
            dirty |= ((changeKey & 0x200) == 0 ? restartComposer.changed(topViewController) : restartComposer.changedInstance(topViewController)) ? 256 : 128;
        }
        if ((changeKey & 0xc00) == 0) {
            dirty |= restartComposer.changedInstance(onDismiss) ? 2048 : 1024;
        }
        if ((changeKey & 0x6000) == 0) {
            dirty |= restartComposer.changed(modifier) ? 16384 : 8192;
        }
        // 0x2493 masks bit 0 plus each group's low bit; 9362 is 2 + 16 + 128 + 1024 + 8192,
        // meaning all five arguments are unchanged.
        if (ComposeJava.shouldExecute(restartComposer, dirty & 1, (dirty & 0x2493) != 9362)) {
            // Example: visible true with three suggestions that are not loading gives true; while
            // loading it gives false even if the list is non-empty.
            boolean showStrip = visible && !suggestionState.isLoading() && !suggestionState.getSuggestionsList().isEmpty();
            Object remembered = restartComposer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The flag is created only when the slot is empty, starting false, and this method
            // never resets it.
            if (remembered == empty) {
                remembered = ComposeJava.mutableStateOf(Boolean.FALSE);
                restartComposer.updateRememberedValue(remembered);
            }
            // Becomes true once the strip has been shown, so it stays composed afterwards.
            MutableState wasShown = (MutableState) remembered;
            Boolean showStripKey = showStrip;
            boolean showChanged = restartComposer.changed(showStrip);
            Object effect = restartComposer.rememberedValue();
            // The effect is rebuilt whenever showStrip changes, and LaunchedEffect keyed on the
            // same value restarts it, so the flag is set after the first composition in which
            // showStrip is true.
            if (showChanged || effect == empty) {
                effect = new ShowStripCoroutine(showStrip, wasShown, null);
                restartComposer.updateRememberedValue(effect);
            }
            EffectsKt.LaunchedEffect(showStripKey, (Function2) effect, restartComposer, 0);
            // Until the flag is set, no view is embedded; the restart scope is closed here and
            // replays through CandidateStripContentWrapper.
            if (!showStrip && !((Boolean) wasShown.getValue()).booleanValue()) {
                ScopeUpdateScope scope = restartComposer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new CandidateStripContentWrapper(visible, suggestionState, topViewController, onDismiss, modifier, changeKey));
                }
                return;
            }
            // Clipping keeps the embedded view's drawing inside the modifier's bounds.
            Modifier viewModifier = androidx.compose.ui.draw.ClipKt.clipToBounds(modifier);
            // The factory is rebuilt when onDismiss is marked changed (bits 10-12 equal 2048),
            // when the controller is marked changed, or, with bit 9 set, when the controller
            // instance differs.
            int factoryChanged = ((dirty & 0x1c00) == 2048 ? 1 : 0)
                    | ((dirty & 0x380) != 256 && ((dirty & 0x200) == 0 || !restartComposer.changedInstance(topViewController)) ? 0 : 1);
            Object factory = restartComposer.rememberedValue();
            if (factoryChanged != 0 || factory == empty) {
                factory = new ViewFactoryCallback(onDismiss, 1, topViewController);
                restartComposer.updateRememberedValue(factory);
            }
            Function1 viewFactory = (Function1) factory;
            // The updater is rebuilt when showStrip changes or the state is marked changed (bits
            // 4-6 equal 32), so the view gets fresh data.
            boolean updateChanged = restartComposer.changed(showStrip) | (dirty & 0x70) == 32;
            Object update = restartComposer.rememberedValue();
            if (updateChanged || update == empty) {
                update = new CandidateStripUpdater(showStrip, suggestionState);
                restartComposer.updateRememberedValue(update);
            }
            // AndroidView creates the view once through the factory and applies the update
            // callback to it.
            androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView(viewFactory, viewModifier, (Function1) update, restartComposer, 0, 0);
        } else {
            restartComposer.skipToGroupEnd();
        }
        // The normal end of the run or skip path replays through CandidateStripRecomposer.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CandidateStripRecomposer(visible, suggestionState, topViewController, onDismiss, modifier, changeKey));
        }
    }
}
