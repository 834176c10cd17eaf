package app.evnefen.callbacks;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.sql.Timestamp;
import java.util.HashMap;

import app.keyboard.core.ValueProvider;

/**
 * Event values with the time the choose keyboard button was clicked; also a color
 * transfer function and small view helpers.
 */
public final class ChooseKeyboardEvent implements ValueProvider, n1.i_2 {

  /**
   * Bitmap.Config.RGBA_F16 exists only from API level 26, so callers must check the SDK version
   * first.
   */
  public static Bitmap.Config rgbaF16Config() {
    return Bitmap.Config.RGBA_F16;
  }

  public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
    // The parent only supplies the context. The root and attachToRoot are passed through
    // unchanged.
    return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
  }

  @Override public Object toEventMap() {
    HashMap props = new HashMap();

    props.put("choose_keyboard_clicked_ts", new Timestamp(System.currentTimeMillis()));
    return props;
  }

  @Override
  public double g(double value) {
    float[] table = n1.e_2.a;
    // The result depends entirely on n1.e_2.d applied with n1.e_2.d.
    return n1.e_2.d(n1.e_2.d, value);
  }
}
