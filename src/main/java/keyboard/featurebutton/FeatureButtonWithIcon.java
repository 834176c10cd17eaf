/*
 * Restart block that FeatureButtonLayout stores on its recompose scope. invoke repeats the
 * FeatureButtonLayout call with the title, icon, binding, state, click callback and modifier
 * captured at the end of that composition.
 */
package keyboard.featurebutton;

import app.keyboard.ui2.VerticalTileBinding;

import app.topview.compose.ButtonState;

import composition.Composer;

import core.Unit;

import functions.ActionCallback;

import functions.Function2;

import language.layout.SegmentHelper;

import modifiers.Modifier;

/**
 * Restart block that recomposes FeatureButtonLayout.
 */
public final class FeatureButtonWithIcon implements Function2 {
    public final String title;
    public final int iconRes;
    public final VerticalTileBinding binding;
    public final ButtonState buttonState;
    public final ActionCallback onClick;
    public final Modifier modifier;

    public FeatureButtonWithIcon(String title, int iconRes, VerticalTileBinding binding, ButtonState buttonState, ActionCallback onClick, Modifier modifier, int changed) {
        this.title = title;
        this.iconRes = iconRes;
        this.binding = binding;
        this.buttonState = buttonState;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object changedObj) {
        Composer composerObj = (Composer) composer;
        ((Integer) changedObj).intValue();
        // FeatureButtonLayout receives SegmentHelper.spreadBits(1) as its flags and recomputes the
        // per-argument change bits itself through the composer.
        int changed = SegmentHelper.spreadBits(1);
        FeatureButtonsKt.FeatureButtonLayout(title, iconRes, binding, buttonState, onClick, modifier, composerObj, changed);
        return Unit.INSTANCE;
    }
}
