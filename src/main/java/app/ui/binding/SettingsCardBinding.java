/*
 * Holds a card rooted at a CardView: two plain Views, a SwitchCompat and six TextViews. The
 * constructor stores each reference as given, and getRoot returns the CardView for the caller to
 * place.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** Settings list card binding (root + icon + title + switch + subtitle/value/hint/caption/footer). */
public final class SettingsCardBinding implements ViewBinding {
  @NonNull public final CardView root;

  /**
   * iconFrame and dividerTop are held as plain View, so type-specific methods need a cast by the
   * caller.
   */
  @NonNull public final View iconFrame;
  @NonNull public final View dividerTop;
  @NonNull public final TextView titleText;
  /**
   * SwitchCompat keeps its own checked state; code that needs the value must read it from this
   * view.
   */
  @NonNull public final SwitchCompat toggleSwitch;
  @NonNull public final TextView subtitleText;
  @NonNull public final TextView valueText;
  @NonNull public final TextView hintText;
  @NonNull public final TextView captionText;
  @NonNull public final TextView footerText;

  /**
   * Six TextView parameters follow one another, so their order alone decides which field gets
   * which view.
   */
  public SettingsCardBinding(
      @NonNull CardView root,
      @NonNull View iconFrame,
      @NonNull View dividerTop,
      @NonNull TextView titleText,
      @NonNull SwitchCompat toggleSwitch,
      @NonNull TextView subtitleText,
      @NonNull TextView valueText,
      @NonNull TextView hintText,
      @NonNull TextView captionText,
      @NonNull TextView footerText) {
    this.root = root;
    this.iconFrame = iconFrame;
    this.dividerTop = dividerTop;
    this.titleText = titleText;
    this.toggleSwitch = toggleSwitch;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.hintText = hintText;
    this.captionText = captionText;
    this.footerText = footerText;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return root;
  }
}
