/*
 * A two-argument callback whose behaviour depends on which constructor made it. The int
 * constructor (kind 0) draws OptionGroupHeader into the given Composer. The no-argument
 * constructor (kind 1) works as a fold step over context elements: it appends each thread-bound
 * element and its captured state to the snapshot, then returns the snapshot as the accumulator.
 */
package app.home;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import coroutine.ExecutionContext;
import kotlin.jvm.functions.Function2;
import jobs.ThreadBoundElement;
import recompose.ChangedFlags;
import scheduling.ContextSnapshot;

  public final class LayoutCollectorAction implements Function2 {
   public final int kind;

   public LayoutCollectorAction() {
      kind = 1;
   }

   /**
    * The argument is not stored, so any value gives kind 0.
    */
   public LayoutCollectorAction(int flag) {
      kind = 0;
   }

    @Override
    public final Object invoke(Object var1, Object var2) {
      switch (kind) {
         case 0:
            {
               Composer $composer = (Composer) var1;
               OptionGroupKt.OptionGroupHeader(ChangedFlags.update(1), $composer);
               return Unit.INSTANCE;
            }
         default:
            {
               ContextSnapshot snapshot = (ContextSnapshot) var1;
               ExecutionContext.Element element = (ExecutionContext.Element) var2;
               // Records the captured state of every thread-bound element in the context.
               if (element instanceof ThreadBoundElement) {
                  ThreadBoundElement threadElement = (ThreadBoundElement) element;
                  ExecutionContext context = snapshot.context;
                  Object state = threadElement.captureState();
                  Object[] values = snapshot.values;
                  int count = snapshot.count;
                  // The state and its element share index count, which keeps the two arrays
                  // aligned; both arrays must have room at that index.
                  values[count] = state;
                  ThreadBoundElement<Object>[] elements = snapshot.elements;
                  snapshot.count = count + 1;
                  elements[count] = threadElement;
               }
               return snapshot;
            }
      }
  }
}
