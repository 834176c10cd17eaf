/*
 * Hosts the keyboard's view tree and decides which panel fills the keyboard area: the key layout,
 * the media panel for emoji, GIFs and stickers, the clipboard, a promoted item, the unified menu,
 * the cylero assistant or the guide video page. createInputView takes the InputView held by the
 * theme manager's LazyInflater, binds its children into keyboardViews and hands lazy placeholders
 * to the service's controllers, and most other methods then read that binding. onStartInput builds
 * keyboardOptions and resets the shared KeyboardState; loadKeyboard takes its layouts from
 * keyboardOptions, so the start must come first. Each show path hides the other panels through the
 * hide helpers before it makes its own view visible. The promoted item, shift and voice paths feed
 * the service's top view, KeyboardState and voice controller.
 */
package app.keyboard;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import kotlin.text.StringsKt;

import app.views.AttachStateListener;

import app.clipboard.ClipboardRepository;

import app.stickers.suggestions.StickerSuggestionsBinder;

import com.ixtebex.afflliatesuggestions.AffiliateSuggestionsView;
import com.ixtebex.clipboard.clipboardview.ClipboardView;
import com.ixtebex.common.ui.FadingEdgeRecyclerView;
import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.emoji.emojirow.EmojiRow;
import com.ixtebex.emoji.page.EmojiScreen;
import com.ixtebex.fenviren.FenviRenView;
import com.ixtebex.gifs.ui.GifsScreen;
import com.ixtebex.solnonor.SolnoNorPageView;
import com.ixtebex.solnonor.SolnoNorTooltipView;
import com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView;
import com.ixtebex.keyboard.view.InputView;
import com.ixtebex.keyboard.view.PhotoKeyboardTopColorBackgroundView;
import com.ixtebex.keyboard.view.effects.EffectRenderView;
import com.ixtebex.livecricketscore.CricketScoreBannerStackView;
import com.ixtebex.vellabex.VellaBexView;
import com.ixtebex.stickers.common.StickersScreen;
import com.ixtebex.stickers.suggestions.StickerSuggestionsView;
import com.ixtebex.stickers.types.textsticker.TextStickerCanvas;
import com.ixtebex.themes.Theme;
import com.ixtebex.topview.TopView;
import com.ixtebex.topview.unifiedmenu.UnifiedMenuView;
import com.ixtebex.translation.TranslationView;
import com.ixtebex.voice.view.VoiceInputInlineView;
import com.ixtebex.cylero.CyleRoFieldTooltipView;
import com.ixtebex.cylero.CyleRoScreen;
import com.ixtebex.cylero.CyleRoOptionsView;
import app.topview.compose.CyleRoOptionsBinder;
import com.github.pellafen.amplify.prompt.CustomLayoutPromptView;
import com.ixtebex.themes.CustomLorvaTix;
import com.ixtebex.themes.DownloadableLorvaTix;
import com.ixtebex.themes.PreloadedLorvaTix;

import app.cylero.ui.FieldTooltipBinder;

import review.ReviewPromptBinder;

import kotlin.Unit;
import kotlin.Lazy;

import kotlinx.coroutines.BuildersKt;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import app.keys.KeyEventSender;

import app.sticker.whatsapp.WhatsAppStickerUtils;

import app.media.page.SearchQuery;

import app.cylero.ui.CyleRoStateRenderer;

import com.airbnb.lottie.LottieTask;

import app.topview.compose.PromotedItemResultHandler;
import app.topview.compose.PendingPromotedItemClearer;

import solnonor.SolnoNorTooltipBinder;

import app.keyboard.core.DeviceUtils;
import app.keyboard.core.Defaults;
import app.keyboard.core.ViewListenerBinder;
import app.keyboard.core.GsonHolder;

import app.network.Clients;

import app.appcontext.AppContextHolder;

import app.ui.binding.ScrollableDetailBinding;
import app.ui.binding.KeyboardLayoutBinding;
import app.ui.binding.StickerChooserBinding;
import app.ui.binding.HandwritingPanelBinding;
import app.ui.binding.KeyboardViewBinding;
import app.ui.binding.EmojiRowLayoutBinding;
import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.core.ImeService;
import app.clipboard.ClipboardController;
import app.inputview.LazyInflater;
import app.inputview.ThemeManager;
import app.keyboard.attrs.KeyboardKey;
import app.keyboard.compat.InputViewOutlineProvider;
import app.keyboard.core.Flavor;
import app.keyboard.hints.HintRegistry;
import app.keyboard.mode.KeyboardPanel;
import app.keyboard.mode.KeyboardState;
import app.keyboard2.CurrencySymbol;
import app.keyboard2.CustomLayout;
import app.keyboard2.NativeLayoutState;
import app.logging.CrashLogger;
import app.media.page.BottomBarBinder;
import app.media.page.MediaSearchPanel;
import app.mediasearch.MediaSearchController;
import app.obdelia.InputMode;
import app.pager.MediaPager;
import app.premium.ui.PremiumAffiliateCallback;
import app.premium.ui.PremiumClipboardCallback;
import app.stickers.config.StickerConfigNetworkModel;
import app.stickers.config.StickerConfigRepository;
import app.stickers.suggestions.ActionClickListener;
import app.stickers.ui.StickerCategoryAdapter;
import app.stickers.ui.StickerTabsAdapter;
import app.stickers.config.Tab;
import app.suggestion.TrayBinder;
import app.textsticker.TextStickerCanvasBinder;
import app.topview.layout.TopMenuState;
import app.ui.compose.IconState;
import app.ui.extensions.ViewExtensionsKt;
import app.voice.capabilities.VoiceCapabilities;
import app.voice2.VoiceInlineViewBinder;
import app.voice2.VoiceLayoutBinder;
import app.voice2.VoicePanelBinder;
import app.voice2.VoiceTypingController;
import app.fenviren.FenviRenController;
import app.fenviren.PromptBinder;
import app.bindings.VellaBexCallbacks;
import app.cylero.ui.FieldTooltipController;
import appconfig.settings.AppConfig;
import affiliate.AffiliateLinksController;
import analytics.voice.VoiceAnalyticsModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.signature.ObjectKey;
import com.airbnb.lottie.LottieCompositionFactory;
import com.google.firebase.perf.metrics.Trace;
import com.ixtebex.cylero.AnalyticsProperties;
import com.ixtebex.cylero.CyleRoController;
import com.ixtebex.inputlayout.InputLayoutSelector;
import com.ixtebex.keyboard.highlight.HighlightTarget;
import com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView2;
import com.ixtebex.livecricketscore.CricketScoreBannerController;
import com.ixtebex.livecricketscore.CricketScoreBinder;
import com.ixtebex.media.recents.RecentManager;
import com.ixtebex.promoteditem.PromotedItem;
import com.ixtebex.promoteditem.PromotedItemBinding;
import com.ixtebex.promoteditem.PromotedItemClickListener;
import com.ixtebex.promoteditem.PromotedItemInflateListener;
import com.ixtebex.promoteditem.PromotedItemManager;
import com.ixtebex.promoteditem.PromotedItemOpenListener;
import com.ixtebex.settings.KeyboardSettings;
import com.ixtebex.settings.SettingsStore;
import com.ixtebex.billing.SubscriptionManager;
import com.ixtebex.stickers.common.StickerPanel;
import com.ixtebex.stickers.common.StickerType;
import com.ixtebex.stickers.suggestions.StickerSuggestionsController;
import com.ixtebex.stickers.types.textsticker.TextStickerPreviewController;
import com.ixtebex.themes.ResourceTheme;
import com.ixtebex.themes.ThemeRegistry;
import com.ixtebex.topview.TopViewController2;
import app.topview.layout.MenuLayoutSelector;
import com.ixtebex.translation.TranslationDialog;
import com.ixtebex.translation.TranslationViewBinder;
import com.ixtebex.vellabex.VellaBexController;
import com.ixtebex.emoji.emojirow.EmojiRowAdapter;
import androidx.viewbinding.ViewBindings;
import emoji.skintone.SkinTonePopup;
import errors.ErrorReporter;
import handwriting.HandwritingClickListener;
import handwriting.HandwritingController;
import handwriting.ModelManager;
import handwriting.RecognitionResultHandler;
import jalderex.KeyboardLayoutSet;
import jalderex.LayoutCalculator;
import keyboard.overlay.KeyDrawContext;
import keyboard.overlay.KeyDrawParams;
import keyboard.overlay.KeyPreviewCache;
import keyboard.overlay.KeyTextSizes;
import keyboard.overlay.KeyVisualAttributes;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import logging.ErrorLogger;
import ixvolor.IxvoLor;
import pelbevio.PelbeVio;
import pelbevio.PelbeVio.ThemeCategory;
import review.ReviewPromptController;
import solnonor.SolnoNorAdapter;
import solnonor.SolnoNorPageBinder;
import solnonor.SolnoNorTooltipController;
import solnonor.SolnoNorVideos;
import suggest.Keyboard;
import voice.analytics.VoiceRecorder;

/**
 * Several methods read keyboardViews without a null check, so they expect createInputView to have
 * bound the views first. isInitialized, getInputView, getCurrentKeyboard, getMainKeyboardView and
 * isKeyboardOneOf instead return false or null when nothing is bound.
 */
public final class KeyboardHost implements KeyboardState.SwitchActions {

    /**
     * One LayoutCalculator, shared by every KeyboardLayoutSet that onStartInput builds, because it
     * is static and is assigned to each builder's params.
     */
    public static final LayoutCalculator defaultConfig = new LayoutCalculator();

        /**
         * The input method service. It supplies the theme manager, the input logic and the
         * keyboard switcher, and it owns the controllers that createInputView connects to lazy
         * views.
         */
        public ImeService ime;
        /**
         * Holds the lazy media panel. createInputView sets its lazyView; showKeyboardViews,
         * showMediaPanel and the panel cases of showPanel then hide or show it.
         */
        public MediaSearchPanel mediaPanelHolder;
        /**
         * The voice typing controller. Its voiceState decides isVoiceInputActive and whether
         * refreshCustomKeyboard does any work, and its analyticsRecorder is used by
         * restartPredictions and finishVoiceInput.
         */
        public VoiceTypingController speechController;
        /**
         * The layout set, built anew on each onStartInput. loadKeyboard asks it for the keyboard
         * of a requested layout, so it must be set before any load.
         */
        public KeyboardLayoutSet keyboardOptions;
        /**
         * Binding for the promoted item panel. createInputView points its logoStub at the promoted
         * item lazy view, and showPanel and requestPromotedItem fill it.
         */
        public PromotedItemBinding promotedItemView;
        public boolean isRecreating;
        public Rect clipBounds;
        /**
         * The last alphabet keyboard that loadKeyboard set. Symbol and other non-alphabet layouts
         * leave it unchanged.
         */
        public Keyboard currentKeyboard;
        /**
         * The bound view tree, null until createInputView succeeds. Each successful bind replaces
         * it with a new binding rather than updating the old one.
         */
        public KeyboardViewBinding keyboardViews;
        /**
         * Outline provider made for the bound InputView in createInputView and kept here.
         */
        public InputViewOutlineProvider keyboardOutline;
        /**
         * Media pager that is passed on to KeyDrawContext when the views are bound.
         */
        public MediaPager mediaPager;
        /**
         * Holds the bottom padding setting as updateBottomPadding reads it. Values 1 to 4 choose
         * which spacers show.
         */
        public int handwritingSetting;
        /**
         * Shift and panel state machine. onStartInput resets it; applyCapsMode and
         * requestUpdatingShiftState read or update it.
         */
        public KeyboardState inputStateManager;
        /**
         * Item shown by the PROMOTED_APP case of showPanel. That case reads it without a null
         * check, so it must be set before that panel opens.
         */
        public PromotedItem currentPromotedItem;




        /**
         * Hides the promoted item placeholder. Nothing is inflated or cleared, so its content
         * stays as it was for the next show.
         */
        public final void hidePromotedApp() {
            keyboardViews.eleventhLazyView.setVisibility(View.GONE);
        }
    
        /**
         * Hides the clipboard placeholder without touching the inflated clipboard view or its
         * selection state. The CLIPBOARD case of showPanel resets those when the panel opens
         * again.
         */
        public final void hideClipboard() {
            keyboardViews.secondLazyView.setVisibility(View.GONE);
        }

