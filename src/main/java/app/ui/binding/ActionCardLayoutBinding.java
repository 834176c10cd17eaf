/*
 * Holds the views of an action card under a ConstraintLayout root: a button, a title, a subtitle,
 * two dividers and an inner card layout. The static bind method finds each child by ID with
 * findViewById and passes the results to the constructor. getRoot returns the root so callers can
 * attach the whole card.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ActionCardLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button actionButton;

  public final ConstraintLayout cardLayout;

  public final TextView subtitleView;

  public final View secondDivider;

  public final TextView titleView;

  public final View firstDivider;

  /**
   * The parameter order differs from the field order: titleView comes after subtitleView, and
   * secondDivider comes before firstDivider. Positional callers must follow this signature.
   */
  public ActionCardLayoutBinding(
      ConstraintLayout rootView,
      Button actionButton,
      ConstraintLayout cardLayout,
      TextView subtitleView,
      TextView titleView,
      View secondDivider,
      View firstDivider) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cardLayout = cardLayout;
    this.subtitleView = subtitleView;
    this.secondDivider = secondDivider;
    this.titleView = titleView;
    this.firstDivider = firstDivider;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** Looks up the card's views under view, the card layout's root. */
  public static ActionCardLayoutBinding bind(View view) {
    // Each lookup result is passed through as is, and findViewById returns null for an absent ID,
    // so that field is then null and nothing is reported. view must be a ConstraintLayout, or the
    // first cast throws ClassCastException.
    return new ActionCardLayoutBinding(
        (ConstraintLayout) view,
        (Button) view.findViewById(com.ixtebex.R.id.action_button),
        (ConstraintLayout) view.findViewById(com.ixtebex.R.id.card_layout),
        (TextView) view.findViewById(com.ixtebex.R.id.subtitle),
        (TextView) view.findViewById(com.ixtebex.R.id.title),
        view.findViewById(com.ixtebex.R.id.divider_view_bottom),
        view.findViewById(com.ixtebex.R.id.divider_view_top));
  }
}
