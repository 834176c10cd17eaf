/*
 * On each scroll of the examples list, works out which example is first fully visible and whether
 * the last example is fully in view. Both values are reported to the screen through showExample.
 */
package app.cylero.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtebex.cylero.OptionsAdapter;
import com.ixtebex.cylero.CyleRoScreen;

public final class ExamplesScrollListener extends RecyclerView.OnScrollListener {

  public final CyleRoScreen screen;

  public ExamplesScrollListener(CyleRoScreen screen) {
    this.screen = screen;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    LinearLayoutManager mLayoutManager = (LinearLayoutManager) layoutManager;
    int lastCompletelyVisibleItemPosition = mLayoutManager.findLastCompletelyVisibleItemPosition();

    int itemCount = mLayoutManager.getChildCount();
    // With no attached children the first position is -1. Otherwise the first completely visible
    // position is resolved to its view and back, and if no item is fully visible it falls back to
    // the first partly visible item.
    View v = itemCount == 0 ? null : mLayoutManager.findViewByPosition(mLayoutManager.findFirstCompletelyVisibleItemPosition());
    int firstCompletelyVisibleItemPosition = v == null ? -1 : mLayoutManager.getPosition(v);
    if (firstCompletelyVisibleItemPosition == -1) {
        firstCompletelyVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
    }
    OptionsAdapter adapter = screen.examplesAdapter;
    if (adapter == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("examplesAdapter");
      throw null;
    }
    int totalItemCount = adapter.options.size();
    // The total comes from the adapter's options, not the layout manager. For example, 6 options
    // with last fully visible position 5 gives true, while an empty list always gives false.
    boolean isLastItemVisible = (totalItemCount > 0) &&
            (lastCompletelyVisibleItemPosition == (totalItemCount - 1));
    screen.showExample(
            firstCompletelyVisibleItemPosition,
            isLastItemVisible);
  }
}