        /**
         * Hides the unified menu. If the menu view was inflated, it also turns its view model's
         * visible flag back to TRUE; the UNIFIED_MENU case of showPanel sets that flag to FALSE
         * when the menu opens.
         */
        public final void hideUnifiedMenu() {
            keyboardViews.fifteenthLazyView.setVisibility(View.GONE);
            // When findInflated gives null, only the visibility change above takes effect.
            UnifiedMenuView view3 = keyboardViews.fifteenthLazyView.findInflated(UnifiedMenuView.class);
            if(view3 != null) {
                TopMenuState viewModel = view3.viewModel;
                if (viewModel == null) {
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it is never reached and only ends the branch for Java. The same pair
                    // recurs wherever a lateinit-style field is read.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The flag is written only when it is FALSE; when it is already TRUE it is left
                // alone.
                if (!viewModel.isVisible()) {
                    viewModel.visible.setValue(Boolean.TRUE);
                }
            }
        }
    
        /**
         * True while the voice state reports itself visible. refreshCustomKeyboard makes the same
         * check directly on voiceState.
         */
        public final boolean isVoiceInputActive() {
            return speechController.voiceState.isVisible();
        }
    
        /**
         * Cancels only while voice input shows, so a call while voice is idle does nothing. The
         * panel switches call this before they cover the keyboard.
         */
        public final void stopVoiceInput() {
            if(isVoiceInputActive()) {
                speechController.cancelVoice();
            }
        }

    /**
     * Tells whether createInputView has bound a view tree yet.
     */
    public final boolean isInitialized() {
        return keyboardViews != null;
    }

    /**
     * Runs at the start of input for an editor. It builds a fresh KeyboardLayoutSet for the editor
     * and screen, then resets KeyboardState and picks a panel, restoring the saved one when it is
     * valid. initialSelStart and initialSelEnd only reach setAlphabetKeyboard.
     */
    public final void onStartInput(EditorInfo editorInfo, int initialSelStart, int initialSelEnd) {
        Object builderDefaults = KeyboardLayoutSet.Builder.DEFAULTS;
        ThemeManager.ThemeKey themeKey = ime.themeManager.mThemeKey;
        // The theme key must be loaded before input starts; otherwise this throws.
        if (themeKey == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mThemeKey");
            throw null;
        }
        // The builder uses the theme's context, while the width and density come from the
        // service's own resources.
        Context themeContext = themeKey.context;
        KeyboardLayoutSet.Builder optionsBuilder = new KeyboardLayoutSet.Builder(themeContext, editorInfo);
        Resources resources = ime.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // The width is the usable screen width in pixels, and the density converts dp to pixels
        // for the layout.
        int screenSize = DeviceUtils.getUsableScreenWidth(ime);
        KeyboardLayoutSet.Params params = optionsBuilder.params;
        params.screenWidth = screenSize;
        params.density = displayMetrics.density;
        SettingsStore settings = SettingsStore.INSTANCE;
        // heightScale is the user's key size scale, read through the same resources.
        params.heightScale = settings.getKeyScale(resources);
        params.keyBorders = settings.keyboardSettings.keyBorders;
        // The currency symbol is copied into the params as a value at this start.
        params.currency = CurrencySymbol.getDefaultCurrencyToShow().getValue();
        params.layoutCalculator = defaultConfig;
        // Each of these three preferences counts as false when it has never been stored.
        params.numberRow = settings.prefs.getBoolean("number_row", false);
        params.nativeNumbers = settings.prefs.getBoolean("pref_native_number_primary", false);
        params.longPressSymbols = settings.prefs.getBoolean("long_press_for_symbols", false);
        // The new layout set replaces the old one, and every layout loaded afterwards comes from
        // it.
        keyboardOptions = optionsBuilder.build();

        // The shift flags and the switch and symbol key states start from 0 or false for the new
        // editor. Only the saved state below can bring some of them back.
        KeyboardState stateManager = this.inputStateManager;
        stateManager.shiftState.setShifted(false);
        stateManager.prevMainKeyboardWasShiftLocked = false;
        stateManager.isInAlphabetUnshiftedFromShifted = false;
        stateManager.switchState.state = 0;
        stateManager.symbolKeyState.state = 0;
        KeyboardState.SavedKeyboardState savedState = stateManager.savedKeyboardState;
        // Saved state is used once: isValid is cleared at the end, so a later start takes the plain
        // selection path.
        if (savedState.isValid) {
            // The saved shift lock is copied back whichever panel is restored.
            stateManager.prevMainKeyboardWasShiftLocked = savedState.isAlphabetShiftLocked;
            KeyboardPanel savedKeyboard = savedState.panel;
            // Numpad and the two symbol panels are restored directly. Any other saved panel falls
            // through to the alphabet branch.
            if (savedKeyboard == KeyboardPanel.NUMPAD) {
                stateManager.setNumpadKeyboard();
            } else if (savedKeyboard == KeyboardPanel.SYMBOLS_SHIFTED) {
                stateManager.setSymbolsShiftedKeyboard();
            } else if (savedKeyboard == KeyboardPanel.SYMBOLS) {
                stateManager.setSymbolsKeyboard();
            } else {
                stateManager.setAlphabetKeyboard(initialSelStart, initialSelEnd);
                // Shift lock is restored only when the alphabet panel is showing and the keyboard
                // was locked when saved. A symbols panel always gets false.
                stateManager.setShiftLocked(!stateManager.panel.isSymbols() && savedState.isAlphabetShiftLocked);
                // If the panel turned out to be symbols anyway, shift mode 2 is forced. Otherwise
                // an unlocked keyboard gets its saved shift mode back, and a locked one keeps what
                // setShiftLocked set.
                if (stateManager.panel.isSymbols()) {
                    stateManager.setShifted(2, true);
                } else if (!savedState.isAlphabetShiftLocked) {
                    stateManager.setShifted(savedState.shiftMode, true);
                }
            }
            savedState.isValid = false;
        } else {
            // With no saved state, the alphabet keyboard is chosen from the initial selection.
            stateManager.setAlphabetKeyboard(initialSelStart, initialSelEnd);
        }
    }

    /**
     * Refreshes the custom layout without forcing a redraw and stops voice input unless asked to
     * keep it. When the voice recorder is active, it restarts the recorder's upload job in the
     * background.
     */
    public final void restartPredictions(boolean keepVoiceInput) {
        refreshCustomKeyboard(false);

        // Stop the recording if it is currently active
        if (!keepVoiceInput) {
            stopVoiceInput();
        }

        // With an inactive recorder the method ends here and leaves uploadJob as it was.
        VoiceRecorder recorder = speechController.analyticsRecorder;
        if (!recorder.isActive()) {
            return;
        }
        // Any existing upload job is cancelled and cleared first, so after this method uploadJob
        // refers only to the job launched below.
        Job previousJob = recorder.uploadJob;
        if (previousJob != null || previousJob != null && previousJob.isActive()) {
            Job runningJob = recorder.uploadJob;
            if (runningJob != null) {
                runningJob.cancel(null);
            }
            recorder.uploadJob = null;
        }
        // The new job runs on a fresh scope on the IO dispatcher. UploadDone(0) is attached to run
        // when the job completes, whether it finishes, fails or is cancelled.
        CoroutineDispatcher dispatchers = Dispatchers.getDefault();
        (recorder.uploadJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VoiceRecorder.UploadJob(recorder, null)))
                .invokeOnCompletion(new VoiceRecorder.UploadDone(0));
    }


    /**
     * Returns -1 when no keyboard is loaded. For layout 2001 with NativeLayoutState.isEnabled it
     * returns the custom layout's mode, and in every other case 11. For example, a loaded layout
     * 2000 gives 11, and 2001 with the native state off also gives 11.
     */
    public final int getKeyboardMode() {
        Keyboard currentKeyboardView = getCurrentKeyboard();
        int mode = -1;
        if (currentKeyboardView == null) {
            return mode;
        }
        Keyboard.Id keyboardOptions = currentKeyboardView.id;
        if (keyboardOptions.mode == 2001) {
            if (NativeLayoutState.isEnabled) {
                return CustomLayout.getKeyboardMode();
            }
        }
        return 11;
    }


    /**
     * Returns the loaded keyboard id's shiftMode, or 0 when no keyboard is loaded, so the result
     * alone does not tell an empty host from shift mode 0.
     */
    public final int getKeyboardFlags() {
        Keyboard currentKeyboardView = getCurrentKeyboard();
        int keyboardFlags;
        if (currentKeyboardView == null) {
            keyboardFlags = 0;
        } else {
            keyboardFlags = currentKeyboardView.id.shiftMode;
        }
        return keyboardFlags;
    }

    /**
     * The root InputView of the bound tree, or null before createInputView has bound one.
     */
    public final InputView getInputView() {
        KeyboardViewBinding views = this.keyboardViews;
        if (views == null) {
            return null;
        }
        return views.root;
    }



    /**
     * Null when no views are bound. With views bound, the result may still be null if the main
     * keyboard view has no keyboard set.
     */
    public final Keyboard getCurrentKeyboard() {
        KeyboardViewBinding keyboardViews = this.keyboardViews;
        if (keyboardViews != null) {
            return keyboardViews.sectionView.mainKeyboard.getKeyboard();
        }
        return null;
    }

    /** The view the keyboard's popups and overlays anchor to: the input view. */
    public final View getKeyboardView() {
        return getInputView();
    }

    /** The cursor moved: the shift state follows the caps mode at the new position. */
    public final void updateForSelection(boolean selectionChanged) {
        // Shift is recomputed only when the selection really changed. It uses the caps mode at the
        // cursor and the input logic's recapitalize mode.
        if (selectionChanged) {
            requestUpdatingShiftState(ime.inputLogic.computeCapsMode(SettingsStore.INSTANCE.keyboardSettings),
                    ime.inputLogic.getRecapitalizeMode());
        }
    }

    /**
     * The main keyboard view from the bound tree, or null before binding.
     */
    public final MainKeyboardView getMainKeyboardView() {
        KeyboardViewBinding views = this.keyboardViews;
        if (views == null) {
            return null;
        }
        return views.sectionView.mainKeyboard;
    }

    /**
     * Returns false when nothing is bound, when the main keyboard view or any of its ancestors is
     * not shown (isShown checks the whole chain), or when no keyboard is loaded. Otherwise it
     * returns true if the loaded mode equals any argument. With mode 2001, isKeyboardOneOf(2000,
     * 2001) is true, and a call with no arguments is false.
     */
    public final boolean isKeyboardOneOf(int... possibleKeyboardModes) {
        KeyboardViewBinding views = this.keyboardViews;
        if (views == null || !views.sectionView.mainKeyboard.isShown()) {
            return false;
        }
        Keyboard keyboard = this.keyboardViews.sectionView.mainKeyboard.getKeyboard();
        if (keyboard == null) {
            return false;
        }
        int keyboardMode = keyboard.id.mode;
        for (int requestedLayoutTypes : possibleKeyboardModes) {
            if (keyboardMode == requestedLayoutTypes) {
                return true;
            }
        }
        return false;
    }

