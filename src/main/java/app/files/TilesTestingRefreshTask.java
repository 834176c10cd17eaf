/*
 * Runnable posted 300 ms after a tile tag is picked. It toggles the soft keyboard on the
 * activity's input text field, after the hide done at selection time.
 */
package app.files;

import app.keyboard.core.DeviceUtils;
import app.ui.binding.SpinnerFormLayoutBinding;

import com.ixtebex.vellabex.testing.TilesTestingActivity;

public final class TilesTestingRefreshTask implements Runnable {
  public final TilesTestingActivity activity;

  public TilesTestingRefreshTask(TilesTestingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    TilesTestingActivity tilesTestingActivity = this.activity;
    SpinnerFormLayoutBinding spinnerFormLayoutBinding = tilesTestingActivity.binding;
    if (spinnerFormLayoutBinding != null) {
      DeviceUtils.toggleKeyboard(tilesTestingActivity, spinnerFormLayoutBinding.inputText);
      return;
    }
    // A null binding throws UninitializedPropertyAccessException naming "binding". Because this
    // runs as a posted callback, the error appears when the callback runs, not when it is posted.
    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
    throw null;
  }
}
