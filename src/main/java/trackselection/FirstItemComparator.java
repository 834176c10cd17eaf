/*
 * Orders lists of EnumFlag by the index field of each list's first element, ascending; each list
 * must be non-empty or get(0) throws.
 */
package trackselection;

import java.util.Comparator;
import java.util.List;

public final class FirstItemComparator implements Comparator {
  @Override
  public final int compare(Object obj1, Object obj2) {
    List left = (List) obj1;
    List right = (List) obj2;
    RemoteFlag.EnumFlag leftFlag = (RemoteFlag.EnumFlag) left.get(0);
    RemoteFlag.EnumFlag rightFlag = (RemoteFlag.EnumFlag) right.get(0);
    return Integer.compare(leftFlag.index, rightFlag.index);
  }
}
