package mediapanel;

import du.e0_2;
import ru.a_2;
import s0.p_2;

/**
 * Type 0 expects a ThemePreviewView owner; every other type expects a p_2.
 */
public final class DeferredAction implements a_2 {
  public final int type;
  public final Object owner;

  public DeferredAction(int i, Object obj) {
      type = i;
      owner = obj;
  }

  @Override
  public final Object a() {
      switch (type) {
          case 0:
            ((ThemePreviewView) this.owner).binding.bodyInclude.progressBar.setVisibility(8);
            return e0_2.a;
          default:
            return ((p_2) this.owner).Q();
      }
  }
}
