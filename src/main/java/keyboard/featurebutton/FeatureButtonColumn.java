/*
 * Draws the body of a feature tile as a Compose content lambda: a column holding a box with the
 * icon, and beneath the box the text label. invoke builds the column node, then the box node
 * inside it, and emits the icon into the box. It then closes the box, emits FeatureLabel, and
 * closes the column, so the two endNode calls must stay paired with the two node starts. The
 * captured binding and onClick go into the box's modifier chain, and the caller's modifier is
 * appended last. buttonState drives both the icon alpha and the label.
 */
package keyboard.featurebutton;

import com.google.android.gms.internal.measurement.h3_2;

import com.google.android.gms.internal.mlkit_vision_digital_ink.d1_2;

import com.google.gson.internal.t_2;

import app.keyboard.ui2.VerticalTileBinding;

import app.room.util.KeyHashSetter;

import app.room.util.LocalAppCache;

import app.room.util.LocalMapSetter;

import app.room.util.MeasurePolicySetter;

import app.room.util.ModifierSetter;

import app.room.util.NodeConstructor;

import app.theme.KeyboardTheme;

import app.topview.compose.ButtonState;

import app.ui.callbacks.FontPickerComposables;

import app.ui.callbacks.LanguageOption;

import app.ui.callbacks.RemoteFlag;

import app.ui.callbacks.TranslationState;

import composekeys.KeyHashApplier;

import composition.Composer;

import composition.CompositionLocalMap;

import core.Unit;

import functions.ActionCallback;

import functions.Function2;

import helpers.StateFlowFactory;

import lang.Intrinsics;

import material.IconViews;

import measure.MeasurePolicy;

import modifiers.Alignment;

import modifiers.ComposedModifiers;

import modifiers.Modifier;

import nodes.Updater;

import painting.Painter;

import resources.PainterResources;

import shapes.Shapes;

/**
 * Content of a feature button: a column with the clickable icon tile and the label below it.
 */
public final class FeatureButtonColumn implements Function2 {
    public final VerticalTileBinding binding;
    public final ActionCallback onClick;
    public final Modifier modifier;
    public final String title;
    public final ButtonState buttonState;
    public final int iconRes;

    public FeatureButtonColumn(VerticalTileBinding binding, ActionCallback onClick, Modifier modifier, String title, ButtonState buttonState, int iconRes) {
        this.binding = binding;
        this.onClick = onClick;
        this.modifier = modifier;
        this.title = title;
        this.buttonState = buttonState;
        this.iconRes = iconRes;
    }

