/*
 * Composable that reads suggestions from the top view's autofill source and shows them in an
 * Android view. The other classes serve as its remembered values and restart callbacks. Each exit
 * path registers one of the three restart classes, so Compose can call the function again with the
 * same arguments. A remembered flag, set by the visibility effect, decides whether a hidden host
 * still composes the view.
 */
package app.autofill;

import com.ixtebex.topview.TopViewController;

import java.util.List;

import lambdas.IndexedLambda;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

public final class AutoFillSuggestionsHostKt {
    /**
     * Hosts the autofill suggestions view. Once it has been visible, it stays composed and
     * only toggles the view's visibility.
     */
    public static final void AutoFillSuggestionsHost(boolean visible, TopViewController topView, kotlin.jvm.functions.Function1 onChange,
            androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
        // Throws early if topView or onChange is null.
        topView.getClass();
        onChange.getClass();
        Composer restartComposer = composer.startRestartGroup(748414287);
        int dirty;
        // Each parameter has its own bit slot in the flags: visible in 0x6, topView in 0x30,
        // onChange in 0x180 and modifier in 0xc00. When the caller leaves a slot zero, the
        // composer compares the value and writes 4, 32, 256 or 2048 for changed, or 2, 16, 128 or
        // 1024 for unchanged.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(visible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // Bit 0x40 of changed switches the topView comparison from changed to changedInstance.
            dirty |= ((changed & 0x40) == 0 ? restartComposer.changed(topView) : restartComposer.changedInstance(topView)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changedInstance(onChange) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changed(modifier) ? 2048 : 1024;
        }
        ScopeUpdateScope recomposeScope;
        // The third argument is false only when all four slots read unchanged and bit 0 is clear,
        // since 2+16+128+1024 = 1170 under mask 0x493. The else branch handles a skipped body.
        if (app.compose.ComposeJava.shouldExecute(restartComposer, dirty & 1, (dirty & 0x493) != 1170)) {
            AutoFillSuggestionsController autoFillSource = topView.getAutoFillSource();
            // Without a source nothing is emitted, and the first restart class is registered
            // before returning.
            if (autoFillSource == null) {
                recomposeScope = restartComposer.endRestartGroup();
                if (recomposeScope != null) {
                    recomposeScope.updateScope(new AutoFillHostUpdateFirst(visible, topView, onChange, modifier, changed));
                }
                return;
            }
            // Reading the state value here ties this scope to the controller's list, so replacing
            // the list recomposes the host.
            List suggestions = (List) autoFillSource.suggestionsState.getValue();
            // Remembered values are read in a fixed sequence: flag, effect, factory, update. New
            // remember calls must keep this order. The flag starts false.
            Object remembered = restartComposer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
                remembered = app.compose.ComposeJava.mutableStateOf(Boolean.FALSE);
                restartComposer.updateRememberedValue(remembered);
            }
            MutableState<Boolean> visibleState = (MutableState<Boolean>) remembered;
            // True only when the visible slot reads 4 (changed); a caller-supplied unchanged value
            // of 2 gives false.
            boolean visibleChanged = (dirty & 0xe) == 4;
            Object effect = restartComposer.rememberedValue();
            // A new effect object is stored when visible changed, so the launched body captures
            // the current value.
            if (visibleChanged || effect == empty) {
                effect = new AutoFillHostVisibilityEffect(visible, visibleState, null);
                restartComposer.updateRememberedValue(effect);
            }
            // Keyed on visible, so the effect relaunches whenever visible changes, and the first
            // true sets the flag.
            EffectsKt.LaunchedEffect(Boolean.valueOf(visible), (kotlin.jvm.functions.Function2) effect, restartComposer, 0);

            // Nothing is shown until the host has been visible at least once
            if (!visible && !(Boolean) visibleState.getValue()) {
                recomposeScope = restartComposer.endRestartGroup();
                if (recomposeScope != null) {
                    recomposeScope.updateScope(new AutoFillHostUpdateSecond(visible, topView, onChange, modifier, changed));
                }
                return;
            }
            androidx.compose.ui.Modifier paddedModifier = app.compose.ComposeJava.padding(modifier, 0.0F,
                    androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165281, restartComposer, 0));
            Object factory = restartComposer.rememberedValue();
            // The factory wrapping onChange is rebuilt only when the onChange slot reads 256
            // (changed) or nothing is remembered yet.
            if ((dirty & 0x380) == 256 || factory == empty) {
                factory = new IndexedLambda(1, onChange);
                restartComposer.updateRememberedValue(factory);
            }
            // The non-short-circuit OR makes changedInstance run every time, so the composer
            // records the current list even when visible alone changed.
            boolean updateChanged = restartComposer.changedInstance(suggestions) | visibleChanged;
            Object update = restartComposer.rememberedValue();
            if (updateChanged || update == empty) {
                update = new AutoFillSuggestionsBinder(suggestions, visible);
                restartComposer.updateRememberedValue(update);
            }
            androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView((kotlin.jvm.functions.Function1) factory, paddedModifier, (kotlin.jvm.functions.Function1) update, restartComposer, 0, 0);
        } else {
            // A skipped pass keeps the previous output.
            restartComposer.skipToGroupEnd();
        }
        // Reached after both a full and a skipped pass, so the third restart class covers both.
        recomposeScope = restartComposer.endRestartGroup();
        if (recomposeScope == null) {
            return;
        }
        recomposeScope.updateScope(new AutoFillHostUpdateThird(visible, topView, onChange, modifier, changed));
    }
}
