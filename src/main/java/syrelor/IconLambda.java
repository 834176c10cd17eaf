/*
 * Composable content for the expand toggle. It emits one box layout node that centres an icon; the
 * box is padded, full height, sized with 36 through ComposeJava.width, clipped to a circle, filled
 * with the theme's surfaceContainerVariant colour and clickable to run onAction. The node is
 * created on first composition and reused afterwards, and its measure policy, composition locals,
 * key hash and modifier are applied before the icon is drawn inside it. isSelected picks both the
 * drawable and its content description.
 */
package syrelor;

import app.compose.ComposeJava;



import kotlin.Unit;


import app.theme.KeyboardTheme;


public final class IconLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onAction;
    public final boolean isSelected;

    public IconLambda(kotlin.jvm.functions.Function0 actionCallback, boolean selected) {
        this.onAction = actionCallback;
        this.isSelected = selected;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        int changed = (Integer) p1;
        // In Compose changed flags, bit 0 forces execution and bits 1-2 describe this slot. When
        // (changed & 3) == 2, the caller reports nothing changed and no force, so the node is
        // skipped and the previous output kept.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            float padding = 6;
            androidx.compose.ui.Modifier.Companion emptyModifier = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier clickableModifier = ComposeJava.clickable(ComposeJava.background(androidx.compose.ui.draw.ClipKt.clip(ComposeJava.width(ComposeJava.padding(emptyModifier,
                    8, padding, 0.0f, padding, 4).then(androidx.compose.foundation.layout.SizeKt.fillMaxHeight(androidx.compose.ui.Modifier.Companion, 1.0F)), 36), androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape()),
                    androidx.compose.ui.graphics.ColorKt.Color(KeyboardTheme.defaultColors.surfaceContainerVariant.value), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), null, null, null, this.onAction, 63);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
            long compositeKey = composer.getCompositeKeyHashCode();
            // Folds the 64-bit composite key into an int by XOR of its halves; for example,
            // 0x0000000100000002 gives 1 ^ 2 = 3.
            int keyHash = (int) (compositeKey ^ (compositeKey >>> 32));
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, clickableModifier);
            kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // The layout node can only be emitted into a composer that has an applier.
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            // A new node is built from the factory only while inserting; later compositions reuse
            // the existing node. endNode below must close this start.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            app.compose.ComposeJava.updaterSet(measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            app.compose.ComposeJava.updaterSet(localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            kotlin.jvm.functions.Function2 setHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written on insertion or when it differs from the remembered one, so
            // an unchanged node is not updated on each pass.
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                app.compose.ComposeJava.setCompositeKeyHash(keyHash, composer, keyHash, setHash);
            }
            app.compose.ComposeJava.updaterSet(materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
            // isSelected true uses syrelor_selected with the syrelor_show_parts description; false
            // uses syrelor_unselected with syrelor_hide_parts.
            androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(this.isSelected ? com.ixtebex.R.drawable.syrelor_selected : com.ixtebex.R.drawable.syrelor_unselected, composer, 0), androidx.compose.ui.res.StringResources_androidKt.stringResource(this.isSelected ? com.ixtebex.R.string.syrelor_show_parts : com.ixtebex.R.string.syrelor_hide_parts, composer, 0), ComposeJava.padding(emptyModifier, 4), null, null, 0.0f, null, composer, 384, 120);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
