package app.bounded;

import prediction.SuggestedWords;

import java.util.Collection;
import java.util.Comparator;
import java.util.TreeSet;

/**
 * Similar to a sorted set. However, once reaching the specified maximum capacity,
 * new items with lower priority will be rejected<br>
 * {@link SuggestedWords.SuggestedWordInfo}s are inserted in the following order:
 *
 * <ul>
 *   <li>score (decreasing) - higher scores first
 *   <li>code point count (increasing) - shorter words first (if scores are equal)
 *   <li>alphabetical order (increasing)
 * </ul>
 */
public final class BoundedSortedSet extends TreeSet<SuggestedWords.SuggestedWordInfo> {
  /**
   * Items it ranks equal (same score, length and word) count as one element of the set.
   */
  public static final ItemComparator ORDER = new ItemComparator();

  public final int maxSize;

  public BoundedSortedSet(int maxSize) {
    super(ORDER);
    this.maxSize = maxSize;
  }

  /**
   * A null collection is ignored and reports no change.
   */
  @Override
  public boolean addAll(Collection<? extends SuggestedWords.SuggestedWordInfo> collection) {
    if (collection == null) {
      return false;
    }
    boolean modified = false;
    for (SuggestedWords.SuggestedWordInfo item : collection) {
      if (add(item)) {
        modified = true;
      }
    }
    return modified;
  }

  @Override
  public boolean add(SuggestedWords.SuggestedWordInfo suggestedWordInfo) {
    if (size() < maxSize) {
      return super.add(suggestedWordInfo);
    }

    // When full, a candidate ranking after the last item is rejected; one ranking ahead replaces
    // the last item, keeping size at maxSize.
    if (comparator().compare(suggestedWordInfo, last()) > 0) {
      return false;
    }
    if (!super.add(suggestedWordInfo)) {
      return false;
    }
    pollLast();
    return true;
  }

  public static final class ItemComparator implements Comparator {
    @Override
    public int compare(Object o0, Object o1) {
      SuggestedWords.SuggestedWordInfo w0 = (SuggestedWords.SuggestedWordInfo) o0;
      SuggestedWords.SuggestedWordInfo w1 = (SuggestedWords.SuggestedWordInfo) o1;
      // Example: score 10 precedes score 5; at equal scores "cat" (3 code points) precedes "cats"
      // (4).
      if (w0.score > w1.score) return -1;
      if (w0.score < w1.score) return 1;
      if (w0.codePointCount < w1.codePointCount) return -1;
      if (w0.codePointCount > w1.codePointCount) return 1;
      return w0.word.compareTo(w1.word);
    }
  }
}
