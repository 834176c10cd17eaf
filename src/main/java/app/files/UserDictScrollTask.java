/*
 * Scrolls the user dictionary viewer to one word. It takes the word's character offset from the
 * activity's words list at wordIndex and finds the text line holding that offset. It then scrolls
 * the vertical ScrollView to that line's top pixel and resets the horizontal scroll to the left
 * edge. The binding is re-read before each use, and a null binding throws
 * UninitializedPropertyAccessException.
 */
package app.files;

import android.text.Layout;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.FormScreenBinding;

import com.ixtebex.vellabex.testing.UserDictViewerActivity;

public final class UserDictScrollTask
  implements Runnable
{
  public final View view;
  public final UserDictViewerActivity activity;
  public final int wordIndex;
  
  public UserDictScrollTask(View paramView, UserDictViewerActivity paramUserDictViewerActivity, int paramInt)
  {
    this.view = paramView;
    this.activity = paramUserDictViewerActivity;
    this.wordIndex = paramInt;
  }
  
  @Override
  public final void run()
  {
    UserDictViewerActivity localActivity = this.activity;
    FormScreenBinding localBinding = localActivity.binding;
    if (localBinding == null)
    {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    Layout localLayout = localBinding.txtStatus.getLayout();
    // A null layout means the text has not been laid out, so the task returns without scrolling.
    if (localLayout == null) {
      return;
    }
    int i = localLayout.getLineTop(localLayout.getLineForOffset(((Number)localActivity.words.get(this.wordIndex)).intValue()));
    localBinding = localActivity.binding;
    if (localBinding == null)
    {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    localBinding.scrollView.scrollTo(0, i);
    localBinding = localActivity.binding;
    if (localBinding == null)
    {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    localBinding.horizontalScrollView.scrollTo(0, 0);
  }
}
