package app.ui.compose;

import com.airbnb.lottie.LottieComposition;
import kotlin.Unit;
import com.ixtebex.promoteditem.PromotedItem;
import com.google.android.gms.internal.measurement.Appliers;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import layouts.BoxPolicies;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.node.ComposeUiNode;
import player.AnimationPlayer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Updater;

/**
 * Content block for a promoted item: a centered box that plays the Lottie composition.
 */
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
        // The block runs unless bit 0 is clear and the low two bits read 2.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // $iconFilter is applied before $iconFilterSecondary; swapping them changes the order
            // in which the modifiers apply.
            Modifier combined = this.$iconFilter.then(this.$iconFilterSecondary);
            MeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(Alignment.Companion.getCenter(), false);
            long keyHash = composer.getCompoundKeyHash();
            // Folds the 64-bit key hash into an int, in the same way as the icon bar rows.
            int hash = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, combined);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // A node cannot be created without an applier, so this check must come before
            // startReusableNode.
            if (composer.getApplier() == null) {
                Appliers.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), boxPolicy)) { composer.updateRememberedValue(boxPolicy); composer.apply(boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy()); }
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), locals)) { composer.updateRememberedValue(locals); composer.apply(locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals()); }
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                Function2.apply(hash, composer, hash, setKeyHash);
            }
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), materialized)) { composer.updateRememberedValue(materialized); composer.apply(materialized, ComposeUiNode.Companion.getSetModifier()); }
            // A looping item plays Integer.MAX_VALUE iterations; otherwise the composition plays
            // once.
            AnimationPlayer.play(this.$state, this.$promotedItem.shouldLoop() ? Integer.MAX_VALUE : 1, composer, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
