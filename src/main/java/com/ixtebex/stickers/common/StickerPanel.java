/*
 * Drives the keyboard's sticker panel. It holds the current panel mode in panelState, the chosen
 * category in selectedCategory, and a multi-selection inside the selection state. Category and
 * mode changes update the slide controller's views and notify an optional Listener. refreshPanel
 * always ends by calling updateVisibility, which recomputes the toggle button from the mode, the
 * orientation and the selected tab. Sticker previews go through the shared
 * StickerPreviewController, and delete confirmations go through the service's DialogManager. A
 * lazily built loader session decides, when an editor appears, whether to open the "whatsapp" or
 * "custom" tab directly.
 */
package com.ixtebex.stickers.common;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import app.analytics4.AnalyticsLogger;
import app.ui.binding.KeyboardViewBinding;
import app.stickers.ui.StickerMenuBinding;
import app.stickers.config.StickerConfigNetworkModel;
import app.stickers.config.StickerConfigRepository;
import app.stickers.config.Tab;
import app.dialog2.AlertDialogRequest;
import app.dialog2.DialogManager;
import app.dialog2.DialogType;
import app.dialog2.OverlayView;
import app.analytics.AnalyticsEvent;
import app.ui.extensions.ViewExtensionsKt;
import app.core.ImeService;
import app.media.MediaItem;
import app.media.page.MediaSearchPanel;
import app.media.page.SearchQuery;
import app.media.page.SlideController;
import prefs.PreferenceWriter;
import app.stickers.ui.StickerMenuDialog;
import app.stickers.ui.StickerPageController;
import app.stickers.ui.PreviewLayoutListener;
import app.stickers.ui.StickerCommitTask;
import app.stickers.ui.StickerPreviewController;
import app.sticker.NetworkStickerModel;
import app.sticker.whatsapp.WhatsAppStickerLoader;
import app.sticker.whatsapp.WhatsAppStickerUtils;

import com.ixtebex.settings.SettingsStore;
import com.ixtebex.stickers.types.receivedsticker.DocumentUriWaStickerPermissionActivity;

import kotlin.Unit;
import kotlin.Lazy;

