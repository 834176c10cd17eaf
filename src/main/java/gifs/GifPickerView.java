/*
 * Shows a staggered grid of GIFs for one keyword, with a spinner, status views and paged loading
 * through the provider's GifActionHandler. The constructor binds every child view by ID, gives the
 * adapter the shared items list, adds the scroll listeners and starts the first load. loadResults
 * sets the loading flag and registers a GifLoadCallback, which fills items and clears the flag.
 * GridPaginationListener calls loadResults again near the end of the list, and detaching cancels
 * the pending request.
 */
package gifs;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.R;
import app.gifs.GifRequest;
import app.gifs.ui.GifAdapter;
import app.gifs.ui.GifActionHandler;
import app.keyboard.core.DeviceUtils;
import app.keyboard.core.ViewListenerBinder;
import app.media.page.GifsScreenInitializer;
import app.mediasearch.MediaPageListener;
import app.dalnevia.SwitchClickListener;
import app.network.Request;
import app.ui.binding.ConstraintImageBinding;
import app.ui.binding.ProgressListBinding;

import com.ixtebex.gifs.gifex.source.klipy.model.KlipyResponse;
import app.ui.binding.RootOnlyBinding;

import errors.ErrorReporter;

import gifload.GifLoadState;
import gifload.SearchCallback;

import grid.ColumnCalculator;

import java.util.ArrayList;

import providers.Providers;

/**
 * Custom View for Gifs picker.
 */
public final class GifPickerView extends FrameLayout {
    /**
     * Holds every child view found in the constructor; GifLoadCallback and the pagination listener
     * reach the views through it.
     */
    public final ProgressListBinding binding;
    /**
     * Receives vertical scroll distances from GifScrollListener, which casts it to
     * MediaSearchPanel.
     */
    public final MediaPageListener theme;
    public final GifAdapter adapter;
    /**
     * Search term from the constructor. An empty value, or "trending" in any letter case, selects
     * a trending request.
     */
    public final String keyword;
    /**
     * Set from the constructor's currentTab argument and passed into every GifRequest. It is
     * separate from the mutable currentTab field.
     */
    public final boolean enabled;
    /**
     * Shared with the adapter, which reads it directly. GifLoadCallback appends each page here and
     * then notifies the adapter.
     */
    public final ArrayList items;
    /**
     * Request from the latest loadResults, or null when offline. onDetachedFromWindow cancels it
     * by setting its canceled flag.
     */
    public Request<KlipyResponse> pendingRequest;
    /**
     * Updated by setCurrentTab. GifScrollListener forwards scrolls only while this is true and the
     * view is shown.
     */
    public boolean currentTab;
    /**
     * True from loadResults until GifLoadCallback handles a state or the view is detached. While true, the pagination
     * listener starts no further load.
     */
    public boolean loading;

