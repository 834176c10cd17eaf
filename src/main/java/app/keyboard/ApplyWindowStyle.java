/*
 * A window-style step that is called with a view argument. It applies the stored bar colors, icon
 * darkness and nav-bar contrast setting to the IME's window, then handles the second divider
 * according to the API level. From API 24 it installs a KeyboardInsetsListener on the input root
 * and requests insets right away, so the padding and divider are set without waiting for the next
 * inset change.
 */
package app.keyboard;

import android.os.Build;
import android.view.View;

import com.ixtebex.keyboard.view.InputView;
import app.keyboard.core.ViewInsetsCallback;
import app.keyboard.core.WindowStyle;
import kotlin.jvm.functions.Function1;
import java.util.WeakHashMap;
import androidx.core.view.ViewCompat;

public final class ApplyWindowStyle implements Function1 {
  public final KeyboardHost host;
  public final boolean darkIcons;
  /**
   * Boxed so it can be null, and passed on to applyWindowStyle unchanged.
   */
  public final Boolean enforceNavBarContrast;
  public final int statusBarColor;
  public final int navBarColor;

  public ApplyWindowStyle(
          KeyboardHost host,
          boolean darkIcons,
          Boolean enforceNavBarContrast,
          int statusBarColor,
          int navBarColor) {
    this.host = host;
    this.darkIcons = darkIcons;
    this.enforceNavBarContrast = enforceNavBarContrast;
    this.statusBarColor = statusBarColor;
    this.navBarColor = navBarColor;
  }

  @Override
  public final Object invoke(Object obj) {
    View view = (View) obj;
    WindowStyle.applyWindowStyle(
            this.host.ime.getWindow().getWindow(),
            this.darkIcons,
            this.enforceNavBarContrast,
            this.statusBarColor,
            this.navBarColor);
    // Below API 24 the second divider is hidden instead of being sized from
    // insets. From 24 upward, a KeyboardInsetsListener pads the root and sizes the divider.
    if (Build.VERSION.SDK_INT < 24) {
      View secondDivider = this.host.keyboardViews.secondDivider;
      secondDivider.setVisibility(View.GONE);
    } else {
      InputView inputView2 = this.host.keyboardViews.root;
      KeyboardInsetsListener keyboardInsetsListener = new KeyboardInsetsListener(this.host);
      ViewInsetsCallback insetsCallback = new ViewInsetsCallback(647, keyboardInsetsListener);
      // Reads the static field only so that ViewHelper gets initialized.
      ViewCompat.setOnApplyWindowInsetsListener(inputView2, insetsCallback);
      // Requests a fresh insets pass so that the listener installed just above runs with the
      // current insets.
      ViewCompat.requestApplyInsets(this.host.keyboardViews.root);
    }
    return null;
  }
}
