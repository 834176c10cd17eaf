/*
 * Composable that renders one reverted-suggestion candidate in the top view. CandidateItem
 * computes dirty flags for the state and the controller. It then picks an icon resource and a
 * single-line label from the state's subtype. Finally it emits a centered Box that fills the width
 * and hosts CandidateItemContent inside RipplePreview's accented preview. When Compose restarts
 * this scope, CandidateItemWrapper calls it again with the same arguments.
 */
package app.topview.candidate;

import app.compose.ComposeJava;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;

import app.theme.KeyboardTheme;
import app.theme.RipplePreview;

import com.ixtebex.topview.TopViewController;
import com.ixtebex.topview.TopViewState;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.internal.Intrinsics;

public final class CandidateItemKt {
    public static final void CandidateItem(TopViewState.RevertedSuggestionState revertedSuggestionState, TopViewController topViewController, Modifier modifier, Composer composer, int changeKey) {
        revertedSuggestionState.getClass();
        topViewController.getClass();
        // The restart group opened here is closed by endRestartGroup at the end, on both the run
        // and the skip path.
        Composer restartComposer = composer.startRestartGroup(-2065739163);
        int dirty;
        // Bits 1-2 (mask 6) describe the state argument; if the caller left them zero, the state
        // is compared with its previous value, giving 4 when changed and 2 when unchanged.
        if ((changeKey & 6) == 0) {
            dirty = (restartComposer.changed(revertedSuggestionState) ? 4 : 2) | changeKey;
        } else {
            dirty = changeKey;
        }
        // Bits 4-5 (mask 48) do the same for the controller, giving 32 when changed and 16 when
        // unchanged; bit 6 selects an instance comparison instead of an equality comparison.
        if ((changeKey & 48) == 0) {
            dirty |= ((changeKey & 64) == 0 ? restartComposer.changed(topViewController) : restartComposer.changedInstance(topViewController)) ? 32 : 16;
        }
        // Mask 19 covers bit 0 and both groups' low bits; 18 (2 | 16) means both arguments are
        // unchanged. Example: dirty 18 allows a skip, while dirty 20 (state changed) runs the
        // body.
        if (ComposeJava.shouldExecute(restartComposer, dirty & 1, (dirty & 19) != 18)) {
            boolean isGestureBackspace = revertedSuggestionState instanceof TopViewState.RevertedSuggestionState.GestureBackspaceSuggestion;
            // Gesture-backspace and empty states keep this default icon, revert-word states switch
            // to the other resource, and any other subtype throws.
            int iconId = 2131231328;
            if (!isGestureBackspace) {
                if (revertedSuggestionState instanceof TopViewState.RevertedSuggestionState.RevertWordSuggestion) {
                    iconId = 2131231194;
                } else if (!(revertedSuggestionState instanceof TopViewState.RevertedSuggestionState.EmptyRevertedSuggestion)) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
            }

            // The label is recomputed only when bits 1-3 of dirty equal 4 (state marked changed)
            // or nothing has been remembered yet.
            int stateChanged = (dirty & 14) == 4 ? 1 : 0;
            Object obj = restartComposer.rememberedValue();
            if (stateChanged != 0 || obj == Composer.Companion.getEmpty()) {
                String str;
                // Each subtype supplies its own word field; an empty state yields an empty label.
                if (isGestureBackspace) {
                    str = ((TopViewState.RevertedSuggestionState.GestureBackspaceSuggestion) revertedSuggestionState).wordToRevert;
                } else if (revertedSuggestionState instanceof TopViewState.RevertedSuggestionState.RevertWordSuggestion) {
                    str = ((TopViewState.RevertedSuggestionState.RevertWordSuggestion) revertedSuggestionState).wordEn;
                } else {
                    if (!(revertedSuggestionState instanceof TopViewState.RevertedSuggestionState.EmptyRevertedSuggestion)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    str = "";
                }

                // Show the word on a single line.
                str.getClass();
                String withoutNewlines = str.replace('\n', ' ');
                withoutNewlines.getClass();
                // Both LF and CR become spaces, so the label stays on one line; a CRLF pair turns
                // into two spaces.
                obj = withoutNewlines.replace('\r', ' ');
                obj.getClass();
                restartComposer.updateRememberedValue(obj);
            }
            String label = (String) obj;
            // The theme's onSurface color is passed down as the shared icon and text color.
            long contentColor = androidx.compose.ui.graphics.ColorKt.Color(KeyboardTheme.defaultColors.onSurface.value);
            // Full width is added on top of the caller's modifier, and the Box centers its
            // content.
            Modifier weightModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
            long compoundKey = restartComposer.getCompositeKeyHashCode();
            // Same XOR fold of the 64-bit key as in CandidateItemContent.
            int compositeKey = (int) (compoundKey ^ compoundKey >>> 32);
            CompositionLocalMap locals = restartComposer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(restartComposer, weightModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            restartComposer.startReusableNode();
            // A node is created on first insertion and reused on recomposition.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(nodeFactory);
            } else {
                restartComposer.useNode();
            }
            ComposeJava.updaterSet(boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), restartComposer);
            ComposeJava.updaterSet(locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), restartComposer);
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (restartComposer.getInserting() || !Intrinsics.areEqual(restartComposer.rememberedValue(), compositeKey)) {
                ComposeJava.setCompositeKeyHash(compositeKey, restartComposer, compositeKey, setCompositeKey);
            }

            ComposeJava.updaterSet(materialized, ComposeUiNode.Companion.getSetModifier(), restartComposer);
            // The content lambda is remembered under a fixed key; the CandidateItemContent
            // instance captures the icon, color and label computed above.
            RipplePreview.showRippleAccentedPreview(androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(2123849063, true, new CandidateItemContent(topViewController, revertedSuggestionState, iconId, contentColor, label), restartComposer, 54), restartComposer, 6);
            restartComposer.endNode();
        } else {
            restartComposer.skipToGroupEnd();
        }
        // A non-null scope means Compose may restart this function later; the wrapper replays it
        // with the caller's original changeKey.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CandidateItemWrapper(revertedSuggestionState, topViewController, modifier, changeKey));
        }
    }
}
