package app.home;

import ru.Function1;

import android.widget.TextView;

import du.Unit;

import app.ui.binding.ComposeInputBinding;

/**
 * Behaviour depends on kind. Kind 0 updates the fragment's input hint; any other kind resolves the
 * incoming request through target.
 */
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
            ComposeInputBinding requireBinding = keyboardSetupFragment.binding;
            requireBinding.getClass();
            TextView textView = requireBinding.inputField;
            Unit unit;
            // A null selection leaves the current hint unchanged.
            if (selectedLayoutItem != null) {
               textView.setHint(selectedLayoutItem.getDescription(keyboardSetupFragment.requireContext()));
               unit = Unit.INSTANCE;
            } else {
               unit = Unit.INSTANCE;
            }
            return unit;
         default:
            s2.f_2 stateStore = (s2.f_2) this.target;
            s2.u_2 stateRequest = (s2.u_2) obj;
            s2.m_2 key = stateRequest.b;
            int first = stateRequest.c;
            int second = stateRequest.d;
            Object extra = stateRequest.e;
            // The lookup uses a fresh s2.u_2 whose first constructor argument is null, with b, c,
            // d and e copied from the incoming request.
            return stateStore.b(new s2.u_2(null, key, first, second, extra)).getValue();
      }
   }
}
