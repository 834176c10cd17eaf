package app.topview.compose;

import android.view.View;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.google.android.gms.internal.measurement.ComposerKt;

import c4.CompositeKeyHashSetter;

import app.keyboard.ui2.KeyboardLayoutViews;

import d2.MeasurePolicy;

import ea.Updater;

import f0.MutableInteractionSource;
import f0.MutableInteractionSourceImpl;

import app.room.util.ComposeUiNode;
import app.room.util.ComposeUiNode.Companion.SetCompositeKeyHash;
import app.room.util.ComposeUiNode.Companion.SetMeasurePolicy;
import app.room.util.ComposeUiNode.Companion.SetModifier;
import app.room.util.ComposeUiNode.Companion.SetResolvedCompositionLocals;
import app.room.util.LayoutNode.Constructor;

import app.ui.callbacks.BoxKt;

import hu.CoroutineContext;

import i5.ClipKt;

import jv.CoroutineScope;

import m0.RoundedCornerShapeKt;

import m1.ColorFilter;
import m1.RectangleShapeKt;
import m1.Shape;

import nd.ClickSource;

import q0.Indication;
import q0.RippleKt;

import ru.Function0;
import ru.Function2;

import s0.Composer;
import s0.CompositionLocalMap;
import s0.CompositionScopedCoroutineScopeCanceller;
import s0.CoroutineContextHolder;
import s0.EmptyCoroutineContextHolder;
import s0.MutableLongState;
import s0.SnapshotMutableLongState;

import su.Intrinsics;

import du.Unit;

import f1.Alignment;
import f1.BiasAlignment;
import f1.ComposedModifier;
import f1.Modifier;

import r1.Painter;

import k2.ResourceDimensions;
import k2.ResourcePainters;

/**
 * Content of a top-view icon button: a clickable full-size box with a ripple, an optional circular
 * background, the icon, an optional red-dot badge and an optional highlight overlay.
 */
