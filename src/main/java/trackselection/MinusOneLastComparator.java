package trackselection;

import java.util.Comparator;

/**
 * Orders Integers ascending but puts -1 before every other value; two -1 values compare equal.
 * Example: 3, -1, 1 sorts to -1, 1, 3.
 */
public final class MinusOneLastComparator implements Comparator {
  @Override
  public final int compare(Object resource, Object model) {
    Integer i1 = (Integer) resource;
    Integer i2 = (Integer) model;
    if (i1.intValue() == -1) {
      return i2.intValue() == -1 ? 0 : -1;
    } else if (i2.intValue() == -1) {
      return 1;
    } else {
      return i1.intValue() - i2.intValue();
    }
  }
}
