package app.cylero.ui;

import android.view.View;

import app.keyboard.core.InflateListener;

/**
 * Binds the writing assistant's field tooltip once its lazy view is inflated: a tap on the
 * tooltip closes it and opens the writing assistant.
 */
public final class FieldTooltipBinder implements InflateListener<View> {
    public final FieldTooltipController controller;

    public FieldTooltipBinder(FieldTooltipController controller) {
        this.controller = controller;
    }

    @Override
    public void onAttached(View view) {
        view.setOnClickListener(v -> {
            controller.hide();
            controller.keyboard.openScreen(2, 0);
        });
    }
}
