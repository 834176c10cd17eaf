/*
 * Fills the available space with a centred Box and places a RipplePreview accented preview inside
 * it. The preview content is a remembered composable lambda built around SpeakButtonComposable and
 * the action callback. The method follows the restart-group pattern: it decides from the changed
 * bits whether to compose or skip. Afterwards it registers a ComposableHeaderWrapper so Compose
 * can call it again with the same arguments.
 */
package app.topview.compose;

import app.compose.ComposeJava;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.SizeKt;


import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.layout.MeasurePolicy;


import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.layout.BoxKt;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.internal.Intrinsics;

import app.theme.RipplePreview;

public final class TopViewContentKt {
    /**
     * Composes the full-size container and its preview, or skips both when nothing relevant
     * changed.
     */
    public static final void TopViewContent(Function0 actionCallback, Modifier modifier, Composer composer, int i) {
        // getClass throws a NullPointerException right away for a null callback.
        actionCallback.getClass();
        Composer composerImpl = composer.startRestartGroup(1724810134);
        // Bits 4 and 5 are always set, and bits 1–2 hold 4 when the callback changed, otherwise 2.
        // For example, with i = 0: changed gives 0x34, and 0x34 & 0x13 = 0x10, which is not 18, so
        // the body runs. Unchanged gives 0x32, and 0x32 & 0x13 = 0x12 = 18, so shouldExecute gets
        // false.
        int i2 = (composerImpl.changed(actionCallback) ? 4 : 2) | i | 0x30;
        if (ComposeJava.shouldExecute(composerImpl, i2 & 1, (i2 & 0x13) != 18)) {
            Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            MeasurePolicy rememberBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            long compositeKeyHash = composerImpl.getCompositeKeyHashCode();
            // The 64-bit composite key hash is folded to an int by XOR of its halves, as the node
            // setters require.
            int i3 = (int) (compositeKeyHash ^ compositeKeyHash >>> 32);
            CompositionLocalMap currentCompositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialize = ComposedModifierKt.materializeModifier(composerImpl, fillElement);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composerImpl.startNode();
            // A new layout node is created only on first insertion. Later passes reuse the
            // existing node.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeJava.updaterSet(rememberBoxMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composerImpl);
            ComposeJava.updaterSet(currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composerImpl);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(i3))) {
                ComposeJava.setCompositeKeyHash(i3, composerImpl, i3, setCompositeKeyHash);
            }
            ComposeJava.updaterSet(materialize, ComposeUiNode.Companion.getSetModifier(), composerImpl);
            // The lambda is remembered under a fixed key, so the same instance is reused across
            // recompositions while the callback it holds stays current.
            RipplePreview.showRippleAccentedPreview(ComposableLambdaKt.rememberComposableLambda(1098761624, true, new SpeakButtonComposable(actionCallback), composerImpl, 54), composerImpl, 6);
            composerImpl.endNode();
            modifier = Modifier.Companion;
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns null when no recompose scope was recorded. In that case no
        // restart lambda is registered.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposableHeaderWrapper(actionCallback, modifier, i));
        }
    }
}
