/*
 * Renders the pill UI with the Jetpack Compose runtime API called by hand. ExpandedPillContent
 * turns an ExpandedPill's preview text into styled text, then emits a full-size centered Box node
 * whose content comes from a RipplePreview call wrapping a lambda built from the controller, the
 * state, a QuickMessageExpandedContent lambda and the parsed text. renderIconAnim emits a square
 * Box holding IconAnimView and, when asked, a circular overlay on top. Both follow the same
 * sequence: open a restart group, compute change bits, either build the node or skip, then close
 * the group and register a block that reruns the function with the same arguments.
 */
package zendator;

import androidx.compose.runtime.Composer;

import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import androidx.compose.ui.Modifier;

import app.ui.compose.IconAnimView;

import com.ixtebex.topview.TopViewController;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.Html_androidKt;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;

import app.theme.KeyboardTheme;
import app.theme.RipplePreview;

public final class PillRenderer {

    /**
     * Arguments occupy change-bit slots in order: unsafeState in bits 1-3, controller in bits 4-6
     * and modifier in bits 7-9, with bit 0 forcing execution.
     */
    public static final void ExpandedPillContent(final PillState.ExpandedPill unsafeState, final TopViewController controller, final Modifier modifier, Composer composer2, final int $changed) {
        final String previewText = unsafeState.previewText;
        Composer composer;
        Composer composer3 = composer2.startRestartGroup(-1418280551);
        int $dirty = $changed;
        // When the caller left the state's slot bits at 0 (unknown), the composer compares the
        // state by identity and records 4 for changed or 2 for same.
        switch ($changed & 6) {
            case 0:
                $dirty = $changed | (composer3.changedInstance(unsafeState) ? 4 : 2);
                break;
        }
        switch ($changed & 48) {
            case 0:
                // Bit 64 selects an identity comparison for the controller instead of changed();
                // the result is recorded as 32 (changed) or 16 (same).
                $dirty |= (($changed & 64) == 0 ? composer3.changed(controller) : composer3.changedInstance(controller)) ? 32 : 16;
                break;
        }
        if (($changed & 384) == 0) {
            $dirty |= composer3.changed(modifier) ? 256 : 128;
        }
        // 147 keeps the force bit plus each slot's 'same' bit, and 146 means all three arguments
        // are known unchanged with nothing forcing a rerun. Example: dirty 2|16|128 masks to 146
        // and the body is skipped, while 4|16|128 masks to 144 and the body runs.
        if (app.compose.ComposeJava.shouldExecute(composer3, $dirty & 1, ($dirty & 147) != 146)) {
            // The remembered text is keyed on previewText, so a new string reparses, and the Empty
            // sentinel covers the very first composition.
            boolean it = composer3.changed(previewText);
            Object it$iv = composer3.rememberedValue();
            if (it || it$iv == Composer.Companion.getEmpty()) {
                // Parse the preview text as HTML and map each platform span onto the annotated string.
                // The built text is stored in the composer, so later calls with the same
                // previewText skip parsing.
                it$iv = Html_androidKt.fromHtml(AnnotatedString.Companion, previewText, null, null);
                composer3.updateRememberedValue(it$iv);
            }
            AnnotatedString messageText = (AnnotatedString) it$iv;
            // Remembered under a fixed key so the same lambda instance survives recomposition
            // while the values it captures are updated.
            ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-1802980660, true, new QuickMessageExpandedContent(unsafeState, controller), composer3, 54);
            // The caller's modifier sits outside fillMaxSize in the chain, so it is applied first.
            Modifier filled = modifier.then(androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1.0f));
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
            long jByte = composer3.getCompositeKeyHashCode();
            // Folds the 64-bit key hash into an int by XORing the high 32 bits into the low 32,
            // the same way Long.hashCode does.
            int materializedModifier = (int) ((jByte ^ (jByte >>> 32)));
            CompositionLocalMap compositionLocalMap = composer3.getCurrentCompositionLocalMap();
            Modifier modifier$iv2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer3, filled);
            ComposeUiNode.Companion.getClass();
            Function0 factory$iv$iv2 = ComposeUiNode.Companion.getConstructor();
            // A node is created only while the composer is inserting new content; on recomposition
            // the existing node is reused.
            composer3.startReusableNode();
            if (composer3.getInserting()) {
                composer3.createNode(factory$iv$iv2);
            } else {
                composer3.useNode();
            }
            app.compose.ComposeJava.updaterSet(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer3);
            app.compose.ComposeJava.updaterSet(compositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer3);
            Function2 setResolvedCompositionLocals = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when it differs from the remembered
            // value, which avoids a redundant node update.
            if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(materializedModifier))) {
                app.compose.ComposeJava.setCompositeKeyHash(materializedModifier, composer3, materializedModifier, setResolvedCompositionLocals);
            }
            app.compose.ComposeJava.updaterSet(modifier$iv2, ComposeUiNode.Companion.getSetModifier(), composer3);
            // Everything shown inside the Box comes from this lambda, which receives the
            // controller, the state, the expanded content and the parsed text.
            RipplePreview.showRipplePreview(ComposableLambdaKt.rememberComposableLambda(877453723, true, new TopViewPanelContent(controller, unsafeState, content, messageText), composer3, 54), composer3, 6);
            // Must pair with startReusableNode above; leaving it out would leave the node tree
            // unbalanced.
            composer3.endNode();
            composer = composer3;
        } else {
            // Keeps the previous output in place when no argument changed.
            composer3.skipToGroupEnd();
            composer = composer3;
        }
        // endRestartGroup returns null when nothing in the group can trigger recomposition;
        // otherwise the block keeps the caller's original $changed, so a rerun starts from the
        // same flags.
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new TopViewPanelWrapper(unsafeState, controller, modifier, $changed));
        }
    }

    public static final void renderIconAnim(final PillState.IconAnim iconAnim, final boolean showIndicator, final kotlin.jvm.functions.Function1<? super Long, Unit> onPlaying, Composer composer2, final int $changed) {
        Composer composer = composer2.startRestartGroup(-1504296151);
        // Unlike ExpandedPillContent, every argument is always compared here: iconAnim by identity
        // into 4/2, showIndicator into 32/16 and onPlaying by identity into 256/128.
        int $dirty = $changed | (composer.changedInstance(iconAnim) ? 4 : 2) | (composer.changed(showIndicator) ? 32 : 16) | (composer.changedInstance(onPlaying) ? 256 : 128);
        if (app.compose.ComposeJava.shouldExecute(composer, $dirty & 1, ($dirty & 147) != 146)) {
            // Fills the parent's height, applies padding, then forces a 1:1 aspect ratio, so the
            // icon box is square and as tall as the space allows.
            Modifier boxModifier = androidx.compose.foundation.layout.AspectRatioKt.aspectRatio(app.compose.ComposeJava.padding(androidx.compose.foundation.layout.SizeKt.fillMaxHeight(Modifier.Companion, 1.0f), 0.0f, 4), 1.0f, true);
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
            long jByte = composer.getCompositeKeyHashCode();
            int materializedModifier = (int) ((jByte ^ (jByte >>> 32)));
            CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier$iv2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, boxModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory$iv$iv2 = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory$iv$iv2);
            } else {
                composer.useNode();
            }
            app.compose.ComposeJava.updaterSet(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            app.compose.ComposeJava.updaterSet(compositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            Function2 setResolvedCompositionLocals = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(materializedModifier))) {
                app.compose.ComposeJava.setCompositeKeyHash(materializedModifier, composer, materializedModifier, setResolvedCompositionLocals);
            }
            app.compose.ComposeJava.updaterSet(modifier$iv2, ComposeUiNode.Companion.getSetModifier(), composer);
            Modifier fill = androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            // Remaps the flags to IconAnimView's parameter order: iconAnim stays in slot 0 (& 14),
            // onPlaying moves from slot 2 to slot 1 through a 3-bit shift, and 384 marks the
            // constant fill modifier as static. Example: $dirty 164 (4|32|128) gives 16|4|384 =
            // 404.
            int i_2 = (($dirty >> 3) & 112) | (($dirty & 14) | 384);
            IconAnimView.render(iconAnim, onPlaying, fill, composer, i_2);
            // Each branch opens a replace group with its own key, so the slot table changes
            // cleanly when showIndicator flips; the false branch emits an empty group.
            if (showIndicator) {
                composer.startReplaceGroup(1565537288);
                // Drawn after the icon in the same Box, so the circle covers it in the theme's
                // overlay color.
                androidx.compose.foundation.layout.BoxKt.Box(app.compose.ComposeJava.background(fill, androidx.compose.ui.graphics.ColorKt.Color(KeyboardTheme.defaultColors.overlayColor.value), androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape()), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1561263039);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new TopViewPanelWrapperCallback(iconAnim, showIndicator, onPlaying, $changed));
        }
    }
}
