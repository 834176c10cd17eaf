/*
 * Pairs a button and a message text under a LinearLayout root, created by inflate from a layout
 * resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixtebex.R;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ButtonTextLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Button actionButton;

  public final TextView messageView;

  public ButtonTextLayoutBinding(
      LinearLayout rootView,
      Button actionButton,
      TextView messageView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.messageView = messageView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** Inflates writing_assistant_suggestion_text (SuggestionAdapter's "looks good" row). */
  public static ButtonTextLayoutBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new LinearLayout rather than parent, which the
    // cast below needs. The view is added to parent by hand only when attachToParent is true, and
    // that case needs a non-null parent.
    View root = inflater.inflate(R.layout.writing_assistant_suggestion_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups are passed on unchecked, so an ID that is not found leaves that field null.
    return new ButtonTextLayoutBinding((LinearLayout) root,
        root.findViewById(R.id.suggestion_text_button), root.findViewById(R.id.suggestion_text_message));
  }
}
