/*
 * Layout listener that runs whenever a layout pass moves the watched view's bottom edge. It then
 * re-checks IME visibility on the binding's root view and applies the result to the fragment's
 * isReady state, the overlay and the edit text. When the IME is hidden, it also clears the edit
 * text.
 */
package app.home;

import android.view.View;

import app.keyboard.core.DeviceUtils;

import app.ui.binding.ComposeInputBinding;

public final class SearchLayoutChangeListener implements View.OnLayoutChangeListener {

   public final KeyboardSetupFragment host;


   public SearchLayoutChangeListener(KeyboardSetupFragment keyboardSetupFragment) {
      this.host = keyboardSetupFragment;
   }


   @Override // android.view.View.OnLayoutChangeListener
   public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      // Layout passes that keep the same bottom, such as purely horizontal changes, do no work.
      if (bottom != oldBottom) {
         KeyboardSetupFragment keyboardSetupFragment = this.host;
         ComposeInputBinding requireBinding = keyboardSetupFragment.binding;
         requireBinding.getClass();
         // The binding must still exist here, as getClass on a null binding throws.
         boolean isVisible = DeviceUtils.isImeVisible(requireBinding.rootView);
         // isReady, the overlay and the input field all follow the same IME visibility.
         keyboardSetupFragment.isReady.setValue(isVisible);
         ComposeInputBinding requireBinding2 = keyboardSetupFragment.binding;
         requireBinding2.getClass();
         requireBinding2.viewOverlay.setVisibility(isVisible ? View.VISIBLE : View.GONE);
         ComposeInputBinding requireBinding3 = keyboardSetupFragment.binding;
         requireBinding3.getClass();
         requireBinding3.editText.setVisibility(isVisible ? View.VISIBLE : View.GONE);
         // Clearing on hide means the field is empty the next time the IME becomes visible.
         if (!isVisible) {
            ComposeInputBinding requireBinding4 = keyboardSetupFragment.binding;
            requireBinding4.getClass();
            requireBinding4.editText.setText(null);
         }
      }
   }
}
