package app.ui.tasks;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import mediapanel.ThemePreviewView;

/**
 * Work posted to a view's message queue. Kind 3 opens the status saver's sheet, which its
 * controller creates hidden, once the view has been laid out.
 */
public final class PostedAction implements Runnable {
  public final int kind;
  public final Object target;

  public PostedAction(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 3:
        ConstraintLayout contentLayout = ((ThemePreviewView) target).binding.contentLayout;
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) contentLayout.getLayoutParams();
        if (params.getBehavior() instanceof BottomSheetBehavior) {
          ((BottomSheetBehavior<?>) params.getBehavior()).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        return;
      default:
        return;
    }
  }
}
