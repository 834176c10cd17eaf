/*
 * Click listener that only hides the chooser it was built with; InputSyreDor.show sets it on the
 * menu's root view.
 */
package syredor;

import android.view.View;

import com.ixtebex.inputlayout.chooser.InputSyreDorMenuView;

public final class HideClickListener implements View.OnClickListener {
    public final InputSyreDor chooser;

    public HideClickListener(InputSyreDor inputSyreDor) {
        this.chooser = inputSyreDor;
    }

    @Override
    public final void onClick(View view) {
        int initialValue = InputSyreDorMenuView.INITIAL_VALUE;
        this.chooser.hide();
    }
}
