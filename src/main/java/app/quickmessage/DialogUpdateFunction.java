/*
 * Routes an integer update to one of two UI targets, chosen by kind. Kind 0 treats the target as a
 * quick message dialog and the integer as download progress, swapping the button row for the
 * progress row. Any other kind treats the target as a HighlightFragment and the integer as a
 * vertical scroll offset inside its scroll container.
 */
package app.quickmessage;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.settings.HighlightFragment;

import kotlin.Unit;
import com.ixtebex.R;

public final class DialogUpdateFunction implements kotlin.jvm.functions.Function1 {
  public final int kind;

  public final Object target;

  public DialogUpdateFunction(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke(Object object) {
    switch (kind) {
      case 0:
        QuickMessageDialogBase q = (QuickMessageDialogBase) this.target;
        int progress = ((Integer) object).intValue();
        q.getViews().progressLayout.setVisibility(View.VISIBLE);
        q.getViews().buttonLayout.setVisibility(View.GONE);
        // A negative value means the size is unknown, so the bar spins instead of filling; 0 or
        // more is drawn as a normal fill level.
        q.getViews().progressBar.setIndeterminate(progress < 0);
        q.getViews().progressBar.setProgress(progress);
        return Unit.INSTANCE;
      default:
        androidx.fragment.app.Fragment fragment = (HighlightFragment) target;
        int position = ((Integer) object).intValue();
        // Zero or a negative offset leaves the scroll position untouched.
        if (position > 0) {
          View parentView = fragment.getView();
          if (parentView != null) {
            final NestedScrollView scrollView = parentView.findViewById(R.id.scroll_container);
            if (scrollView != null) {
              // The deltas are measured from the current scroll, so the view ends at x = 0 and y =
              // position; e.g. scrollY 120 and position 300 scrolls down by 180.
              scrollView.smoothScrollBy(0 - scrollView.getScrollX(), position - scrollView.getScrollY());
            }
          }
        }
        return Unit.INSTANCE;
    }
  }
}
