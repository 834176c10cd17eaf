/*
 * Drives the media page around a sliding bar and a search screen. Scrolling shows or hides the bar
 * through SlideController and schedules a hide after a delay, while dismissSearch stops all
 * pending bar work. showSearch chooses the search view for a SearchQuery type, points the search
 * field at the keyboard and fills it. The public fields scrollHelper, binding and lazyView must be
 * assigned before use, because hideLazyView and the panel-visibility method touch them without
 * null checks.
 */
package app.media.page;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import appconfig.settings.AppConfig;
import app.core.ImeService;
import app.home.AlwaysConsumeEditorActionListener;
import app.suggestions2.TypingController;
import app.keyboard.KeyboardHost;
import app.keyboard.core.EditorActionDelegate;
import app.keyboard.core.ThrottledEditorActionListener;
import app.keys.KeyEventSender;
import app.mediasearch.BaseMediaSearchView;
import app.mediasearch.MediaPageListener;
import app.mediasearch.MediaSearchController;
import app.pager.MediaPager;
import app.prefs.KeyboardPrefs;
import app.ui.binding.ContentLayoutBinding;
import app.ui.binding.CardListBinding;
import app.ui.extensions.ViewExtensionsKt;

import app.analytics4.AnalyticsLogger;
import analytics2.KeyboardSessionLog;
import analytics2.SessionLogger;

import com.ixtebex.common.ui.KeyboardEditText;
import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.stickers.common.StickerPanel;
import com.ixtebex.stickers.common.StickersScreen;

import kotlin.jvm.internal.Intrinsics;

/**
 * As SlideCallback this panel is the helper's callback, and onScroll casts helper.callback back to
 * MediaSearchPanel.
 */
