package grid;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Column count of a media grid: as many columns of the given minimum width as fit across the
 * screen, but never fewer than minColumns.
 */
public final class ColumnCalculator {
  private ColumnCalculator() {}

  public static int calculate(Context context, int columnWidthRes, int minColumns) {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    int columnWidth = context.getResources().getDimensionPixelSize(columnWidthRes);
    if (columnWidth <= 0) {
      return minColumns;
    }
    return Math.max(minColumns, metrics.widthPixels / columnWidth);
  }
}
