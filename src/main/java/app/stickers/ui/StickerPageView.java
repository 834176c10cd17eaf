/*
 * Abstract page view for one sticker tab, linked to its controller. bind wires the grid
 * RecyclerView: it sets the adapter, the full-width span rules and the scroll forwarding. It then
 * makes this page the controller's page, shows the controller's current model, and reloads
 * non-live tabs. Three methods switch the visible part among the empty label, the list and the
 * progress bar. Each of them throws unless bind has already stored the binding.
 */
package app.stickers.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.ixtebex.R;
import app.ui.binding.ListScreenBinding;
import grid.ColumnCalculator;
import kotlin.jvm.internal.Intrinsics;
import app.mediasearch.MediaPageListener;

public abstract class StickerPageView<E, T extends StickerPageController<E>> extends FrameLayout
        implements StickerPageController.ItemListener<E> {

    public final T vm;
    public final int spanCount;
    public final int position;
    /**
     * MediaScrollListener reads this flag to decide whether scrolls reach the media page listener.
     */
    public boolean currentTab;
    /**
     * Must be set through setMediaPageListener before getMediaPageListener is called, which throws
     * otherwise.
     */
    public MediaPageListener mediaPageListener;
    public ListScreenBinding stickerViewBinding;

    public StickerPageView(final   T vm, int position, Context context) {
        super(context);
        this.vm = vm;
        this.position = position;

        // The column count comes from the minimum thumbnail width dimension. It is computed once,
        // so it stays fixed for this page's lifetime.
        spanCount = ColumnCalculator.calculate(getContext(), R.dimen.tpk_media_page_thumbnail_min_width, 3);
    }

    public final int getPosition() {

        return position;
    }

    public final int getSpanCount() {
        return spanCount;
    }

    public final T getVm() {
        return vm;
    }

    public final MediaPageListener getMediaPageListener() {
        MediaPageListener mediaPageListener = this.mediaPageListener;
        if (mediaPageListener != null) {
            return mediaPageListener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mediaPageListener");
        throw null;
    }

    public final void setCurrentTab(final boolean currentTab) {
        this.currentTab = currentTab;
    }

    public final void bind(final ListScreenBinding binding, final StickerPageView view, final StickerAdapter adapter) {
        stickerViewBinding = binding;
        final RecyclerView recyclerView = binding.recyclerView;
        // Tells RecyclerView that adapter changes do not alter its own size, which saves a full
        // relayout on each update.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // Keeps up to 30 off-screen item views ready to reuse without rebinding.
        recyclerView.setItemViewCacheSize(30);
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), this.getSpanCount()));
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        GridLayoutManager gridLayoutManager = (GridLayoutManager)layoutManager;
        // The span lookup reads the adapter from the RecyclerView on each query, so it follows the
        // adapter set above.
        gridLayoutManager.setSpanSizeLookup(new StickerSpanSizeLookup(recyclerView, gridLayoutManager));
        recyclerView.addOnScrollListener(new MediaScrollListener((StickerPageView) this));
        this.setTag(this.position);
        final T controller = this.vm;
        // The controller's page is the view argument, which bind does not check to be this
        // instance.
        controller.page = view;
        // The page renders the last known model at once, before any reload completes.
        view.onItemClick(controller.model);
        // Live tabs skip the reload here, because controller attach always reloads them.
        if (controller.getSource().isLiveTab()) {
            return;
        }
        controller.reload();


    }

    /**
     * Shows only the empty-state label with the given text and hides the progress bar, the list,
     * the list section and the header.
     */
    public final void setEmptyStickersView(final String text) {
        final ListScreenBinding binding = stickerViewBinding;
        if (binding !=null) {
            binding.toggleSection.labelView.setText(text);
            binding.progressBar.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.toggleSection.rootView.setVisibility(View.VISIBLE);
            binding.listSection.root.setVisibility(View.GONE);
            binding.headerSection.rootView.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("stickerViewBinding");
            throw null;
        }
    }

    /**
     * Shows only the RecyclerView and hides the progress bar, the empty label, the list section
     * and the header.
     */
    public final void showPlaceholder() {
        final ListScreenBinding binding = this.stickerViewBinding;
        if (binding!=null) {
            binding.progressBar.setVisibility(View.GONE);
            binding.toggleSection.rootView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.listSection.root.setVisibility(View.GONE);
            binding.headerSection.rootView.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("stickerViewBinding");
            throw null;
        }
    }

    /**
     * Shows only the progress bar and hides the list, the empty label, the list section and the
     * header.
     */
    public final void showStickerGrid() {
        final ListScreenBinding binding = this.stickerViewBinding;
        if (binding!=null) {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.toggleSection.rootView.setVisibility(View.GONE);
            binding.listSection.root.setVisibility(View.GONE);
            binding.headerSection.rootView.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("stickerViewBinding");
            throw null;
        }
    }

    public final void setMediaPageListener(final MediaPageListener mediaPageListener) {
        this.mediaPageListener = mediaPageListener;
    }

    public abstract void refresh();
}
