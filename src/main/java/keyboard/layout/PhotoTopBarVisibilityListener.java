package keyboard.layout;

import android.view.View;
import android.view.ViewTreeObserver;

import com.ixtebex.keyboard.view.PhotoKeyboardTopColorBackgroundView;

/** Shows the background view's linked view only while the background is visible and has a height. */
public final class PhotoTopBarVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final PhotoKeyboardTopColorBackgroundView view;

  public PhotoTopBarVisibilityListener(PhotoKeyboardTopColorBackgroundView view) {
    this.view = view;
  }

  @Override
  public final void onGlobalLayout() {
    // With no linked view there is nothing to sync, so the layout pass is ignored.
    if (view.linkedView != null) {
      // This runs on every global layout. A background that is visible but has zero height still
      // hides the linked view.
      view.linkedView.setVisibility(
          view.getVisibility() == View.VISIBLE && view.getHeight() > 0 ? View.VISIBLE : View.GONE);
    }
  }
}
