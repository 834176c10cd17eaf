/*
 * Wires a newly attached StickerSuggestionsView to its controller. It links the two both ways,
 * sets up the bottom panel's icons and click handlers, builds the sticker adapter and grid list,
 * and finally resets the view. The vm field must be set here before any of the click listeners
 * runs, since both listeners read it.
 */
package app.stickers.suggestions;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtebex.stickers.suggestions.StickerSuggestionsController;
import com.ixtebex.stickers.suggestions.StickerSuggestionsView;
import app.keyboard.core.Flavor;
import app.keyboard.core.InflateListener;
import app.keyboard.core.ViewListenerBinder;
import app.ui.binding.CoordinatorListBinding;
import kotlin.jvm.internal.Intrinsics;
import suggestions.DefaultLoadAction;

public final class StickerSuggestionsBinder implements InflateListener {
  public final StickerSuggestionsController viewModel;

  public StickerSuggestionsBinder(StickerSuggestionsController viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void onAttached(View view) {
    StickerSuggestionsView sv = (StickerSuggestionsView) view;
    StickerSuggestionsController viewModel = this.viewModel;
    sv.vm = viewModel;
    viewModel.suggestionsView = sv;
    CoordinatorListBinding binding = sv.binding.bottomPanel;
    View secondIcon = binding.secondIcon;
    // The second icon is VISIBLE (0) only for the Malayalam flavor and GONE (8) otherwise.
    secondIcon.setVisibility(Flavor.CURRENT_FLAVOR == Flavor.MALAYALAM ? 0 : 8);
    // The first icon uses ViewClickListener kind 0, which stores the query and hides the tray; a
    // tap on the panel root uses ActionClickListener kind 0, which calls collapse(false).
    ViewListenerBinder.setOptionalClickListener(binding.firstIcon, new ViewClickListener(0, sv));
    ViewListenerBinder.setOptionalClickListener(binding.root, new ActionClickListener(0, sv));
    StickerSuggestionsAdapter adapter = new StickerSuggestionsAdapter();
    adapter.clickListener = new DefaultLoadAction(0);
    sv.adapter = adapter;
    RecyclerView list = binding.itemList;
    list.setHasFixedSize(true);
    // With a fixed size and no item animator, item changes skip resizing the list and run no
    // change animations; up to 30 off-screen item views stay cached.
    list.setItemAnimator(null);
    StickerSuggestionsAdapter adapter1 = sv.adapter;
    if (adapter1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    }
    list.setAdapter(adapter1);
    list.setItemViewCacheSize(30);
    list.setDrawingCacheEnabled(true);
    // The column count is read from gridSpanCount once, at attach time; reset runs last, after the
    // adapter and layout manager are in place.
    list.setLayoutManager(new GridLayoutManager(list.getContext(), sv.gridSpanCount));
    sv.reset();
  }
}
