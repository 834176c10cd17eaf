package app.evnefen.callbacks;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.sql.Timestamp;
import java.util.HashMap;

import app.keyboard.core.ValueProvider;

/**
 * Event values with the time the choose keyboard button was clicked; also small view helpers.
 */
public final class ChooseKeyboardEvent implements ValueProvider {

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

  /** The same inflation under the name most adapters call. */
  public static View inflateLayout(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
    return inflate(parent, layoutId, root, attachToRoot);
  }

  @Override public Object toEventMap() {
    HashMap props = new HashMap();

    props.put("choose_keyboard_clicked_ts", new Timestamp(System.currentTimeMillis()));
    return props;
  }
}
