/*
 * Holds the views of one animated app tile together with the values used to bind it: a compact
 * flag, the tile dimensions and the callback run when a tile is clicked. The nested Factory
 * inflates the tile layout and looks up each required child view. When all are present, it wraps
 * them in an AnimatedCardBinding and returns a holder; otherwise it reports the first missing view
 * and returns null, so callers must handle a null result.
 */
package app.vellabex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.bindings.TileDispatchFunction;

import app.ui.binding.AnimatedCardBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtebex.vellabex.AppSuggestionModel;
import com.ixtebex.vellabex.VellaBexView;

import errors.ErrorReporter;
import kotlin.Unit;
import androidx.viewbinding.ViewBindings;

public final class AppTileViewHolder extends RecyclerView.ViewHolder {

  public static final int VIEW_TYPE;

  static {
    VIEW_TYPE = 0;
  }

  /**
   * Owns the tile's child views; its root is the item view handed to RecyclerView.
   */
  @NonNull public final AnimatedCardBinding binding;
  /**
   * Invoked by AppTileClickListener with the clicked item's model.
   */
  @NonNull public final kotlin.jvm.functions.Function1<AppSuggestionModel, Unit> onTileClick;
  @NonNull public final VellaBexView.TileDimens style;
  public final boolean compact;

  public AppTileViewHolder(
      @NonNull AnimatedCardBinding binding,
      boolean compact,
      @NonNull kotlin.jvm.functions.Function1<? super AppSuggestionModel, Unit> onTileClick,
      @NonNull VellaBexView.TileDimens style) {
    super(binding.root);
    this.binding = binding;
    this.compact = compact;
    // Narrows the wildcard type so the field can be invoked with an AppSuggestionModel; a function
    // that accepts a supertype also accepts that type.
    this.onTileClick = (kotlin.jvm.functions.Function1<AppSuggestionModel, Unit>) onTileClick;
    this.style = style;
  }

  public static final class Factory {

    /**
     * Returns null, after reporting, when any required child view is missing.
     */
    @Nullable
    public static AppTileViewHolder create(
        @NonNull ViewGroup parent,
        boolean compact,
        @NonNull TileDispatchFunction onTileClick,
        @NonNull VellaBexView.TileDimens style) {

      // With attachToRoot false, the parent only supplies layout parameters, leaving RecyclerView
      // to attach the view.
      View view =
          LayoutInflater.from(parent.getContext()).inflate(2131624126, parent, false);

      // Id of the child view being looked up, reported when it is missing.
      int missingId = 2131427493;
      // Lookups run in a fixed order and stop at the first failure; missingId is set just before
      // each one, so after any failure it holds the id of the view that was absent.
      View firstView = ViewBindings.findChildViewById(view, 2131427493);
      if (firstView != null) {
        missingId = 2131427704;
        CardView firstCard = (CardView) ViewBindings.findChildViewById(view, 2131427704);
        if (firstCard != null) {
          missingId = 2131427762;
          TextView firstText = (TextView) ViewBindings.findChildViewById(view, 2131427762);
          if (firstText != null) {
            missingId = 2131427845;
            ImageView firstImage = (ImageView) ViewBindings.findChildViewById(view, 2131427845);
            if (firstImage != null) {
              missingId = 2131428051;
              CardView secondCard = (CardView) ViewBindings.findChildViewById(view, 2131428051);
              if (secondCard != null) {
                missingId = 2131428077;
                LottieAnimationView firstAnimation =
                    (LottieAnimationView) ViewBindings.findChildViewById(view, 2131428077);
                if (firstAnimation != null) {
                  missingId = 2131428079;
                  ImageView secondImage = (ImageView) ViewBindings.findChildViewById(view, 2131428079);
                  if (secondImage != null) {
                    missingId = 2131428566;
                    View secondView = ViewBindings.findChildViewById(view, 2131428566);
                    if (secondView != null) {
                      missingId = 2131428610;
                      LottieAnimationView secondAnimation =
                          (LottieAnimationView) ViewBindings.findChildViewById(view, 2131428610);
                      if (secondAnimation != null) {
                        // The root of the inflated layout must be a LinearLayout, or this cast
                        // throws ClassCastException.
                        LinearLayout rootLayout = (LinearLayout) view;
                        missingId = 2131428860;
                        TextView secondText = (TextView) ViewBindings.findChildViewById(view, 2131428860);
                        if (secondText != null) {
                          missingId = 2131428940;
                          TextView thirdText = (TextView) ViewBindings.findChildViewById(view, 2131428940);
                          if (thirdText != null) {
                            // All twelve views are passed by position, so their order must match
                            // the AnimatedCardBinding constructor.
                            final AnimatedCardBinding animatedCardBinding =
                                new AnimatedCardBinding(
                                    rootLayout, firstView, firstCard, firstText, firstImage,
                                    secondCard, firstAnimation, secondImage, secondView,
                                    secondAnimation, secondText, thirdText);
                            return new AppTileViewHolder(
                                animatedCardBinding, compact, onTileClick, style);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // getResourceName turns the numeric id into its package:type/name form for the report.
      ErrorReporter.report(
          "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
      return null;
    }
  }
}
