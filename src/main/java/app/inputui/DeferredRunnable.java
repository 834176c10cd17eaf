/*
 * Runs one of three deferred actions chosen by which, casting the captured target to the type that
 * action needs. 0 asks the edit text of a TextInputLayout to lay out again, 1 passes a feedback
 * screen's comment input to DeviceUtils.toggleKeyboard, and any other value reads from a byte
 * stream. A which and target that don't match fail with ClassCastException when the runnable runs.
 */
package app.inputui;

import app.keyboard.core.DeviceUtils;
import com.ixtebex.feedback.FeedbackActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import bindings.FeedbackBinding;
import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayInputStream;

/** Runnable that dispatches on {@code which} to the action for the captured target. */
public final class DeferredRunnable implements Runnable {

  public final int which;
  public final Object target;

  public DeferredRunnable(int which, Object target) {
    this.which = which;
    this.target = target;
  }

  @Override
  public void run() {
    switch (which) {
      case 0:
        ((TextInputLayout) target).getEditText().requestLayout();
        return;
      case 1: {
        FeedbackActivity activity = (FeedbackActivity) target;
        FeedbackBinding binding = activity.binding;
        if (binding == null) {
          // An unset binding raises UninitializedPropertyAccessException before the keyboard is
          // touched.
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        DeviceUtils.toggleKeyboard(activity, (TextInputEditText) binding.commentInput);
        return;
      }
      default:
        ((ByteArrayInputStream) target).read();
        return;
    }
  }
}
