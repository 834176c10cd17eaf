/*
 * Composable content for one clickable image button in a full-height box of the given width.
 * Clicking anywhere in the box runs content with a ripple, and the centred image is the drawable
 * whose resource id is in flags, cropped and padded horizontally by padding. The content
 * description is the expand string when flags is the expand drawable and the dismiss string
 * otherwise. The box node is created on first composition and reused afterwards.
 */
package syrelor;

import app.compose.ComposeJava;







public final class TextLambda implements kotlin.jvm.functions.Function2 {
    public final float width;
    public final kotlin.jvm.functions.Function0 content;
    public final int flags;
    public final float padding;

    public TextLambda(float width, kotlin.jvm.functions.Function0 callback, int flags, float padding) {
        this.width = width;
        this.content = callback;
        this.flags = flags;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        int changed = (Integer) p1;
        // When (changed & 3) == 2, the caller reports no change and no force, so the previous
        // output is kept.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            androidx.compose.ui.Modifier runnable = androidx.compose.foundation.layout.SizeKt.fillMaxHeight(androidx.compose.ui.Modifier.Companion, 1.0F);
            // The full-height modifier, sized to width, becomes clickable, with ComposeJava.ripple
            // supplying the press indication.
            androidx.compose.ui.Modifier modifier = ComposeJava.clickable(ComposeJava.width(runnable, this.width), null, ComposeJava.ripple(0.0f, 6, 0L, false), null, this.content, 61);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
            long compositeKey = composer.getCompositeKeyHashCode();
            // The 64-bit key hash is folded to an int; for example, 0x0000000200000003 gives 2 ^ 3
            // = 1.
            int asInt = (int) (compositeKey ^ (compositeKey >>> 32));
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier name = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
            kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // The layout node can only be emitted into a composer that has an applier.
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            // A new node comes from the factory only while inserting; otherwise the existing node
            // is reused, and endNode closes it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            app.compose.ComposeJava.updaterSet(measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            app.compose.ComposeJava.updaterSet(localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            kotlin.jvm.functions.Function2 setHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // Written on insertion or when the remembered hash differs.
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), asInt)) {
                app.compose.ComposeJava.setCompositeKeyHash(asInt, composer, asInt, setHash);
            }
            app.compose.ComposeJava.updaterSet(name, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer);
            // flags serves as the drawable resource id and also picks the description. The image
            // modifier starts again from the full-height modifier, so the image fills the box's
            // height.
            androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(this.flags, composer, 0), androidx.compose.ui.res.StringResources_androidKt.stringResource(this.flags == com.ixtebex.R.drawable.syrelor_expand ? com.ixtebex.R.string.syrelor_expand : com.ixtebex.R.string.syrelor_dismiss, composer, 0), ComposeJava.padding(runnable, this.padding, 0.0f), null, androidx.compose.ui.layout.ContentScale.Companion.getCrop(), 0.0f, null, composer, 24624, 104);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
