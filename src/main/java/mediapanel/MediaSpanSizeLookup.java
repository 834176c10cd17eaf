/*
 * Sets grid span sizes for the media list by asking the adapter for each position's view type, so
 * the adapter must be attached first.
 */
package mediapanel;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class MediaSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
  public final RecyclerView recyclerView;
  public final ThemePreviewView view;

  public MediaSpanSizeLookup(RecyclerView recyclerView, ThemePreviewView themePreviewView) {
    this.recyclerView = recyclerView;
    this.view = themePreviewView;
  }

  @Override
  public final int getSpanSize(int i) {
    // View types 1 and 3 take the full row.
    int type = recyclerView.getAdapter().getItemViewType(i);
    // With maxPeekHeight 4, a type-3 position spans 4 columns and a type-0 position spans 1.
    return type != 1 && type != 3 ? 1 : this.view.maxPeekHeight;
  }
}
