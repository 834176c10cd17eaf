package app.home;

import ru.Function1;
import ru.Function2;

import ui.widgets.WidgetLambda;

import s0.Composer;
import s0.State;
import s0.o1_2;
import s0.w1_2;

import du.Unit;

import dv.Layout;

/**
 * Renders HomeInputLayoutSelectorContent from the collected states and the fragment's isReady
 * state. Its click handlers are remembered per fragment instance.
 */
public final class StateCollectLambda implements Function2 {

   public final KeyboardSetupFragment host;


   public final State valueState;


   public final State labelState;


   public final State hintState;


   /**
    * Arguments arrive as sections, selected layout and items; the fields hold them in that order
    * whatever their names suggest.
    */
   public StateCollectLambda(KeyboardSetupFragment keyboardSetupFragment, o1_2 state, o1_2 state2, o1_2 state3) {
      this.host = keyboardSetupFragment;
      this.valueState = state;
      this.labelState = state2;
      this.hintState = state3;
   }


   @Override // ru.Function2
   public final Object invoke(Object obj, Object obj2) {
      Composer composer = (Composer) obj;
      int flags = (Integer) obj2;
      if (composer.C(flags & 1, (flags & 3) != 2)) {
         Layout sectionsState = (Layout) this.valueState.getValue();
         final KeyboardSetupFragment keyboardSetupFragment = this.host;
         w1_2 isReady = keyboardSetupFragment.isReady;
         HomePageViewModel.InputLayoutItem currentMode = (HomePageViewModel.InputLayoutItem) this.labelState.getValue();
         Layout layoutItemsState = (Layout) this.hintState.getValue();
         // Each remember block calls changed() and then rememberedValue(). The composer matches
         // these to slots by call order, so the blocks must not be reordered or made conditional.
         boolean changed = composer.changed(keyboardSetupFragment);
         Object remembered = composer.rememberedValue();
         Object empty = Composer.Companion.Empty;
         if (changed || remembered == empty) {
            // Rebuilt only when a different fragment instance arrives or the slot is still empty.
            remembered = new WidgetLambda(1, keyboardSetupFragment);
            composer.updateRememberedValue(remembered);
         }
         Function1 onMessageClick = (Function1) remembered;
         boolean changed2 = composer.changed(keyboardSetupFragment);
         Object remembered2 = composer.rememberedValue();
         if (changed2 || remembered2 == empty) {
            // Kind 0 selects the fragment branch of ClickDispatchLambda.
            remembered2 = new ClickDispatchLambda(0, keyboardSetupFragment);
            composer.updateRememberedValue(remembered2);
         }
         HomePageContentKt.HomeInputLayoutSelectorContent(sectionsState, currentMode, onMessageClick, isReady, layoutItemsState, (Function1) remembered2, composer, 0);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