    public GifPickerView(Context context, GifsScreenInitializer popup, String query, boolean currentTab, GifAdapter.GifAdapterListener listener, int currentTabId, MediaPageListener theme) {
        super(context);

        this.keyword = query;
        this.enabled = currentTab;
        this.theme = theme;
        LayoutInflater.from(context).inflate(app.R.layout.gifpicker_view, this);
        View header = androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.header);
        int viewId;
        // Each nested check requires the next view. On a miss, the matching else branch sets
        // viewId to that view's ID for the error report at the end.
        if (header != null) {
            viewId = R.id.go_to_settings;
            Button errorGotoSettings = (Button) androidx.viewbinding.ViewBindings.findChildViewById(header, viewId);
            if (errorGotoSettings != null) {
                viewId = R.id.image_view;
                AppCompatImageView errorIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(header, viewId);
                if (errorIcon != null) {
                    viewId = R.id.title_text;
                    TextView errorTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(header, viewId);
                    if (errorTitle != null) {
                        // The header group is the status view that showStatus fills with a title
                        // and an image; its button opens settings.
                        ConstraintImageBinding headerBinding = new ConstraintImageBinding((ConstraintLayout) header, errorGotoSettings, errorIcon, errorTitle);
                        View body = androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.body);
                        if (body != null) {
                            viewId = R.id.btn_backspace;
                            AppCompatImageView buttonBack = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(body, viewId);
                            if (buttonBack != null) {
                                viewId = R.id.title_text_body;
                                TextView textBody = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(body, viewId);
                                if (textBody != null) {
                                    // Only the body's root is kept. Its back button and text are
                                    // checked for presence but not stored.
                                    RootOnlyBinding bodyBinding = new RootOnlyBinding((LinearLayout) body);
                                    viewId = R.id.progress_bar;
                                    ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(this, viewId);
                                    if (progressBar != null) {
                                        int viewId2 = R.id.recycler_view;
                                        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(this, viewId2);
                                        if (recyclerView != null) {
                                            viewId2 = R.id.list_layout;
                                            LinearLayout listLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(this, viewId2);
                                            if (listLayout != null) {
                                                viewId2 = R.id.buddy_emo_divider;
                                                View divider = androidx.viewbinding.ViewBindings.findChildViewById(this, viewId2);
                                                if (divider != null) {
                                                    binding = new ProgressListBinding(this, headerBinding, bodyBinding, progressBar, recyclerView, listLayout, divider);
                                                    items = new ArrayList();
                                                    // The column count is computed by ColumnCalculator
                                                    // from the context and the gifex_column_width
                                                    // dimension.
                                                    int columnCount = ColumnCalculator.calculate(context, R.dimen.gifex_column_width, 2);
                                                    StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(columnCount, StaggeredGridLayoutManager.VERTICAL);
                                                    recyclerView.setLayoutManager(gridLayoutManager);
                                                    gridLayoutManager.setItemPrefetchEnabled(true);

                                                    recyclerView.setHasFixedSize(true);
                                                    // With no item animator, appended pages appear
                                                    // without animating the existing items.
                                                    recyclerView.setItemAnimator(null);
                                                    recyclerView.setTag(Integer.valueOf(currentTabId));
                                                    adapter = new GifAdapter(items, listener);
                                                    recyclerView.setAdapter(adapter);
                                                    // The settings button is debounced at 300 ms and
                                                    // goes through SettingsStore.attachView before
                                                    // SwitchClickListener runs.
                                                    ViewListenerBinder.setOptionalClickListener(errorGotoSettings, new SwitchClickListener(3, popup));
                                                    // Pagination and scroll forwarding are separate
                                                    // listeners, and both receive every scroll event.
                                                    recyclerView.addOnScrollListener(new GridPaginationListener(gridLayoutManager, this));
                                                    recyclerView.addOnScrollListener(new GifScrollListener(this));
                                                    Request request = pendingRequest;
                                                    if (request != null) {
                                                        request.canceled = true;
                                                    }

                                                    // The request and the item list are reset before the
                                                    // first load, so loadResults sees an empty list and
                                                    // asks for a first page with a centred spinner.
                                                    pendingRequest = null;
                                                    items.clear();
                                                    this.loadResults();
                                                    return;
                                                }

                                                viewId2 = R.id.buddy_emo_divider;
                                            } else {
                                                viewId2 = R.id.list_layout;
                                            }
                                        }

                                        // ErrorReporter records the missing view's resource name,
                                        // then throw null raises a NullPointerException, so
                                        // construction never completes without every view.
                                        ErrorReporter.report("Missing required view with ID: ".concat(this.getResources().getResourceName(viewId2)));
                                        throw null;
                                    }

                                    viewId = R.id.progress_bar;
                                } else {
                                    viewId = R.id.title_text_body;
                                }
                            } else {
                                viewId = R.id.btn_backspace;
                            }

                            // Body children are resolved through the body view's resources; the
                            // message names the missing child.
                            ErrorReporter.report("Missing required view with ID: ".concat(body.getResources().getResourceName(viewId)));
                            throw null;
                        }

                        viewId = R.id.body;
                    } else {
                        viewId = R.id.title_text;
                    }
                } else {
                    viewId = R.id.image_view;
                }
            } else {
                viewId = R.id.go_to_settings;
            }
        } else {
            viewId = R.id.header;
        }

        ErrorReporter.report("Missing required view with ID: ".concat(this.getResources().getResourceName(viewId)));
        throw null;
    }

    /** Hides the status views. */

    public final void hideStatusViews() {
        // Hides both the header status and the body no-results views; the list is not touched.
        binding.headerBinding.root.setVisibility(8);
        ((LinearLayout) binding.bodyBinding.root).setVisibility(8);
    }

    /**
     * Loads search results from the repository and updates the UI.
     */
    public final void loadResults() {
        // Set first because, when offline, the callback below runs at once and clears it again
        // before this method returns.
        loading = true;
        ProgressListBinding binding = this.binding;
        binding.listLayout.setVisibility(0);
        hideStatusViews();
        View progressBar = binding.progressBar;
        progressBar.setVisibility(0);
        ViewGroup.LayoutParams layoutParams = progressBar.getLayoutParams();
        // Throws NullPointerException if the progress bar has no layout params; the cast then
        // requires FrameLayout params.
        layoutParams.getClass();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
        // An empty list centres the spinner. Once items exist it is centred horizontally only,
        // combined with one extra gravity flag.
        if (items.isEmpty()) {
            params.gravity = Gravity.CENTER;
        } else {
            params.gravity = Gravity.CENTER_HORIZONTAL | 80;
        }

        Context context = getContext();
        context.getClass();
        // Captured before the request, so it records whether items were empty at call time.
        boolean firstPage = items.isEmpty();
        GifLoadCallback callback = new GifLoadCallback(this);
        Request newRequest;
        // When offline, NetworkErrorState is handled at once, no request is built and
        // pendingRequest becomes null.
        if (!DeviceUtils.isNetworkAvailable(context)) {
            callback.accept(GifLoadState.NetworkErrorState.INSTANCE);
            newRequest = null;
        } else {
            // Example: keyword "Trending" or "" gives TRENDING, while "cats" gives KEYWORD_BASED.
            GifRequest.RequestType type = keyword.length() == 0 || keyword.equalsIgnoreCase("trending")
                    ? GifRequest.RequestType.TRENDING
                    : GifRequest.RequestType.KEYWORD_BASED;
            // This 50 equals the threshold in PaginationScrollListener, which needs at least 50
            // items before it pages.
            GifRequest gifRequest = new GifRequest(keyword, enabled, firstPage, 50, type);
            newRequest = ((GifActionHandler) Providers.provider.getValue()).buildRequest(gifRequest, new SearchCallback(callback, gifRequest));
        }
        // Only the latest request is kept for onDetachedFromWindow to cancel. Overlapping loads
        // are held off by the loading flag checked in PaginationScrollListener.
        pendingRequest = newRequest;
    }

    /**
     * Shows a status message with an image.
     *
     * @param messageRes  message resource
     * @param imageRes image resource
     */
    public final void showStatus(int messageRes, int imageRes) {
        ProgressListBinding binding = this.binding;
        // The list layout is made visible along with the header, so the status and any existing
        // results show together.
        binding.listLayout.setVisibility(0);
        hideStatusViews();
        ConstraintImageBinding headerBinding = binding.headerBinding;
        headerBinding.titleText.setText(messageRes);
        headerBinding.imageView.setImageResource(imageRes);
        headerBinding.root.setVisibility(0);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Request request = pendingRequest;
        if (request != null) {
            request.canceled = true;
        }

        // Resetting loading lets pagination start a new load if the view is attached again.
        pendingRequest = null;
        loading = false;
    }

    public final void setCurrentTab(boolean currentTab) {
        // Read only by GifScrollListener. It does not change enabled, which every GifRequest uses.
        this.currentTab = currentTab;
    }


}