    /**
     * Loads layout requestedLayoutTypes into the main keyboard view. It first recomputes the
     * shared PanelItemSizes and shows the keyboard views, which hides every other panel. The
     * handwriting area is shown only for a built layout of 2000.
     */
    public final void loadKeyboard(int requestedLayoutTypes) {
        // The custom layout is kept only for layout 2001; every other layout clears it.
        if (requestedLayoutTypes != 2001) {
            CustomLayout.setLayout(null);
        }

        // Sizes are measured with the theme context's display metrics, so the theme key must
        // already be loaded.
        ThemeManager.ThemeKey mThemeKey = ime.themeManager.mThemeKey;
        if (mThemeKey == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mThemeKey");
            throw null;
        }
        Context context1 = mThemeKey.context;
        Resources res = context1.getResources();
        DisplayMetrics displayMetrics = res.getDisplayMetrics();

        // Item sizes in pixels, never smaller than one pixel
        float paddingPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, displayMetrics);
        // At density 2.75, 6dp is 16.5px and is stored as 16.
        PanelItemSizes.itemPadding = (int) (paddingPx < 1.0F ? 1.0F : paddingPx);
        // At density 2.75 the 24dp margin is 66px. Values under one pixel are raised to 1, so no
        // size becomes 0.
        float marginPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, displayMetrics);
        PanelItemSizes.itemMargin = (int) (marginPx < 1.0F ? 1.0F : marginPx);
        // At density 2.75, 40dp is 110px, so smallSize is 110 + 16 = 126 with the padding computed
        // above.
        float smallSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, displayMetrics);
        int smallSize = (int) (smallSizePx < 1.0F ? 1.0F : smallSizePx) + PanelItemSizes.itemPadding;
        // At the same density, 50dp is 137.5px and is cast to 137, so largeSize is 137 + 16 = 153.
        float largeSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, displayMetrics);
        int largeSize = (int) (!(largeSizePx < 1.0F) ? largeSizePx : 1.0F) + PanelItemSizes.itemPadding;
        // This uses integer division. A usable width of 1080px gives 108, which is below 126, so
        // the branch below replaces both sizes.
        int horizontalThreshold = DeviceUtils.getUsableScreenWidth(context1) / 10;
        int spacing = (int) res.getDimension(2131165319);
        // Half the spacing is taken with integer division after the cast, so an odd spacing such
        // as 5 gives 2.
        int fallbackLargeSize = (int) res.getDimension(2131165311) - spacing / 2;
        // When a tenth of the usable width falls below the small size, both sizes are replaced. The
        // small size becomes that tenth, and the large size becomes the resource dimension minus
        // half the spacing.
        if (horizontalThreshold < smallSize) {
            smallSize = horizontalThreshold;
            largeSize = fallbackLargeSize;
        }
        int padding = PanelItemSizes.itemPadding;
        // The cell sizes add the padding again on top of sizes that already include it. With the
        // numbers above, they are 126 + 16 = 142 and 153 + 16 = 169.
        PanelItemSizes.smallCellSize = smallSize + padding;
        PanelItemSizes.largeCellSize = padding + largeSize;
        // The item sizes keep the values without the second padding, so in both branches each cell
        // is exactly one padding larger than its item.
        PanelItemSizes.smallItemSize = smallSize;
        PanelItemSizes.largeItemSize = largeSize;

        SettingsStore settings = SettingsStore.INSTANCE;
        KeyboardSettings prefs = settings.keyboardSettings;

        // This is where loadKeyboard first reads keyboardViews, so a call before createInputView
        // has bound views fails here.
        showKeyboardViews();
        MainKeyboardView view2 = keyboardViews.sectionView.mainKeyboard;

        // The keyboard comes from the set built in onStartInput. Its id's mode, not the requested
        // value, decides the handwriting branch below.
        Keyboard newmKeyboard = keyboardOptions.getKeyboard(requestedLayoutTypes);
        // 0 and 8 are View.VISIBLE and View.GONE. The emoji row follows the emojiRow setting on
        // every load.
        keyboardViews.sectionView.emojiRow.setVisibility(prefs.emojiRow ? 0 : 8);

        // For mode 2000, the handwriting header is shown and inflated through the keyboard
        // switcher's binding on the service. The handwriting panel is then sized, shown and reset.
        if (newmKeyboard.id.mode == 2000) {
            KeyboardViewBinding requestedKeyboard = ime.mKeyboardSwitcher.keyboardViews;
            (requestedKeyboard == null ? null : requestedKeyboard.sectionView.lazyHeader).setVisibility(0);
            requestedKeyboard = ime.mKeyboardSwitcher.keyboardViews;
            (requestedKeyboard == null ? null : requestedKeyboard.sectionView.lazyHeader).inflate(View.class);

            HandwritingController handwritingKeyboardView = ime.handwritingController;
            Resources resources = ime.getResources();
            // One unit is the resource height scaled by the key scale. If that dimension were
            // 150px at scale 1.2, the divider would get 180 and the extra area 3 × 180 = 540.
            float nearestHeightDp = resources.getDimension(2131165311);
            int complete1 = (int) (settings.getKeyScale(resources) * nearestHeightDp);
            int handwritingKeyboardHeight = complete1 * 3;
            HandwritingPanelBinding binding = handwritingKeyboardView.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewExtensionsKt.setHeight(binding.divider, complete1);
            View extraHeightView = handwritingKeyboardView.contentView;
            if (extraHeightView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vHandwritingExtraHeight");
                throw null;
            }
            ViewExtensionsKt.setHeight(extraHeightView, handwritingKeyboardHeight);
            binding = handwritingKeyboardView.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The root, the extra height area and the overlay are all made visible here. The else
            // branch below hides the extra height area and the overlay again.
            binding.root.setVisibility(0);
            extraHeightView = handwritingKeyboardView.contentView;
            if (extraHeightView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vHandwritingExtraHeight");
                throw null;
            }
            extraHeightView.setVisibility(0);
            View overlayView = handwritingKeyboardView.hintView;
            if (overlayView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vHandwritingOverlay");
                throw null;
            }
            overlayView.setVisibility(0);
            // Progress is reset before the recognizer starts again.
            handwritingKeyboardView.resetProgress();

            // The recognizer is a single shared instance built on the application context. The
            // wrapper recognitionHandler is made only on first use and then kept.
            if (handwritingKeyboardView.recognitionHandler == null) {
                Context appContext = AppContextHolder.getAppContext();
                // The shared ModelManager is created on first use from the application context, so
                // it is tied to that context rather than to the theme context.
                if (ModelManager.instance == null) {
                    Context applicationContext = appContext.getApplicationContext();
                    ModelManager.instance = new ModelManager(Objects.requireNonNull(applicationContext));
                }
                ModelManager recognizer = ModelManager.instance;
                handwritingKeyboardView.recognitionHandler = new RecognitionResultHandler(Objects.requireNonNull(recognizer));
            }
            handwritingKeyboardView.startRecognizer();
            // Marking the controller cancelled and cancelling the handler discards any work the
            // handler still holds from earlier input.
            handwritingKeyboardView.cancelled = true;
            RecognitionResultHandler replyManager = handwritingKeyboardView.recognitionHandler;
            if (replyManager != null) {
                replyManager.cancel();
            }
            binding = handwritingKeyboardView.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Backspace gets a haptic click listener, a HandwritingClickListener built with the
            // value 2 on this controller.
            ViewListenerBinder.setHapticClickListener(binding.backSpace, new HandwritingClickListener(2, handwritingKeyboardView));
        } else {
            // Any other mode hides the header. The handwriting state and canvas are cleared, and
            // the extra views hidden, only if the header had been inflated, so a panel that was
            // never opened is not inflated here.
            KeyboardViewBinding switcherViews = ime.mKeyboardSwitcher.keyboardViews;
            (switcherViews == null ? null : switcherViews.sectionView.lazyHeader).setVisibility(8);
            switcherViews = ime.mKeyboardSwitcher.keyboardViews;
            if ((switcherViews == null ? null : switcherViews.sectionView.lazyHeader).findInflated(View.class) != null) {
                HandwritingController handwriting = ime.handwritingController;
                handwriting.clear();
                handwriting.binding.handwriting.clear();
                View extraHeightView = handwriting.contentView;
                if (extraHeightView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vHandwritingExtraHeight");
                    throw null;
                }
                extraHeightView.setVisibility(8);
                View overlayView = handwriting.hintView;
                if (overlayView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vHandwritingOverlay");
                    throw null;
                }
                overlayView.setVisibility(8);
            }
        }

        // The keyboard is set only after the handwriting views are arranged. The suggestion strip,
        // the top view and the top padding are then updated for the new keyboard.
        view2.setKeyboard(newmKeyboard);
        ime.updateSuggestionStrip();
        ime.refreshTopView();
        keyboardViews.root.setKeyboardTopPadding(newmKeyboard.topPadding);
        // Key preview popups follow the popupOnLongPress setting on each load.
        view2.setKeyPreviewPopupEnabled(prefs.popupOnLongPress);

        // Only alphabet keyboards are remembered in currentKeyboard.
        if (newmKeyboard.id.isAlphabetKeyboard()) {
            currentKeyboard = newmKeyboard;
        }
    }


    /**
     * Makes the main keyboard and its section visible and hides every other panel, including the
     * guide video page in sixthLazyView. Voice input is left running.
     */
    public final void showKeyboardViews() {
        keyboardViews.sectionView.mainKeyboard.setVisibility(View.VISIBLE);
        keyboardViews.sectionView.root.setVisibility(View.VISIBLE);
        hideUnifiedMenu();
        mediaPanelHolder.hideLazyView();
        hidePromotedApp();
        hideClipboard();
        hideCyleRo();
        keyboardViews.sixthLazyView.setVisibility(View.GONE);

    }

    /**
     * Uses INVISIBLE rather than GONE, so the section keeps its layout size while it is hidden.
     */
    public final void hideMainKeyboard() {
        keyboardViews.sectionView.mainKeyboard.setVisibility(View.INVISIBLE);
        keyboardViews.sectionView.root.setVisibility(View.INVISIBLE);
        keyboardViews.effectView.clear();
        InputLayoutSelector layoutSelector = keyboardViews.sectionView.mainKeyboard.layoutSelector;
        InputLayoutSelector.Shown selectorState = layoutSelector.shown;
        HintRegistry.HintType selectorType = selectorState == null ? null : (HintRegistry.HintType) selectorState.type;
        // The home layout selector has its own hide call. Any other shown selector, or none, goes
        // through hide().
        if(selectorType == HintRegistry.HintType.HOME_INPUT_LAYOUT_SELECTOR) {
            layoutSelector.hideHomeSelector();
        } else {
            layoutSelector.hide();
        }
        // The affiliate suggestions are marked dismissed and hidden. Their lazyView must already
        // have been set by createInputView, or this throws.
        AffiliateLinksController affiliateSuggestions = ime.affiliateLinks;
        affiliateSuggestions.dismissed = true;
        View view = affiliateSuggestions.lazyView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lazyView");
            throw null;
        } else {
            view.setVisibility(8);
        }
    }
    /**
     * Opens one panel in the keyboard area, after dismissing popups. Emoji, GIFs and stickers go
     * through showMediaPanel or showStickers; the other cases hide the remaining panels themselves
     * before showing their own view.
     */
    public final void showPanel(KeyboardPanelType panel) {
        ime.dismissPopups();
        switch (panel) {
            case EMOJI :
                showMediaPanel(SearchQuery.EmojiQuery.NO_MORE);
                break;
            case MORE_EMOJI:
                showMediaPanel(SearchQuery.EmojiQuery.MORE);
                break;
            case STICKER:
                showStickers(SearchQuery.StickerQuery.DEFAULT);
                break;
            case GIF:
                showMediaPanel(SearchQuery.GifQuery.EMPTY);
                break;
            // Clipboard: everything else is hidden and voice is stopped. The clipboard view is
            // then inflated, taken out of selection mode and scrolled to the top.
            case CLIPBOARD:
                hideMainKeyboard();
                hideUnifiedMenu();
                mediaPanelHolder.hideLazyView();
                hidePromotedApp();
                stopVoiceInput();
                hideCyleRo();
                keyboardViews.secondLazyView.setVisibility(View.VISIBLE);

                ClipboardView clipboardView = keyboardViews.secondLazyView.inflate(ClipboardView.class);
                clipboardView.exitSelectionMode();
                clipboardView.binding.mainContentScroll.scrollTo(0, 0);

                // Without a presenter the cleanup is skipped. Expired recent clips are removed,
                // and the attached view is refreshed only when removeExpired reports that
                // something was removed.
                ClipboardController clipboardManager = clipboardView.presenter;
                if(clipboardManager != null) {
                    ClipboardRepository repository = clipboardManager.getStore();
                    if (repository.removeExpired(repository.recentClips)) {
                        ClipboardView attachedView = clipboardManager.clipboardView;
                        if (attachedView != null) {
                            attachedView.updateViews();
                        }
                    }
                }
                break;
            // Promoted item: currentPromotedItem is read without a null check. All three content
            // layouts are hidden first, then either the Lottie content or the text layout is
            // filled.
            case PROMOTED_APP:
                hideUnifiedMenu();
                hideMainKeyboard();
                mediaPanelHolder.hideLazyView();
                stopVoiceInput();
                hideClipboard();
                hideCyleRo();

                keyboardViews.eleventhLazyView.setVisibility(View.VISIBLE);

                PromotedItemBinding promotedItemView = this.promotedItemView;
                PromotedItem item = currentPromotedItem;

                // The logo placeholder is inflated before any of the binding's views are used
                // below.
                promotedItemView.logoStub.inflate(View.class);

                promotedItemView.imageLayout.setVisibility(View.GONE);
                promotedItemView.animationLayout.setVisibility(View.GONE);
                promotedItemView.textLayout.setVisibility(View.GONE);

                // The Lottie view starts playing before the branch; the text branch cancels the
                // animation and hides the view again.
                promotedItemView.lottieView.playAnimation();
                // The close button gets its own listener. The shared open listener below goes on
                // the other views.
                ViewListenerBinder.setOptionalClickListener(promotedItemView.closeButton, new PromotedItemClickListener(0, promotedItemView));
                    // Lottie items are handed to showLottie whole. The fields below are used only
                    // for text items.
                    if (item.isLottie()) {
                        promotedItemView.showLottie(item);
                    } else {
                        promotedItemView.lottieView.cancelAnimation();
                        promotedItemView.lottieView.setVisibility(View.GONE);
                        promotedItemView.imageLayout.setVisibility(View.GONE);
                        promotedItemView.animationLayout.setVisibility(View.GONE);

                        // Text items take their title, description and button text from the item,
                        // and a colour is applied only when one is given. Color.parseColor accepts
                        // forms such as "#RRGGBB" and throws IllegalArgumentException on anything
                        // it cannot parse.
                        promotedItemView.textLayout.setVisibility(View.VISIBLE);
                        promotedItemView.titleView.setText(item.getTitle());
                        // Centring is only ever turned on here, so an item without the flag keeps
                        // whatever alignment the title view already has.
                        if (item.isTextCentered()) {
                            promotedItemView.titleView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        }
                        promotedItemView.descriptionView.setText(item.getDescription());
                        if (item.getDescriptionColor() != null) {
                            promotedItemView.descriptionView.setTextColor(Color.parseColor(item.getDescriptionColor()));
                        }

                        promotedItemView.buttonView.setText(item.getButtonText());
                        if (item.getButtonColor() != null) {
                            promotedItemView.buttonView.setTextColor(Color.parseColor(item.getButtonColor()));
                        }

                        // Glide loads the logo image from the item's logo URL, using the parent's
                        // context.
                        String iconUrl = item.getLogoUrl();
                        promotedItemView.logoStub.inflate(View.class);
                         Glide.with(promotedItemView.parent.context).load(iconUrl).into(promotedItemView.logoImage);
                    }

                    // One listener is shared by six views (the close X keeps its own), so a tap on any is
                    // handled the same way.
                    PromotedItemOpenListener clickListener = new PromotedItemOpenListener(promotedItemView, item);
                ViewListenerBinder.setOptionalClickListener(promotedItemView.root, clickListener);
                ViewListenerBinder.setOptionalClickListener(promotedItemView.contentView, clickListener);
                ViewListenerBinder.setOptionalClickListener(promotedItemView.buttonView, clickListener);
                ViewListenerBinder.setOptionalClickListener(promotedItemView.descriptionView, clickListener);
                ViewListenerBinder.setOptionalClickListener(promotedItemView.logoFrame, clickListener);
                ViewListenerBinder.setOptionalClickListener(promotedItemView.lottieFrame, clickListener);

                break;
            // Unified menu: the other panels are hidden and the menu is inflated. Its view model
            // is synced from the top view and given the input mode tabs and the current mode, and
            // its visible flag is set to FALSE.
            case UNIFIED_MENU:
                hideMainKeyboard();
                mediaPanelHolder.hideLazyView();
                stopVoiceInput();
                hidePromotedApp();
                hideClipboard();
                hideCyleRo();

                UnifiedMenuView unifiedMenuView = keyboardViews.fifteenthLazyView.inflate(UnifiedMenuView.class);
                LazyView lazyView = keyboardViews.fifteenthLazyView;

                TopMenuState viewModel = unifiedMenuView.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // -2 is LayoutParams.WRAP_CONTENT. The placeholder wraps its content only when the
                // selector's layout is the unified menu and the orientation setting equals 1;
                // otherwise its height is 0.
                ViewExtensionsKt.setHeight(lazyView, ((MenuLayoutSelector) viewModel.layoutSelector.getValue()).isUnifiedMenu()
                        && SettingsStore.INSTANCE.keyboardSettings.orientation == 1 ? -2 : 0);
                keyboardViews.fifteenthLazyView.setVisibility(View.VISIBLE);
                TopMenuState viewModel1 = unifiedMenuView.viewModel;
                if (viewModel1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel1.syncFromTopView(viewModel1.topView.getState());
                // The menu opens expanded when the incognito flag noPersonalizedLearning is set.
                boolean isIncognitoMode =  SettingsStore.INSTANCE.keyboardSettings.inputState.noPersonalizedLearning;
                viewModel1.isExpanded.setValue(isIncognitoMode);
                // The tab order depends on the flavor and a capability. TRANSLITERATION and
                // HANDWRITING are always appended, while the other modes go through
                // addIfAvailable. If addIfAvailable adds nothing, the default list is just
                // TRANSLITERATION, HANDWRITING.
                ArrayList list = new ArrayList<>();

                if (Flavor.CURRENT_FLAVOR ==
                        Flavor.RUSSIAN) {
                    TopMenuState.addIfAvailable(list, InputMode.NATIVE_LAYOUT);
                    TopMenuState.addIfAvailable(list, InputMode.NATIVE_LAYOUT_ALT_1);
                    TopMenuState.addIfAvailable(list, InputMode.ENGLISH);
                    list.add(InputMode.TRANSLITERATION);
                    list.add(InputMode.HANDWRITING);
                } else if (VoiceCapabilities.isCapabilityEnabled(VoiceCapabilities.Capability.NATIVE_LAYOUT_ALT_1)) {
                    list.add(InputMode.TRANSLITERATION);
                    TopMenuState.addIfAvailable(list, InputMode.ENGLISH);
                    list.add(InputMode.HANDWRITING);
                    TopMenuState.addIfAvailable(list, InputMode.NATIVE_LAYOUT);
                    TopMenuState.addIfAvailable(list, InputMode.NATIVE_LAYOUT_ALT_1);
                } else {
                    list.add(InputMode.TRANSLITERATION);
                    TopMenuState.addIfAvailable(list, InputMode.ENGLISH);
                    TopMenuState.addIfAvailable(list, InputMode.NATIVE_LAYOUT);
                    list.add(InputMode.HANDWRITING);
                }

                // The list is turned into an ImmutableList before it is stored in selectedLayout,
                // and pendingLayout gets the mode that is selected now.
                ImmutableList languageTabs = ExtensionsKt.toImmutableList(list);
                viewModel1.selectedLayout.setValue(languageTabs);

                InputMode currentInputLang = InputMode.getCurrentSelectedMode();
                viewModel1.pendingLayout.setValue(currentInputLang);

                if (viewModel1.isVisible()) {
                    viewModel1.visible.setValue(Boolean.FALSE);
                }
                break;
            // Writing assistant: every other panel is hidden, but hideCyleRo is not called,
            // because it would hide the same placeholder that is shown here.
            case WRITING_ASSISTANT:
                hideMainKeyboard();
                hideUnifiedMenu();
                mediaPanelHolder.hideLazyView();
                hidePromotedApp();
                stopVoiceInput();
                hideClipboard();
                keyboardViews.sixteenthLazyView.setVisibility(View.VISIBLE);
                CyleRoScreen cyleRoScreen = keyboardViews.sixteenthLazyView.inflate(CyleRoScreen.class);
                ScrollableDetailBinding cyleRoBinding = cyleRoScreen.binding;
                // A new renderer is set on the controller and fed the current status at once, so
                // the screen shows the controller's state before anything changes.
                CyleRoController cyleRoController = cyleRoScreen.controller;
                if (cyleRoController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("controller");
                    throw null;
                }
                (cyleRoController.renderer = new CyleRoStateRenderer(cyleRoScreen)).accept(cyleRoController.status);
                // The options bar is looked up by id in the bound root and shown; hideCyleRo hides
                // it again.
                LazyView optionsBar = keyboardViews.root.findViewById(com.ixtebex.R.id.cylero_options);
                optionsBar.setVisibility(View.VISIBLE);
                // hasPendingSuggestion is cleared on each open.
                cyleRoController.hasPendingSuggestion = false;
                optionsBar.inflate(CyleRoOptionsView.class);

                // Both the examples list and the scroll container return to the top on each open.
                FadingEdgeRecyclerView suggestionsList = (FadingEdgeRecyclerView) cyleRoBinding.drawingView.examplesList;
                suggestionsList.scrollToPosition(0);
                cyleRoBinding.scrollContainer.scrollTo(0, 0);
                break;
            // Guide video page: the adapter's list is replaced with the current videos and fully
            // refreshed, and the list is scrolled to its first item.
            case GUIDE_VIDEO:
                hideMainKeyboard();
                hideUnifiedMenu();
                mediaPanelHolder.hideLazyView();
                hidePromotedApp();
                stopVoiceInput();
                hideClipboard();
                hideCyleRo();
                keyboardViews.sixthLazyView.setVisibility(View.VISIBLE);

                SolnoNorPageView   solnoNorPageView = keyboardViews.sixthLazyView.inflate(SolnoNorPageView.class);
                SolnoNorAdapter adapter = solnoNorPageView.delegate;
                List items = SolnoNorVideos.getVideos();
                ArrayList videosList = adapter.items;
                videosList.clear();
                videosList.addAll(items);
                adapter.notifyDataSetChanged();

                RecyclerView recyclerView = (RecyclerView) solnoNorPageView.binding.list;
                recyclerView.scrollToPosition(0);
                break;
            // Other panel types get only the popup dismissal above.
            default:
                break;
        }
    }

    /**
     * Only panels that support caps take the update. The static KeyboardState.capsMode is set, and
     * the loaded layout is reloaded by its mode so the keys redraw. With no keyboard loaded only
     * the static value changes; on other panels nothing happens.
     */
    public final void applyCapsMode(int update) {
        if (inputStateManager.panel.getSupportsCaps()) {
            KeyboardState.capsMode = update;
            Keyboard kb = getCurrentKeyboard();
            Keyboard.Id keyboardId = null;
            if (kb != null) {
                keyboardId = kb.id;
            }
            if (keyboardId != null) {
                loadKeyboard(keyboardId.mode);
            }
        }
    }

    /**
     * Builds or reuses the InputView and binds it. It refreshes the theme, makes a new
     * LazyInflater when the configuration key has changed, logs whether a cached view was found,
     * then binds every required child by id. It returns the root on success and null after
     * reporting the first missing view, and it throws IllegalStateException when there is no
     * inflater.
     */
    public final InputView createInputView(Trace hfcTracer, boolean isHardWareEnabled) {
        AnalyticsLogger.logItemEvent(AnalyticsEvent.CREATE_INPUT_VIEW, null, null);

        int buildConfig = Defaults.DEFAULT_POSITION;
        ThemeManager seenThemeOnce = ime.themeManager;

        // Remember whether an input view was created before
        boolean recreating = seenThemeOnce.inputViewCreated;
        seenThemeOnce.inputViewCreated = true;
        // The theme is loaded before its key is read, so mThemeKey and the configuration key below
        // reflect the current settings.
        seenThemeOnce.load(seenThemeOnce.context);

        ThemeManager.ThemeKey mThemeKey = seenThemeOnce.mThemeKey;
        if (mThemeKey == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mThemeKey");
            throw null;
        }
        // On a configuration change the stored key is updated and a new LazyInflater replaces the
        // old one, so the manager stops using the old cached view.
        ThemeManager.ConfigKey configKey = seenThemeOnce.getConfigKey(mThemeKey.context);
        boolean hasConfigChanged = !configKey.equals(seenThemeOnce.configKey);
        if (hasConfigChanged) {
            seenThemeOnce.configKey = configKey;
            ThemeManager.ThemeKey currentThemeKey = seenThemeOnce.mThemeKey;
            if (currentThemeKey == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mThemeKey");
                throw null;
            }
            seenThemeOnce.inputViewInflater = new LazyInflater(currentThemeKey.context, 2131624121);
        }
        AnalyticsEvent cacheEventType;
        String cacheEventData;

        // This may be null when no inflater was ever made and the configuration did not change;
        // that case ends in the IllegalStateException at the bottom.
        LazyInflater cachedViewHost = seenThemeOnce.inputViewInflater;

        boolean cacheHit =
                cachedViewHost != null
                        && (InputView) cachedViewHost.getViewInternal(InputView.class, false) != null;

        // Cache status is "hit" when an InputView is already available. It is "partial_hit" when
        // the inflater has a view or a preload job but no InputView, and "miss" otherwise, split
        // by whether the configuration changed.
        if (cacheHit) {
            cacheEventType = AnalyticsEvent.ON_CREATE_INPUT_VIEW_CACHE_HIT;
            cacheEventData = "hit";

            // The repeat event is logged only when an input view had been created before this
            // call.
            if (recreating) {
                AnalyticsLogger.logEvent(AnalyticsEvent.ON_CREATE_INPUT_VIEW_CACHE_HIT_REPEAT);
            }
        } else {
            boolean cachePartialHit =
                    cachedViewHost != null
                            && (cachedViewHost.getView() != null || cachedViewHost.getPreloadJob() != null);

            if (cachePartialHit) {
                cacheEventType = AnalyticsEvent.ON_CREATE_INPUT_VIEW_CACHE_PARTIAL_HIT;
                cacheEventData = "partial_hit";
            } else {
                cacheEventData = "miss";

                cacheEventType =
                        hasConfigChanged
                                ? AnalyticsEvent.ON_CREATE_INPUT_VIEW_CACHE_MISS_DIFF
                                : AnalyticsEvent.ON_CREATE_INPUT_VIEW_CACHE_MISS_SAME;
            }
        }

        // The trace, when one is given, gets the same status string under cache_status.
        if(hfcTracer != null) {
            hfcTracer.putAttribute("cache_status", cacheEventData);
        }
        AnalyticsLogger.logEvent(cacheEventType);

        if(cachedViewHost != null) {
            // The InputView is taken with the flag set to true this time, unlike in the check
            // above.
            View inputViewView = cachedViewHost.getViewInternal(InputView.class, true);
            InputView inputView = (InputView) inputViewView;

            // Each lookup first stores its id in missingId. A failed lookup breaks out of
            // missingView with that id, which is reported by resource name below.
            int missingId = 2131427349;
            missingView: {
                FrameLayout containerFrame = (FrameLayout) ViewBindings.findChildViewById(inputView, 2131427349);
                if (containerFrame == null) break missingView;
                missingId = 2131427448;
                LazyView affiliateSuggestionsLv = (LazyView) ViewBindings.findChildViewById(inputView, 2131427448);
                if (affiliateSuggestionsLv == null) break missingView;
                missingId = 2131427686;
                LazyView clipboardLv = (LazyView) ViewBindings.findChildViewById(inputView, 2131427686);
                if (clipboardLv == null) break missingView;
                missingId = 2131427715;
                LazyView cricketScoreLv = (LazyView) ViewBindings.findChildViewById(inputView, 2131427715);
                if (cricketScoreLv == null) break missingView;
                missingId = 2131427771;
                FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(inputView, 2131427771);
                if (contentFrame == null) break missingView;
                missingId = 2131427795;
                LazyView extraPanelLv = (LazyView) ViewBindings.findChildViewById(inputView, 2131427795);
                if (extraPanelLv == null) break missingView;
                missingId = 2131427818;
                // Some views are only checked for presence and not kept, such as this frame, the
                // two Barriers and a LinearLayout in the keyboard section.
                if ((FrameLayout) ViewBindings.findChildViewById(inputView, 2131427818) == null) break missingView;
                missingId = 2131427819;
                EffectRenderView effectRenderView = (EffectRenderView) ViewBindings.findChildViewById(inputView, 2131427819);
                if (effectRenderView == null) break missingView;
                missingId = 2131427929;
                LazyView fenviRenLv = (LazyView) ViewBindings.findChildViewById(inputView, 2131427929);
                if (fenviRenLv == null) break missingView;
                missingId = 2131427994;
                View gradientTopView = ViewBindings.findChildViewById(inputView, 2131427994);
                if (gradientTopView == null) break missingView;
                missingId = 2131428001;
                LazyView solnoNorPageLv = (LazyView) ViewBindings.findChildViewById(inputView, 2131428001);
                if (solnoNorPageLv == null) break missingView;
                missingId = 2131428002;
                LazyView solnoNorTooltipLv = (LazyView) ViewBindings.findChildViewById(inputView, 2131428002);
                if (solnoNorTooltipLv == null) break missingView;
                missingId = 2131428094;
                LazyView hintLv = (LazyView) ViewBindings.findChildViewById(inputView, 2131428094);
                if (hintLv == null) break missingView;
                missingId = 2131428172;
                AppCompatImageView keyboardBgImage = (AppCompatImageView) ViewBindings.findChildViewById(inputView, 2131428172);
                if (keyboardBgImage == null) break missingView;
                missingId = 2131428242;
                View dividerView = ViewBindings.findChildViewById(inputView, 2131428242);
                if (dividerView == null) break missingView;
                missingId = 2131428243;
                View highlightOverlay = ViewBindings.findChildViewById(inputView, 2131428243);
                if (highlightOverlay == null) break missingView;
                missingId = 2131428244;
                LazyView inputPanelLv = (LazyView) ViewBindings.findChildViewById(inputView, 2131428244);
                if (inputPanelLv == null) break missingView;
                missingId = 2131428246;
                if ((Barrier) ViewBindings.findChildViewById(inputView, 2131428246) == null) break missingView;
                missingId = 2131428247;
                if ((Barrier) ViewBindings.findChildViewById(inputView, 2131428247) == null) break missingView;
                missingId = 2131428348;
                LazyView keyboardOverlayLv = (LazyView) ViewBindings.findChildViewById(inputView, 2131428348);
                if (keyboardOverlayLv == null) break missingView;
                missingId = 2131428397;
                LazyView layoutSelectorLv = (LazyView) ViewBindings.findChildViewById(inputView, 2131428397);
                if (layoutSelectorLv == null) break missingView;
                missingId = 2131428398;
                LazyView layoutSelectorExtraLv = (LazyView) ViewBindings.findChildViewById(inputView, 2131428398);
                if (layoutSelectorExtraLv == null) break missingView;
                missingId = 2131428403;
                View keyboardContainer = ViewBindings.findChildViewById(inputView, 2131428403);
                if (keyboardContainer == null) break missingView;

                // Children of the keyboard container are looked up inside it. A failure here
                // breaks out of missingChild with missingChildId and is reported with the
                // container's resources.
                int missingChildId = 2131427825;
                missingChild: {
                    EmojiRow emojiRow = (EmojiRow) ViewBindings.findChildViewById(keyboardContainer, 2131427825);
                    if (emojiRow == null) break missingChild;
                    missingChildId = 2131428032;
                    LazyView handwritingLv = (LazyView) ViewBindings.findChildViewById(keyboardContainer, 2131428032);
                    if (handwritingLv == null) break missingChild;
                    missingChildId = 2131428248;
                    MainKeyboardView mainKeyboardView = (MainKeyboardView) ViewBindings.findChildViewById(keyboardContainer, 2131428248);
                    if (mainKeyboardView == null) break missingChild;
                    missingChildId = 2131428341;
                    if ((LinearLayout) ViewBindings.findChildViewById(keyboardContainer, 2131428341) == null) break missingChild;
                    missingChildId = 2131428955;
                    TopView topView = (TopView) ViewBindings.findChildViewById(keyboardContainer, 2131428955);
                    if (topView == null) break missingChild;
                    missingChildId = 2131429176;
                    View spacerView = ViewBindings.findChildViewById(keyboardContainer, 2131429176);
                    if (spacerView == null) break missingChild;
                    missingChildId = 2131429177;
                    View spacerViewTall = ViewBindings.findChildViewById(keyboardContainer, 2131429177);
                    if (spacerViewTall == null) break missingChild;
                    missingChildId = 2131429178;
                    View spacerViewExtra = ViewBindings.findChildViewById(keyboardContainer, 2131429178);
                    if (spacerViewExtra == null) break missingChild;
                    missingChildId = 2131429193;
                    Space handwritingExtraHeight = (Space) ViewBindings.findChildViewById(keyboardContainer, 2131429193);
                    if (handwritingExtraHeight == null) break missingChild;
                    missingChildId = 2131429194;
                    View handwritingOverlay = ViewBindings.findChildViewById(keyboardContainer, 2131429194);
                    if (handwritingOverlay == null) break missingChild;
                    missingChildId = 2131429235;
                    LazyView voiceInputInlineLv = (LazyView) ViewBindings.findChildViewById(keyboardContainer, 2131429235);
                    if (voiceInputInlineLv == null) break missingChild;
                    missingChildId = 2131429254;
                    LazyView keyboardFooterLv = (LazyView) ViewBindings.findChildViewById(keyboardContainer, 2131429254);
                    if (keyboardFooterLv == null) break missingChild;
                    // The container is cast to ConstraintLayout to become the root of the keyboard
                    // section's binding.
                    ConstraintLayout keyboardRoot = (ConstraintLayout) keyboardContainer;
                    KeyboardLayoutBinding keyboardBinding = new KeyboardLayoutBinding(keyboardRoot, emojiRow, handwritingLv, mainKeyboardView, topView,
                            spacerView, spacerViewTall, spacerViewExtra, handwritingExtraHeight, handwritingOverlay,
                            voiceInputInlineLv, keyboardFooterLv);

                    // The lookups return to inputView but still break to missingView, so failures
                    // from here on are reported through missingId.
                    missingId = 2131428433;
                    LazyView mediaPanelLv = (LazyView) ViewBindings.findChildViewById(inputView, 2131428433);
                    if (mediaPanelLv == null) break missingView;
                    missingId = 2131428590;
                    if ((FrameLayout) ViewBindings.findChildViewById(inputView, 2131428590) == null) break missingView;
                    missingId = 2131428627;
                    LazyView promotedItemLv = (LazyView) ViewBindings.findChildViewById(inputView, 2131428627);
                    if (promotedItemLv == null) break missingView;
                    missingId = 2131428628;
                    LazyView vellaBexLv = (LazyView) ViewBindings.findChildViewById(inputView, 2131428628);
                    if (vellaBexLv == null) break missingView;
                    missingId = 2131428656;
                    LazyView ratingPromptLv = (LazyView) ViewBindings.findChildViewById(inputView, 2131428656);
                    if (ratingPromptLv == null) break missingView;
                    missingId = 2131428839;
                    LazyView stickerSuggestionsLv = (LazyView) ViewBindings.findChildViewById(inputView, 2131428839);
                    if (stickerSuggestionsLv == null) break missingView;
                    missingId = 2131428914;
                    LazyView textStickerCanvasLv = (LazyView) ViewBindings.findChildViewById(inputView, 2131428914);
                    if (textStickerCanvasLv == null) break missingView;
                    missingId = 2131428944;
                    LazyView tooltipLv = (LazyView) ViewBindings.findChildViewById(inputView, 2131428944);
                    if (tooltipLv == null) break missingView;
                    missingId = 2131428956;
                    View touchOutsideView = ViewBindings.findChildViewById(inputView, 2131428956);
                    if (touchOutsideView == null) break missingView;
                    missingId = 2131428968;
                    LazyView translationLv = (LazyView) ViewBindings.findChildViewById(inputView, 2131428968);
                    if (translationLv == null) break missingView;
                    missingId = 2131429168;
                    LazyView unifiedMenuLv = (LazyView) ViewBindings.findChildViewById(inputView, 2131429168);
                    if (unifiedMenuLv == null) break missingView;
                    missingId = 2131429199;
                    View backdropView = ViewBindings.findChildViewById(inputView, 2131429199);
                    if (backdropView == null) break missingView;
                    missingId = 2131429202;
                    View themeDimView = ViewBindings.findChildViewById(inputView, 2131429202);
                    if (themeDimView == null) break missingView;
                    missingId = 2131429203;
                    PhotoKeyboardTopColorBackgroundView topColorBackground =
                            (PhotoKeyboardTopColorBackgroundView) ViewBindings.findChildViewById(inputView, 2131429203);
                    if (topColorBackground == null) break missingView;
                    missingId = 2131429236;
                    LazyView voiceOverlayLv = (LazyView) ViewBindings.findChildViewById(inputView, 2131429236);
                    if (voiceOverlayLv == null) break missingView;
                    missingId = 2131429237;
                    LazyView voicePanelLv = (LazyView) ViewBindings.findChildViewById(inputView, 2131429237);
                    if (voicePanelLv == null) break missingView;
                    missingId = 2131429252;
                    LazyView cyleRoTooltipLv = (LazyView) ViewBindings.findChildViewById(inputView, 2131429252);
                    if (cyleRoTooltipLv == null) break missingView;
                    missingId = 2131429255;
                    LazyView cyleRoLv = (LazyView) ViewBindings.findChildViewById(inputView, 2131429255);
                    if (cyleRoLv == null) break missingView;

                    // All the views found go into one binding; nothing is assigned to
                    // keyboardViews yet.
                    KeyboardViewBinding views = new KeyboardViewBinding(inputView, containerFrame, affiliateSuggestionsLv, clipboardLv,
                            cricketScoreLv, contentFrame, extraPanelLv, effectRenderView, fenviRenLv,
                            gradientTopView, solnoNorPageLv, solnoNorTooltipLv, hintLv, keyboardBgImage,
                            dividerView, highlightOverlay, inputPanelLv, keyboardOverlayLv, layoutSelectorLv,
                            layoutSelectorExtraLv, keyboardBinding, mediaPanelLv, promotedItemLv, vellaBexLv,
                            ratingPromptLv, stickerSuggestionsLv, textStickerCanvasLv, tooltipLv, touchOutsideView,
                            translationLv, unifiedMenuLv, backdropView, themeDimView, topColorBackground,
                            voiceOverlayLv, voicePanelLv, cyleRoTooltipLv, cyleRoLv);

                    // An InputView that already has a parent is detached and returned at once. The
                    // binding just built is not stored, and the window style is applied to the
                    // root of the current keyboardViews, either now if it is attached or later
                    // when it attaches.
                    if (inputView.getParent() != null) {
                        ViewExtensionsKt.removeFromParent(inputView);
                        ThemeManager.ThemeKey themeKey = ime.themeManager.mThemeKey;
                        if (themeKey == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mThemeKey");
                            throw null;
                        }
                        boolean isFullScreenKeyboardLight = themeKey.currentTheme.isDark();
                        // From API 24 on, the navigation bar color is 0, fully transparent. Below
                        // that it is opaque black.
                        int navbarBackgroundColor = Build.VERSION.SDK_INT >= 24 ? 0 : Color.BLACK;
                        View switcher = keyboardViews.root;
                        ApplyWindowStyle applyWindowStyle = new ApplyWindowStyle(this, isFullScreenKeyboardLight, null, navbarBackgroundColor, 0);
                        if (switcher.isAttachedToWindow()) {
                            applyWindowStyle.invoke(switcher);
                            return inputView;
                        }
                        switcher.addOnAttachStateChangeListener(new AttachStateListener(switcher, applyWindowStyle));
                        return inputView;
                    }

                    // The old main keyboard view is released and its trackers cleared before the
                    // new views replace keyboardViews.
                    KeyboardViewBinding oldViews = keyboardViews;
                    if (oldViews != null) {
                        MainKeyboardView oldView = oldViews.sectionView.mainKeyboard;
                        oldView.closing();
                        oldView.pointerTrackers.clear();
                    }
                    keyboardViews = views;

                    // The static KeyDrawContext fields now point at the new main keyboard view and
                    // its drawing state, replacing those of any earlier view.
                    KeyDrawContext.DrawParams drawParams = mainKeyboardView.drawParams;
                    KeyDrawParams keyDrawParams = mainKeyboardView.keyDrawParams;
                    KeyVisualAttributes keyVisualAttributes = mainKeyboardView.keyVisualAttributes;
                    Resources keyboardResources = mainKeyboardView.keyboardResources;
                    KeyPreviewCache previewChoreographer = mainKeyboardView.keyPreviewCache;
                    KeyDrawContext.drawParams = drawParams;
                    KeyDrawContext.keyDrawParams = keyDrawParams;
                    KeyDrawContext.keyVisualAttributes = keyVisualAttributes;
                    // Text sizes are derived from the label size and the key height.
                    KeyDrawContext.textSizes = new KeyTextSizes(keyDrawParams.labelSize, drawParams.keyHeight);
                    // Large-screen labels are on when this integer resource equals 2, or equals 3
                    // on a screen below 240 dpi. A value of 3 at 160 dpi gives true; at 320 dpi it
                    // gives false.
                    int screenLayout = keyboardResources.getInteger(2131492904);
                    boolean isLayoutTwo = screenLayout == 2;
                    boolean isLayoutThree = screenLayout == 3;
                    boolean isLowDensity = keyboardResources.getDisplayMetrics().densityDpi < 240;
                    KeyDrawParams.largeScreenLabels = isLayoutTwo || isLayoutThree && isLowDensity;
                    KeyDrawContext.keyboardView = mainKeyboardView;
                    KeyDrawContext.previewCache = previewChoreographer;

                    // The promoted item lazy view becomes the binding's logoStub, and its inflate
                    // listener binds the promoted item views once it inflates.
                    PromotedItemBinding promotedItemView = this.promotedItemView;
                    promotedItemView.logoStub = promotedItemLv;
                    promotedItemLv.setInflateListener(View.class, new PromotedItemInflateListener(promotedItemView));

                    // Image themes (ResourceTheme) show the background image under a dim layer
                    // whose opacity is the theme's alpha. Any other theme hides the image views
                    // and drops the drawable.
                    Theme theme = SettingsStore.INSTANCE.getActiveTheme();
                    if (theme instanceof ResourceTheme) {
                        ResourceTheme imageTheme = (ResourceTheme) theme;
                        themeDimView.setBackgroundColor(-16777216);
                        themeDimView.setAlpha(imageTheme.getAlpha());
                        // Preloaded themes load their preview drawable. Downloadable themes load
                        // the file named by themeId from the download directory, which is created
                        // first if absent. Custom themes load their file by theme id.
                        if (imageTheme instanceof PreloadedLorvaTix) {
                            themeDimView.setVisibility(0);
                            Glide.with(ime)
                                    .load(((PreloadedLorvaTix) imageTheme).previewDrawable)
                                    .into(keyboardBgImage);
                        } else if (imageTheme instanceof DownloadableLorvaTix) {
                            themeDimView.setVisibility(0);
                            DownloadableLorvaTix downloadedTheme = (DownloadableLorvaTix) imageTheme;
                            List<ThemeCategory> bundledThemes = PelbeVio.themeCategories;
                            File themeDir = PelbeVio.downloadDir(ime);
                            themeDir.mkdirs();
                            String fileName = downloadedTheme.themeId;
                            File imageFile = new File(themeDir, fileName);
                            Glide.get(ime).getRequestManagerRetriever().get(ime).load(imageFile).into(keyboardBgImage);
                        } else if (imageTheme instanceof CustomLorvaTix) {
                            // For a custom theme, the dim layer shows only when its
                            // topSectionColor is -1.
                            themeDimView.setVisibility(((CustomLorvaTix) imageTheme).topSectionColor == -1 ? 0 : 8);
                            // The file's last-modified time is used as the Glide signature, so an
                            // edited custom image gets a new cache key and is not served from the
                            // old cache entry.
                            File imageFile = ThemeRegistry.lorvaTixFile(ime, imageTheme.getThemeId());
                            ((RequestBuilder) Glide.get(ime).getRequestManagerRetriever().get(ime).load(imageFile)
                                    .signature(new ObjectKey("" + imageFile.lastModified())))
                                    .into(keyboardBgImage);
                        }
                        keyboardBgImage.setVisibility(0);
                        // With a top colour other than -1, the colour band shows and the gradient
                        // view fades from that colour to 0. A value of -1 hides the band and
                        // leaves the gradient view's background unchanged.
                        int topColor = imageTheme.resolveColor(ime);
                        if (topColor != -1) {
                            topColorBackground.setBackgroundColor(topColor);
                            topColorBackground.setVisibility(0);
                            GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                            int[] colors = {topColor, 0};
                            gradientTopView.setBackground(new GradientDrawable(orientation, colors));
                        } else {
                            topColorBackground.setVisibility(8);
                        }
                    } else {
                        themeDimView.setVisibility(8);
                        keyboardBgImage.setVisibility(8);
                        topColorBackground.setVisibility(8);
                        keyboardBgImage.setImageDrawable(null);
                    }
                    // The gradient view is handed to the band whatever the theme.
                    topColorBackground.setGradientTopView(gradientTopView);
                    // The clipboard and cylero screens get their callbacks when they inflate.
                    clipboardLv.setInflateListener(ClipboardView.class, new PremiumClipboardCallback(1, this));
                    cyleRoLv.setInflateListener(CyleRoScreen.class, new ActivityCallbackHandler(this));
                    // The assistant's options bar shows over the top bar with the assistant's screen.
                    ((LazyView) inputView.findViewById(com.ixtebex.R.id.cylero_options)).setInflateListener(CyleRoOptionsView.class, new CyleRoOptionsBinder(ime.cyleRo));

                    // The layout selector's two lazy views get binders that share one callback,
                    // and touches on the outside view go to the selector's outside listener.
                    ImeService service = ime;
                    MediaPager mediaPager = this.mediaPager;
                    InputLayoutSelector layoutSelector = mainKeyboardView.layoutSelector;
                    InputLayoutSelector.Callback selectorCallback = new InputLayoutSelector.Callback(layoutSelector, service);
                    (layoutSelector.selectorView = layoutSelectorLv).setInflateListener(View.class, new InputLayoutSelector.SelectorBinder(layoutSelector, selectorCallback));
                    (layoutSelector.extraView = layoutSelectorExtraLv).setInflateListener(View.class, new InputLayoutSelector.ExtraBinder(layoutSelector, selectorCallback));
                    touchOutsideView.setOnTouchListener(new InputLayoutSelector.OutsideTouchListener(layoutSelector, service));
                    // Set only when hardware drawing is on, while overlayContainer is given the
                    // flag either way.
                    if (isHardWareEnabled) {
                        mainKeyboardView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    }
                    // The overlay container gets the hardware flag in both cases.
                    mainKeyboardView.overlayContainer.setHardwareAcceleratedDrawingEnabled(isHardWareEnabled);
                    KeyDrawContext.mediaPager = mediaPager;
                    // Key actions from the main keyboard view go to the service. The service and
                    // the media pager are also stored in KeyDrawContext.
                    mainKeyboardView.keyboardActionListener = service;
                    KeyDrawContext.service = service;
                    // The effect view and the keyboard view are linked in both directions.
                    mainKeyboardView.effectRenderView = effectRenderView;
                    effectRenderView.setKeyboardView(mainKeyboardView);

                    // The voice controller gets its inline, secondary panel and error popup lazy
                    // views, each bound through its own listener when it inflates.
                    VoiceTypingController voiceController = speechController;
                    voiceController.inlineViewHolder = voiceInputInlineLv;
                    voiceController.secondaryView = voicePanelLv;
                    voiceController.errorPopupView = voiceOverlayLv;
                    voiceInputInlineLv.setInflateListener(VoiceInputInlineView.class, new VoiceInlineViewBinder(voiceController));
                    voicePanelLv.setInflateListener(View.class, new VoicePanelBinder(voiceController));
                    voiceOverlayLv.setInflateListener(View.class, new VoiceLayoutBinder(voiceController));

                    // The window style is applied as in the early-return path, now to the new
                    // root: at once if it is attached, otherwise by AttachStateListener when it
                    // attaches.
                    ThemeManager.ThemeKey themeKey = ime.themeManager.mThemeKey;
                    if (themeKey == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mThemeKey");
                        throw null;
                    }
                    boolean isFullScreenKeyboardLight = themeKey.currentTheme.isDark();
                    int navbarBackgroundColor = Build.VERSION.SDK_INT >= 24 ? 0 : Color.BLACK;
                    View switcher = keyboardViews.root;
                    ApplyWindowStyle applyWindowStyle = new ApplyWindowStyle(this, isFullScreenKeyboardLight, null, navbarBackgroundColor, 0);
                    if (switcher.isAttachedToWindow()) {
                        applyWindowStyle.invoke(switcher);
                    } else {
                        switcher.addOnAttachStateChangeListener(new AttachStateListener(switcher, applyWindowStyle));
                    }

                    // The media panel's lazy view is stored and hidden; showMediaPanel shows it
                    // later.
                    MediaSearchPanel mediaPanelHolder = this.mediaPanelHolder;
                    (mediaPanelHolder.lazyView = mediaPanelLv).setVisibility(8);
                    mediaPanelHolder.lazyView.setInflateListener(View.class, new BottomBarBinder(mediaPanelHolder));
                    // The media search bar (emoji, GIF and sticker search) takes the keyboard
                    // section's footer placeholder.
                    ime.bannerPopup = new MediaSearchController(ime, keyboardBinding.lazyFooter);

                    // These two views are the extra height area and the overlay that loadKeyboard
                    // shows for mode 2000 and hides for other modes.
                    HandwritingController handwriting = ime.handwritingController;
                    handwriting.contentView = keyboardBinding.spacer;
                    handwriting.hintView = keyboardBinding.fourthDivider;
                    HandwritingViewBinder handwritingInflateCallback = new HandwritingViewBinder(this);
                    keyboardBinding.lazyHeader.setInflateListener(View.class, handwritingInflateCallback);
                    // The bottom spacers are set from the current setting once the section is
                    // bound.
                    updateBottomPadding(views);

                    // A new top view controller is built on each bind, with two flags read from
                    // AppConfig, and the top menu state is built on it. The unified menu
                    // placeholder is bound through TrayBinder.
                    ime.topView = new TopViewController2(ime, ime.topViewCallbacks, ime.quickMessageBanner, ime.clipboardController, ime.autoFillController, ime.cyleRo,
                            ime.solnoNorTooltip, ime.keyboardState);
                    ime.topView.translationSupported = AppConfig.getBoolean("enable_translation");
                    ime.topView.highlightNew = AppConfig.getBoolean("show_red_dot_in_topview");
                    ime.topMenuState = new TopMenuState(ime.topView);
                    unifiedMenuLv.setInflateListener(UnifiedMenuView.class, new TrayBinder(this));

                    // The tooltip and guide page placeholders go to the solnonor controller, each
                    // with its binder.
                    SolnoNorTooltipController solnoNorController = ime.solnoNorTooltip;
                    (solnoNorController.tooltipView = views.seventhLazyView).setInflateListener(SolnoNorTooltipView.class, new SolnoNorTooltipBinder(solnoNorController));
                    (solnoNorController.tooltipStub = views.sixthLazyView).setInflateListener(SolnoNorPageView.class, new SolnoNorPageBinder(solnoNorController));

                    TopViewController2 topViewController = ime.topView;
                    // The top view is bound to the new controller together with the section's lazy
                    // content view, and any autofill suggestion is dropped.
                    keyboardBinding.topView.bind(topViewController, keyboardBinding.lazyContent);
                    ime.autoFillController.suggestion = null;
                    // Because it has a click listener, the overlay consumes taps while it shows.
                    // It starts hidden.
                    highlightOverlay.setOnClickListener(new EmptyClickListener());
                    highlightOverlay.setVisibility(8);

                    // The outline provider is kept in keyboardOutline. onInputViewBound runs only
                    // after the top view and the outline are set.
                    InputViewOutlineProvider outlineProvider = new InputViewOutlineProvider(inputView);
                    inputView.setOutlineProvider(outlineProvider);
                    keyboardOutline = outlineProvider;
                    ime.onInputViewBound();

                    // Lazy placeholders are handed to the service's controllers, each with the
                    // binder that runs when it inflates.
                    CricketScoreBannerController cricketScoreController = ime.cricketScore;
                    (cricketScoreController.bannerView = views.thirdLazyView).setInflateListener(CricketScoreBannerStackView.class,
                            new CricketScoreBinder(cricketScoreController));

                    StickerSuggestionsController stickerSuggestions = ime.stickerSuggestions;
                    (stickerSuggestions.lazyView = stickerSuggestionsLv).setInflateListener(StickerSuggestionsView.class,
                            new StickerSuggestionsBinder(stickerSuggestions));
                    if (keyboardViews != null) {
                        Function1<? super DebugEvents.Event, Unit> debugListener = DebugEvents.listener;
                    }

                    // The key highlighter gets its lazy view without an inflate listener, as the
                    // hint controller does below.
                    HighlightTarget highlightController = ime.keyHighlighter;
                    highlightController.lazyView = views.ninthLazyView;

                    TextStickerPreviewController textStickerController = ime.textStickerPreview;
                    textStickerController.lazyView = textStickerCanvasLv;
                    textStickerCanvasLv.setInflateListener(TextStickerCanvas.class, new TextStickerCanvasBinder(textStickerController));
                    // The download button is looked up by id in the bound root, not through the
                    // binding.
                    ime.whatsAppStatus.downloadStatusButtonLazyView = views.root.findViewById(com.ixtebex.R.id.download_status_button);
                    ViewListenerBinder.setOptionalClickListener(ime.whatsAppStatus.downloadStatusButtonLazyView, new app.dialog.ActionClickListener(1, ime.whatsAppStatus));
                    // The minimum text sticker height is read here once, in pixels.
                    textStickerController.textStickerMinHeight = textStickerCanvasLv.getResources().getDimensionPixelSize(2131166451);

                    FenviRenController fenviRenController = ime.fenviRen;
                    (fenviRenController.view = views.fifthLazyView).setInflateListener(FenviRenView.class, new PromptBinder(fenviRenController));

                    // Wires the emoji row. The row reports to the service, and its adapter holds
                    // the default emoji list with the skin tone popup. Its icon runs
                    // TriggerAction, and its lazy view runs CursorLeftAction on inflate. The empty
                    // state is updated last, after the adapter is set.
                    ImeService emojiService = ime;
                    SkinTonePopup emojiHandler = emojiService.emojiProvider;
                    TriggerAction emojiClickHandler = new TriggerAction(this);
                    CursorLeftAction emojiInflateHandler = new CursorLeftAction(this);
                    EmojiRow boundEmojiRow = keyboardBinding.emojiRow;
                    boundEmojiRow.softKeyboard = emojiService;
                    boolean emojiRowFlag = EmojiRow.isUpdating;
                    Context rowContext = boundEmojiRow.getContext();
                    ArrayList emojis = EmojiRow.DefaultEmojiList.buildEmojiList(rowContext);
                    EmojiRowAdapter emojiAdapter = boundEmojiRow.rowAdapter =
                            new EmojiRowAdapter(emojis, emojiService, emojiHandler, true);
                    EmojiRowLayoutBinding rowBinding = boundEmojiRow.binding;
                    rowBinding.emojiList.setAdapter(emojiAdapter);
                    ViewListenerBinder.setHapticClickListener(rowBinding.iconView, new ActionClickListener(1, emojiClickHandler));
                    rowBinding.lazyView.setInflateListener(View.class, new ActionInflateListener(emojiInflateHandler));
                    boundEmojiRow.updateEmptyState();

                    AffiliateLinksController affiliateController = ime.affiliateLinks;
                    LazyView affiliateLv = views.firstLazyView;
                    affiliateController.lazyView = affiliateLv;
                    // The affiliate placeholder gets a click handler without haptics before its
                    // inflate listener is set.
                    ViewListenerBinder.setNoHapticClickListener(affiliateLv, new EmptyClickHandler(1));
                    affiliateLv.setInflateListener(AffiliateSuggestionsView.class, new PremiumAffiliateCallback(affiliateController));

                    TranslationDialog translationController = ime.translationManager;
                    (translationController.lazyView = translationLv).setInflateListener(TranslationView.class,
                            new TranslationViewBinder(translationController));

                    // A new overlay controller is made on each bind for the tenth lazy view.
                    ime.keyboardOverlay = new KeyboardOverlayController(ime, views.tenthLazyView);

                    ReviewPromptController ratingController = ime.reviewPrompt;
                    LazyView ratingLv = views.thirteenthLazyView;
                    ratingController.lazyView = ratingLv;
                    ratingLv.setInflateListener(CustomLayoutPromptView.class, new ReviewPromptBinder(ratingController, ratingLv));

                    VellaBexController vellaBexController = ime.vellaBex;
                    (vellaBexController.lazyView = views.twelfthLazyView).setInflateListener(VellaBexView.class,
                            new VellaBexCallbacks(vellaBexController));

                    HintBarController barController = ime.hintController;
                    barController.lazyView = views.eighthLazyView;

                    ExtraPanelController panelController = ime.quickMessagePanel;
                    (panelController.lazyView = views.fourthLazyView).setInflateListener(View.class, new ExtraPanelController.Binder(panelController));

                    CyleRoController cyleRoViewModel = ime.cyleRo;
                    // The tooltip margin is read in pixels from the tooltip view's resources.
                    cyleRoViewModel.tooltipMargin = cyleRoTooltipLv.getContext().getResources()
                            .getDimensionPixelSize(2131166501);
                    FieldTooltipController wawFieldTooltip = cyleRoViewModel.fieldTooltip;
                    (wawFieldTooltip.fieldTooltipLazyView = cyleRoTooltipLv).setInflateListener(CyleRoFieldTooltipView.class,
                            new FieldTooltipBinder(wawFieldTooltip));

                    // Weak referenced is being passed to avoid memory leak
                    IxvoLor tipHolder = IxvoLor.INSTANCE;
                    IxvoLor.viewRef = new WeakReference<>(views.fourteenthLazyView);
                    // Returns the root of the new binding, which is the InputView taken above.
                    return views.root;
                }
                // A missing keyboard section child is reported by its resource name, and null is
                // returned with keyboardViews left unchanged.
                ErrorReporter.reportMissingView("Missing required view with ID: "
                        .concat(keyboardContainer.getResources().getResourceName(missingChildId)));
                return null;
            }
            // A missing direct child of the InputView is handled the same way.
            ErrorReporter.reportMissingView("Missing required view with ID: ".concat(inputView.getResources().getResourceName(missingId)));
            return null;
        }
        // Reached only when the theme manager has no inflater.
        throw new IllegalStateException("LazyView not set");
    }


    /**
     * Hides the cylero screen and its options bar. The teardown runs only if the screen is
     * inflated and was visible before this call: the renderer is dropped, the status returns to
     * Onboarding, the field tooltip hides and pending suggestion fetches are cancelled.
     */
    public final void hideCyleRo() {
        // Visibility is read before it is changed, so the teardown below knows whether the screen
        // was open.
        boolean isVisible = keyboardViews.sixteenthLazyView.getVisibility() == 0;
        keyboardViews.sixteenthLazyView.setVisibility(8);
        keyboardViews.root.findViewById(com.ixtebex.R.id.cylero_options).setVisibility(View.GONE);
        CyleRoScreen cyleRoScreen = keyboardViews.sixteenthLazyView.findInflated(CyleRoScreen.class);
        if(cyleRoScreen != null && isVisible) {
            CyleRoController controller = cyleRoScreen.controller;
            if(controller == null) {
                Intrinsics.throwUninitializedPropertyAccessException("controller");
                throw null;
            }
            controller.renderer = null;
            controller.status = com.ixtebex.cylero.AssistantState.Onboarding.INSTANCE;
            controller.fieldTooltip.hide();
            Lazy fetchScope = AnalyticsProperties.lazyInstance;
            // Requests tagged writing_assistant_suggestion_fetch are cancelled on the dispatcher
            // from Clients.
            Clients.getDispatcher().cancel("writing_assistant_suggestion_fetch");
            ImeService service = controller.keyboard;

            // Key code -25 is sent through KeyEventSender only when the switcher's binding reports
            // the sixteenth lazy view as shown.
            KeyboardViewBinding switcherViews = service.mKeyboardSwitcher.keyboardViews;
            if (switcherViews != null && switcherViews.sixteenthLazyView.isShown()) {
                KeyEventSender.sendKey(service, -25, -1, -1, false);
            }
        }
    }

    /**
     * Shows the media panel on the requested page. All other panels are hidden and voice is
     * stopped first; the page type then decides which of three sections is visible and selected.
     */
    public final void showMediaPanel(SearchQuery page) {
        hideUnifiedMenu();
        hideMainKeyboard();
        stopVoiceInput();
        hidePromotedApp();
        hideClipboard();
        hideCyleRo();
        View panelView = this.mediaPanelHolder.lazyView;
        panelView.setVisibility(0);
        MediaSearchPanel holder = this.mediaPanelHolder;
        ImeService service = holder.keyboard;
        if (holder.lazyView == null) {
            return;
        }
        holder.updateTenorVisibility();
        SearchQuery resolvedPage;
        // GIFs fall back to the emoji page when Tenor is disabled
        if (!AppConfig.getBoolean("tenor_enable")) {
            resolvedPage = page;
            // With tenor_enable false, a GifQuery becomes the emoji NO_MORE page, while sticker
            // and emoji pages pass through unchanged.
            if (page instanceof SearchQuery.GifQuery) {
                resolvedPage = SearchQuery.EmojiQuery.NO_MORE;
            }
        } else {
            resolvedPage = page;
        }
        // Stickers, GIFs and emoji each show one of the three lazy views in the panel binding and
        // select the matching section icon. Visibility 4 is INVISIBLE, which hides an icon but
        // keeps its space.
        boolean isSticker = resolvedPage instanceof SearchQuery.StickerQuery;
        int hiddenVisibility = 8;
        if (isSticker) {
            SearchQuery.StickerQuery stickerPage = (SearchQuery.StickerQuery) resolvedPage;
            service.dismissPopups();
            holder.lazyView.setVisibility(0);
            holder.lazyView.inflate(View.class);
            holder.binding.secondLazyView.setVisibility(8);
            holder.binding.firstLazyView.setVisibility(8);
            holder.binding.secondSection.rightIcon.setVisibility(4);
            holder.binding.firstSection.secondImage.setVisibility(4);
            holder.binding.thirdSection.leftIcon.setVisibility(0);
            holder.binding.thirdSection.rightIcon.setSelected(true);
            holder.binding.secondSection.leftIcon.setSelected(false);
            holder.binding.firstSection.firstImage.setSelected(false);
            holder.binding.thirdLazyView.setVisibility(0);
            StickersScreen screen = holder.binding.thirdLazyView.inflate(StickersScreen.class);
            StickerChooserBinding screenBinding = screen.binding;
            StickerPanel viewModel = screen.stickerScreenViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stickerScreenViewModel");
                throw null;
            }
            // The sticker view model goes back to the config's categories and the default sticker
            // type before the panel refreshes.
            viewModel.categorySource = viewModel.stickerStore.config;
            viewModel.panelState = StickerType.DefaultStickerType.INSTANCE;
            viewModel.refreshPanel();
            View testBadge = screenBinding.tabIcon;
            ViewPager pager = screenBinding.firstPager;
            viewModel = screen.stickerScreenViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stickerScreenViewModel");
                throw null;
            }
            StickerConfigNetworkModel selectedPack = viewModel.categorySource;
            // The search button is shown only when the config gives a search address.
            testBadge.setVisibility(selectedPack != null && selectedPack.buildSearchUrl("test") != null ? 0 : hiddenVisibility);
            AnalyticsLogger.logEvent(AnalyticsEvent.STICKER_SCREEN_OPENED);
            // The pager's position is read before the adapters change, for resetOverlappingPages
            // at the end.
            int currentItem = pager.getCurrentItem();
            StickerCategoryAdapter categoryAdapter = screen.categoryTabs;
            viewModel = screen.stickerScreenViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stickerScreenViewModel");
                throw null;
            }
            categoryAdapter.items = viewModel.getCategories();
            categoryAdapter.notifyDataSetChanged();
            StickerTabsAdapter pagerAdapter = screen.stickerCategoryPagerAdapter;
            if (pagerAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stickerCategoryPagerAdapter");
                throw null;
            }
            viewModel = screen.stickerScreenViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stickerScreenViewModel");
                throw null;
            }
            // updateCategories reports whether the category list changed; only an unchanged list
            // leads to resetOverlappingPages.
            boolean categoriesChanged = pagerAdapter.updateCategories(viewModel.getCategories());
            viewModel = screen.stickerScreenViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stickerScreenViewModel");
                throw null;
            }
            ImeService imeContext = viewModel.keyboardService;
            String searchQuery = stickerPage.searchQuery;
            String categoryId = stickerPage.categoryToOpen;
            // The sticker category to open is the first rule that finds a position. The order is:
            // the requested category id; then the category of the selected pack (these two only
            // when an id was requested); then "custom" if new imported stickers were flagged; then
            // the first remote category, for a user with no recents, no WhatsApp stickers and no
            // custom sticker use; then the same search when isWhatsAppInstalled is set; then the
            // remembered category if it is in SPECIAL_CATEGORY_IDS;
            // and last the default category.
            selectCategory: {
                // An empty categoryId skips both id-based rules.
                if (categoryId.length() != 0) {
                    ArrayList categories = viewModel.getCategories();
                    int size = categories.size();
                    int found = -1;
                    for (int position = 0; position < size; position++) {
                        Tab category = (Tab) categories.get(position);
                        if (Intrinsics.areEqual(category.getId(), categoryId)) {
                            found = position;
                            break;
                        }
                    }
                    // A search result of -1 becomes null, meaning that this rule found nothing;
                    // the later rules use the same convention.
                    Integer target = found == -1 ? null : found;
                    if (target != null) {
                        viewModel.selectCategory(target, StickerPanel.ScrollMode.ScrollToPosition);
                        break selectCategory;
                    }
                    categories = viewModel.getCategories();
                    size = categories.size();
                    found = -1;
                    for (int position = 0; position < size; position++) {
                        Tab category = (Tab) categories.get(position);
                        String id = category.getId();
                        StickerConfigNetworkModel currentPack = viewModel.categorySource;
                        if (Intrinsics.areEqual(id, currentPack != null ? currentPack.getDefaultCategory() : null)) {
                            found = position;
                            break;
                        }
                    }
                    target = found == -1 ? null : found;
                    if (target != null) {
                        viewModel.selectCategory(target, StickerPanel.ScrollMode.ScrollToPosition);
                        break selectCategory;
                    }
                }
                SettingsStore settings = SettingsStore.INSTANCE;
                Integer target;
                // The flag is cleared as soon as it is read, even when no "custom" tab exists, so
                // it steers at most one opening.
                if (settings.localPrefs.getBoolean("new_imported_stickers_available", false)) {
                    settings.localPrefs.edit().putBoolean("new_imported_stickers_available", false).apply();
                    ArrayList categories = viewModel.getCategories();
                    int size = categories.size();
                    int found = -1;
                    for (int position = 0; position < size; position++) {
                        Tab category = (Tab) categories.get(position);
                        if (Intrinsics.areEqual(category.getId(), "custom")) {
                            found = position;
                            break;
                        }
                    }
                    target = found != -1 ? found : null;
                } else {
                    target = null;
                }
                int intValue;
                if (target == null) {
                    // First-use case: no text sticker recents, no sticker root and no custom
                    // sticker use. The first remote tab is picked, so if only the third tab is
                    // remote, position 2 is selected.
                    if (RecentManager.getStickerInstance(imeContext).textStickerManager.entries.isEmpty()
                            && !WhatsAppStickerUtils.hasStickerRoot(imeContext)
                            && !SettingsStore.INSTANCE.prefs.getBoolean("custom_sticker_usage", false)) {
                        ArrayList categories = viewModel.getCategories();
                        int size = categories.size();
                        int found = -1;
                        for (int position = 0; position < size; position++) {
                            Tab category = (Tab) categories.get(position);
                            if (category.isRemote()) {
                                found = position;
                                break;
                            }
                        }
                        target = found != -1 ? found : null;
                    } else {
                        target = null;
                    }
                    if (target == null) {
                        // The first remote tab is also picked when isWhatsAppInstalled is set but
                        // no sticker root exists. showStickers refreshes that flag before the
                        // panel opens.
                        if (WhatsAppStickerUtils.isWhatsAppInstalled && !WhatsAppStickerUtils.hasStickerRoot(imeContext)) {
                            ArrayList categories = viewModel.getCategories();
                            int size = categories.size();
                            int found = -1;
                            for (int position = 0; position < size; position++) {
                                Tab category = (Tab) categories.get(position);
                                if (category.isRemote()) {
                                    found = position;
                                    break;
                                }
                            }
                            target = found != -1 ? found : null;
                        } else {
                            target = null;
                        }
                    }
                    if (target == null) {
                        String lastOpenedId = SettingsStore.INSTANCE.prefs.getString("last_open_sticker_category_id",
                                null);
                        Integer lastOpened;
                        // A remembered id is used only if it is in SPECIAL_CATEGORY_IDS. Any other
                        // stored value, null included, falls through to the default category.
                        if (StickerPanel.SPECIAL_CATEGORY_IDS.contains(lastOpenedId)) {
                            ArrayList categories = viewModel.getCategories();
                            int size = categories.size();
                            int found = -1;
                            for (int position = 0; position < size; position++) {
                                Tab category = (Tab) categories.get(position);
                                if (Intrinsics.areEqual(category.getId(), lastOpenedId)) {
                                    found = position;
                                    break;
                                }
                            }
                            lastOpened = found != -1 ? found : null;
                        } else {
                            lastOpened = null;
                        }
                        if (lastOpened != null) {
                            intValue = lastOpened;
                        } else {
                            // The default is the tab whose id is WHATSAPP_SOURCE. If there is
                            // none, the error is logged and the method returns without selecting a
                            // tab, applying a search query or calling resetOverlappingPages.
                            ArrayList categories = viewModel.getCategories();
                            int size = categories.size();
                            int found = -1;
                            for (int position = 0; position < size; position++) {
                                Tab category = (Tab) categories.get(position);
                                if (Intrinsics.areEqual(category.getId(), StickerConfigRepository.WHATSAPP_SOURCE)) {
                                    found = position;
                                    break;
                                }
                            }
                            target = found == -1 ? null : found;
                            if (target == null) {
                                ErrorLogger.log("No default category found to open in " + viewModel.getCategories());
                                return;
                            }
                            intValue = target;
                        }
                    } else {
                        intValue = target;
                    }
                } else {
                    intValue = target;
                }
                // The fallback rules select with ScrollToStart, while the requested-id rules above
                // use ScrollToPosition.
                viewModel.selectCategory(intValue, StickerPanel.ScrollMode.ScrollToStart);
                // A non-blank query switches the panel to search results. A query of only spaces
                // counts as blank and leaves the chosen tab in place.
                if (!StringsKt.isBlank(searchQuery)) {
                    String searchLabel = stickerPage.sourceTag;
                    Tab.NetworkTab searchCategory = new Tab.NetworkTab(searchQuery, "search_result", -1, false, searchLabel, null);
                    viewModel.panelState = new StickerType.SearchStickerType(searchCategory, stickerPage.sourceTag);
                    viewModel.refreshPanel();
                }
            }
            if (!categoriesChanged) {
                StickersScreen.resetOverlappingPages(pager, currentItem);
            }
            return;
        }
        // GIFs: the sticker screen is hidden, the GIF section is shown and selected, and the GIF
        // screen is inflated to show results for the query.
        if (resolvedPage instanceof SearchQuery.GifQuery) {
            SearchQuery.GifQuery gifPage = (SearchQuery.GifQuery) resolvedPage;
            service.dismissPopups();
            holder.lazyView.setVisibility(0);
            holder.lazyView.inflate(View.class);
            holder.hideStickerScreen();
            holder.binding.secondLazyView.setVisibility(0);
            holder.binding.firstLazyView.setVisibility(8);
            holder.binding.secondSection.rightIcon.setVisibility(0);
            holder.binding.firstSection.secondImage.setVisibility(4);
            holder.binding.thirdSection.leftIcon.setVisibility(4);
            holder.binding.thirdSection.rightIcon.setSelected(false);
            holder.binding.secondSection.leftIcon.setSelected(true);
            holder.binding.firstSection.firstImage.setSelected(false);
            holder.binding.secondLazyView.inflate(GifsScreen.class).showSearchResults(gifPage);
            return;
        }
        // Emoji: dismissSearch is used here instead of dismissPopups. The emoji section is then
        // shown and selected, and the emoji screen opens on the requested first page.
        if (resolvedPage instanceof SearchQuery.EmojiQuery) {
            SearchQuery.EmojiQuery emojiPage = (SearchQuery.EmojiQuery) resolvedPage;
            holder.dismissSearch();
            holder.lazyView.setVisibility(0);
            holder.lazyView.inflate(View.class);
            holder.hideStickerScreen();
            holder.binding.secondLazyView.setVisibility(8);
            holder.binding.firstLazyView.setVisibility(0);
            holder.binding.secondSection.rightIcon.setVisibility(4);
            holder.binding.thirdSection.leftIcon.setVisibility(4);
            holder.binding.firstSection.secondImage.setVisibility(0);
            holder.binding.thirdSection.rightIcon.setSelected(false);
            holder.binding.secondSection.leftIcon.setSelected(false);
            holder.binding.firstSection.firstImage.setSelected(true);
            holder.binding.firstLazyView.inflate(EmojiScreen.class).setFirstPage(emojiPage);
        }
    }

    /**
     * Refreshes the static isWhatsAppInstalled flag from findAnyRoot before the panel opens,
     * because the sticker category choice in showMediaPanel reads it.
     */
    public final void showStickers(SearchQuery.StickerQuery page) {
        WhatsAppStickerUtils.isWhatsAppInstalled = WhatsAppStickerUtils.findAnyRoot() != null;
        showMediaPanel(page);
    }

    /** Loads the layout on screen again, so the keys show the current state (after a clip was saved for quick paste). */
    public final void refreshKeyboard() {
        Keyboard keyboard = getCurrentKeyboard();
        // With no keyboard loaded, layout 0 is loaded.
        loadKeyboard(keyboard != null ? keyboard.id.mode : 0);
    }

    /**
     * Only a loaded layout 2001 gets a custom layout back; for any other mode the layout stays
     * cleared.
     */
    public final void refreshCustomKeyboard(boolean force) {
        CustomLayout.setLayout(null);
        // Nothing is refreshed while voice input is active, but the custom layout is cleared first.
        if (!speechController.voiceState.isVisible()) {
            Keyboard keyboard = getCurrentKeyboard();
            if (keyboard != null) {
                Keyboard.Id keyboardId = keyboard.id;
                if (keyboardId.mode == 2001) {
                    CustomLayout.setLayout(ime.customLayoutStore.getLayout(10));
                    // The custom layout is set above even when 2001 is not on screen. Redrawing is
                    // skipped unless forced or that layout is shown.
                    if (!force && !isKeyboardOneOf(2001)) {
                        return;
                    }
                    // If hasCustomLayout matches whether a layout is set, the loaded one fits and
                    // only its keys are redrawn. A mismatch needs a full reload of layout 2001.
                    if (keyboardId.hasCustomLayout == (CustomLayout.layout != null)) {
                        MainKeyboardView2 keyboardView = keyboardViews.sectionView.mainKeyboard;
                        Keyboard shownKeyboard = keyboardView.keyboard;
                        if (shownKeyboard == null) {
                            return;
                        }
                        // Only the keys are invalidated; the keyboard object itself is kept.
                        for (KeyboardKey key : shownKeyboard.keys) {
                            keyboardView.invalidateKey(key);
                        }
                        return;
                    }
                    // A mismatch reloads layout 2001, which builds its keyboard again.
                    loadKeyboard(2001);
                }
            }
        }
    }

    /**
     * Picks the first promoted item in the promoted_items config that fits this editor and user,
     * then fetches its Lottie composition. Nothing happens while the cricket banner should show.
     */
    public final void requestPromotedItem() {
        ImeService service = ime;
        PromotedItemBinding promotedItemView = this.promotedItemView;
        TopViewController2 topViewController = service.topView;
        EditorInfo currentInputEditorInfo = service.getCurrentInputEditorInfo();
        Context context = topViewController.context;
        if (!topViewController.suggestionState.shouldShowCricketBanner()) {
            PromotedItemManager promotedItems = PromotedItemManager.getInstance(context);
            PackageManager packageManager = promotedItems.packageManager;
            String itemsJson = AppConfig.getString("promoted_items");
            ArrayList items;
            // JSON that cannot be parsed is logged as a non-fatal error and treated like an empty
            // config.
            try {
                items = GsonHolder.gson.fromJson(itemsJson, promotedItems.itemListType.getType());
            } catch (Exception e) {
                CrashLogger reporter = AppContextHolder.crashLogger;
                reporter.logNonfatal(e);
                e.printStackTrace();
                items = null;
            }
            PromotedItem selectedItem;
            findItem: {
                if (items != null) {
                    for (int index = 0; index < items.size(); index++) {
                        selectedItem = (PromotedItem) items.get(index);
                        // Every test must pass. The fixed number 11763 must lie in the item's
                        // inclusive version range, so min 11000 with max 11763 passes and max
                        // 11762 fails. Premium users see only items marked for them. The item must
                        // be enabled and not flagged in prefs under its toString() key, and an app
                        // it requires to be missing must not be installed. It must also match the
                        // field, be openable and not be installed.
                        if (11763 >= selectedItem.getMinVersion() && 11763 <= selectedItem.getMaxVersion()
                                && (!SubscriptionManager.isPremium() || selectedItem.isShownToPremium())
                                && selectedItem.isEnabled() && !promotedItems.prefs.getBoolean(selectedItem.toString(), false)
                                && (!selectedItem.requiresAppMissing() || !PromotedItemManager.isPackageInstalled(packageManager, selectedItem.getPackageName()))
                                && selectedItem.matchesField(currentInputEditorInfo) && selectedItem.canOpen(packageManager)
                                && !selectedItem.isInstalled(packageManager)) {
                            AnalyticsLogger.logEventWithId(AnalyticsEvent.PROMOTED_ITEM_REQUESTED, selectedItem.getId());
                            break findItem;
                        }
                    }
                }
                // Reached when the list is null or no item fits.
                selectedItem = null;
            }
            // No match, or a match without text, ends in the EMPTY state. A matching text serves
            // as both URL and cache key, and it is fetched only when it differs from pendingText,
            // so a repeated request for the same item starts no second download.
            if (selectedItem != null && selectedItem.getText() != null) {
                if (!Intrinsics.areEqual(topViewController.pendingText, selectedItem.getText())) {
                    topViewController.pendingText = selectedItem.getText();
                    String cacheKey = selectedItem.getText();
                    String url = selectedItem.getText();
                    LottieTask request = LottieCompositionFactory.fromUrl(context, url, cacheKey);
                    // On success the result handler gets the item and the promoted item binding.
                    // Failure goes to PendingPromotedItemClearer with the top view controller.
                    request.addListener(new PromotedItemResultHandler(topViewController, selectedItem, promotedItemView));
                    request.addFailureListener(new PendingPromotedItemClearer(topViewController));
                }
            } else {
                // With no match, contentState is set to EMPTY and notifyStateChanged() is called.
                topViewController.contentState = IconState.PromotedItemState.EMPTY;
                topViewController.notifyStateChanged();
            }
        }
    }

    /**
     * Forwards the caps flags and the recapitalize mode to KeyboardState.
     */
    public final void requestUpdatingShiftState(int autoCapsFlags, int recapitalizeMode) {
        KeyboardState stateManager = inputStateManager;
        // recapitalizeMode is set before onUpdateShiftState() is called.
        stateManager.recapitalizeMode = recapitalizeMode;
        stateManager.onUpdateShiftState(autoCapsFlags, recapitalizeMode);
    }

    /**
     * During an active session, pending text is appended to committedText before it goes to the
     * recorder session and to recordTypedWords(). The teardown after that always runs.
     */
    public final void finishVoiceInput() {
        VoiceTypingController controller = speechController;
        if (controller.voiceState.isActiveSession()) {
            SpannableString pendingText = controller.buildSuggestionText();
            if (pendingText != null) {
                // String concatenation turns the SpannableString into plain text, so its spans are
                // dropped; "hello " plus "world" gives "hello world".
                controller.committedText = controller.committedText + pendingText;
            }
            VoiceRecorder recorder = controller.analyticsRecorder;
            String recognizedText = controller.committedText;
            // The recorder is stopped before the session text is written. Without a session, only
            // the typed words are recorded.
            recorder.stop();
            VoiceAnalyticsModel session = recorder.session;
            if (session != null) {
                session.text = recognizedText;
            }
            controller.recordTypedWords(controller.committedText);
        }
        // Recognition ends, stream volume is restored, the recorder is flushed, and voice input is
        // cancelled if it still shows.
        controller.finishRecognition();
        VoiceTypingController currentController = speechController;
        currentController.restoreStreamVolume();
        currentController.analyticsRecorder.flush();
        stopVoiceInput();
    }

    /**
     * Shows bottom spacers according to the bottom padding setting. All three are hidden first;
     * then 1 shows the tall one, 2 the first, 3 the tall and first, and 4 all three. Any other
     * value, or the boolean resource being true, shows none.
     */
    public final void updateBottomPadding(KeyboardViewBinding views) {
        KeyboardLayoutBinding keyboardBinding = views.sectionView;
        View spacerTall = keyboardBinding.secondDivider;
        View spacerExtra = keyboardBinding.thirdDivider;
        View spacer = keyboardBinding.firstDivider;
        // The setting is stored in handwritingSetting before the spacers change.
        this.handwritingSetting = SettingsStore.INSTANCE.getKeyboardBottomPadding();
        spacer.setVisibility(8);
        spacerTall.setVisibility(8);
        spacerExtra.setVisibility(8);
        // When the boolean resource is true, the spacers stay hidden whatever the setting.
        if (!views.root.getResources().getBoolean(2131034124)) {
            int setting = this.handwritingSetting;
            if (1 == setting) {
                spacerTall.setVisibility(0);
                return;
            }
            if (2 == setting) {
                spacer.setVisibility(0);
                return;
            }
            if (3 == setting) {
                spacerTall.setVisibility(0);
                spacer.setVisibility(0);
                return;
            }
            if (4 == setting) {
                spacerTall.setVisibility(0);
                spacerExtra.setVisibility(0);
                spacer.setVisibility(0);
            }
        }
    }

}
