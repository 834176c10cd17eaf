package app.cylero.ui;

import android.view.View;

import app.keyboard.KeyboardPanelType;
import app.keyboard.core.InflateListener;

import com.ixtebex.cylero.CyleRoFieldTooltipView;

/**
 * Binds the writing assistant's field tooltip once its lazy view is inflated: a tap on the
 * tooltip closes it and opens the writing assistant.
 */
public final class FieldTooltipBinder implements InflateListener<CyleRoFieldTooltipView> {
    public final FieldTooltipController controller;

    public FieldTooltipBinder(FieldTooltipController controller) {
        this.controller = controller;
    }

    @Override
    public void onAttached(View view) {
        view.setOnClickListener(v -> {
            controller.hide();
            controller.keyboard.mKeyboardSwitcher.showPanel(KeyboardPanelType.WRITING_ASSISTANT);
        });
    }
}
