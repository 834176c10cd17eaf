/*
 * Binds a LinearLayout root holding a button, a NestedScrollView and three TextViews. inflate
 * builds the view tree from a layout resource and then looks up the five children by ID in the
 * same call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixtebex.R;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

public final class ScrollableFormLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Button submitButton;

  public final TextView firstTextView;

  public final TextView secondTextView;

  public final NestedScrollView scrollView;

  public final TextView thirdTextView;

  /**
   * The scroll view is the second parameter, right after submitButton, though it is declared
   * fourth as a field.
   */
  public ScrollableFormLayoutBinding(
      LinearLayout rootView,
      Button submitButton,
      NestedScrollView scrollView,
      TextView firstTextView,
      TextView secondTextView,
      TextView thirdTextView) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.scrollView = scrollView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** Inflates writing_assistant_suggestion_expanded (SuggestionAdapter's chosen-option row). */
  public static ScrollableFormLayoutBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new LinearLayout rather than parent, which the
    // cast needs. The view is added to parent afterwards only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.writing_assistant_suggestion_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The five results map by position to the button, the scroll view, and the first, second and
    // third text views. An ID that is not found leaves its field null.
    return new ScrollableFormLayoutBinding((LinearLayout) root,
        root.findViewById(R.id.suggestion_form_button), root.findViewById(R.id.suggestion_form_scroll),
        root.findViewById(R.id.suggestion_form_title), root.findViewById(R.id.suggestion_form_divider),
        root.findViewById(R.id.suggestion_form_text));
  }
}
