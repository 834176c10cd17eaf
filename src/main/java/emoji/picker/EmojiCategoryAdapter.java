/*
 * Supplies one header row for a single emoji category in the picker's combined list. The row shows
 * the category's name and, for the recents category when it has no entries, an empty message. It
 * reports its category through CategoryProvider, which the scroll listener uses to map a list
 * position back to a category.
 */
package emoji.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtebex.media.recents.RecentManager;

import emoji.CategoryProvider;

import analytics4.CategoryHeaderBinding;

import app.renvivo.EmojiData;

import emoji2.EmojiCategory;

public final class EmojiCategoryAdapter extends RecyclerView.Adapter implements CategoryProvider {
  public final EmojiCategory category;

  public EmojiCategoryAdapter(EmojiCategory category) {
    super();
    this.category = category;
  }

  @Override
  public EmojiCategory getCategory() {
    return this.category;
  }

  @Override
  public int getItemCount() {
    // Exactly one row, the header, so this adapter takes up a single position among the
    // concatenated sections.
    return 1;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    // The cast holds because onCreateViewHolder only creates CategoryViewHolder.
    CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
    EmojiData.EmojiCategory category = this.category.category;
    CategoryHeaderBinding binding = holder.binding;
    binding.categoryName.setText(category.name());
    LinearLayout error = binding.emptyMessage;
    // The empty message is only shown for the recents category when nothing has been used yet.
    error.setVisibility(((category == EmojiData.EmojiCategory.RECENT) && RecentManager.getEmojiInstance(binding.rootView.getContext()).entries.isEmpty()) ? View.VISIBLE : View.GONE);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    CategoryHeaderBinding binding = CategoryHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
    return new EmojiCategoryAdapter.CategoryViewHolder(binding);
  }

  /**
   * Keeps the binding, so binds reach the inflated views without looking them up again.
   */
  public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final CategoryHeaderBinding binding;

    public CategoryViewHolder(CategoryHeaderBinding binding) {
      super(binding.rootView);
      this.binding = binding;
    }
  }
}
