/*
 * A single Function1 whose work depends on kind. Kind 0 sets the fragment's edit-text hint from
 * the selected layout item's description. Any other kind does nothing and returns Unit.
 */
package app.home;

import kotlin.jvm.functions.Function1;

import android.widget.TextView;

import kotlin.Unit;

import app.ui.binding.ComposeInputBinding;

public final class DispatchLambda implements Function1 {

   public final int kind;

   public final Object target;


   public DispatchLambda(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }


   @Override // ru.Function1
   public final Object invoke(Object obj) {
      switch (this.kind) {
         case 0:
            KeyboardSetupFragment keyboardSetupFragment = (KeyboardSetupFragment) this.target;
            HomePageViewModel.InputLayoutItem selectedLayoutItem = (HomePageViewModel.InputLayoutItem) obj;
            // The binding must be set when this runs; getClass throws on a null binding before the
            // hint is touched.
            ComposeInputBinding requireBinding = keyboardSetupFragment.binding;
            requireBinding.getClass();
            TextView textView = requireBinding.editText;
            Unit unit;
            // A null selection leaves the current hint as it was; both branches return Unit.
            if (selectedLayoutItem != null) {
               textView.setHint(selectedLayoutItem.getDescription(keyboardSetupFragment.requireContext()));
               unit = Unit.INSTANCE;
            } else {
               unit = Unit.INSTANCE;
            }
            return unit;
         default:
            // R8 merged Compose's font-resolver lambda in here (s2 = androidx.compose.ui.text.font);
            // Compose provides it, so nothing here handles it.
            return Unit.INSTANCE;
      }
   }
}
