/*
 * Composable content that reads the three collected States and passes them, with the fragment's
 * isReady state, to HomeInputLayoutSelectorContent. It builds two fragment-bound callbacks, a
 * WidgetLambda of kind 1 and a ClickDispatchLambda of kind 0. Each is remembered in its own slot
 * and rebuilt only when the fragment instance changes.
 */
package app.home;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.widgets.WidgetLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.compose.ComposeJava;

import kotlin.Unit;

import kotlinx.collections.immutable.ImmutableList;

public final class StateCollectLambda implements Function2 {

   public final KeyboardSetupFragment host;


   /**
    * The State names don't match their contents: valueState yields the sections list, labelState
    * the selected InputLayoutItem, and hintState the layout items list.
    */
   public final State valueState;


   public final State labelState;


   public final State hintState;


   public StateCollectLambda(KeyboardSetupFragment keyboardSetupFragment, State state, State state2, State state3) {
      this.host = keyboardSetupFragment;
      this.valueState = state;
      this.labelState = state2;
      this.hintState = state3;
   }


   @Override // ru.Function2
   public final Object invoke(Object obj, Object obj2) {
      Composer composer = (Composer) obj;
      int flags = (Integer) obj2;
      if (ComposeJava.shouldExecute(composer, flags & 1, (flags & 3) != 2)) {
         ImmutableList sectionsState = (ImmutableList) this.valueState.getValue();
         final KeyboardSetupFragment keyboardSetupFragment = this.host;
         // The MutableState itself is passed, not its value, so the content sees later values
         // written by SearchLayoutChangeListener.
         MutableState isReady = keyboardSetupFragment.isReady;
         HomePageViewModel.InputLayoutItem currentMode = (HomePageViewModel.InputLayoutItem) this.labelState.getValue();
         ImmutableList layoutItemsState = (ImmutableList) this.hintState.getValue();
         // Each rememberedValue call reads the next slot in order, so the two remember blocks must
         // keep this order to keep their values apart.
         boolean changed = composer.changed(keyboardSetupFragment);
         Object remembered = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         // An empty slot marks first composition; a changed fragment reference also forces a new
         // lambda, so the callback never holds a stale fragment.
         if (changed || remembered == empty) {
            remembered = new WidgetLambda(1, keyboardSetupFragment);
            composer.updateRememberedValue(remembered);
         }
         Function1 onMessageClick = (Function1) remembered;
         boolean changed2 = composer.changed(keyboardSetupFragment);
         Object remembered2 = composer.rememberedValue();
         if (changed2 || remembered2 == empty) {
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
