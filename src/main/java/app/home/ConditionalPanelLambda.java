/*
 * Lazy-list item content that renders an OptionGroup for one layout item. It passes OptionGroup a
 * remembered MapPutLambda, so each item's reported bounds are written into the shared map. The
 * callback is rebuilt only when the map reference changes, so recompositions reuse the same
 * instance.
 */
package app.home;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.Unit;

import kotlinx.collections.immutable.ImmutableList;

import java.util.Map;

public final class ConditionalPanelLambda implements Function3 {

   public final HomePageViewModel.InputLayoutItem dataSource;


   public final Function1 onChange;


   public final State panelState;


   public final ImmutableList stateFlow;


   /**
    * Written to through MapPutLambda: keys are InputLayoutItem and values are BoundsInRoot, and a
    * later report for the same item replaces the earlier one.
    */
   public final Map items;


   public ConditionalPanelLambda(HomePageViewModel.InputLayoutItem inputLayoutItem, Function1 callback, State state, ImmutableList layout, Map map) {
      this.dataSource = inputLayoutItem;
      this.onChange = callback;
      this.panelState = state;
      this.stateFlow = layout;
      this.items = map;
   }


   @Override // ru.Function3
   public final Object invoke(Object obj, Object obj2, Object obj3) {
      androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
      Composer composer = (Composer) obj2;
      int flags = (Integer) obj3;
      scope.getClass();
      if (app.compose.ComposeJava.shouldExecute(composer, flags & 1, (flags & 17) != 16)) {
         final Map map = this.items;
         boolean changed = composer.changed(map);
         Object remembered = composer.rememberedValue();
         // The remembered slot is empty on first composition. A changed map also forces a new
         // lambda, so OptionGroup never keeps writing into a map this instance no longer holds.
         if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new MapPutLambda(map);
            composer.updateRememberedValue(remembered);
         }
         Function2 function2 = (Function2) remembered;
         OptionGroupKt.OptionGroup(this.dataSource, this.onChange, this.panelState, this.stateFlow, function2, composer, 0);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
