/*
 * Restart block that FeatureLabel stores on its recompose scope; invoke calls FeatureLabel again
 * with the captured label and button state.
 */
package keyboard.featurebutton;

import app.topview.compose.ButtonState;

import composition.Composer;

import core.Unit;

import functions.Function2;

import language.layout.SegmentHelper;

/**
 * Restart block that recomposes FeatureLabel.
 */
public final class FeatureLabelContent implements Function2 {
    public final String label;
    public final ButtonState buttonState;

    public FeatureLabelContent(String label, ButtonState buttonState, int changed) {
        this.label = label;
        this.buttonState = buttonState;
    }

    @Override
    public Object invoke(Object composer, Object changedObj) {
        Composer composerObj = (Composer) composer;
        ((Integer) changedObj).intValue();
        // FeatureLabel receives SegmentHelper.spreadBits(1) as its flags and then ORs in its own
        // per-argument change bits.
        int changed = SegmentHelper.spreadBits(1);
        FeatureButtonsKt.FeatureLabel(label, buttonState, composerObj, changed);
        return Unit.INSTANCE;
    }
}
