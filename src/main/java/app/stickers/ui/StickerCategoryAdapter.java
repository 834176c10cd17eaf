/*
 * Recycler adapter for the row of sticker category chips. Each item is a Tab; the three built-in
 * ids show a fixed icon, and any other tab shows its name as text. The chip at selectedPosition is
 * marked selected and gets a visible indicator. Clicking a chip moves the pager through
 * ScrollToTabListener, which reaches the screen via screenHolder.
 */
package app.stickers.ui;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.core.DebouncedClickListener;
import app.stickers.config.Tab;
import com.ixtebex.R;
import errors.ErrorReporter;
import layouts.CategoryItemBinding;
import app.evnefen.callbacks.ChooseKeyboardEvent;

import java.util.ArrayList;

public final class StickerCategoryAdapter extends RecyclerView.Adapter {
  public ArrayList<Tab> items = new ArrayList<>();
  /**
   * Compared with each bound position; this class only reads it, so moving the highlight needs a
   * rebind after it changes.
   */
  public int selectedPosition = 0;
  public final StickersScreenHolder screenHolder;
  public final ColorStateList tabTextColors;

  public StickerCategoryAdapter(StickersScreenHolder screenHolder, ColorStateList tabTextColors) {
    this.screenHolder = screenHolder;
    this.tabTextColors = tabTextColors;
  }

  /**
   * True only for the ids "whatsapp", "favourites" and "custom", the chips drawn as icons instead
   * of text.
   */
  public static boolean isBuiltIn(Tab tab) {
    return kotlin.jvm.internal.Intrinsics.areEqual(tab.getId(), "whatsapp")
        || kotlin.jvm.internal.Intrinsics.areEqual(tab.getId(), "favourites")
        || kotlin.jvm.internal.Intrinsics.areEqual(tab.getId(), "custom");
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    // Each of the three children is looked up in turn, and missingId is advanced before each
    // lookup so that a failure names the first child that is absent.
    View view = ChooseKeyboardEvent.inflateLayout(parent, 2131624311, parent, false);
    // Tracks which child view is looked up, for the error message below.
    int missingId = 2131427642;
    TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131427642);
    if (title != null) {
      missingId = 2131428114;
      AppCompatImageView indicator = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131428114);
      if (indicator != null) {
        missingId = 2131428152;
        AppCompatImageView icon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131428152);
        if (icon != null) {
          CategoryItemBinding binding =
              new CategoryItemBinding((ConstraintLayout) view, title, indicator, icon);
          return new CategoryViewHolder(binding);
        }
      }
    }
    // Reached when any of the three lookups returns null; the message uses the resource name of
    // the child that failed.
    ErrorReporter.fail(
        "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    return null;
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
    final CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
    Tab item = items.size() > position ? items.get(position) : null;
    final StickerCategoryAdapter adapter = holder.getAdapter();
    final boolean isBuiltInCategory = isBuiltIn(item);
    final CategoryItemBinding binding = holder.binding;
    AppCompatImageView icon = (AppCompatImageView) binding.icon;
    TextView title = (TextView) binding.title;

    // Icon and title are mutually exclusive: built-in chips show only the icon, others only the
    // title.
    icon.setVisibility(isBuiltInCategory ? View.VISIBLE : View.GONE);
    title.setVisibility(isBuiltInCategory ? View.GONE : View.VISIBLE);

    switch (item.getId()) {
      case "favourites":
        icon.setImageResource(R.drawable.ic_favourite_stickers);
        break;
      case "whatsapp":
        icon.setImageResource(R.drawable.ic_whatsapp_stickers);
        break;
      case "custom":
        icon.setImageResource(R.drawable.ic_custom_stickers);
        break;
      default:
        // Resource 0 clears any drawable left from a recycled built-in chip.
        icon.setImageResource(0);
        break;
    }
    // Selection is recomputed on every bind, so a recycled holder keeps no stale highlight; the
    // indicator uses INVISIBLE rather than GONE, so it keeps its layout space.
    icon.setSelected(position == adapter.selectedPosition);
    title.setText(item.getName());
    title.setSelected(position == adapter.selectedPosition);
    ((AppCompatImageView) binding.indicator)
        .setVisibility(position == adapter.selectedPosition ? View.VISIBLE : View.INVISIBLE);

    // A new listener is bound on each bind, so the click uses this position's tab and not one left
    // over from recycling.
    app.keyboard.core.ViewListenerBinder.setOptionalClickListener((ConstraintLayout) binding.root, new ScrollToTabListener(holder, item));
    title.setTextColor(adapter.tabTextColors);
  }

  /**
   * Inner, non-static holder so that ScrollToTabListener can get back to the owning adapter and
   * its screen holder.
   */
  public final class CategoryViewHolder extends RecyclerView.ViewHolder {

    public final CategoryItemBinding binding;

    public CategoryViewHolder(CategoryItemBinding binding) {
      super((ConstraintLayout) binding.root);
      this.binding = binding;
    }

    StickerCategoryAdapter getAdapter() {
      return StickerCategoryAdapter.this;
    }
  }
}
