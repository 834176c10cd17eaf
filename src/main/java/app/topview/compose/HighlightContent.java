/*
 * Draws one clickable top-bar icon button as a Compose content lambda. invoke emits an outer
 * centred Box that fills the available height and carries the click handling. That Box may draw a
 * circular background, then holds an inner Box with the icon image and, depending on the
 * ButtonState, a red-dot badge or a full-size highlight overlay. Clicks go through
 * ComposeJava.clickable with onClick and with a handler that ClickSource builds from onDismiss, a
 * remembered long state, a composition coroutine scope and the host View. Each recomposition must
 * read the remembered slots in the same order, so the remember blocks and replace groups must keep
 * their order.
 */
package app.topview.compose;

import app.compose.ComposeJava;

import android.view.View;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.runtime.ComposablesKt;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.foundation.interaction.InteractionSourceKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.EffectsKt;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.SnapshotLongStateKt;








import androidx.compose.foundation.layout.BoxKt;

import kotlin.coroutines.CoroutineContext;

import androidx.compose.ui.draw.ClipKt;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

import nd.ClickSource;

import androidx.compose.foundation.Indication;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.compose.runtime.MutableLongState;


import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class HighlightContent implements Function2 {
    /**
     * Caller's modifier; fillMaxHeight is appended after it, so the caller's own size rules are
     * applied first.
     */
    public final Modifier modifier;
    /**
     * When true, the ripple radius becomes half of the dimension resource and a circle in
     * containerColor is drawn behind the icon. When false, the ripple gets radius 0 and no
     * background is drawn.
     */
    public final boolean showLeadingIcon;
    public final Function0 onClick;
    /**
     * Not passed to clickable directly; it is wrapped in a ClickSource, which is rebuilt whenever
     * this instance changes.
     */
    public final Function0 onDismiss;
    /**
     * Read only when showLeadingIcon is true, as the fill of the circular background.
     */
    public final long containerColor;
    /**
     * RED_DOT_HIGHLIGHT wraps the icon in a graphics layer and adds an offset paddedIcon.
     * ICON_HIGHLIGHT draws topViewIconHighlight over the whole outer Box. Any other value adds
     * neither.
     */
    public final ButtonState highlight;
    public final int iconRes;
    public final long iconTint;
    /**
     * Used here only to choose the image alpha: 1.0 when true, 0.5 when false.
     */
    public final boolean enabled;
    /**
     * Applied as padding on the icon-sized modifier that is passed to the Image.
     */
    public final float width;
    /**
     * Passed to Image as its content description.
     */
    public final String label;

    public HighlightContent(Modifier modifier, boolean showLeadingIcon, Function0 onClick, Function0 onDismiss, long containerColor, ButtonState highlight, int iconRes, long iconTint, boolean enabled, float width, String label) {
        this.modifier = modifier;
        this.showLeadingIcon = showLeadingIcon;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.containerColor = containerColor;
        this.highlight = highlight;
        this.iconRes = iconRes;
        this.iconTint = iconTint;
        this.enabled = enabled;
        this.width = width;
        this.label = label;
    }

    @Override // ru.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        int intValue = (Integer)obj2;
        // The first argument is bit 0 of the changed flags, and the second is whether the low two
        // bits differ from 2. For example, intValue 2 gives 0 and false. When the call returns
        // false, the whole body is bypassed with skipToGroupEnd.
        if (ComposeJava.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
            Modifier fillElement = SizeKt.fillMaxHeight(Modifier.Companion, 1.0f);
            Modifier then = this.modifier.then(fillElement);
            Indication rememberRipple;
            // Each branch opens its own replace group, so the slot table stays consistent when
            // showLeadingIcon flips between compositions.
            if (this.showLeadingIcon) {
                composer.startReplaceGroup(-1951976878);
                rememberRipple = ComposeJava.ripple(PrimitiveResources_androidKt.dimensionResource(2131166488, composer, 0) / 2, 4, 0L, false);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1951855389);
                composer.endReplaceGroup();
                rememberRipple = ComposeJava.ripple(0.0f, 6, 0L, false);
            }
            // Calling getClass on these values throws a NullPointerException right away if either
            // one is null, before any slots are written.
            then.getClass();
            Function0 onDismiss = this.onDismiss;
            onDismiss.getClass();
            // Composer.Companion.getEmpty() marks the first composition; after that the same
            // interaction source is reused.
            Object remember = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remember == empty) {
                remember = InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(remember);
            }
            MutableInteractionSource mutableInteractionSource = (MutableInteractionSource)remember;
            // The host View is read from LocalView so that ClickSource can be rebuilt if the View
            // changes.
            View view = (View)composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
            // The coroutine scope is remembered through a
            // CompositionScopedCoroutineScopeCanceller, so it is cancelled when this composition
            // leaves, and the same scope is reused in between.
            Object remember2 = composer.rememberedValue();
            if (remember2 == empty) {
                CoroutineContext contextHolder = EmptyCoroutineContext.INSTANCE;
                CoroutineScope applyCoroutineContext = EffectsKt.createCompositionCoroutineScope(contextHolder, composer);
                CompositionScopedCoroutineScopeCanceller canceller = new CompositionScopedCoroutineScopeCanceller(applyCoroutineContext);
                composer.updateRememberedValue(canceller);
                remember2 = canceller;
            }
            CoroutineScope scope = ((CompositionScopedCoroutineScopeCanceller)remember2).getCoroutineScope();
            // A long state that starts at 0 is remembered once and handed to ClickSource, so its
            // value survives recompositions.
            Object remember3 = composer.rememberedValue();
            if (remember3 == empty) {
                remember3 = SnapshotLongStateKt.mutableLongStateOf(0L);
                composer.updateRememberedValue(remember3);
            }
            MutableLongState mutableLongState = (MutableLongState)remember3;
            // The non-short-circuit | makes every changed() call run, so each one consumes its
            // slot. With ||, later slots would be skipped and fall out of line.
            boolean changed = composer.changed(300L) | composer.changed(scope) | composer.changed(view) | composer.changedInstance(onDismiss);
            Object value = composer.rememberedValue();
            // The handler is rebuilt on first composition or when any compared input changed.
            // Otherwise the cached instance is reused, and with it the state it tracks.
            if (changed || value == empty) {
                value = new ClickSource(mutableLongState, scope, view, onDismiss);
                composer.updateRememberedValue(value);
            }
            // click handler guarded against repeated taps
            Function0 debouncedClick = (Function0)value;
            Modifier clickable = ComposeJava.clickable(then, mutableInteractionSource, rememberRipple, this.onClick, debouncedClick, 440);
            Alignment center = Alignment.Companion.getCenter();
            // From here to the first endNode, the code emits the outer layout node. It gets a
            // centred Box measure policy, the current locals, the key hash and the clickable
            // modifier.
            MeasurePolicy rememberBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            long compositeKeyHash = composer.getCompositeKeyHashCode();
            // The 64-bit key hash is folded to an int by XOR of its high and low halves. For
            // example, 0x0000000100000002 gives 1 ^ 2 = 3.
            int i5 = (int) (compositeKeyHash ^ compositeKeyHash >>> 32);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialize = ComposedModifierKt.materializeModifier(composer, clickable);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Without an applier, invalidApplier throws, so the throw null below is never reached.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startNode();
            // A new layout node is created only while inserting. On recomposition, the existing
            // node is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeJava.updaterSet(rememberBoxMeasurePolicy, setMeasurePolicy, composer);
            Function2 setResolvedCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeJava.updaterSet(currentCompositionLocalMap, setResolvedCompositionLocals, composer);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insert or when the remembered value differs from i5,
            // which avoids redundant updates.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i5))) {
                ComposeJava.setCompositeKeyHash(i5, composer, i5, setCompositeKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeJava.updaterSet(materialize, setModifier, composer);
            Modifier.Companion companion = Modifier.Companion;
            // The background is its own Box sized to the dimension resource and clipped to a
            // circle. It is emitted before the inner Box, so it is drawn beneath the icon.
            if (this.showLeadingIcon) {
                composer.startReplaceGroup(-545841065);
                Modifier modifier = ClipKt.clip(ComposeJava.size(companion, PrimitiveResources_androidKt.dimensionResource(2131166488, composer, 0)), RoundedCornerShapeKt.getCircleShape());
                Shape rectangleShape = RectangleShapeKt.getRectangleShape();
                BoxKt.Box(ComposeJava.background(modifier, this.containerColor, rectangleShape), composer, 0);
            } else {
                composer.startReplaceGroup(-549247345);
            }
            composer.endReplaceGroup();
            ButtonState highlight = this.highlight;
            int i4;
            // i4 records whether the red dot applies. It is reused below to choose whether the
            // badge is drawn.
            if (highlight == ButtonState.RED_DOT_HIGHLIGHT) {
                i4 = 1;
            } else {
                i4 = 0;
            }
            Modifier layered = i4 != 0 ? ComposeJava.graphicsLayer(companion) : companion;
            // The inner Box, centred like the outer one, holds the icon and, when present, the
            // red-dot badge.
            MeasurePolicy rememberBoxMeasurePolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            long compositeKeyHash2 = composer.getCompositeKeyHashCode();
            int i6 = (int) (compositeKeyHash2 ^ compositeKeyHash2 >>> 32);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialize2 = ComposedModifierKt.materializeModifier(composer, layered);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // The inner node reuses the setters and constructor fetched for the outer node. Only
            // the measure policy, locals, hash and modifier values are new.
            ComposeJava.updaterSet(rememberBoxMeasurePolicy2, setMeasurePolicy, composer);
            ComposeJava.updaterSet(currentCompositionLocalMap2, setResolvedCompositionLocals, composer);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i6))) {
                ComposeJava.setCompositeKeyHash(i6, composer, i6, setCompositeKeyHash);
            }
            ComposeJava.updaterSet(materialize2, setModifier, composer);
            Painter painterResource = PainterResources_androidKt.painterResource(this.iconRes, composer, 0);
            ColorFilter colorFilter = ComposeJava.tint(this.iconTint);
            float f = this.enabled ? 1.0f : 0.5f;
            Modifier width = ComposeJava.padding(ComposeJava.size(companion, PrimitiveResources_androidKt.dimensionResource(2131166488, composer, 0)), this.width);
            // The trailing 24 is passed to Image unchanged, together with the alpha chosen from
            // enabled.
            ImageKt.Image(painterResource, this.label, width, null, null, f, colorFilter, composer, 0, 24);
            if (i4 != 0) {
                composer.startReplaceGroup(2020209744);
                // The badge is emitted after the Image, so it draws above it, offset by (9, -9)
                // from the inner Box's centred position.
                HighlightComposablesKt.paddedIcon(ComposeJava.offset(companion, 9, -9), composer, 6);
            } else {
                composer.startReplaceGroup(2015779317);
            }
            composer.endReplaceGroup();
            // Closes the inner Box. The highlight below therefore belongs to the outer Box and can
            // match its size.
            composer.endNode();
            if (highlight == ButtonState.ICON_HIGHLIGHT) {
                composer.startReplaceGroup(-544694437);
                // matchParentSize makes the highlight take the outer Box's size without changing
                // how that Box is measured.
                Modifier matchParentSize = BoxScopeInstance.INSTANCE.matchParentSize(companion);
                HighlightComposablesKt.topViewIconHighlight(matchParentSize, composer, 0);
            } else {
                composer.startReplaceGroup(-549247345);
            }
            composer.endReplaceGroup();
            // Closes the outer Box opened at the first startNode. Each startNode must be paired
            // with an endNode.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
