/*
 * Holds a card button's views: a ConstraintLayout root, the Button, and an icon and a text view.
 * The constructor stores them in public fields, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardButtonBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView buttonIcon;

  public final AppCompatTextView buttonText;

  public final Button cardButton;

  /**
   * cardButton is the second parameter but the last field, so callers must pass the Button before
   * the icon and the text, whatever the field order suggests.
   */
  public CardButtonBinding(ConstraintLayout rootView, Button cardButton,
      AppCompatImageView buttonIcon, AppCompatTextView buttonText) {
    this.rootView = rootView;
    this.buttonIcon = buttonIcon;
    this.buttonText = buttonText;
    this.cardButton = cardButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
