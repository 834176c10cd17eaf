/*
 * Holds a settings screen's views under a ScrollView root: fourteen arrow images, twelve row
 * LinearLayouts, a footer ConstraintLayout, a logo, a subtitle and a title. It has only a
 * constructor and getRoot, so whatever builds it must find all thirty children and pass them in
 * the constructor's order, which differs from the field order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SettingsScrollBinding implements ViewBinding {
  @NonNull public final ScrollView rootView;

  @NonNull public final ImageView arrow1;

  @NonNull public final ImageView arrow10;

  @NonNull public final ImageView arrow11;

  @NonNull public final ImageView arrow12;

  @NonNull public final ImageView arrow13;

  @NonNull public final ImageView arrow14;

  @NonNull public final ImageView arrow2;

  @NonNull public final ImageView arrow3;

  @NonNull public final ImageView arrow4;

  @NonNull public final ImageView arrow5;

  @NonNull public final ImageView arrow6;

  @NonNull public final ImageView arrow7;

  @NonNull public final ImageView arrow8;

  @NonNull public final ImageView arrow9;

  @NonNull public final ConstraintLayout footer;

  @NonNull public final ImageView imgLogo;

  @NonNull public final LinearLayout rowAppearance;

  @NonNull public final LinearLayout rowClipboard;

  @NonNull public final LinearLayout rowCorrections;

  @NonNull public final LinearLayout rowDeshtified;

  @NonNull public final LinearLayout rowEmoji;

  @NonNull public final LinearLayout rowGif;

  @NonNull public final LinearLayout rowInterface;

  @NonNull public final LinearLayout rowLanguages;

  @NonNull public final LinearLayout rowOneHand;

  @NonNull public final LinearLayout rowPredictions;

  @NonNull public final LinearLayout rowSocials;

  @NonNull public final LinearLayout rowSuggestions;

  @NonNull public final TextView subTitle;

  @NonNull public final TextView title;

  /**
   * The arrows are taken in the text order of their names (1, then 10 to 14, then 2 to 9), not in
   * numeric order. Passing them 1 to 14 still compiles, since all fourteen share the type
   * ImageView, but each image lands in the wrong field; for example, the second argument lands in
   * arrow10.
   */
  public SettingsScrollBinding(@NonNull ScrollView rootView, @NonNull ImageView arrow1,
      @NonNull ImageView arrow10, @NonNull ImageView arrow11, @NonNull ImageView arrow12,
      @NonNull ImageView arrow13, @NonNull ImageView arrow14,
      @NonNull ImageView arrow2, @NonNull ImageView arrow3, @NonNull ImageView arrow4,
      @NonNull ImageView arrow5, @NonNull ImageView arrow6, @NonNull ImageView arrow7,
      @NonNull ImageView arrow8, @NonNull ImageView arrow9,
      @NonNull ImageView imgLogo, @NonNull LinearLayout rowAppearance,
      @NonNull LinearLayout rowClipboard, @NonNull LinearLayout rowCorrections,
      @NonNull LinearLayout rowDeshtified, @NonNull LinearLayout rowEmoji,
      @NonNull LinearLayout rowGif, @NonNull LinearLayout rowInterface,
      @NonNull LinearLayout rowLanguages, @NonNull LinearLayout rowOneHand,
      @NonNull LinearLayout rowPredictions, @NonNull LinearLayout rowSocials,
      @NonNull LinearLayout rowSuggestions, @NonNull ConstraintLayout footer,
      @NonNull TextView subTitle, @NonNull TextView title) {
    // Fields are assigned one by one with no checks, and the @NonNull marks on the parameters do
    // not stop a null arriving at run time.
    this.rootView = rootView;
    this.arrow1 = arrow1;
    this.arrow10 = arrow10;
    this.arrow11 = arrow11;
    this.arrow12 = arrow12;
    this.arrow13 = arrow13;
    this.arrow14 = arrow14;
    this.arrow2 = arrow2;
    this.arrow3 = arrow3;
    this.arrow4 = arrow4;
    this.arrow5 = arrow5;
    this.arrow6 = arrow6;
    this.arrow7 = arrow7;
    this.arrow8 = arrow8;
    this.arrow9 = arrow9;
    // footer's argument is the twenty-ninth of thirty-one, after rowSuggestions, while imgLogo's
    // comes sixteenth, before the rows.
    this.footer = footer;
    this.imgLogo = imgLogo;
    // The twelve row layouts are passed and stored in the same order, so only the arrows, imgLogo
    // and footer need care when matching arguments.
    this.rowAppearance = rowAppearance;
    this.rowClipboard = rowClipboard;
    this.rowCorrections = rowCorrections;
    this.rowDeshtified = rowDeshtified;
    this.rowEmoji = rowEmoji;
    this.rowGif = rowGif;
    this.rowInterface = rowInterface;
    this.rowLanguages = rowLanguages;
    this.rowOneHand = rowOneHand;
    this.rowPredictions = rowPredictions;
    this.rowSocials = rowSocials;
    this.rowSuggestions = rowSuggestions;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
