/*
 * Builds the feature tile composables in three layers. FeatureButton turns a click callback and
 * button state into a remembered click handler, an optional ripple and, for ICON_HIGHLIGHT, a
 * pulsing alpha modifier. It then calls FeatureButtonLayout, which wraps FeatureButtonColumn in a
 * tile surface, and the column in turn calls FeatureLabel for the auto-shrinking title. Each
 * function opens a restart group, packs per-argument change bits into an int, and skips its body
 * when everything is reported unchanged. On exit it registers a restart block holding its original
 * arguments.
 */
package keyboard.featurebutton;

import androidx.lifecycle.z0_2;

import app.keyboard.ui2.VerticalTileBinding;

import app.room.util.KeyHashSetter;

import app.room.util.LocalAppCache;

import app.room.util.LocalMapSetter;

import app.room.util.MeasurePolicySetter;

import app.room.util.ModifierSetter;

import app.room.util.NodeConstructor;

import app.theme.KeyboardTheme;

import app.theme.TileSurface;

import app.topview.compose.ButtonState;

import app.topview.compose.ClickHandlerKt;

import app.ui.callbacks.TranslationState;

import app.work.DrawGate;

import composition.Composer;

import composition.ComposerImpl;

import composition.CompositionLocalMap;

import composition.MutableState;

import composition.RecomposeScope;

import core.Unit;

import effects.AlphaDrawer;

import flow.StickerCropHandler;

import app.fonts.UnicodeFonts;

import functions.ActionCallback;

import functions.Transformer;

import graphics.ColorUtils;

import helpers.StateFlowFactory;

import keyhash.CompositeKeyApplier;

import lang.Intrinsics;

import material.RippleFactory;

import material.RippleIndication;

import material.TextViews;

import measure.MeasurePolicy;

import modifiers.Alignment;

import modifiers.ComposedModifiers;

import modifiers.Modifier;

import nodes.Updater;

import textalign.TextAlignment;

import typography.TextStyle;

import ui.widgets.ActivityUtils;

import ui.widgets.BottomTileData;

import ui.widgets.KeyboardLayoutViews;

import ui.widgets.LocalAppTileServer;

import ui.widgets.LoopingTransition;

import ui.widgets.PopupBinding;

import ui.widgets.Tween;

/**
 * Composables for feature buttons.
 */
public final class FeatureButtonsKt {

