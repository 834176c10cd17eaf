package app.files;

import com.ixtebex.vellabex.testing.TilesTestingActivity;

/** Reads the current tile selection and yields no value. */
public final class ActivityDataLoader implements ru.a_2 {
  @Override
  public final Object a() {
    // The result is always null, whatever cachedInput holds.
    String str = TilesTestingActivity.cachedInput;
    return null;
  }
}
