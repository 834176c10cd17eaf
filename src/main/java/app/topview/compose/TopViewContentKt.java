package app.topview.compose;

import app.compose.ComposeJava;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.SizeKt;

import animation.CompositeKeyHashUpdater;

import flow.ComposableLambdaKt;

import d2.MeasurePolicy;

import ea.Updater;

import androidx.compose.ui.Alignment;
import f1.ComposedModifier;
import androidx.compose.ui.Modifier;

import app.room.util.ComposeUiNode;
import app.room.util.ComposeUiNode.Companion.SetCompositeKeyHash;
import app.room.util.LayoutNode.Constructor;

import app.ui.callbacks.BoxKt;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import s0.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import s0.ScopeUpdateScope;

import kotlin.jvm.internal.Intrinsics;

import app.theme.RipplePreview;

/**
 * Host composable for the speak-button preview, emitted as a single layout node.
 */
public final class TopViewContentKt {
    /**
     * Fills all available space and centres one child: the ripple-accented preview wrapping a
     * SpeakButtonComposable bound to actionCallback.
     */
    public static final void TopViewContent(Function0 actionCallback, Modifier modifier, Composer composer, int i) {
        // Throws NullPointerException on a null callback before any group is opened.
        actionCallback.getClass();
        Composer composerImpl = composer.startRestartGroup(1724810134);
        // The mask has 4 if actionCallback changed and 2 if not; the body is skipped only when the
        // masked bits equal 18.
        int i2 = (composerImpl.changed(actionCallback) ? 4 : 2) | i | 0x30;
        if (ComposeJava.shouldExecute(composerImpl, i2 & 1, (i2 & 0x13) != 18)) {
            FillElement fillElement = SizeKt.FillWholeMaxSize;
            MeasurePolicy rememberBoxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.Center, false);
            long compositeKeyHash = composerImpl.compositeKeyHashCode;
            // Folds the 64-bit key hash to an int by XOR-ing its halves, e.g. 0x0000000100000002
            // gives 3.
            int i3 = (int) (compositeKeyHash ^ compositeKeyHash >>> 32);
            CompositionLocalMap currentCompositionLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier materialize = ComposedModifier.materialize(fillElement, composerImpl);
            ComposeUiNode.Companion.getClass();
            Constructor constructor = ComposeUiNode.Companion.Constructor;
            composerImpl.startNode();
            // Creates the node on first composition and reuses it on recomposition; this must come
            // before the Updater.set calls.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(rememberBoxMeasurePolicy, ComposeUiNode.Companion.SetMeasurePolicy, composerImpl);
            Updater.set(currentCompositionLocalMap, ComposeUiNode.Companion.SetResolvedCompositionLocals, composerImpl);
            SetCompositeKeyHash setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
            // Writes the hash only on insertion or when it differs from the stored one.
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(i3))) {
                CompositeKeyHashUpdater.update(i3, composerImpl, i3, setCompositeKeyHash);
            }
            Updater.set(materialize, ComposeUiNode.Companion.SetModifier, composerImpl);
            RipplePreview.showRippleAccentedPreview(ComposableLambdaKt.composableLambda(1098761624, new SpeakButtonComposable(actionCallback), composerImpl), composerImpl, 6);
            composerImpl.endNodeWithFlag(true);
            // Whenever the body ran, the restart block captures Modifier.Companion rather than the
            // caller's modifier.
            modifier = Modifier.Companion.INSTANCE;
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        // Null means nothing here needs a restart; otherwise recomposition re-runs this with the
        // same arguments.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposableHeaderWrapper(actionCallback, modifier, i));
        }
    }
}
