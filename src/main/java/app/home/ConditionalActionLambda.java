/*
 * Lazy-list item content that renders an OptionSection from the held list and callback when the
 * skip check says the group must run, and otherwise skips to the group end. The third argument
 * carries the change flags.
 */
package app.home;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlinx.collections.immutable.ImmutableList;

public final class ConditionalActionLambda implements Function3 {

   public final ImmutableList actionState;


   public final Function1 actionCallback;


   public ConditionalActionLambda(ImmutableList layout, Function1 callback) {
      this.actionState = layout;
      this.actionCallback = callback;
   }


   @Override // ru.Function3
   public final Object invoke(Object obj, Object obj2, Object obj3) {
      androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
      Composer composer = (Composer) obj2;
      int flags = (Integer) obj3;
      scope.getClass();
      // The hint (flags & 17) != 16 is false only when the masked bits equal 16; e.g. flags 16
      // gives false, while 1 or 17 gives true.
      if (app.compose.ComposeJava.shouldExecute(composer, flags & 1, (flags & 17) != 16)) {
         OptionListKt.OptionSection(this.actionState, this.actionCallback, composer, 0);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
