/*
 * Callback that stores a layout item's bounds in the held map, replacing any earlier bounds for
 * the same item.
 */
package app.home;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import java.util.Map;

public final class MapPutLambda implements Function2 {

   public final Map entries;


   public MapPutLambda(Map map) {
      this.entries = map;
   }


   @Override // ru.Function2
   public final Object invoke(Object obj, Object obj2) {
      HomePageViewModel.InputLayoutItem inputLayoutItem = (HomePageViewModel.InputLayoutItem) obj;
      BoundsInRoot bounds = (BoundsInRoot) obj2;
      // Both arguments must be non-null: getClass throws before the map is changed.
      inputLayoutItem.getClass();
      bounds.getClass();
      this.entries.put(inputLayoutItem, bounds);
      return Unit.INSTANCE;
   }
}
