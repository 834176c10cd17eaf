/*
 * Collects KeyboardKey items one at a time through addItem and keeps derived views of them. These
 * are a set ordered by line and order index, per-line and per-column counts along with the busiest
 * line and column, and lists of items with parentIndex -1, wrappable items and items needing
 * reorder. Positions are shifted by mainOffset and crossOffset before counting, so those fields
 * must be set before items are added. Each item first passes through the ItemCache, so equal items
 * may arrive as one shared instance.
 */
package jalderex;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import app.keyboard.attrs.ItemFlags;
import app.keyboard.attrs.KeyStyle;
import app.keyboard.attrs.KeyboardKey;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.TreeSet;

import keyboard.touch.KeyCoordinates;

public class LinesCalculator {
  public static final Comparator<KeyboardKey> ITEM_ORDER = new ItemOrderComparator();

  /**
   * Ordered by ITEM_ORDER: lineIndex, then orderIndex, both ascending. Two items with the same
   * pair compare as 0, so the set keeps only the first of them.
   */
  public final TreeSet<KeyboardKey> sortedItems = new TreeSet<>(ITEM_ORDER);

  public final ArrayList<KeyboardKey> allItems = new ArrayList<>();

  public final ArrayList<KeyboardKey> wrapItems = new ArrayList<>();

  public final ArrayList<KeyboardKey> reorderItems = new ArrayList<>();

  public final TileController flexLines = new TileController();

  public final ItemFlags lineBuilder = new ItemFlags();
  public final KeyCoordinates orderTracker = new KeyCoordinates();
  public final SparseIntArray indexCounts = new SparseIntArray();
  public final SparseIntArray alignCounts = new SparseIntArray();
  public int bestDepth = 0;
  public int bestRow = 0;
  public int maxDepthCount = 0;
  public int maxRowCount = 0;

  public KeyStyle style;
  public KeyboardMetrics mode;
  public boolean hasWrap;
  public boolean isRtl;

  public int parentSize;
  public int innerSpacing;
  public int baseFraction;
  public int offset;
  public int startOffset;
  public int endOffset;
  public int extraOffset;
  public int maxWidth;
  public int maxHeight;
  public int mainOffset;
  public int crossOffset;
  public int availableSize;
  public int paddingStart;
  public int paddingEnd;
  public int mainSize;
  public int crossSize;
  public int maxLineMain;

  public final ItemCache itemCache;

  public LinesCalculator() {
    this(ItemCache.NO_CACHE);
  }

  public LinesCalculator(@NonNull ItemCache itemCache) {
    this.itemCache = itemCache;
  }

  public final void addItem(@NonNull KeyboardKey key) {

    @NonNull KeyboardKey item = itemCache.deduplicate(key);

    int rawMainPos = item.mainPosition;
    int line = rawMainPos + mainOffset;

    int rawCrossPos = item.crossPosition;
    int column = rawCrossPos + crossOffset;

    boolean isGroup = item instanceof KeyboardKey.ItemGroup;
    // Groups without a cross position are not recorded at all
    if (isGroup && rawCrossPos == 0) {
      return;
    }

    sortedItems.add(item);

    // Groups only take part in the ordering, not in the counts
    if (isGroup) {
      return;
    }

    // Counts how many items fall on each shifted line. Counting goes on even when sortedItems
    // rejected the item as equal to one already present.
    int depth = indexCounts.indexOfKey(line) >= 0 ? indexCounts.get(line) : 0;
    depth++;
    indexCounts.put(line, depth);

    if (depth > maxDepthCount) {
      maxDepthCount = depth;
      bestDepth = line;
    }

    int row = alignCounts.indexOfKey(column) >= 0 ? alignCounts.get(column) : 0;
    row++;
    alignCounts.put(column, row);

    if (row > maxRowCount) {
      maxRowCount = row;
      bestRow = column;
    }

    if (item.parentIndex == -1) {
      allItems.add(item);
    }

    if (item.isWrappable()) {
      wrapItems.add(item);
    }

    if (item.needsReorder) {
      reorderItems.add(item);
    }
  }

  private static class ItemOrderComparator implements Comparator<KeyboardKey> {

    @Override
    public final int compare(@NonNull KeyboardKey key1, @NonNull KeyboardKey key2) {
      // The two bounds together mean the lineIndex values are equal.
      if (key1.lineIndex >= key2.lineIndex && key1.lineIndex <= key2.lineIndex) {
        if (key1.orderIndex >= key2.orderIndex) {
          if (key1.orderIndex <= key2.orderIndex) {
            return 0;
          } else {
            return 1;
          }
        } else {
          return -1;
        }
      } else if (key1.lineIndex > key2.lineIndex) {
        return 1;
      } else {
        return -1;
      }
    }
  }
}
