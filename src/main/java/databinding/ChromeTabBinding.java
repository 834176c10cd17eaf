/*
 * Inflates chrome_tab with no parent and holds its root FrameLayout, the only view this binding
 * exposes.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixtebex.R;

/** Binding of chrome_tab: the empty screen under the Custom Tab that ChromeTabActivity opens. */
public final class ChromeTabBinding implements ViewBinding {
  @NonNull public final FrameLayout root;

  private ChromeTabBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @NonNull
  public static ChromeTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's layout params from the XML are not applied here; whoever
    // attaches the root supplies them.
    return new ChromeTabBinding((FrameLayout) inflater.inflate(R.layout.chrome_tab, null, false));
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }
}