import kotlin.collections.EmptyList;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class StickerPanel {

    /**
     * Built once at class load. openSpecialCategory compares its argument against two of these ids
     * by string equality rather than through this set.
     */
    public static final Set<String> SPECIAL_CATEGORY_IDS = ArraysKt.toSet(new String[]{"custom", "whatsapp", "favourites"});
    public final StickerConfigRepository stickerStore;
    public final LinkedHashSet pendingStickers = new LinkedHashSet<>();
    /**
     * The loader is created on the first getValue, which happens in checkWhatsAppStickers. From
     * then on its permissionClickTime and pendingName persist between calls.
     */
    public final Lazy<WhatsAppStickerLoader> whatsAppSession;


    /**
     * Starts in default mode. toggleSticker and openSpecialCategory move it to other states, and
     * updateVisibility throws for any state outside the four it handles.
     */
    public StickerType panelState = StickerType.DefaultStickerType.INSTANCE;
    public final ImeService keyboardService;
    public final MediaSearchPanel stickerLayout;
    public final StickerPreviewController previewController;
    public Listener listener;
    public StickerConfigNetworkModel categorySource;
    /**
     * Index and Tab from the last selectCategory call. While this is null, canShowStickerPanel
     * returns false and default mode hides the toggle.
     */
    public kotlin.Pair<Integer, ? extends Tab> selectedCategory;
    public StickerPageController<?> previewHolder;

    public StickerPanel(ImeService keyboardService, StickerConfigRepository stickerStore, MediaSearchPanel stickerLayout) {
        this.keyboardService = keyboardService;
        this.stickerStore = stickerStore;
        this.stickerLayout = stickerLayout;
        this.previewController = new StickerPreviewController(keyboardService, this);

        this.whatsAppSession = kotlin.LazyKt.lazy(() -> new WhatsAppStickerLoader(keyboardService, this));
    }

    /**
     * Default tabs come first, then remote tabs when a source is set. For example, 3 defaults plus
     * 2 remote tabs give 5 entries, with index 3 being the first remote tab. The cast holds
     * because Kotlin's plus on a collection returns an ArrayList.
     */
    public final ArrayList getCategories() {
        StickerConfigNetworkModel source = categorySource;
        List categories = StickerConfigRepository.DEFAULT_TABS;
        Iterable remoteCategories = source != null ? source.getTabs() : null;
        return (ArrayList) CollectionsKt.plus(categories, remoteCategories != null ? remoteCategories : EmptyList.INSTANCE);
    }

    /**
     * True only when all of these hold at once: a category is selected, the installed flag is set,
     * the service has no sticker root, the selected tab is remote, and the panel is in default
     * mode.
     */
    public final boolean canShowStickerPanel() {
        Tab currentCategory;
        if (selectedCategory != null) {
            if ((currentCategory = selectedCategory.getSecond()) != null) {
                if (WhatsAppStickerUtils.isWhatsAppInstalled
                        && !WhatsAppStickerUtils.hasStickerRoot(keyboardService)
                        && currentCategory.isRemote()
                        && kotlin.jvm.internal.Intrinsics.areEqual(panelState, StickerType.DefaultStickerType.INSTANCE)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void showStickerPreview(MediaItem item, List<? extends MediaItem> contentItems) {
        // These getClass calls act as null checks, throwing before any controller state changes.
        item.getClass();
        contentItems.getClass();

        // True for remote or cached items. The value ends up in controller.showRecents.
        boolean isLocal = item.isRemote() || item.isCached();

        StickerPreviewController controller = previewController;
        // Calling again with the item already shown does nothing, because selectedSticker is set
        // at the end of this branch.
        if (!item.equals(controller.selectedSticker)) {
            StickerMenuDialog previous = controller.stickerMenu;
            // The previous menu is notified before the controller's list and index are replaced.
            if (previous != null) {
                controller.notifySelected(previous);
            }
            int index = contentItems.indexOf(item);
            controller.stickers = contentItems;
            controller.showRecents = isLocal;
            // An item missing from the list falls back to the first position, since indexOf gives
            // -1, which maps to 0.
            controller.tabIndex = index == -1 ? 0 : index;
            // The menu dialog is built only once and then reused. Later items only change its
            // content through showItem.
            if (controller.stickerMenu == null) {
                ImeService service = controller.themeProvider;
                StickerMenuDialog presenter = new StickerMenuDialog(service, controller);
                controller.stickerMenu = presenter;
                // Handed to the overlay as its callback. It resets the presenter's listener and
                // returns Unit, as Function1 requires.
                kotlin.jvm.functions.Function1 dismissCallback = v -> { presenter.listener.reset(); return Unit.INSTANCE; };
                StickerMenuBinding binding = presenter.binding;
                boolean presenterIsLocal = presenter.isCompact;
                OverlayView<?> overlay;
                // Local previews are shown over the full-screen container, others over the media container
                if (presenterIsLocal) {
                    View root = binding.rootView;
                    KeyboardViewBinding viewBinding;
                    overlay = new OverlayView<>(
                            service,
                            Objects.requireNonNull((viewBinding = service.mKeyboardSwitcher.keyboardViews) != null
                                    ? viewBinding.frameLayout
                                    : null),
                            root,
                            null,
                            dismissCallback
                    );
                } else {
                    View root = binding.rootView;
                    KeyboardViewBinding viewBinding;
                    overlay = new OverlayView<>(
                            service,
                            Objects.requireNonNull((viewBinding = service.mKeyboardSwitcher.keyboardViews) != null
                                    ? viewBinding.secondFrame
                                    : null),
                            root,
                            null,
                            dismissCallback
                    );
                }
                DialogManager dialogManager = service.dialogManager;
                dialogManager.replaceAndShow(DialogType.StickerPreviewDialog, overlay, true);
                View previewView = binding.contentLayout;
                if (previewView != null) {
                    // Animates immediately when the content view already has a finished layout.
                    // Otherwise PreviewLayoutListener waits for the next layout pass.
                    if (previewView.isLaidOut() && !previewView.isLayoutRequested()) {
                        StickerMenuDialog.animateIn(presenter);
                    } else {
                        previewView.addOnLayoutChangeListener(new PreviewLayoutListener(presenter));
                    }
                }
                // Navigation buttons appear only in compact mode with more than one sticker. This
                // is evaluated only when the menu is created, so later list changes do not update
                // them.
                boolean showNavigation = controller.stickers.size() > 1 && presenterIsLocal;
                binding.nextButton.setVisibility(showNavigation ? View.VISIBLE : View.GONE);
                binding.previousButton.setVisibility(showNavigation ? View.VISIBLE : View.GONE);
            }
            controller.selectedSticker = item;
            StickerMenuDialog current = controller.stickerMenu;
            if (current != null) {
                current.showItem(item);
            }
        }
    }

    public final void showDeleteConfirmation(
            View anchor,
            kotlin.jvm.functions.Function0<Unit> onSuccess,
            List<? extends MediaItem> items,
            ImeService service,
            boolean isForHistory
    ) {
        anchor.getClass();
        // Four quantity texts are picked by isForHistory and pluralised by items.size(). For
        // example, one item selects each resource's singular form.
        String title = service.getResources().getQuantityString(
                isForHistory ? 2131951626 : 2131951619,
                items.size()
        );
        title.getClass();
        String message = service.getResources().getQuantityString(
                isForHistory ? 2131951625 : 2131951618,
                items.size()
        );
        message.getClass();
        CharSequence positiveButtonText = service.getResources().getQuantityText(
                isForHistory ? 2131951624 : 2131951617,
                items.size()
        );
        positiveButtonText.getClass();
        CharSequence successMessage = service.getResources().getQuantityText(
                isForHistory ? 2131951628 : 2131951627,
                items.size()
        );
        successMessage.getClass();

        AlertDialogRequest builder = AlertDialogRequest.Factory.createForKeyboard(service);
        builder.dialog2.setTitle(title);
        builder.setMessage(message);
        // -1 is the platform's positive-button id. The commit task receives the items, the
        // callback, the success text, the service and this panel.
        builder.setButton(
                positiveButtonText.toString(),
                -1,
                new StickerCommitTask((List) items, onSuccess, successMessage, service, this)
        );
        // Cancelling also runs onSuccess, so the caller's callback fires whichever button is
        // pressed.
        builder.setNegativeButton(2132082757, () -> onSuccess.invoke());

        service.dialogManager.replaceAndShow(DialogType.StickerPreviewDeleteDialog, builder, false);
    }

    /**
     * Returns false outside selection mode. A match needs equality plus the same cached and remote
     * flags, so an equal item that differs only in its cached flag does not count.
     */
    public final boolean containsSticker(MediaItem item) {
        item.getClass();
        List<MediaItem> selectedStickers = null;
        StickerType.SelectionStickerType selectionState = panelState instanceof StickerType.SelectionStickerType
                ? (StickerType.SelectionStickerType) panelState
                : null;

        if (selectionState != null) {
            selectedStickers = selectionState.selectedStickers;
        }

        if (selectedStickers != null && !selectedStickers.isEmpty()) {
            for (MediaItem selected : selectedStickers) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(selected, item)
                        && selected.isCached() == item.isCached()
                        && selected.isRemote() == item.isRemote()) {
                    return true;
                }
            }
        }
        return false;
    }

    public final Tab selectCategory(int categoryIndex, ScrollMode scrollMode) {
        scrollMode.getClass();

        // An index outside getCategories throws here, before selectedCategory or the listener are
        // touched.
        Tab category = (Tab) getCategories().get(categoryIndex);

        selectedCategory = new kotlin.Pair<>(categoryIndex, category);
        Listener l = listener;
        if (l != null) {
            l.onCategorySelected(categoryIndex, category, scrollMode);
        }
        // The order is: store the selection, notify the listener, recompute the toggle, then
        // persist.
        updateVisibility();
        SettingsStore sss = SettingsStore.INSTANCE;
        String id = category.getId();
        // Only the tab id is saved, under this fixed key.
        PreferenceWriter.putString(sss.prefs, "last_open_sticker_category_id", id);

        return category;
    }

    public final void openSpecialCategory(String specialCategoryId) {
        specialCategoryId.getClass();
        // Only the "whatsapp" and "custom" ids log an event. Any id, including others, still
        // switches the panel to the choose state.
        if (specialCategoryId.equals("whatsapp")) {
            AnalyticsLogger.logEvent(AnalyticsEvent.CUSTOM_STICKER_PLUS_BUTTON_WHATSAPP);
        } else if (specialCategoryId.equals("custom")) {
            AnalyticsLogger.logEvent(AnalyticsEvent.CUSTOM_STICKER_PLUS_BUTTON_CUSTOM);
        }
        panelState = StickerType.CustomStickerTypeChoose.INSTANCE;
        refreshPanel();
    }

    public final void sendStickerToEditor(NetworkStickerModel.SearchButtonOptions action) {
        action.getClass();

        String prefill = action.getPrefillSearchQuery();
        String autoSendText = action.getSourceTag();

        // An empty-search preview is shown unless the action asks to hide it, and the source tag
        // is passed through as the fourth argument.
        SearchQuery.StickerQuery query = new SearchQuery.StickerQuery(
                prefill,
                null,
                !action.isHideEmptySearchPreview(),
                autoSendText,
                2
        );
        stickerLayout.showSearch(query);
    }

    public final void checkWhatsAppStickers() {
        WhatsAppStickerLoader session = whatsAppSession.getValue();
        Set<String> whatsAppPackages = DocumentUriWaStickerPermissionActivity.ALLOWED_PACKAGES;
        ImeService service = session.host;
        EditorInfo editorInfo = service.getCurrentInputEditorInfo();
        // Counts as a match only if the current editor's package is in ALLOWED_PACKAGES. When it
        // matches, the reopen block is skipped entirely.
        boolean isWhatsAppEditor = whatsAppPackages.contains(editorInfo != null ? editorInfo.packageName : null);
        boolean updated = false;

        // Reopen the WhatsApp tab when coming back to the same editor shortly after a request
        if (!isWhatsAppEditor) {
            // -1 marks that no permission request is pending.
            if (session.permissionClickTime != -1L) {
                String lastPackage = session.pendingName;
                if ((lastPackage == null || lastPackage.equals(service.editorPackageName))
                        && (System.currentTimeMillis() - session.permissionClickTime) / 60000L <= 1L) {
                    service.mKeyboardSwitcher.showStickers(
                            new SearchQuery.StickerQuery(
                                    null,
                                    "whatsapp",
                                    false,
                                    null,
                                    13
                            )
                    );
                    updated = true;
                }
            }
            // Cleared whether or not the tab reopened, so a request reopens it at most once. The
            // current editor package is then remembered for the next comparison.
            session.permissionClickTime = -1L;
            session.pendingName = service.editorPackageName;
        }

        // Falls back to the "custom" tab only when the first branch did not open a tab and the
        // usage preference is true.
        if (!updated && SettingsStore.INSTANCE.prefs.getBoolean("custom_sticker_usage", false)) {
            keyboardService.mKeyboardSwitcher.showStickers(
                    new SearchQuery.StickerQuery(
                            null,
                            "custom",
                            false,
                            null,
                            13
                    )
            );
        }
    }

    public final void updateVisibility() {
        // Any open search is dismissed on every call, including from selectCategory and
        // refreshPanel.
        stickerLayout.dismissSearch();

        boolean shouldShow = false;
        // Orientation 2 is the platform's landscape value. In landscape, shouldShow stays false
        // and the toggle is hidden.
        if (keyboardService.getResources().getConfiguration().orientation != 2) {
            StickerType state = panelState;
            if (state instanceof StickerType.SearchStickerType) {
                StickerType.SearchStickerType searchState = (StickerType.SearchStickerType) state;
                // Null check on the search result; a search state shows the toggle.
                searchState.result.getClass();
                shouldShow = true;
            } else if (state instanceof StickerType.DefaultStickerType) {
                Tab tab = selectedCategory == null ? null : selectedCategory.getSecond();
                // In default mode, the toggle is shown only for a remote selected tab. The choose
                // and selection states fall through with false.
                shouldShow = tab != null && tab.isRemote();
            } else if (!(state instanceof StickerType.CustomStickerTypeChoose)
                    && !(state instanceof StickerType.SelectionStickerType)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }

        SlideController slideController = stickerLayout.scrollHelper;
        if (slideController != null
                && (slideController.toggleButton.getVisibility() == View.VISIBLE) != shouldShow) {
            slideController.toggleButton.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        }
    }

    public final void refreshPanel() {
        // The slide container is visible in every mode except selection.
        boolean isNotSelectionState = !(panelState instanceof StickerType.SelectionStickerType);

        SlideController slideController = stickerLayout.scrollHelper;
        if (slideController != null) {
            View container = slideController.container;
            // Only when the container's visibility must flip does this cancel the pending touch
            // callback and animator, reset isVisible and zero the bottom margin, so no stale
            // animation or offset survives.
            if ((container.getVisibility() == View.VISIBLE) != isNotSelectionState) {
                container.removeCallbacks(slideController.touchHelper);
                ValueAnimator animator = slideController.runningAnimator;
                if (animator != null) {
                    animator.cancel();
                }
                slideController.isVisible = false;
                ViewExtensionsKt.setBottomMargin(container, 0);
                // Null check on the controller's callback before the visibility flip.
                slideController.callback.getClass();
                container.setVisibility(isNotSelectionState ? View.VISIBLE : View.GONE);
            }
        }

        Listener l = listener;
        if (l != null) {
            // The listener hears the new state after the container update, and the toggle is
            // recomputed last.
            l.onPanelStateChanged(panelState);
        }

        updateVisibility();
    }

    public final void toggleSticker(MediaItem item) {
        item.getClass();

        // A sticker that is already selected is removed; otherwise it is added.
        if (containsSticker(item)) {
            StickerType.SelectionStickerType selectionState = panelState instanceof StickerType.SelectionStickerType
                    ? (StickerType.SelectionStickerType) panelState
                    : null;

            if (selectionState != null) {
                List<MediaItem> stickers = selectionState.selectedStickers;
                if (stickers != null) {
                    // List.remove(Object) drops the first element equal to item.
                    stickers.remove(item);
                }
            }

            if (selectionState != null) {
                List<MediaItem> stickers = selectionState.selectedStickers;
                // Emptying the selection returns to default mode. If items remain, no refresh
                // happens.
                if (stickers != null && stickers.isEmpty()) {
                    panelState = StickerType.DefaultStickerType.INSTANCE;
                    refreshPanel();
                }
            }
        } else {
            StickerType.SelectionStickerType selectionState = panelState instanceof StickerType.SelectionStickerType
                    ? (StickerType.SelectionStickerType) panelState
                    : null;

            if (selectionState != null) {
                selectionState.selectedStickers.add(item);
            } else {
                // A new selection starts with just this item. Its flag is true for remote or
                // cached items.
                boolean canCopy = item.isRemote() || item.isCached();
                panelState = new StickerType.SelectionStickerType(
                        CollectionsKt.mutableListOf(new MediaItem[]{item}),
                        canCopy
                );
            }
            // Both the add path and the new-selection path refresh the panel.
            refreshPanel();
        }
    }

    /**
     * Callbacks come from selectCategory and from refreshPanel.
     */
    public interface Listener {
        void onCategorySelected(int index, Tab category, ScrollMode mode);

        void onPanelStateChanged(StickerType panelState);
    }

    /**
     * Passed unchanged from selectCategory to Listener.onCategorySelected.
     */
    public enum ScrollMode {
        SmoothScrollToPosition,
        ScrollToPosition,
        ScrollToStart;

        /**
         * The entries are built once from values() and returned by getEntries on every call.
         */
        private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

        public static kotlin.enums.EnumEntries<ScrollMode> getEntries() {
            return $ENTRIES;
        }
    }
}
