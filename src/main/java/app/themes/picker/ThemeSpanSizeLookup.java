/*
 * Tells a GridLayoutManager how many columns each position takes, based on the view type that the
 * screen's ConcatAdapter reports for that position.
 */
package app.themes.picker;

import androidx.recyclerview.widget.GridLayoutManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * View types 1 and 3 span the whole row; every other item takes one column.
 */
public final class ThemeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
  public final GridLayoutManager manager;
  public final ThemesFragment screen;

  public ThemeSpanSizeLookup(GridLayoutManager gridLayoutManager, ThemesFragment themesFragment) {
    this.manager = gridLayoutManager;
    this.screen = themesFragment;
  }

  @Override
  public final int getSpanSize(int position) {
    int n = this.manager.getSpanCount();
    androidx.recyclerview.widget.ConcatAdapter mergedAdapter = this.screen.mergedAdapter;
    // Throws if the screen has not set mergedAdapter yet.
    if (mergedAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mergedAdapter");
      throw null;
    }
    int itemViewType = mergedAdapter.getItemViewType(position);
    // With span count 3, view types 1 and 3 return 3, and any other type, such as 2, returns 1.
    return (itemViewType == 1 || itemViewType != 2 && itemViewType == 3) ? n : 1;
  }
}
