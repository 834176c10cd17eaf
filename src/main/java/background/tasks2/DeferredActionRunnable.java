/*
 * Runs one deferred action picked by type. Type 0 loads a predictor's model, type 1 calls z(false)
 * on a DASH media source, and every other type sends a translation request unless it has been
 * canceled.
 */
package background.tasks2;

import androidx.media3.exoplayer.dash.DashMediaSource;

import com.ixtebex.suggestions.nativesuggestions.nativepredictor.NativePredictor;

import app.translation.TranslationRequest;

/** Runs one of several deferred actions, chosen by type. */
public final class DeferredActionRunnable implements Runnable {

  public final int type;
  public final Object target;

  public DeferredActionRunnable(int type, Object target) {
    this.type = type;
    this.target = target;
  }

  @Override
  public void run() {
    switch (type) {
      case 0:
        NativePredictor.loadMarisaModel((NativePredictor) target);
        break;
      case 1:
        ((DashMediaSource) target).z(false);
        break;
      // Every type other than 0 and 1 lands here, so the target must be a TranslationRequest.
      default:
        TranslationRequest request = (TranslationRequest) target;
        // A request canceled between posting and running is dropped rather than sent.
        if (!request.canceled) {
          request.send();
        }
        break;
    }
  }
}
