/*
 * Runs a deferred step chosen by type: type 0 hides the owning ThemePreviewView's progress bar and
 * returns Unit, and any other type casts the owner to p_2 and returns whatever its Q() returns.
 */
package mediapanel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import s0.p_2;

public final class DeferredAction implements Function0 {
  public final int type;
  public final Object owner;

  public DeferredAction(int i, Object obj) {
      type = i;
      owner = obj;
  }

  @Override
  public final Object invoke() {
      switch (type) {
          case 0:
            ((ThemePreviewView) this.owner).binding.bodyInclude.progressBar.setVisibility(8);
            return Unit.INSTANCE;
          default:
            return ((p_2) this.owner).Q();
      }
  }
}
