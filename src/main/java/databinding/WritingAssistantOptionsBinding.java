/*
 * Wraps an existing options bar view. bind looks up the options list and the collapse button by id
 * and exposes them as plain Views.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixtebex.R;

/** Binding of the writing assistant's options bar: the options list and its collapse button. */
public final class WritingAssistantOptionsBinding implements ViewBinding {
  @NonNull public final View rootView;
  @NonNull public final View optionsList;
  @NonNull public final View collapseButton;

  public WritingAssistantOptionsBinding(
      @NonNull View rootView, @NonNull View optionsList, @NonNull View collapseButton) {
    this.rootView = rootView;
    this.optionsList = optionsList;
    this.collapseButton = collapseButton;
  }

  @NonNull
  public static WritingAssistantOptionsBinding bind(@NonNull View rootView) {
    // Both ids are searched only within rootView's hierarchy. The views are kept as plain View, so
    // callers must cast them to use anything beyond View.
    return new WritingAssistantOptionsBinding(
        rootView,
        rootView.findViewById(R.id.options_list),
        rootView.findViewById(R.id.collapse_button));
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
