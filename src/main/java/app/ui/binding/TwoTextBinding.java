/*
 * Pairs a TextView root with a second TextView, myGamesName. The constructor accepts the same
 * object for both, and nothing checks that they differ.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {
  @NonNull public final TextView rootView;

  @NonNull public final TextView myGamesName;

  public TwoTextBinding(@NonNull TextView rootView, @NonNull TextView myGamesName) {
    this.rootView = rootView;
    this.myGamesName = myGamesName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
