/*
 * Composable lambda that calls HomeInputLayoutSelectorContent with six values captured at
 * construction, so the same call can be repeated with identical arguments. The incoming int is
 * only null-checked, and the changed flags passed on come from ah.b.c(1).
 */
package app.home;

import ru.Function1;
import ru.Function2;

import s0.Composer;
import s0.State;

import du.Unit;

import dv.Layout;

public final class SuggestionPanelLambda implements Function2 {

   public final Layout stateHolder;


   public final HomePageViewModel.InputLayoutItem listener;


   public final Function1 contentState;


   public final State panelState;


   public final Layout stateFlow;


   public final Function1 actionCallback;


   /**
    * The stored order matches the call: sections, selected item, callback, ready state, items,
    * second callback.
    */
   public SuggestionPanelLambda(Layout layout, HomePageViewModel.InputLayoutItem inputLayoutItem, Function1 callback, State state, Layout layout2, Function1 callback2, int flags) {
      this.stateHolder = layout;
      this.listener = inputLayoutItem;
      this.contentState = callback;
      this.panelState = state;
      this.stateFlow = layout2;
      this.actionCallback = callback2;
   }


   @Override // ru.Function2
   public final Object invoke(Object obj, Object obj2) {
      Composer composer = (Composer) obj;
      ((Integer) obj2).getClass();
      int changedFlags = ah.b.c(1);
      HomePageContentKt.HomeInputLayoutSelectorContent(this.stateHolder, this.listener, this.contentState, this.panelState, this.stateFlow, this.actionCallback, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
