/*
 * Holds an input area's views under one ConstraintLayout root: a ComposeView hosting Jetpack
 * Compose content, an AppEditText, a Group and an overlay View. The constructor only stores them;
 * there is no bind method.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.ixtebex.common.ui.AppEditText;

public final class ComposeInputBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ComposeView composeView;

  @NonNull public final AppEditText editText;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing it
   * shows or hides them together.
   */
  @NonNull public final Group group;

  @NonNull public final View viewOverlay;

  public ComposeInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull AppEditText editText, @NonNull Group group,
      @NonNull View viewOverlay) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.editText = editText;
    this.group = group;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
