/*
 * Restart block that FeatureButton stores on its recompose scope; invoke calls FeatureButton again
 * with the title, icon, click callback and state captured when that scope ended.
 */
package keyboard.featurebutton;

import app.topview.compose.ButtonState;

import composition.Composer;

import core.Unit;

import functions.ActionCallback;

import functions.Function2;

import language.layout.SegmentHelper;

/**
 * Restart block that recomposes FeatureButton.
 */
public final class FeatureButtonContent implements Function2 {
    public final String title;
    public final int iconRes;
    public final ActionCallback onClick;
    public final ButtonState buttonState;

    public FeatureButtonContent(String title, int iconRes, ActionCallback onClick, ButtonState buttonState, int changed) {
        this.title = title;
        this.iconRes = iconRes;
        this.onClick = onClick;
        this.buttonState = buttonState;
    }

    @Override
    public Object invoke(Object composer, Object changedObj) {
        Composer composerObj = (Composer) composer;
        ((Integer) changedObj).intValue();
        // FeatureButton receives SegmentHelper.spreadBits(1) as its flags and still ORs in its own
        // composer.changed results for each argument.
        int changed = SegmentHelper.spreadBits(1);
        FeatureButtonsKt.FeatureButton(title, iconRes, onClick, buttonState, composerObj, changed);
        return Unit.INSTANCE;
    }
}
