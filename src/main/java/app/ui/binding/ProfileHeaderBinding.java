/*
 * Holds a header's views under a ConstraintLayout root: avatar and badge images plus an inner
 * content ConstraintLayout. The constructor stores these four references, and getRoot returns the
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProfileHeaderBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final AppCompatImageView avatarView;

  @NonNull public final AppCompatImageView badgeView;

  @NonNull public final ConstraintLayout contentLayout;

  // titleText is accepted but not kept
  public ProfileHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatarView, @NonNull AppCompatImageView badgeView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText) {
    // Once the constructor returns, nothing here refers to the TextView argument, so code that
    // needs it must look it up from rootView.
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.badgeView = badgeView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
