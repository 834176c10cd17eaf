/*
 * Groups the autofill suggestion strip's views as typed, final fields: the custom suggestions view
 * as root, a horizontal scroll view for inline content and a LinearLayout for suggestions. There
 * is no bind method, so whoever builds the binding must find all three views and pass them in.
 * getRoot returns the suggestions view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixtebex.autofill.AutoFillSuggestionsView;
import com.ixtebex.autofill.InlineContentViewHorizontalScrollView;

public final class AutoFillBinding implements ViewBinding {
  @NonNull public final AutoFillSuggestionsView rootView;

  @NonNull public final InlineContentViewHorizontalScrollView inlineContentScrollView;

  @NonNull public final LinearLayout suggestionsContainer;

  public AutoFillBinding(@NonNull AutoFillSuggestionsView rootView,
      @NonNull InlineContentViewHorizontalScrollView inlineContentScrollView,
      @NonNull LinearLayout suggestionsContainer) {
    this.rootView = rootView;
    this.inlineContentScrollView = inlineContentScrollView;
    this.suggestionsContainer = suggestionsContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
