package bindings;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.ixtebex.R;

/**
 * Views of the guide-video page (layout solnonor_page): the close button and the list of videos.
 */
public final class PageBinding implements ViewBinding {
  public final View rootView;
  public final View closeButton;
  public final View list;

  public PageBinding(View rootView, View closeButton, View list) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.list = list;
  }

  public static PageBinding bind(View rootView) {
    return new PageBinding(
        rootView, rootView.findViewById(R.id.solnonor_close), rootView.findViewById(R.id.solnonor_list));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
