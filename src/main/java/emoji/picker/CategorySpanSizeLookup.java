package emoji.picker;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ixtebex.emoji.page.EmojiPageManager;

/**
 * Tells the grid how many columns each position of the merged adapter spans.
 */
public final class CategorySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
  public final EmojiPageManager categoryAdapter;
  public final GridLayoutManager layoutManager;

  public CategorySpanSizeLookup(EmojiPageManager categoryAdapter, GridLayoutManager layoutManager) {
    super();
    this.categoryAdapter = categoryAdapter;
    this.layoutManager = layoutManager;
  }

  @Override
  public int getSpanSize(int position) {
    // Items of view type 42069 take a single column; all others fill the whole row.
    return this.categoryAdapter.adapter.getItemViewType(position) != 42069 ? this.layoutManager.getSpanCount() : 1;
  }
}