public final class HighlightContent implements Function2 {
    public final Modifier modifier;
    public final boolean showLeadingIcon;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final long containerColor;
    public final ButtonState highlight;
    public final int iconRes;
    public final long iconTint;
    public final boolean enabled;
    public final float width;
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
        // Skips when bits 1 and 2 equal 2, meaning nothing changed and no execution was forced.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            FillElement fillElement = SizeKt.FillWholeMaxSize;
            Modifier then = this.modifier.then(fillElement);
            Indication rememberRipple;
            // The two branches use different group keys so the slot table stays consistent when
            // showLeadingIcon flips, because only one branch reads the dimension.
            if (this.showLeadingIcon) {
                composer.startReplaceableGroup(-1951976878);
                rememberRipple = RippleKt.ripple(ResourceDimensions.dimensionResource(2131166488, composer) / 2, 4, 0L, false);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-1951855389);
                composer.endReplaceableGroup();
                rememberRipple = RippleKt.ripple(0.0f, 6, 0L, false);
            }
            then.getClass();
            Function0 onDismiss = this.onDismiss;
            onDismiss.getClass();
            // Composer.Companion.Empty marks the first composition; after that the same
            // interaction source is reused.
            Object remember = composer.rememberedValue();
            Object empty = Composer.Companion.Empty;
            if (remember == empty) {
                remember = new MutableInteractionSourceImpl();
                composer.updateValue(remember);
            }
            MutableInteractionSource mutableInteractionSource = (MutableInteractionSource)remember;
            View view = (View)composer.consume(AndroidCompositionLocals_androidKt.LocalView);
            Object remember2 = composer.rememberedValue();
            // The scope is remembered as a canceller built from the composer's apply context, so
            // it is tied to this composition slot.
            if (remember2 == empty) {
                CoroutineContextHolder contextHolder = EmptyCoroutineContextHolder.INSTANCE;
                CoroutineContext applyCoroutineContext = composer.getApplyCoroutineContext();
                CompositionScopedCoroutineScopeCanceller canceller = new CompositionScopedCoroutineScopeCanceller(applyCoroutineContext);
                composer.updateValue(canceller);
                remember2 = canceller;
            }
            CoroutineScope scope = (CoroutineScope)remember2;
            Object remember3 = composer.rememberedValue();
            // The long state starts at 0 and is remembered apart from the handler, so its value
            // survives when the handler below is rebuilt.
            if (remember3 == empty) {
                remember3 = new SnapshotMutableLongState(0L);
                composer.updateValue(remember3);
            }
            MutableLongState mutableLongState = (MutableLongState)remember3;
            boolean changed = composer.changed(300L) | composer.changed(scope) | composer.changed(view) | composer.changedInstance(onDismiss);
            Object value = composer.rememberedValue();
            // The handler is rebuilt when scope, view or the onDismiss instance changes.
            if (changed || value == empty) {
                value = new ClickSource(mutableLongState, scope, view, onDismiss);
                composer.updateValue(value);
            }
            // click handler guarded against repeated taps
            Function0 debouncedClick = (Function0)value;
            // onClick and the remembered handler around onDismiss go in as separate callbacks on
            // the same interaction source and ripple.
            Modifier clickable = ClickableKt.clickable(then, mutableInteractionSource, rememberRipple, this.onClick, debouncedClick, 440);
            BiasAlignment center = Alignment.Companion.Center;
            MeasurePolicy rememberBoxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(center, false);
            long compositeKeyHash = composer.getCompositeKeyHashCode();
            // Folds the 64-bit key hash to an int by XOR-ing its halves.
            int i5 = (int) (compositeKeyHash ^ compositeKeyHash >>> 32);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialize = ComposedModifier.materialize(clickable, composer);
            ComposeUiNode.Companion.getClass();
            Constructor constructor = ComposeUiNode.Companion.Constructor;
            // Emitting a node needs an applier; the call below exits here if there is none.
            if (composer.getApplier() == null) {
                ComposerKt.invalidApplier();
                throw null;
            }
            composer.startNode();
            // Creates the outer box node on first composition and reuses it afterwards.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            SetMeasurePolicy setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy;
            Updater.set(rememberBoxMeasurePolicy, setMeasurePolicy, composer);
            SetResolvedCompositionLocals setResolvedCompositionLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals;
            Updater.set(currentCompositionLocalMap, setResolvedCompositionLocals, composer);
            SetCompositeKeyHash setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
            // Writes the hash only on insertion or when it differs from the stored one.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i5))) {
                CompositeKeyHashSetter.update(i5, composer, i5, setCompositeKeyHash);
            }
            SetModifier setModifier = ComposeUiNode.Companion.SetModifier;
            Updater.set(materialize, setModifier, composer);
            Modifier.Companion companion = Modifier.Companion.INSTANCE;
            // Circular background sized to the button dimension, drawn first so it sits behind the
            // icon.
            if (this.showLeadingIcon) {
                composer.startReplaceableGroup(-545841065);
                Modifier modifier = ClipKt.clip(SizeKt.size(companion, ResourceDimensions.dimensionResource(2131166488, composer)), RoundedCornerShapeKt.CircleShape);
                Shape rectangleShape = RectangleShapeKt.RectangleShape;
                BoxKt.Box(BackgroundKt.background(modifier, this.containerColor, rectangleShape), composer, 0);
            } else {
                composer.startReplaceableGroup(-549247345);
            }
            composer.endReplaceableGroup();
            ButtonState highlight = this.highlight;
            int i4;
            // i4 is 1 only for RED_DOT_HIGHLIGHT; it decides both the graphics layer and the badge
            // below.
            if (highlight == ButtonState.RED_DOT_HIGHLIGHT) {
                i4 = 1;
            } else {
                i4 = 0;
            }
            Modifier layered = i4 != 0 ? GraphicsLayerModifierKt.graphicsLayer(companion, 0.0f, null, 458751) : companion;
            MeasurePolicy rememberBoxMeasurePolicy2 = BoxKt.rememberBoxMeasurePolicy(center, false);
            long compositeKeyHash2 = composer.getCompositeKeyHashCode();
            int i6 = (int) (compositeKeyHash2 ^ compositeKeyHash2 >>> 32);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialize2 = ComposedModifier.materialize(layered, composer);
            if (composer.getApplier() == null) {
                ComposerKt.invalidApplier();
                throw null;
            }
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(rememberBoxMeasurePolicy2, setMeasurePolicy, composer);
            Updater.set(currentCompositionLocalMap2, setResolvedCompositionLocals, composer);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i6))) {
                CompositeKeyHashSetter.update(i6, composer, i6, setCompositeKeyHash);
            }
            Updater.set(materialize2, setModifier, composer);
            Painter painterResource = ResourcePainters.painterResource(this.iconRes, composer);
            ColorFilter colorFilter = new ColorFilter(5, this.iconTint);
            // Disabled icons are drawn at half opacity: 1.0 when enabled, 0.5 when disabled.
            float f = this.enabled ? 1.0f : 0.5f;
            // The padding inset shrinks the icon inside the square, e.g. a 40 dp square with width
            // 8 leaves a 24 dp icon.
            Modifier width = PaddingKt.padding(SizeKt.size(companion, ResourceDimensions.dimensionResource(2131166488, composer)), this.width);
            KeyboardLayoutViews.showIcon(painterResource, this.label, width, null, null, f, colorFilter, composer, 0, 24);
            if (i4 != 0) {
                composer.startReplaceableGroup(2020209744);
                // The badge sits 9 right and 9 up from the inner box's origin.
                HighlightComposablesKt.paddedIcon(OffsetKt.offset(companion, 9, -9), composer, 6);
            } else {
                composer.startReplaceableGroup(2015779317);
            }
            composer.endReplaceableGroup();
            // Closes the inner box so the highlight below is a child of the outer box.
            composer.endNode();
            if (highlight == ButtonState.ICON_HIGHLIGHT) {
                composer.startReplaceableGroup(-544694437);
                // matchParentSize makes the highlight cover the whole outer box, including the
                // background circle.
                Modifier matchParentSize = BoxScopeInstance.INSTANCE.matchParentSize();
                HighlightComposablesKt.topViewIconHighlight(matchParentSize, composer, 0);
            } else {
                composer.startReplaceableGroup(-549247345);
            }
            composer.endReplaceableGroup();
            // Closes the outer box; the number of endNode calls must match the two startNode
            // calls.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
