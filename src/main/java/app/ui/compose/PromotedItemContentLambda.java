/*
 * Composable body that emits one centered box layout node, with the two captured modifiers
 * chained, and plays the captured animation composition inside it. The node is created on first
 * composition and reused afterward. Its measure policy, composition locals, key hash and modifier
 * are pushed to it through updaters before the animation is placed as its content.
 */
package app.ui.compose;

import animation.LottieComposition;
import base.Unit;
import com.ixtebex.promoteditem.PromotedItem;
import com.google.android.gms.internal.measurement.Appliers;
import functions.Function2;
import hashes.KeyHashSetter;
import intrinsics.Intrinsics;
import layouts.BoxPolicies;
import measure.MeasurePolicy;
import node.NodeConstructor;
import node.SetKeyHash;
import node.UiNode;
import player.AnimationPlayer;
import runtime.Composer;
import runtime.CompositionLocalMap;
import shortcuts.Alignment;
import shortcuts.ComposedModifiers;
import shortcuts.Modifier;
import updates.Updater;

public final class PromotedItemContentLambda implements Function2 {
    public final Modifier $iconFilter;
    public final Modifier $iconFilterSecondary;
    public final LottieComposition $state;
    public final PromotedItem $promotedItem;

    public PromotedItemContentLambda(Modifier modifier, Modifier secondaryModifier, LottieComposition lottieComposition, PromotedItem promotedItem) {
        this.$iconFilter = modifier;
        this.$iconFilterSecondary = secondaryModifier;
        this.$state = lottieComposition;
        this.$promotedItem = promotedItem;
    }

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) flags;
        // Runs the body unless the low two flag bits read exactly 2, the value for unchanged input
        // with no forced run.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Modifier combined = this.$iconFilter.then(this.$iconFilterSecondary);
            MeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(Alignment.Companion.CENTER, false);
            long keyHash = composer.getCompoundKeyHash();
            // Folds the 64-bit key hash to 32 bits; for example, 0x0000000100000002 gives 1 ^ 2 =
            // 3.
            int hash = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifiers.materialize(combined, composer);
            NodeConstructor constructor = UiNode.Companion.CONSTRUCTOR;
            if (composer.getApplier() == null) {
                Appliers.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // Inserting means this is the first composition at this position, so a fresh node is
            // built; otherwise the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(boxPolicy, UiNode.Companion.SET_MEASURE_POLICY, composer);
            Updater.set(locals, UiNode.Companion.SET_LOCALS, composer);
            SetKeyHash setKeyHash = UiNode.Companion.SET_KEY_HASH;
            // The key hash is written only on insert or when the remembered hash differs, which
            // avoids a redundant node update.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                KeyHashSetter.apply(hash, composer, hash, setKeyHash);
            }
            Updater.set(materialized, UiNode.Companion.SET_MODIFIER, composer);
            // A looping item asks for Integer.MAX_VALUE iterations; any other item asks for a
            // single one.
            AnimationPlayer.play(this.$state, this.$promotedItem.shouldLoop() ? Integer.MAX_VALUE : 1, composer, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
