/*
 * Acts as a callback for two roles, chosen by the kind number and an untyped target. As a network
 * response listener it either passes the reply to an install-sync callback or drops a pending
 * impression. As an inflate listener it wires up a freshly attached emoji screen. The wiring sets
 * up the category row and the emoji grid and links them through one page manager. It also hooks
 * the back and search buttons to the media panel and links the font download view with the
 * keyboard's download view model.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtebex.emoji.fontdownload.ui.EmojiFontDownloadView;
import com.ixtebex.emoji.page.EmojiPageManager;
import com.ixtebex.emoji.page.EmojiScreen;

import app.core.ImeService;

import grid.ColumnCalculator;

import app.analytics4.AnalyticsLogger;
import app.analytics.AnalyticsEvent;
import emoji.download.DownloadScreen;

import com.android.volley.Response;

import app.media.page.SearchQuery;

import java.util.List;

import emojianalytics.LorneLioAnalytics;

import kotlinx.coroutines.Job;

import app.emoji.fontdownload.EmojiFontDownloadViewModel;

import app.media.page.MediaSearchPanel;

import emoji.picker.CategoryScrollListener;
import emoji.picker.CategorySpanSizeLookup;

import emoji.EmojiCategoryAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.keyboard.core.InflateListener;
import app.keyboard.core.ViewListenerBinder;

import app.ui.binding.ProgressListLayoutBinding;

/**
 * The type of the target depends on the entry point. A kind 0 response expects
 * InstallSyncCallbacks, other response kinds expect an LorneLioAnalyticsEvent, bundles expect
 * an EventRelay, and attachment expects a MediaSearchPanel. A mismatch throws ClassCastException.
 * The bundle kind was a library callback merged into this class; the library keeps its own.
 */
public final class EmojiScreenInitializer implements Response.Listener, InflateListener {
    /**
     * Read only by onResponse: 0 sends the reply to the install-sync callback, and every other
     * value removes target from the pending impressions; onAttached ignores it.
     */
    public final int kind;
    public final Object target;

    public EmojiScreenInitializer(int kind, Object t) {
        this.kind = kind;
        target = t;
    }

    @Override
    public void onResponse(Object j) {
        switch (kind) {
            case 0:
                ((InstallSyncCallbacks) target).invoke(j);
                break;
            default:
                // The response object is unused here, so kind 1, for example, only drops this
                // impression from LorneLioAnalytics.pendingImpressions.
                LorneLioAnalytics.pendingImpressions.remove((LorneLioAnalytics.LorneLioAnalyticsEvent) target);
        }
    }

    @Override
    public void onAttached(View view) {
        MediaSearchPanel mediasearchpanel = (MediaSearchPanel) target;
        EmojiScreen screen = (EmojiScreen) view;
        ImeService keyboard = mediasearchpanel.keyboard;
        List categories = screen.getCategories();
        // Both lists are looked up by resource id and stored on the screen before use; the checks
        // below throw, naming the property, if either lookup returned null.
        screen.rvEmojiCategories = (RecyclerView) screen.findViewById(2131428674);
        screen.rvEmojis = (RecyclerView) screen.findViewById(2131428676);
        RecyclerView categoryList = screen.rvEmojiCategories;
        if (categoryList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvEmojiCategories");
            throw null;
        }
        // Orientation 0 is horizontal and not reversed, so the categories form a single scrolling
        // row.
        categoryList.setLayoutManager(new LinearLayoutManager(categoryList.getContext(), 0, false));
        categoryList.setAdapter(screen.categoriesAdapter = new EmojiCategoryAdapter(categories, screen));
        categoryList.setHasFixedSize(true);
        screen.emojiListener = keyboard;
        Context context = screen.getContext();
        // One page manager instance is shared by the grid adapter, the category scroll listener
        // and the span lookup, and is also kept on the screen.
        EmojiPageManager pageManager = new EmojiPageManager(context, categories, screen, keyboard.emojiProvider);
        screen.emojiScreenWithVerticalScrollAdapterManager = pageManager;
        RecyclerView emojiList = screen.rvEmojis;
        if (emojiList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvEmojis");
            throw null;
        }
        EmojiFontDownloadViewModel scrollViewModel = keyboard.fontDownloadViewModel;
        emojiList.setItemAnimator(new DefaultItemAnimator());
        emojiList.setAdapter(pageManager.adapter);
        // Clearing first means a repeated attach leaves one category scroll listener instead of
        // stacking them.
        emojiList.clearOnScrollListeners();
        emojiList.addOnScrollListener(new CategoryScrollListener(scrollViewModel, pageManager));
        // The column count comes from ColumnCalculator given a resource id and 1, and each item's
        // span then comes from the page manager.
        int spanCount = ColumnCalculator.calculate(context, 2131165412, 1);
        GridLayoutManager manager = new GridLayoutManager(context, spanCount);
        manager.setSpanSizeLookup(new CategorySpanSizeLookup(pageManager, manager));
        emojiList.setLayoutManager(manager);
        screen.layoutManager = manager;
        ViewListenerBinder.setOptionalClickListener(screen.findViewById(2131428139), v -> mediasearchpanel.onMediaBack());
        ViewListenerBinder.setOptionalClickListener(screen.findViewById(2131427518), v -> mediasearchpanel.showSearch(SearchQuery.EmojiQuery.NO_MORE));

        // Link the font download view and its view model both ways
        EmojiFontDownloadView fontDownloadView = (EmojiFontDownloadView) screen.findViewById(2131427824);
        EmojiFontDownloadViewModel viewModel = keyboard.fontDownloadViewModel;
        fontDownloadView.presenter = viewModel;
        viewModel.setDownloadView(fontDownloadView);
        ProgressListLayoutBinding binding = fontDownloadView.binding;
        // The text button logs the click event before starting the download; the container below
        // starts it without logging.
        ViewListenerBinder.setOptionalClickListener(binding.thirdTextView, v -> { AnalyticsLogger.logEvent(AnalyticsEvent.EMOJI_FONT_DOWNLOAD_CLICKED); fontDownloadView.presenter.onDownloadEmojiFontClicked(); });
        ViewListenerBinder.setOptionalClickListener(binding.thirdContainer, v -> fontDownloadView.presenter.onDownloadEmojiFontClicked());
        // The frame cancels: it cancels any running job, clears it, returns the state to the
        // download view with no progress, then redraws.
        ViewListenerBinder.setOptionalClickListener(binding.frameContainer, v -> { EmojiFontDownloadViewModel vm = fontDownloadView.presenter; Job j = vm.getDownloadJob(); if (j != null) j.cancel(null); vm.setDownloadJob(null); vm.state = DownloadScreen.DOWNLOAD_VIEW; vm.progress = null; vm.updateView(); });
    }
}