    /**
     * Label shown below feature button icons. The font is shrunk until the text fits.
     */
    public static final void FeatureLabel(String label, ButtonState buttonState, Composer composer, int changed) {
        ComposerImpl composer2 = composer.startRestartGroup(1186727369);

        // Each argument owns a bit field. label sets 4 when the composer reports a change and 2
        // when not, and buttonState, compared by ordinal, sets 0x20 or 0x10. The caller's flags
        // are ORed in.
        int changedInt = (composer2.changed(label) ? 4 : 2) | changed |
                (composer2.changedInt(buttonState.ordinal()) ? 0x20 : 0x10);

        // The second argument is false only when (changedInt & 0x13) is 18: bit 0 clear, label
        // unchanged (2) and state unchanged (0x10). For example, a changed label gives 0x14, and
        // 0x14 & 0x13 = 0x10, so the body runs.
        if (composer2.shouldExecute(changedInt & 0x1, (changedInt & 0x13) != 18)) {

            // Remembered slots are read back in the order they were written, so the fit flag, the
            // style state, the draw gate and the layout callback below must keep this order. Each
            // one is created only when its slot still holds Composer.Companion.EMPTY.
            Object obj = composer2.rememberedValue();
            Object obj2 = Composer.Companion.EMPTY;

            if (obj == obj2) {
                Boolean bool = false;
                Object obj3 = StateFlowFactory.mutableStateOf(bool);
                composer2.updateRememberedValue(obj3);
                obj = obj3;
            }
            MutableState tokenSet = (MutableState) obj;
            obj = composer2.rememberedValue();

            if (obj == obj2) {
                // The starting style uses UnicodeFonts.fromInt(12) as its size. TextAlphaToggle
                // later replaces it with smaller copies, and because the state is remembered, the
                // reduced size survives recomposition.
                TextStyle token = new TextStyle(0L, UnicodeFonts.fromInt(12), null, null, 16777213);
                Object obj4 = StateFlowFactory.mutableStateOf(token);
                composer2.updateRememberedValue(obj4);
                obj = obj4;
            }
            MutableState token2 = (MutableState) obj;

            float paddingStart = 1f;

            // paddingStart is used only as the label colour's alpha: 1 for enabled states and 0.5
            // otherwise.
            if (!buttonState.isEnabled()) {
                paddingStart = 0.5f;
            }

            Modifier modifier = androidx.compose.foundation.layout.f_2.c(
                    androidx.compose.foundation.layout.f_2.b(Modifier.Companion.INSTANCE, 0.95F), 18);

            MeasurePolicy token3 = TranslationState.boxMeasurePolicy(Alignment.Companion.center, false);
            long token6 = composer2.compoundKeyHash;

            // Applies the same 64-to-32-bit xor fold of the compound key hash as
            // FeatureButtonColumn.
            int token5 = (int) (token6 ^ (token6 >>> 32));
            CompositionLocalMap token11 = composer2.currentCompositionLocalScope();
            Modifier token12 = ComposedModifiers.materialize(modifier, composer2);


            LocalAppCache.companionInstance.getClass();
            NodeConstructor factory = LocalAppCache.Companion.constructor;

            // Creates the box node while inserting and reuses it otherwise, then applies the
            // measure policy, local map, key hash and modifier; end(true) after the text closes
            // this node.
            composer2.startReusableNode();

            if (composer2.inserting) {
                composer2.createNode(factory);
            } else {
                composer2.useNode();
            }
            MeasurePolicySetter updater = LocalAppCache.Companion.setMeasurePolicy;
            Updater.set(token3, updater, composer2);
            LocalMapSetter restart = LocalAppCache.Companion.setCompositionLocalMap;

            Updater.set(token11, restart, composer2);
            KeyHashSetter utility = LocalAppCache.Companion.setCompositeKeyHash;
            if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), token5)) {
                CompositeKeyApplier.apply(token5, composer2, token5, utility);
            }
            ModifierSetter dispatcher = LocalAppCache.Companion.setModifier;

            Updater.set(token12, dispatcher, composer2);

            TextStyle t1 = (TextStyle) token2.getValue();
            long textColor = ColorUtils.withAlpha(StateFlowFactory.toColor(KeyboardTheme.colors.foreground.primary), paddingStart);

            Object obj5 = composer2.rememberedValue();
            if (obj5 == obj2) {
                obj5 = new DrawGate(1, tokenSet);
                composer2.updateRememberedValue(obj5);
            }
            // Drawing depends on the flag set once the label fits
            Modifier textModifier = androidx.compose.ui.draw.a_2.b((Transformer) obj5);
            TextAlignment textAlign = new TextAlignment(3);

            Object obj6 = composer2.rememberedValue();
            if (obj6 == obj2) {
                // Built once with the same fit flag the draw gate reads, so the callback's fit
                // result reaches drawing, while the style state it shrinks feeds the text below.
                obj6 = new TextAlphaToggle(token2, tokenSet);
                composer2.updateRememberedValue(obj6);
            }
            // changedInt & 14 forwards only the label's bits (1 to 3) as the text call's
            // first-argument flags.
            TextViews.text(
		label, textModifier, textColor, 0L, null, 0L, textAlign, 0L,
				0, false, 1, 1, (Transformer) obj6, t1, composer2, changedInt & 14,
				224256, 7672);

			composer2.end(true);
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScope scope = composer2.endRestartGroup();

        // When the group can restart, its scope keeps a FeatureLabelContent holding the original
        // label, state and caller flags.
        if (scope != null)
            scope.updateBlock = new FeatureLabelContent(label, buttonState, changed);
    }

    /**
     * Composable for displaying a feature button with icon and label
     *
     * @param title           The title text to display below the icon
     * @param iconRes         The drawable resource ID for the icon
     * @param onClick         Callback when button is clicked
     * @param buttonState     The current state of the button
     */
    public static final void FeatureButton(String title, int iconRes, ActionCallback<Unit> onClick, ButtonState buttonState, Composer composer, int changed) {
        // title, onClick and buttonState must be non-null; getClass() throws NullPointerException
        // before any group is opened.
        title.getClass();
        onClick.getClass();
        buttonState.getClass();
        ComposerImpl composer2 = composer.startRestartGroup(717732523);
        // Per-argument bits are: title 4/2, iconRes 0x20/0x10, onClick 0x100/0x80 (by instance),
        // and buttonState by ordinal 0x800/0x400. The all-unchanged pattern is 2 + 0x10 + 0x80 +
        // 0x400 = 0x492, which the 0x493 mask tests together with bit 0.
        int changedInt = (composer2.changed(title) ? 4 : 2) | changed | (composer2.changedInt(iconRes) ? 0x20 : 0x10) |
                (composer2.changedInstance(onClick) ? 0x100 : 0x80);
        int changedInt2 = buttonState.ordinal();
        changedInt = changedInt | (composer2.changedInt(changedInt2) ? 0x800 : 0x400);
        int flags = 1;
        if (composer2.shouldExecute(changedInt & 0x1, (changedInt & 0x493) != 0x492)) {
            // A ripple is built only for clickable states; for other states null reaches
            // FeatureButtonLayout as its binding.
            RippleIndication pressedAlpha = (buttonState.isClickable()) ? RippleFactory.create(0.0F, 6, 0L, true) : null;

            // Becomes 1 only when the onClick bits equal exactly 0x100, the value set when
            // changedInstance reported a new callback instance.
            int onClickChanged = (changedInt & 0x380) != 0x100 ? 0 : flags;
            Object obj2 = composer2.rememberedValue();
            Object obj3 = Composer.Companion.EMPTY;

            // Click wrapper is recreated when onClick changes
            if (onClickChanged != 0 || obj2 == obj3) {
                obj2 = new z0_2(3, onClick);
                composer2.updateRememberedValue(obj2);
            }
            // Shifting right by 9 and masking with 0xE moves buttonState's bits (10 to 12) to the
            // first-argument position: an unchanged state gives 0x400 >> 9 = 2 and a changed one
            // gives 0x800 >> 9 = 4.
            ActionCallback<Unit> wrappedOnClick = ClickHandlerKt.rememberClickHandler(
                    buttonState,
                    (ActionCallback) obj2,
                    composer2,
                    changedInt >> 9 & 0xE
            );
            ButtonState state = ButtonState.ICON_HIGHLIGHT;
            Modifier.Companion defaultTransition = Modifier.Companion.INSTANCE;
            Modifier clearTransactionOnTimeout;

            if (buttonState == state) {
                // Highlighted icons pulse their alpha
                composer2.startReplaceGroup(1622744716);
                LoopingTransition continueTransaction = BottomTileData.rememberLoop("breathing", composer2);

				ActivityUtils millis = PopupBinding.linear;
				// Animates a float between 0 and 1, repeated forever in
				// KeyboardLayoutViews.Reverse mode, under the label breathingAlpha.
				LoopingTransition.Animation am = BottomTileData.animateFloat(continueTransaction, 0.0F, 1.0F,
						LocalAppTileServer.repeatForever(new Tween<>(800, 200, millis), KeyboardLayoutViews.Reverse),
						"breathingAlpha", composer2, 29112);
				boolean animChanged = composer2.changed(am);
				Object savepoint = composer2.rememberedValue();
				// The AlphaDrawer is rebuilt whenever the composer reports the animation object
				// changed; otherwise the remembered one is reused.
				if (animChanged || savepoint == obj3) {
							savepoint = new AlphaDrawer(am);
							composer2.updateRememberedValue(savepoint);
				}

				clearTransactionOnTimeout = androidx.compose.ui.draw.a_2.a(defaultTransition, (Transformer) savepoint);

				composer2.end(false);
            } else {
                // Non-highlighted states open and close an empty group with a different key and
                // keep the plain Modifier.
                composer2.startReplaceGroup(1623376744);
                composer2.end(false);
                clearTransactionOnTimeout = defaultTransition;
            }

            // The mask 0x1c7e keeps the title and iconRes bits (1 to 6) and the buttonState bits
            // (10 to 12), whose positions match FeatureButtonLayout's parameters. The onClick bits
            // (7 to 9) are dropped because that position belongs to binding there.
            FeatureButtonLayout(title, iconRes, pressedAlpha, buttonState, wrappedOnClick,
                    clearTransactionOnTimeout, composer2, changedInt & 0x1c7e);
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScope scope = composer2.endRestartGroup();

        if (scope != null)
            scope.updateBlock = new FeatureButtonContent(title, iconRes, onClick, buttonState, changed);
    }

    /**
     * Layout composable for a feature button: the icon tile and its label inside a tile surface.
     */
    public static final void FeatureButtonLayout(String title, int iconRes, VerticalTileBinding binding, ButtonState buttonState, ActionCallback onClick, Modifier modifier, Composer composer, int changed) {
        // Per-argument bits are: title 4/2, iconRes 0x20/0x10, binding 0x100/0x80, buttonState
        // 0x800/0x400, onClick 0x4000/0x2000 (by instance), and modifier 0x20000/0x10000. The
        // all-unchanged pattern 0x12492 (74898) is checked below against the mask 0x12493.
        ComposerImpl composer2 = composer.startRestartGroup(1434257760);
        int changedInt = (composer2.changed(title) ? 4 : 2) | changed |
                        (composer2.changedInt(iconRes) ? 0x20 : 0x10) |
                        (composer2.changed(binding) ? 0x100 : 0x80);
        changedInt |= composer2.changedInt(buttonState.ordinal()) ? 0x800 : 0x400;
         changedInt |= composer2.changedInstance(onClick) ? 0x4000 : 0x2000;
        changedInt |= composer2.changed(modifier) ? 0x20000 : 0x10000;

        if (composer2.shouldExecute(changedInt & 0x1, (changedInt & 0x12493) != 74898)) {
            // The column is wrapped as a composable lambda with a fixed key and handed to
            // TileSurface.render. All layout arguments travel inside the FeatureButtonColumn
            // instance.
            TileSurface.render(StickerCropHandler.composableLambda(-447578908,
                    new FeatureButtonColumn(binding, onClick, modifier, title, buttonState, iconRes),
                    composer2
            ), composer2, 6);

        } else {
            composer2.skipToGroupEnd();
        }

        RecomposeScope scope = composer2.endRestartGroup();
        if (scope != null)
            scope.updateBlock = new FeatureButtonWithIcon(title, iconRes, binding, buttonState, onClick, modifier, changed);
    }

}