	@Override
    public Object invoke(Object composer, Object changed) {
        Composer composerObj = (Composer) composer;
        int changedValue = (Integer) changed;

        // The second argument is false only when the two lowest flag bits equal 2: changed = 2
        // gives false, while 0 or 3 gives true. When the body is not executed, skipToGroupEnd
        // keeps the previously composed output.
        if (composerObj.shouldExecute(changedValue & 0x1, (changedValue & 3) != 2)) {
            RemoteFlag remoteFlag = FontPickerComposables.columnMeasurePolicy(
                    LanguageOption.top,
                    Alignment.Companion.centerHorizontally,
                    composerObj,
                    48
            );

            long key = composerObj.getCompoundKeyHash();
            // Folds the 64-bit compound key hash into an int by xoring its high and low halves;
            // for example, 0x0000000100000002 becomes 0x100000003, and the int cast keeps 3.
            int captureKey = (int) (key ^ key >>> 32);
            CompositionLocalMap helperInt = composerObj.getCurrentCompositionLocalMap();

            Modifier.Companion holder = Modifier.Companion.INSTANCE;
            Modifier refreshInitialProvider = ComposedModifiers.materialize(holder, composerObj);

            LocalAppCache.companionInstance.getClass();
            NodeConstructor feedbackManager = LocalAppCache.Companion.constructor;

			if (composerObj.getApplier() == null) {
    		h3_2.a();
    		throw null;
    	}
            // Opens the column node. While inserting, a fresh node is built with the shared
            // constructor; otherwise the existing node is reused. The setters below then push the
            // measure policy, the local map, the key hash and the modifier onto it.
            composerObj.startReusableNode();

            if (composerObj.getInserting()) composerObj.createNode(feedbackManager);
            else composerObj.useNode();

            MeasurePolicySetter updateForefront = LocalAppCache.Companion.setMeasurePolicy;
            Updater.set(remoteFlag, updateForefront, composerObj);

            LocalMapSetter updateRestartKey = LocalAppCache.Companion.setCompositionLocalMap;
            Updater.set(helperInt, updateRestartKey, composerObj);

            KeyHashSetter trackUtilityKey = LocalAppCache.Companion.setCompositeKeyHash;
            // The key hash setter runs on first insertion or when the remembered value differs
            // from the current hash, so an unchanged hash costs no node update.
            if (composerObj.getInserting() || !Intrinsics.areEqual(composerObj.rememberedValue(), captureKey)) {
                KeyHashApplier.apply(captureKey, composerObj, captureKey, trackUtilityKey);
            }
            ModifierSetter modifierActionDispatcher = LocalAppCache.Companion.setModifier;

            Updater.set(refreshInitialProvider, modifierActionDispatcher, composerObj);

            float fullAlpha = 1.0F;

            // Box modifier: the base modifier is clipped to a rounded shape of 12, then combined
            // with binding and onClick, and only after that is the caller's modifier chained on
            // with then.
            Modifier buttonModifier = androidx.compose.foundation.layout.e_2.c(
                    d1_2.c(
                            StateFlowFactory.clip(androidx.compose.foundation.layout.f_2.b(holder, 1.0F), Shapes.rounded(12)),
                            binding,
                            onClick,
                            composerObj, 29),
                    4
            ).then(modifier);

            MeasurePolicy keyToCodePoint = TranslationState.boxMeasurePolicy(Alignment.Companion.center, false);

            // Repeats the same hash folding and node setup as for the column, this time for the
            // inner box, whose measure policy centres the icon.
            long textWeight = composerObj.getCompoundKeyHash();
            int keyToAction = (int) (textWeight ^ (textWeight >>> 32));
            CompositionLocalMap centerAlignment = composerObj.getCurrentCompositionLocalMap();

            Modifier textStyle = ComposedModifiers.materialize(buttonModifier, composerObj);
            if (composerObj.getApplier() == null) {
    		h3_2.a();
    		throw null;
    	}
            composerObj.startReusableNode();
            if (composerObj.getInserting()) composerObj.createNode(feedbackManager);
            else composerObj.useNode();

            Updater.set(keyToCodePoint, updateForefront, composerObj);
            Updater.set(centerAlignment, updateRestartKey, composerObj);

            if (composerObj.getInserting() || !Intrinsics.areEqual(composerObj.rememberedValue(), keyToAction)) {
                KeyHashApplier.apply(keyToAction, composerObj, keyToAction, trackUtilityKey);
            }
            Updater.set(textStyle, modifierActionDispatcher, composerObj);

            Painter keyPadding = PainterResources.load(iconRes, composerObj);

            float paddingStart = 10;
            Modifier iconModifier = androidx.compose.foundation.layout.f_2.d(
                    androidx.compose.foundation.layout.e_2.f(
                            holder,
                            0.0f,
                            paddingStart,
							0.0f,
                            paddingStart,
                            5
                    ), 26
            );

            // The icon is drawn at alpha 0.5 when the state reports not enabled and at fullAlpha
            // (1.0) otherwise, tinted with the theme's primary foreground colour.
            ButtonState state = buttonState;
            IconViews.icon(
                keyPadding,
                "",
                t_2.a(iconModifier, (!state.isEnabled()) ? 0.5f : fullAlpha),
                StateFlowFactory.toColor(KeyboardTheme.colors.foreground.primary),
                composerObj,
                48
            );

            // Closes the box before FeatureLabel is emitted, so the label becomes a sibling under
            // the column rather than a child of the clipped box. Passing 0 lets FeatureLabel
            // compute its own change bits.
            composerObj.endNode();
            FeatureButtonsKt.FeatureLabel(title, state, composerObj, 0);

            composerObj.endNode();
        } else {
            composerObj.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
