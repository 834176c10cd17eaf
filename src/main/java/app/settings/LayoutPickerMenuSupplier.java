/*
 * Adapts a menu action into a Kotlin no-argument function: invoking it passes the stored picker
 * source and picker view to the static handleMenuAction of the view and returns that result
 * unchanged.
 */
package app.settings;

import com.ixtebex.settings.ui.LayoutPickerMenuSelectionSwitchView;

import e0.x1_2;
import kotlin.jvm.functions.Function0;

public final class LayoutPickerMenuSupplier implements Function0 {
  public final x1_2 pickerSource;
  public final LayoutPickerMenuSelectionSwitchView pickerView;

  public LayoutPickerMenuSupplier(x1_2 pickerSource, LayoutPickerMenuSelectionSwitchView pickerView) {
    this.pickerSource = pickerSource;
    this.pickerView = pickerView;
  }

  @Override
  public final Object invoke() {
    return LayoutPickerMenuSelectionSwitchView.handleMenuAction(pickerSource, pickerView);
  }
}
