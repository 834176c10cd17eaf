package app.files;

import android.widget.Toast;

import com.ixtebex.promoteditem.PromotedItemManager;
import com.ixtebex.vellabex.testing.TilesTestingActivity;
import com.ixtebex.shortcuts.cleardata.ClearDataActivity;

import ja.v_2;

/** Shared callbacks; which one applies depends on the host passed in. */
public final class ClearDataCallbacks
    implements
    ja.q_2.a_2,
    n1.i_2,
    f.b {
  public final Object host;

  public ClearDataCallbacks(Object host) {
    this.host = host;
  }

  @Override
  public void c(Object result) {
    ClearDataActivity clearDataActivity = (ClearDataActivity) this.host;
    int requestCode = ClearDataActivity.REQUEST_CODE;
    // The config export runs only when that package is installed. Otherwise the user gets the
    // error dialog and nothing is cleared here.
    if (PromotedItemManager.isPackageInstalled(
        clearDataActivity.getPackageManager(), "com.clusterdev.appconfigsaver"
    )) {
      clearDataActivity.exportConfigThenClear(false);
    } else {
      clearDataActivity.showErrorDialog();
    }
  }

  @Override
  public void d(v_2 error) {
    TilesTestingActivity tilesTestingActivity = (TilesTestingActivity) this.host;
    String str = TilesTestingActivity.cachedInput;
    // A failed load shows the ERROR state with a toast. This matches the parse-failure path in
    // TilesTestingCallbacks.
    tilesTestingActivity.showViewState(TilesTestingActivity.ViewState.ERROR);
    Toast.makeText(
            tilesTestingActivity,
            "Error loading options",
            0
        )
        .show();
  }

  @Override
  public double g(double value) {
    n1.u_2 parameters = (n1.u_2) this.host;
    // Example with a=2, b=1, c=0, d=10, e=0.1: the threshold is 1.0. An input of 4 gives (4^0.5 -
    // 0) / 1 = 2, and 0.5 gives 0.05.
    return value >= parameters.e * parameters.d ?
     (Math.pow(value, 1.0d / parameters.a) - parameters.c) / parameters.b : value / parameters.d;
  }
}
