/*
 * Holds a toolbar's views under a ConstraintLayout root: a back ImageButton, keyboard, magicWend
 * and mic images, a title text and a nested RoundedCardLayoutBinding. The constructor stores every
 * argument as given, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageButton backBtn;

  @NonNull public final AppCompatImageView imgKeyboard;

  /**
   * This is a binding object, not a View, so its views are reached through it; the constructor
   * stores it without touching its root.
   */
  @NonNull public final RoundedCardLayoutBinding linearLayoutReformulation;

  @NonNull public final AppCompatImageView magicWend;

  @NonNull public final AppCompatImageView mic;

  @NonNull public final AppCompatTextView txtTitle;

  /**
   * imgKeyboard, magicWend and mic are all AppCompatImageView, so the compiler cannot catch a
   * mix-up in their argument order.
   */
  public ToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backBtn,
      @NonNull AppCompatImageView imgKeyboard,
      @NonNull RoundedCardLayoutBinding linearLayoutReformulation,
      @NonNull AppCompatImageView magicWend, @NonNull AppCompatImageView mic,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.imgKeyboard = imgKeyboard;
    this.linearLayoutReformulation = linearLayoutReformulation;
    this.magicWend = magicWend;
    this.mic = mic;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
