/*
 * Holds three separate callbacks behind one host object, and each casts host to the type it needs.
 * An instance only works for the callback that matches what it was built with. An activity result
 * clears data, a Volley error puts the tiles screen into its error state, and applyAsDouble
 * evaluates a piecewise curve from colour-space transfer parameters.
 */
package app.files;

import android.widget.Toast;

import com.ixtebex.promoteditem.PromotedItemManager;
import com.ixtebex.vellabex.testing.TilesTestingActivity;
import com.ixtebex.shortcuts.cleardata.ClearDataActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.activity.result.ActivityResultCallback;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

import java.util.function.DoubleUnaryOperator;

/** Shared callbacks; which one applies depends on the host passed in. */
public final class ClearDataCallbacks
    implements
    Response.ErrorListener,
    DoubleUnaryOperator,
    ActivityResultCallback {
  public final Object host;

  public ClearDataCallbacks(Object host) {
    this.host = host;
  }

  @Override
  public void onActivityResult(Object result) {
    // The result value is ignored. Only whether one specific package is installed decides the
    // path: if it is, the config is exported and then cleared (argument false); otherwise an error
    // dialog is shown.
    ClearDataActivity clearDataActivity = (ClearDataActivity) this.host;
    int requestCode = ClearDataActivity.DEFAULT_FLAG;
    if (PromotedItemManager.isPackageInstalled(
        clearDataActivity.getPackageManager(), "com.clusterdev.appconfigsaver"
    )) {
      clearDataActivity.exportConfigThenClear(false);
    } else {
      clearDataActivity.showErrorDialog();
    }
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    TilesTestingActivity tilesTestingActivity = (TilesTestingActivity) this.host;
    String str = TilesTestingActivity.enteredText;
    // The error view state is shown first, then a short toast (duration 0).
    tilesTestingActivity.showViewState(TilesTestingActivity.ViewState.ERROR);
    Toast.makeText(
            tilesTestingActivity,
            "Error loading options",
            0
        )
        .show();
  }

  @Override
  public double applyAsDouble(double value) {
    TransferParameters parameters = (TransferParameters) this.host;
    // Worked example with a=1, b=0, c=1, d=0.5 and gamma=2: 0.81 is at least the threshold
    // d*c=0.5, so the result is (sqrt(0.81)-0)/1 = 0.9. 0.25 is below the threshold, so the result
    // is 0.25/c = 0.25.
    return value >= parameters.getD() * parameters.getC() ?
     (Math.pow(value, 1.0d / parameters.getGamma()) - parameters.getB()) / parameters.getA() : value / parameters.getC();
  }
}
