/*
 * Binds a card rooted at a CardView with a Button, a NestedScrollView and two TextViews. inflate
 * creates the card from its layout, attaches it only when asked and a parent exists, then finds
 * each child by id for the constructor, which stores them in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixtebex.R;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/** Nested scroll card binding (root + button + scroll + title/body). */
public final class NestedCardBinding implements ViewBinding {
  @NonNull public final CardView root;

  @NonNull public final Button actionButton;
  @NonNull public final NestedScrollView scrollContent;
  @NonNull public final TextView titleText;
  @NonNull public final TextView bodyText;

  public NestedCardBinding(
      @NonNull CardView root,
      @NonNull Button actionButton,
      @NonNull NestedScrollView scrollContent,
      @NonNull TextView titleText,
      @NonNull TextView bodyText) {
    this.root = root;
    this.actionButton = actionButton;
    this.scrollContent = scrollContent;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return root;
  }

  /** Inflates writing_assistant_suggestion_card (SuggestionAdapter's suggestion card). */
  public static NestedCardBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.writing_assistant_suggestion_card, parent, false);
    // A null parent is tolerated: with attachToParent true and no parent, the card is returned
    // unattached rather than throwing.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // The root must be a CardView; each id is searched only beneath it, and a view of the wrong
    // type throws ClassCastException at this call.
    return new NestedCardBinding((CardView) root,
        root.findViewById(R.id.suggestion_card_button), root.findViewById(R.id.suggestion_card_scroll),
        root.findViewById(R.id.suggestion_card_title), root.findViewById(R.id.suggestion_card_body));
  }
}
