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

import g2.ColumnCalculator;

import voice.ui.ActionClickListener;
import voice.ui.CloseAndClearClickListener;
import voice.ui.NativeAndFaqClickListener;

import ja.Response;

import mediapanel.NavigationClickListener;

import java.util.List;

import emojianalytics.LorneLioAnalytics;

import app.quickmessage.MultiActionClickListener;

import app.emoji.fontdownload.EmojiFontDownloadViewModel;

import app.media.page.MediaSearchPanel;

import emoji.picker.CategoryScrollListener;
import emoji.picker.CategorySpanSizeLookup;

import emoji.EmojiCategoryAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.keyboard.core.InflateListener;
import app.keyboard.core.ViewListenerBinder;

import xq.EventRelay;

import app.ui.binding.ProgressListLayoutBinding;

import zq.BundleCallback;

/**
 * The type of the target depends on the entry point. A kind 0 response expects
 * InstallSyncCallbacks, other response kinds expect an LorneLioAnalyticsEvent, bundles expect
 * an EventRelay, and attachment expects a MediaSearchPanel. A mismatch throws ClassCastException.
 */
public final class EmojiScreenInitializer implements Response.Listener, InflateListener, BundleCallback {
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
                // For kinds other than 0 the response body is ignored. Its arrival only drops the
                // event from the pending impressions.
                LorneLioAnalytics.pendingImpressions.remove((LorneLioAnalytics.LorneLioAnalyticsEvent) target);
        }
    }

    @Override
    public void onBundle(Bundle bundle) {
        ((EventRelay) target).listener.onEvent(bundle);
    }

    @Override
    public void onAttached(View view) {
        MediaSearchPanel mediasearchpanel = (MediaSearchPanel) target;
        // The inflated view must be an EmojiScreen.
        EmojiScreen screen = (EmojiScreen) view;
        ImeService keyboard = mediasearchpanel.keyboard;
        List categories = screen.getCategories();
        screen.rvEmojiCategories = (RecyclerView) screen.findViewById(2131428674);
        screen.rvEmojis = (RecyclerView) screen.findViewById(2131428676);
        RecyclerView categoryList = screen.rvEmojiCategories;
        // Fails fast when the layout has no category list, before any adapter is attached.
        if (categoryList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvEmojiCategories");
            throw null;
        }
        // Orientation 0 is horizontal, not reversed: categories form a single scrolling row.
        categoryList.setLayoutManager(new LinearLayoutManager(categoryList.getContext(), 0, false));
        categoryList.setAdapter(screen.categoriesAdapter = new EmojiCategoryAdapter(categories, screen));
        categoryList.setHasFixedSize(true);
        screen.emojiListener = keyboard;
        Context context = screen.getContext();
        EmojiPageManager pageManager = new EmojiPageManager(context, categories, screen, keyboard.emojiProvider);
        screen.emojiScreenWithVerticalScrollAdapterManager = pageManager;
        RecyclerView emojiList = screen.rvEmojis;
        // The emoji grid must exist as well, or setup stops here after the category list is
        // already wired.
        if (emojiList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvEmojis");
            throw null;
        }
        EmojiFontDownloadViewModel scrollViewModel = keyboard.fontDownloadViewModel;
        emojiList.setItemAnimator(new DefaultItemAnimator());
        emojiList.setAdapter(pageManager.adapter);
        emojiList.clearOnScrollListeners();
        emojiList.addOnScrollListener(new CategoryScrollListener(scrollViewModel, pageManager));
        // The column count comes from the context and a dimension resource. The span size lookup
        // is set on the manager before the manager is attached to the list.
        int spanCount = ColumnCalculator.calculate(context, 2131165412, 1);
        GridLayoutManager manager = new GridLayoutManager(context, spanCount);
        manager.setSpanSizeLookup(new CategorySpanSizeLookup(pageManager, manager));
        emojiList.setLayoutManager(manager);
        // The screen keeps this same manager, so later span or scroll changes must go through it.
        screen.layoutManager = manager;
        ViewListenerBinder.bind(screen.findViewById(2131428139), new NavigationClickListener(4, mediasearchpanel));
        ViewListenerBinder.bind(screen.findViewById(2131427518), new MultiActionClickListener(2, mediasearchpanel));

        // Link the font download view and its view model both ways
        EmojiFontDownloadView fontDownloadView = (EmojiFontDownloadView) screen.findViewById(2131427824);
        // This is the same view model field that the scroll listener received above. The download
        // view and scroll tracking therefore share one instance unless the field changes in
        // between.
        EmojiFontDownloadViewModel viewModel = keyboard.fontDownloadViewModel;
        fontDownloadView.presenter = viewModel;
        // Both links are set before the buttons are bound, so click handlers can reach the view
        // model from the view.
        viewModel.setDownloadView(fontDownloadView);
        ProgressListLayoutBinding binding = fontDownloadView.binding;
        ViewListenerBinder.bind(binding.actionButton, new ActionClickListener(1, fontDownloadView));
        ViewListenerBinder.bind(binding.closeButton, new CloseAndClearClickListener(1, fontDownloadView));
        ViewListenerBinder.bind(binding.infoButton, new NativeAndFaqClickListener(1, fontDownloadView));
    }
}
