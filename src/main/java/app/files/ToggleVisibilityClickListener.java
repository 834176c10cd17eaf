/*
 * Click listener whose action is chosen by kind. Kind 0 flips the activity's testing field between
 * visible and gone, and any other kind calls searchGifs(false) on a GifsScreen. target must be of
 * the matching type.
 */
package app.files;

import android.view.KeyEvent;
import android.view.View;

import app.ui.binding.FormScreenBinding;

import com.ixtebex.gifs.ui.GifsScreen;
import com.ixtebex.vellabex.testing.UserDictViewerActivity;

public final class ToggleVisibilityClickListener implements View.OnClickListener {
  public final int kind;
  public final KeyEvent.Callback target;

  public ToggleVisibilityClickListener(KeyEvent.Callback target, int i) {
    this.kind = i;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        {
          UserDictViewerActivity activity = (UserDictViewerActivity) target;
          FormScreenBinding formScreenBinding = activity.binding;
          if (formScreenBinding != null) {
            View inputField = formScreenBinding.editText;
            if (formScreenBinding != null) {
              int i2 = 0;
              // 0 is View.VISIBLE and 8 is View.GONE. A visible field becomes gone, and any other
              // state, INVISIBLE included, becomes visible.
              inputField.setVisibility(inputField.getVisibility() == 0 ? 8 : i2);
              // Returning here also stops case 0 from falling through into the default branch.
              return;
            } else {
              kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
          } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
        }
        default:
        {
          GifsScreen gifsScreen = (GifsScreen) this.target;
          int flags = GifsScreen.NO_FLAGS;
          gifsScreen.searchGifs(false);
        }
    }
  }
}