public final class MediaSearchPanel
        implements MediaPageListener, SlideController.SlideCallback {

    public final ImeService keyboard;
    /**
     * Built from the same keyboard and pager that the constructor receives.
     */
    public final MediaPageGestureController stateStore;

    /**
     * When this is null, onScroll and dismissSearch do nothing.
     */
    public SlideController scrollHelper;
    public ContentLayoutBinding binding;
    public LazyView lazyView;

    public MediaSearchPanel(KeyboardHost host, MediaPager pager) {
        keyboard = host.ime;
        stateStore = new MediaPageGestureController(keyboard, pager);
    }

    public final void hideLazyView() {
        lazyView.setVisibility(View.GONE);
        hideStickerScreen();
    }

    // Hides the sticker screen and the preview of its view model
    public final void hideStickerScreen() {
        // The method does nothing until binding is assigned.
        if (binding == null) {
            return;
        }
        binding.thirdLazyView.setVisibility(View.GONE);
        // findInflated gives null while the sticker screen has not been inflated, so the preview
        // reset is skipped.
        StickersScreen s = binding.thirdLazyView.findInflated(StickersScreen.class);
        if (s != null) {
            StickerPanel stickerScreenViewModel = s.stickerScreenViewModel;
            if (stickerScreenViewModel == null) {
                // The sticker screen exists but its view model was never set, so this throws an
                // UninitializedPropertyAccessException.
                Intrinsics.throwUninitializedPropertyAccessException("stickerScreenViewModel");
                throw null;
            }
            stickerScreenViewModel.previewController.reset();
        }
    }

    @Override
    public final void onMediaBack() {
        SessionLogger.onSessionData(new KeyboardSessionLog.UiEvent("media_back"));
        // Sends key code -25 to the keyboard and then redraws the emoji row.
        KeyEventSender.sendKey(keyboard, -25, -1, -1, false);
        keyboard.refreshEmojiRow();
    }

    @Override
    public final void onScroll(int dy) {
        var helper = scrollHelper;
        if (helper == null) {
            return;
        }
        Runnable hideRunnable = helper.touchHelper;
        View view = helper.container;
        // Scrolling changes nothing while the bar's container is GONE.
        if (view.getVisibility() != View.GONE) {
            // Movement smaller than touchSlop leaves visibility alone. For example, with touchSlop
            // 8, dy -10 hides the bar and dy 5 changes nothing.
            if (Math.abs(dy) >= helper.touchSlop) {
                if (dy < 0) {
                    helper.setSlidVisible(false);
                } else if (!KeyboardPrefs.lockMediaBar.get()) {
                    helper.setSlidVisible(true);
                }
            }
            // Any hide that is already pending is cancelled, so the 3000 ms countdown restarts
            // with each scroll.
            view.removeCallbacks(hideRunnable);
            // A visible bar hides itself after 3000 ms unless the sticker screen and the input
            // view are both showing.
            if (helper.isVisible) {
                MediaSearchPanel panel = (MediaSearchPanel) helper.callback;
                if (!panel.binding.thirdLazyView.isShown() || !panel.keyboard.isInputViewShown()) { // the keyboard is active while its input view shows
                    view.postDelayed(hideRunnable, 3000L);
                }
            }
        }
    }

    /**
     * Throws NoWhenBranchMatchedException when the query is not an Emoji, Gif or Sticker query.
     */
    public final void showSearch(SearchQuery initialQuery) {
        ImeService keyboard = this.keyboard;
        keyboard.resetVellaBex();
        keyboard.translationManager.cancel();
        MediaSearchController controller = keyboard.bannerPopup;
        LazyView searchLazyView = controller.lazyView;
        ImeService ime = controller.host;
        boolean isEmoji = initialQuery instanceof SearchQuery.EmojiQuery;
        BaseMediaSearchView searchView;
        if (isEmoji) {
            searchView = ime.lorneLioView;
            searchView.currentOpenParams = initialQuery;
        } else if (initialQuery instanceof SearchQuery.GifQuery) {
            searchView = ime.gifSearchView;
            searchView.currentOpenParams = initialQuery;
        } else {
            if (!(initialQuery instanceof SearchQuery.StickerQuery)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            searchView = ime.stickerSearchView;
            searchView.currentOpenParams = initialQuery;
        }
        // The chosen view is recorded as the active search. onQueryChanged below is sent to this
        // view.
        controller.activeSearch = searchView;
        searchLazyView.inflate(View.class);
        searchLazyView.setVisibility(View.VISIBLE);
        // The opened search sets up its result list and gives the list's height.
        app.ui.extensions.ViewExtensionsKt.setHeight(controller.binding.recyclerView, searchView.getLayoutId());
        int iconRes = searchView.getIconRes();
        // A resource id of 0 means the view has no icon, and the image view is then set to GONE.
        searchView.hasIcon = iconRes != 0;
        CardListBinding searchBinding = controller.binding;
        if (searchBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mediaSearchViewBinding");
            throw null;
        }
        searchBinding.imageView.setVisibility(iconRes != 0 ? View.VISIBLE : View.GONE);
        searchBinding = controller.binding;
        if (searchBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mediaSearchViewBinding");
            throw null;
        }
        searchBinding.imageView.setImageResource(iconRes);
        // The search view sets up its results list (the emoji search also its analytics and its map
        // load) and gives the list's height, 0 when the keyboard has no room for it.
        searchBinding.recyclerView.getLayoutParams().height = searchView.getLayoutId();
        searchBinding = controller.binding;
        if (searchBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mediaSearchViewBinding");
            throw null;
        }
        // The watcher is added before the text is cleared and refilled, so it sees both changes.
        searchBinding.emptySection.editText.addTextChangedListener(controller.textWatcher);
        searchBinding = controller.binding;
        if (searchBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mediaSearchViewBinding");
            throw null;
        }
        searchBinding.emptySection.editText.setText(null);
        searchBinding = controller.binding;
        if (searchBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mediaSearchViewBinding");
            throw null;
        }
        TextView hintView = searchBinding.emptySection.editText;
        boolean isGif = initialQuery instanceof SearchQuery.GifQuery;
        // The hint string is chosen in the order GIF, then emoji, then sticker.
        String hint = ime.getString(isGif ? 2132083280 : isEmoji ? 2132083279 : 2132083282);
        TypingController inputController = ime.inputController;
        hintView.setHint(hint);
        searchBinding = controller.binding;
        if (searchBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mediaSearchViewBinding");
            throw null;
        }
        KeyboardEditText editText = searchBinding.emptySection.editText;
        if (isEmoji || isGif || initialQuery instanceof SearchQuery.StickerQuery) {
            // Marks the search field with the "strictlyLatin" private IME option before the
            // keyboard is attached to it.
            app.keyboard.mode.InputFieldInfo.addPrivateImeOptions(editText, "strictlyLatin");
            inputController.resetComposing();
            ime.prepareExternalInput();
            searchBinding = controller.binding;
            if (searchBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediaSearchViewBinding");
                throw null;
            }
            // From here on, typing goes into the search field instead of the host editor.
            ime.attachEditText(searchBinding.emptySection.editText);
            String query = initialQuery.getSearchQuery();
            BaseMediaSearchView currentView = controller.activeSearch;
            if (currentView != null) {
                // The active view gets the query directly. The setText call below also passes it
                // through the text watcher.
                currentView.onQueryChanged(query);
            }
            searchBinding = controller.binding;
            if (searchBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediaSearchViewBinding");
                throw null;
            }
            searchBinding.emptySection.editText.setText(initialQuery.getSearchQuery());
            searchBinding = controller.binding;
            if (searchBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediaSearchViewBinding");
                throw null;
            }
            searchBinding.emptySection.editText.requestFocus();
            searchBinding = controller.binding;
            if (searchBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediaSearchViewBinding");
                throw null;
            }
            // The cursor goes to the end of the filled text. For the query "cat", length is 3, so
            // the selection is (3, 3) and composing ends at 3.
            int length = searchBinding.emptySection.editText.getText().toString().length();
            searchBinding = controller.binding;
            if (searchBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediaSearchViewBinding");
                throw null;
            }
            searchBinding.emptySection.editText.setSelection(length, length);
            inputController.finishComposing(length, false, length);
            ime.updateKeyboardLayout();
            searchBinding = controller.binding;
            if (searchBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediaSearchViewBinding");
                throw null;
            }
            TextView actionView = searchBinding.emptySection.editText;
            // Submit actions from the field reach SearchSubmitListener through
            // EditorActionDelegate, wrapped in ThrottledEditorActionListener.
            TextView.OnEditorActionListener actionListener = new app.mediasearch.SearchSubmitListener(controller);
            actionView.setOnEditorActionListener(
                    new ThrottledEditorActionListener(new EditorActionDelegate(actionListener)));
            return;
        }
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /**
     * Inflates lazyView before touching binding. The second section is then shown only when the
     * named AppConfig flag is true.
     */
    public final void updateTenorVisibility() {
        lazyView.inflate(View.class);
        binding.secondSection.root.setVisibility(
                AppConfig.getBoolean("tenor_enable") ? View.VISIBLE : View.GONE);
    }

    /**
     * Stops all bar activity: the pending hide, any running animation, the visible flag, the
     * bottom margin and the toggle button.
     */
    public final void dismissSearch() {
        SlideController helper = scrollHelper;
        if (helper != null) {
            View view = helper.container;
            view.removeCallbacks(helper.touchHelper);
            ValueAnimator animator = helper.runningAnimator;
            if (animator != null) {
                animator.cancel();
            }
            helper.isVisible = false;
            ViewExtensionsKt.setBottomMargin(view, 0);
            View extraView = helper.toggleButton;
            if (extraView.getVisibility() == View.VISIBLE) {
                extraView.setVisibility(View.GONE);
            }
        }
    }
}
