/*
 * Each time the editor action fires in the testing field, moves to the next matching word and
 * scrolls the status text to it. After the last word it wraps back to the first.
 */
package app.files;

import android.view.KeyEvent;
import android.widget.TextView;

import app.ui.binding.FormScreenBinding;

import com.ixtebex.vellabex.testing.UserDictViewerActivity;

public final class TestingEditorActionListener implements TextView.OnEditorActionListener {
  public final UserDictViewerActivity activity;

  public TestingEditorActionListener(UserDictViewerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    UserDictViewerActivity activity2 = this.activity;
    int nextIndex = activity2.matchIndex;
    // -1 means there is no current match. Returning false then lets the field handle the action as
    // usual.
    if (nextIndex != -1) {
      int size = activity2.words.size();
      UserDictViewerActivity activity = this.activity;
      // Wraps around: with 5 words and matchIndex 4, the next index is (4+1)%5 = 0.
      int i2 = (activity.matchIndex + 1) % size;
      activity.matchIndex = i2;
      FormScreenBinding formScreenBinding = this.activity.binding;
      if (formScreenBinding != null) {
        TextView statusText = formScreenBinding.txtStatus;
        // The listener runs once, just before the status text's next draw, so the scroll happens
        // after layout.
        androidx.core.view.OneShotPreDrawListener.add(statusText, new UserDictScrollTask(statusText, this.activity, i2));
        // Returning true consumes the action.
        return true;
      }
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    return false;
  }
}
