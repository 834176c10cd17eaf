package ui.widgets;

import app.keyboard.ui.ChooseHintController;

/**
 * The choose-keyboard hint's action button: kind 1 opens the keyboard chooser again, and the hint
 * then waits for the chooser to take focus.
 */
public final class HintSheetCallback {
    public final int kind;
    public final ChooseHintController controller;

    public HintSheetCallback(int kind, ChooseHintController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    public final void trigger() {
        if (kind == 1) {
            controller.chooserState = ChooseHintController.ChooserState.HAS_OPENED_CHOOSER_WAITING_FOR_FOCUS_LOSS;
            controller.host.showInputMethodPicker();
        }
    }
}
