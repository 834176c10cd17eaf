/*
 * Holds a ConstraintLayout root with a Button and a CardView inside it. All three come ready-made
 * through the constructor, so callers must find the views themselves, and getRoot returns the
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class CardButtonLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button cardButton;

  public final CardView cardView;

  public CardButtonLayoutBinding(
      ConstraintLayout rootView,
      Button cardButton,
      CardView cardView) {
    this.rootView = rootView;
    this.cardButton = cardButton;
    this.cardView = cardView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
