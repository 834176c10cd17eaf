package app.home;

import ru.Function1;
import ru.Function2;
import ru.Function3;

import s0.Composer;
import s0.State;

import du.Unit;

import dv.Layout;

import java.util.Map;

/**
 * Scoped content lambda taking a scope, a Composer and a flag int. It renders OptionGroup with the
 * captured arguments.
 */
public final class ConditionalPanelLambda implements Function3 {

   public final HomePageViewModel.InputLayoutItem dataSource;


   public final Function1 onChange;


   public final State panelState;


   public final Layout stateFlow;


   public final Map items;


   public ConditionalPanelLambda(HomePageViewModel.InputLayoutItem inputLayoutItem, Function1 callback, State state, Layout layout, Map map) {
      this.dataSource = inputLayoutItem;
      this.onChange = callback;
      this.panelState = state;
      this.stateFlow = layout;
      this.items = map;
   }


   @Override // ru.Function3
   public final Object invoke(Object obj, Object obj2, Object obj3) {
      j0.e_2 scope = (j0.e_2) obj;
      Composer composer = (Composer) obj2;
      int flags = (Integer) obj3;
      scope.getClass();
      // When C returns false, nothing is emitted and the rest of the group is skipped.
      if (composer.C(flags & 1, (flags & 17) != 16)) {
         final Map map = this.items;
         // The MapPutLambda is remembered across recompositions. It is rebuilt only when a
         // different map arrives or the slot is still empty, so OptionGroup keeps getting the same
         // callback.
         boolean changed = composer.changed(map);
         Object remembered = composer.rememberedValue();
         if (changed || remembered == Composer.Companion.Empty) {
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
