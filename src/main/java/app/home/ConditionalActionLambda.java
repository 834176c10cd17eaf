package app.home;

import ru.Function1;
import ru.Function3;

import s0.Composer;

import du.Unit;

import dv.Layout;

/**
 * Scoped content lambda that renders OptionSection with the captured layout and callback.
 */
public final class ConditionalActionLambda implements Function3 {

   public final Layout actionState;


   public final Function1 actionCallback;


   public ConditionalActionLambda(Layout layout, Function1 callback) {
      this.actionState = layout;
      this.actionCallback = callback;
   }


   @Override // ru.Function3
   public final Object invoke(Object obj, Object obj2, Object obj3) {
      j0.e_2 scope = (j0.e_2) obj;
      Composer composer = (Composer) obj2;
      int flags = (Integer) obj3;
      scope.getClass();
      // When C returns false, nothing is emitted and the group is skipped.
      if (composer.C(flags & 1, (flags & 17) != 16)) {
         OptionListKt.OptionSection(this.actionState, this.actionCallback, composer, 0);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
