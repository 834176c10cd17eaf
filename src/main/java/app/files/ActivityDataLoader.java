package app.files;

import com.ixtebex.vellabex.testing.TilesTestingActivity;

/** Reads the current tile selection and yields no value. */
public final class ActivityDataLoader implements kotlin.jvm.functions.Function0 {
  @Override
  public final Object invoke() {
    // The result is always null, whatever cachedInput holds.
    String str = TilesTestingActivity.enteredText;
    return null;
  }
}
