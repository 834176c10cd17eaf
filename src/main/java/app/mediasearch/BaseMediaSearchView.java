/*
 * Shared base for the search panels shown inside the keyboard, typed by the kind of query each one
 * opens with. Subclasses supply the layout and react to typed and submitted queries. This class
 * keeps the view binding, results list, open state, and the running request and send task. The
 * binding, results list and open params must be assigned before their getters are used, because
 * each getter throws while its field is null. reset stops loading and cancels pending work;
 * showState switches the header between its no-result, error, hidden and typing forms.
 */
package app.mediasearch;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.media.page.SearchQuery;
import app.stickers.StickerSearchController;
import app.ui.binding.CardListBinding;

import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.Intrinsics;

import com.ixtebex.R;
import com.ixtebex.media.senders.MediaSendTask;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.Job;

import kotlin.enums.EnumEntries;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseMediaSearchView<T extends SearchQuery> {
  public enum ViewState {
    NO_RESULT,
    ERROR,
    INITIAL_SHOW,
    RESULTS_SHOWN,
    START_TYPING;

    private static final EnumEntries<ViewState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ViewState> getEntries() {
      return $ENTRIES;
    }
  }

  public abstract int getLayoutId();

  // Icon shown left of the search field; 0 shows none. hasIcon records whether one is shown.
  public int getIconRes() {
    return 0;
  }

  public boolean hasIcon;

  public abstract void onQueryChanged(String query);

  public abstract void onSearch(String query);

  /**
   * Running search coroutine, if any; reset cancels it with no cause.
   */
  public Job request;

  public MediaSendTask sender;
  public CardListBinding binding;

  public final CardListBinding getBinding() {
    CardListBinding cardListBinding = this.binding;
    if (cardListBinding != null) {
      return cardListBinding;
    }
    // This call always throws an uninitialized-property error naming the field, so the throw null
    // after it is never reached.
    Intrinsics.throwUninitializedPropertyAccessException("binding");
    throw null;
  }

  public boolean isOpen;
  public T currentOpenParams;

  public final T getCurrentOpenParams() {
    T t = this.currentOpenParams;
    if (t != null) {
      return t;
    }
    Intrinsics.throwUninitializedPropertyAccessException("currentOpenParams");
    throw null;
  }

  public RecyclerView rvResults;

  public final RecyclerView getRvResults() {
    RecyclerView recyclerView = this.rvResults;
    if (recyclerView != null) {
      return recyclerView;
    }
    Intrinsics.throwUninitializedPropertyAccessException("rvResults");
    throw null;
  }

  /**
   * showLoading goes through getBinding, so calling reset before the binding is set throws before
   * anything is cancelled.
   */
  public void reset() {
    showLoading(false);
    isOpen = false;
    MediaSendTask mediaSendTask = sender;
    if (mediaSendTask != null) {
      mediaSendTask.cancel();
    }

    Job job = this.request;
    if (job != null) {
      job.cancel(null);
    }
  }

  public final void showLoading(boolean isLoading) {
    // The erase icon and progress bar swap places: while loading only the spinner is visible,
    // otherwise only the erase icon.
    getBinding().emptySection.imgErase.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    getBinding().emptySection.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
  }

  public final void showState(ViewState state) {
    int drawableId = R.drawable.ic_media_search_result_not_available;
    // Sticker search gets its own picture for the no-result and error states; every other subclass
    // uses the generic unavailable icon.
    if (this instanceof StickerSearchController) {
      drawableId = R.drawable.ic_sticker_gallery;
    }
    switch (state) {
      case NO_RESULT:
        ((ConstraintLayout) getBinding().headerSection.root).setVisibility(View.VISIBLE);
        ((TextView) getBinding().headerSection.title).setText(R.string.media_search_no_result_title);
        ((AppCompatImageView) getBinding().headerSection.icon).setVisibility(View.VISIBLE);
        ((AppCompatImageView) getBinding().headerSection.icon).setImageResource(drawableId);
        return;
      case ERROR:
        ((ConstraintLayout) getBinding().headerSection.root).setVisibility(View.VISIBLE);
        ((TextView) getBinding().headerSection.title).setText(R.string.media_search_request_fail_title);
        ((AppCompatImageView) getBinding().headerSection.icon).setVisibility(View.VISIBLE);
        ((AppCompatImageView) getBinding().headerSection.icon).setImageResource(drawableId);
        return;
      // Both states hide the whole header, leaving only the results list or empty area.
      case INITIAL_SHOW:
      case RESULTS_SHOWN:
        ((ConstraintLayout) getBinding().headerSection.root).setVisibility(View.GONE);
        return;
      case START_TYPING:
        ((ConstraintLayout) getBinding().headerSection.root).setVisibility(View.VISIBLE);
        ((AppCompatImageView) getBinding().headerSection.icon).setVisibility(View.GONE);
        ((TextView) getBinding().headerSection.title).setText(R.string.media_search_init_title);
        return;
      // Reached only for a value outside the five constants; a null state already fails at the
      // switch with a NullPointerException.
      default:
        throw new kotlin.NoWhenBranchMatchedException();
    }
  }
}
