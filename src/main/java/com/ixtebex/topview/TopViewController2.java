/*
 * Builds the keyboard top bar's TopViewState from this controller's fields, the quick-message
 * banner controller, the clipboard and autofill flows and shared preferences, and routes clicks on
 * the bar to callbacks, analytics and session logs. Fields such as revertState, isComposing,
 * textStickerActive, menuHidden, highlightNew and showUnifiedMenuHint are the mutable inputs.
 * After a handler changes them it calls notifyStateChanged, which rebuilds the snapshot through
 * buildState and pushes it to registered StateListeners only when it differs from the previous
 * one. Slot and icon sizes are computed once in the constructor and reused in every KeySize. A
 * listener gets the current state as soon as it is registered.
 */
package com.ixtebex.topview;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;

import app.accessibility.AccessibilityHelper;
import app.analytics4.AnalyticsLogger;
import appconfig.settings.SessionCache;
import app.autofill.AutoFillSuggestionsController;
import app.clipboard.ClipboardController;
import com.ixtebex.promoteditem.PromotedItem;
import com.ixtebex.promoteditem.PromotedItemManager;
import com.ixtebex.settings.SettingsStore;
import com.ixtebex.topview.TopViewState.KeySize;
import com.ixtebex.topview.TopViewState.LeftIconState;
import com.ixtebex.topview.TopViewState.RevertedSuggestionState;
import com.ixtebex.topview.TopViewState.RevertedSuggestionState.EmptyRevertedSuggestion;
import com.ixtebex.topview.TopViewState.RevertedSuggestionState.GestureBackspaceSuggestion;
import com.ixtebex.topview.TopViewState.RevertedSuggestionState.RevertWordSuggestion;
import com.ixtebex.topview.TopViewState.StickerSuggestionState;
import com.ixtebex.topview.TopViewState.SuggestionState;
import com.ixtebex.topview.TopViewState.TopViewPage;
import com.ixtebex.cylero.CyleRoController;
import app.topview.compose.ButtonState;
import app.fonts2.FontStore;
import app.fonts2.CustomFontViewModel;
import device.DebugConfig;
import app.keyboard.core.DeviceUtils;
import app.analytics.AnalyticsEvent;
import keyboard.featurebutton.FeatureButtonState.FeatureButton;
import solnonor.SolnoNorTooltipController;
import app.ui.compose.IconState;
import app.ui.compose.IconState.CyleRoState;
import app.ui.compose.IconState.MicIconState;
import app.ui.compose.IconState.MicIconState.MicIconType;
import app.ui.compose.IconState.NormalIconState;
import app.ui.compose.IconState.NormalIconState.NormalIconType;
import app.ui.compose.IconState.PromotedItemState;
import app.ui.compose.IconState.QuickMessageCollapsedIconState;
import app.keyboard.mode.InputFieldInfo;
import app.obdelia.InputMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlinx.coroutines.Job;
import app.topview.layout.MenuLayoutSelector;
import prediction.SuggestedWords.SuggestedWordInfo;
import prefs.PreferenceUtils;
import zendator.PillState;
import zendator.PillState.CollapsedIcon;
import zendator.PillState.ExpandedPill;
import zendator.PillState.IconAnim;
import zendator.PillState.Off;
import zendator.QuickMessage;
import zendator.QuickMessage.QuickMessageLauncher.AnimationType;
import zendator.QuickMessageBannerController;
import syrelor.SyreLorState;
import remote.TransactProxy;
import analytics2.KeyboardSessionLog;
import analytics2.SessionLogger;
import app.voice.capabilities.VoiceCapabilities;

import java.util.ArrayList;
import java.util.List;

/**
 * Top view controller: builds the {@link TopViewState} and handles the clicks on the top view.
 */
public final class TopViewController2 implements TopViewController {

    /**
     * Static and reads only the global SettingsStore, so buildState can call it twice without a
     * controller argument. It returns true only when the current field is neither a password nor a
     * number field and the ANY_VOICE_TYPING capability is enabled. For example, a password field
     * gives false even with the capability on.
     */
    public static boolean isVoiceTypingAvailable() {
        InputFieldInfo inputFieldInfo = SettingsStore.INSTANCE.keyboardSettings.inputState;
        return !(inputFieldInfo.isPassword || inputFieldInfo.isNumberInput
                || !VoiceCapabilities.isCapabilityEnabled(VoiceCapabilities.Capability.ANY_VOICE_TYPING));
    }

    public final Context context;
    public final TopViewCallbacks actions;
    /**
     * Quick-message banner controller. buildState reads its current message, banner data and
     * display timestamps, and setHoldDelay and markQuickMessageExpandedAnimCallIdAsSeen write
     * those timestamps back.
     */
    public final QuickMessageBannerController suggestionState;
    public final ClipboardController clipboardStore;
    public final AutoFillSuggestionsController autoFillSource;
    public final CyleRoController cyleRo;
    public final SolnoNorTooltipController keyboardView;
    public final CustomFontViewModel cardController;
    /**
     * Registered state listeners, in the order they were added. notifyStateChanged iterates over a
     * copy, so a listener may add or remove listeners from inside its callback.
     */
    public final ArrayList<StateListener> listeners = new ArrayList<>();

    // Dynamic sized state
    public final int leftSlotWidth;
    /**
     * These sizes are final, so they keep the screen width read at construction and are copied
     * into every KeySize.
     */
    public final int rightSlotWidth;
    public final int gapWidth;
    public final int halfIconSize;
    public final int iconSize;
    public final int topPadding;

    // Promoted item shown as the right icon.
    public PromotedItemState contentState = PromotedItemState.EMPTY;

    // Center region state
    public boolean suggestionsVisible = true;
    /**
     * Passed through unchanged as the suggestion part of each built state.
     */
    public SuggestionState viewMode = SuggestionState.EmptySuggestionState.EMPTY;
    /**
     * Selects the REVERT_SUGGESTION page only while hasContent is true and its timestamp is less
     * than 10 whole seconds old. onRevertClicked and resetRevertState set it back to EMPTY.
     */
    public RevertedSuggestionState revertState = EmptyRevertedSuggestion.EMPTY;
    /**
     * When true, blocks the AUTO_FILL page even if autofill suggestions exist.
     */
    public boolean autoFillHidden;
    /**
     * Forces the TYPING page when no earlier page matches, marks sticker suggestions as resizing
     * and disables the custom-font button.
     */
    public boolean isComposing;
    /**
     * Toggled by the TEXT_STICKER feature button. It marks sticker suggestions as resizing and
     * shows their back button.
     */
    public boolean textStickerActive;
    /** Where the text-sticker button sits in the bar (x, px); the text-sticker preview animates from it. Null until laid out. */
    public Float textStickerOffsetX;
    /**
     * QUICK_PASTE is allowed when there is no pending paste or when the pending paste is hidden.
     */
    public boolean hasPendingPaste;
    public boolean pasteHidden;
    /**
     * Blocks both QUICK_PASTE and AUTO_FILL. refreshVisibility sets it for non-number fields and
     * never clears it.
     */
    public boolean menuHidden;

    // True if unified menu hint shown.
    public boolean showUnifiedMenuHint;

    // True if the top left region shows the brandmark instead of the menu icon.
    public boolean showBrandmark;

    // True if we show new red dot highlights for the icons.
    public boolean highlightNew;

    /**
     * When false, the translation button is UNSUPPORTED, which takes precedence over every other
     * translation button state.
     */
    public boolean translationSupported;
    public boolean pendingFlag;
    public String pendingText;
    public float touchProgress;
    public Job job;

    /**
     * Last snapshot built. It is only replaced by notifyStateChanged, and getState and new
     * listeners receive this exact object.
     */
    public TopViewState state;

    public TopViewController2(
            Context context,
            TopViewCallbacks callbacks,
            QuickMessageBannerController quickMessageBannerController,
            ClipboardController clipboardController,
            AutoFillSuggestionsController autoFillSource,
            CyleRoController cyleRoController,
            SolnoNorTooltipController solnoNorTooltipController,
            CustomFontViewModel customFontViewModel) {
        // Collaborators are assigned before any size math because buildState, called at the end,
        // reads actions and the banner, clipboard and autofill controllers.
        this.context = context;
        actions = callbacks;
        suggestionState = quickMessageBannerController;
        clipboardStore = clipboardController;
        this.autoFillSource = autoFillSource;
        cyleRo = cyleRoController;
        keyboardView = solnoNorTooltipController;
        cardController = customFontViewModel;

        int usableWidth = DeviceUtils.getUsableScreenWidth(context);
        // Each getFraction scales the resource fraction by the width passed as both bases. The
        // cast truncates it to whole pixels.
        int emptyLeftWidth =
                (int) context.getResources().getFraction(2131361818, usableWidth, usableWidth);
        int emptyRightWidth =
                (int) context.getResources().getFraction(2131361817, usableWidth, usableWidth);
        // Width left for the middle region after the left and right regions.
        int emptyMiddleWidth = usableWidth - emptyRightWidth - emptyLeftWidth;
        int slotPadding =
                (int) context.getResources().getFraction(2131361813, emptyMiddleWidth, emptyMiddleWidth);
        // Each side slot gets the same padding, taken as a fraction of the middle width. For
        // example, on a 1080 px screen with left and right parts of 120 and 150 px, the middle is
        // 810 px, and a padding of 20 px makes the slots 140 and 170 px.
        leftSlotWidth = emptyLeftWidth + slotPadding;
        rightSlotWidth = emptyRightWidth + slotPadding;
        // Kept as a float, unlike the icon width, so only the final subtraction is rounded.
        float gapFraction = context.getResources().getFraction(2131361807, emptyMiddleWidth, emptyMiddleWidth);
        int iconWidth = (int) context.getResources().getFraction(2131361799, emptyMiddleWidth, emptyMiddleWidth);
        float iconWidthFloat = (float) iconWidth;
        // The gap is the gap fraction minus the truncated icon width, rounded. A gap value of
        // 100.6 with a 72 px icon gives 29. It is negative if the icon is wider than the gap
        // value.
        gapWidth = MathKt.roundToInt(gapFraction - iconWidthFloat);
        // roundToInt rounds halves upward, so a 73 px icon gives 37.
        halfIconSize = MathKt.roundToInt(iconWidthFloat / 2.0f);
        iconSize = iconWidth;
        // Pixel padding that buildState compares with gapWidth to decide emoji alignment.
        topPadding = context.getResources().getDimensionPixelSize(2131165409);

        // Runs last, after every size field and the field initializers such as contentState and
        // revertState are set, because buildState reads all of them.
        state = buildState();
    }

    public void resetRevertState() {
        // Notifies only on an actual change, so repeated resets do not rebuild the state.
        if (!Intrinsics.areEqual(revertState, EmptyRevertedSuggestion.EMPTY)) {
            revertState = EmptyRevertedSuggestion.EMPTY;
            notifyStateChanged();
        }
    }

    public void closeMenu() {
        // Many click handlers call this to close the menu, and it delegates entirely to the
        // back-press callback.
        actions.onBackPressed();
    }

    /**
     * Computes a new state from current fields and collaborators without assigning this.state,
     * which only notifyStateChanged does. The quick-message pill is resolved first because both
     * the page choice and the right icon depend on its kind.
     */
    public TopViewState buildState() {
        boolean promoVisible;

        PillState quickMessageIconState;
        QuickMessage quickMessage = suggestionState.currentMessage;
        // The pill is Off when there is no message or the banner controller says not to show it.
        // It is CollapsedIcon when the message is collapsed by default or its group-id pref is
        // true, and ExpandedPill otherwise.
        if (quickMessage == null) {
            quickMessageIconState = Off.INSTANCE;
        } else if (!suggestionState.shouldShowCricketBanner()) {
            quickMessageIconState = Off.INSTANCE;
        } else if (quickMessage.isCollapsedByDefault()
                || SettingsStore.INSTANCE.prefs.getBoolean(quickMessage.getGroupId(), false)) {
            boolean showCricketScore = quickMessage.isCricketScoreBanner();
            // The collapsed form uses the drawable, displayMode, requestTime and shownTime fields.
            // The expanded form below uses the background drawable and the last* fields.
            Drawable imageData = suggestionState.bannerData.drawable;
            AnimationType animationType = suggestionState.displayMode;
            long requestTime = suggestionState.requestTime;
            long displayedTime = suggestionState.shownTime;
            quickMessageIconState =
                    new CollapsedIcon(
                            showCricketScore, new IconAnim(imageData, animationType, requestTime, displayedTime));
        } else {
            // quick message that is expandable.
            String text = quickMessage.getQuickMessagePreviewTextWithIcon();
            if (text == null) {
                // Falls back to the plain preview text when the preview with icon is null.
                text = quickMessage.getQuickMessagePreviewText();
            }
            boolean showCloseBtn = quickMessage.isCloseEnabled();
            boolean showImageIcon = quickMessage.hasIconUrl();
            boolean isIconOnLeft = quickMessage.isIconOnLeft();
            // Treated as loading for as long as the banner still holds an image target.
            boolean isImageLoading = suggestionState.bannerData.imageTarget != null;
            Drawable imageData = suggestionState.bannerData.backgroundDrawable;
            AnimationType animationType = suggestionState.lastDisplayMode;
            long requestTime = suggestionState.lastRequestTime;
            long displayedTime = suggestionState.lastShownTime;
            quickMessageIconState =
                    new ExpandedPill(
                            text,
                            showCloseBtn,
                            showImageIcon,
                            isIconOnLeft,
                            isImageLoading,
                            new IconAnim(imageData, animationType, requestTime, displayedTime));
        }
        // True only when the mic is visible and voice typing is allowed here. It picks the
        // TRANSLATION_NORMAL_PAGE as the last page before NORMAL and switches the mic icon type.
        promoVisible = actions.isMicVisible() && isVoiceTypingAvailable();

        SettingsStore settings = SettingsStore.INSTANCE;
        ButtonState highlight;
        // Order decides the result: a non-private layout disables the button outright. Otherwise a
        // red dot shows while "show_custom_font_new" (default true) and highlightNew are both set.
        // This value is passed twice into TopViewState.
        if (!settings.keyboardSettings.inputState.isPrivateLayout) {
            highlight = ButtonState.DISABLED_FOR_FIELD;
        } else if (settings.prefs.getBoolean("show_custom_font_new", true)
                && highlightNew) {
            highlight = ButtonState.RED_DOT_HIGHLIGHT;
        } else {
            highlight = ButtonState.NORMAL;
        }

        // Pages are tried in priority order and the first match wins. For example, while composing
        // with saved clips, no pending paste and the menu not hidden, QUICK_PASTE wins over
        // TYPING.
        TopViewPage topViewPage;
        boolean shouldShowCustomFont = FontStore.fontsLoaded;
        if (shouldShowCustomFont) {
            topViewPage = TopViewPage.CUSTOM_FONT;
        } else if (revertState.hasContent
                && ((System.currentTimeMillis() - revertState.getTimestamp()) / 1000L < 10L)) {
            topViewPage = TopViewPage.REVERT_SUGGESTION;
        } else if (!((SyreLorState) clipboardStore.syreLorFlow.getValue()).clips.isEmpty()
                && (!hasPendingPaste || pasteHidden)
                && !menuHidden) {
            topViewPage = TopViewPage.QUICK_PASTE;
        } else if (isComposing || !suggestionsVisible) {
            topViewPage = TopViewPage.TYPING;
        } else if (quickMessageIconState instanceof ExpandedPill) {
            topViewPage = TopViewPage.EXPANDED_QUICK_MESSAGE;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && !((List) autoFillSource.suggestionsState.getValue()).isEmpty() && !menuHidden && !autoFillHidden) {
            topViewPage = TopViewPage.AUTO_FILL;
        } else if (promoVisible) {
            topViewPage = TopViewPage.TRANSLATION_NORMAL_PAGE;
        } else {
            topViewPage = TopViewPage.NORMAL;
        }
        // The keyboard counts as visible exactly when the emoji panel is not.
        boolean isKeyboardVisible = !actions.isEmojiVisible();

        PromotedItemState contentState = this.contentState;
        // From here on this local shadows the banner-controller field of the same name. It holds
        // viewMode.
        SuggestionState suggestionState = viewMode;
        RevertedSuggestionState revertSuggestionState = this.revertState;
        // Sticker suggestions resize while composing or with a text sticker active, but only the
        // text sticker shows a back button.
        boolean resizing = isComposing || textStickerActive;
        boolean showBackBtn = textStickerActive;
        StickerSuggestionState stickerSuggestionState =
                new StickerSuggestionState(resizing, showBackBtn, isComposing);

        LeftIconState leftIconState;
        LeftIconState.LeftIconType iconType;
        ButtonState leftIconHighlight;
        // While stickers are showing, the left icon is a plain NUMPAD_BACK. Otherwise a search
        // field shows INCOGNITO, then the brandmark flag is checked, then the menu icon is used.
        if (actions.isStickerVisible()) {
            iconType = LeftIconState.LeftIconType.NUMPAD_BACK;
            leftIconHighlight = ButtonState.NORMAL;
        } else {
            if (settings.keyboardSettings.inputState.isSearchField) {
                iconType = LeftIconState.LeftIconType.INCOGNITO;
            } else if (this.showBrandmark) {
                iconType = LeftIconState.LeftIconType.BRANDMARK;
            } else {
                iconType = LeftIconState.LeftIconType.MENU;
            }
            // All three must hold for the highlight. onUnifiedMenuClicked clears both the pref and
            // the hint flag.
            if (settings.prefs.getBoolean("show_unified_menu_new", true)
                    && !actions.isKeyboardVisible()
                    && showUnifiedMenuHint) {
                leftIconHighlight = ButtonState.ICON_HIGHLIGHT;
            } else {
                leftIconHighlight = ButtonState.NORMAL;
            }
        }
        leftIconState =
                new LeftIconState(leftIconHighlight, iconType);

        ButtonState stickerButtonHighlight;
        // Number fields disable the sticker button. The red dot lasts until onStickerClicked
        // writes "pref_sticker_clicked", and only while highlightNew is true.
        if (settings.keyboardSettings.inputState.isNumberInput) {
            stickerButtonHighlight = ButtonState.DISABLED_FOR_FIELD;
        } else if (!settings.prefs.getBoolean("pref_sticker_clicked", false)
                && this.highlightNew) {
            stickerButtonHighlight = ButtonState.RED_DOT_HIGHLIGHT;
        } else {
            stickerButtonHighlight = ButtonState.NORMAL;
        }
        ButtonState translationButtonHighlight;
        // The red dot lasts until a translation click writes false to "is_translation_new".
        if (!this.translationSupported) {
            translationButtonHighlight = ButtonState.UNSUPPORTED;
        } else if (!settings.keyboardSettings.inputState.isPrivateLayout) {
            translationButtonHighlight = ButtonState.DISABLED_FOR_FIELD;
        } else if (settings.prefs.getBoolean("is_translation_new", true)
                && highlightNew) {
            translationButtonHighlight = ButtonState.RED_DOT_HIGHLIGHT;
        } else {
            translationButtonHighlight = ButtonState.NORMAL;
        }
        IconState rightIconState;
        // A collapsed quick message takes the right slot over a promoted item, and the settings
        // icon is the fallback.
        if (quickMessageIconState instanceof CollapsedIcon) {
            rightIconState = new QuickMessageCollapsedIconState((CollapsedIcon) quickMessageIconState);
        } else if (contentState.promotedItem != null) {
            rightIconState = contentState;
        } else {
            // Building state with the "enable_guide_videos" cached flag on can create the shared
            // TransactProxy instance. It is created only on the first such build.
            if (SessionCache.getCachedBoolean("enable_guide_videos")) {
                // Lazily creates the shared instance.
                if (TransactProxy.instance == null) {
                    TransactProxy.instance = new TransactProxy();
                }
            }
            rightIconState = NormalIconState.settingsState;
        }
        ButtonState voiceButtonHighlight;
        // UNSUPPORTED wins when the capability is off, and password or number fields give
        // DISABLED_FOR_FIELD. ICON_HIGHLIGHT needs the promo visible and the mic hidden. For
        // example, with the capability on, a text field, the promo shown and the mic hidden, the
        // result is ICON_HIGHLIGHT.
        if (!VoiceCapabilities.isCapabilityEnabled(VoiceCapabilities.Capability.ANY_VOICE_TYPING)) {
            voiceButtonHighlight = ButtonState.UNSUPPORTED;
        } else if (!isVoiceTypingAvailable()) {
            voiceButtonHighlight = ButtonState.DISABLED_FOR_FIELD;
        } else if (!isVoiceTypingAvailable() || !this.actions.isPromoVisible() || this.actions.isMicVisible()) {
            voiceButtonHighlight = ButtonState.NORMAL;
        } else {
            voiceButtonHighlight = ButtonState.ICON_HIGHLIGHT;
        }
        // TRANSLATION applies exactly when promoVisible held and no higher-priority page matched.
        MicIconType iconType_ = topViewPage == TopViewPage.TRANSLATION_NORMAL_PAGE
                ? MicIconType.TRANSLATION
                : MicIconType.NORMAL;
        MicIconState voiceIconState =
                new MicIconState(
                        iconType_,
                        voiceButtonHighlight);
        // Despite the name, this is true for number-input fields, where the emoji and GIF buttons
        // are disabled.
        boolean isTextView = settings.keyboardSettings.inputState.isNumberInput;
        ButtonState emojiButtonHighlight = isTextView
                ? ButtonState.DISABLED_FOR_FIELD
                : ButtonState.NORMAL;
        ButtonState gifButtonHighlight = isTextView
                ? ButtonState.DISABLED_FOR_FIELD
                : ButtonState.NORMAL;
        // The custom-font button is disabled when the callbacks report translation inactive, or
        // while composing.
        ButtonState customFontHighlight = !this.actions.isTranslationActive() || this.isComposing
                ? ButtonState.DISABLED_FOR_FIELD
                : ButtonState.NORMAL;
        // Emojis align only with the emoji-row setting on and a gap wider than the top padding.
        // For example, a 29 px gap with 24 px padding gives true.
        boolean shouldAlignEmojis = settings.keyboardSettings.emojiRow
                && this.gapWidth > this.topPadding;
        // The argument order is gap, then right slot, then left slot.
        KeySize keySize3 =
                new KeySize(
                        shouldAlignEmojis,
                        this.gapWidth,
                        this.rightSlotWidth,
                        this.leftSlotWidth,
                        this.iconSize,
                        this.halfIconSize);
        // The feature icon is delegated to the callbacks, which receive the page chosen above.
        CyleRoState featureIcon =
                this.actions.getFeatureIcon(this.highlightNew, topViewPage);
        // The same highlight value fills two positions of the state.
        return new TopViewState(
                isKeyboardVisible,
                contentState,
                suggestionState,
                revertSuggestionState,
                stickerSuggestionState,
                quickMessageIconState,
                leftIconState,
                stickerButtonHighlight,
                highlight,
                translationButtonHighlight,
                featureIcon,
                rightIconState,
                voiceIconState,
                emojiButtonHighlight,
                gifButtonHighlight,
                customFontHighlight,
                highlight,
                keySize3,
                topViewPage);
    }

    @Override
    public void setSuggestionListener(FeatureButton featureButton) {
        switch (featureButton) {
            case TRANSLATION:
                dismissCurrentPanel();
                // The pref is written after dismissCurrentPanel's rebuild, so the translation red
                // dot leaves the state at the next notifyStateChanged.
                SettingsStore.INSTANCE.prefs.edit().putBoolean("is_translation_new", false).apply();
                actions.onDestroy();
                break;
            case CUSTOM_FONT:
                dismissCurrentPanel();
                this.cardController.onClickFontIcon();
                break;
            case STICKERS:
                dismissCurrentPanel();
                onStickerClicked();
                break;
            case TEXT_STICKER:
                dismissCurrentPanel();
                SessionLogger.onSessionData(
                        new KeyboardSessionLog.UiEvent("ic_text_sticker"));
                AnalyticsLogger.logEvent(AnalyticsEvent.TEXT_STICKER_ICON_CLICKED);
                // The state is rebuilt with the toggled flag before the callbacks are told the
                // expanded value, so listeners already see the new resizing and back-button state.
                textStickerActive = !textStickerActive;
                notifyStateChanged();
                actions.setExpanded(textStickerActive);
                break;
            case NUMBER_PAD:
                dismissCurrentPanel();
                AnalyticsLogger.logEvent(AnalyticsEvent.SHORTCUT_NUMBER_PAD);
                SessionLogger.onSessionData(
                        new KeyboardSessionLog.UiEvent("ic_number_pad"));
                actions.onTopViewHidden();
                notifyStateChanged();
                break;
            case GIF:
                AnalyticsLogger.logEvent(AnalyticsEvent.SHORTCUT_GIF);
                SessionLogger.onSessionData(new KeyboardSessionLog.UiEvent("ic_gif"));
                actions.hide();
                notifyStateChanged();
                break;
            case EMOJI:
                AnalyticsLogger.logEvent(AnalyticsEvent.SHORTCUT_EMOJI);
                SessionLogger.onSessionData(
                        new KeyboardSessionLog.UiEvent("ic_emoji"));
                actions.onAnimationEnd();
                notifyStateChanged();
                break;
            case CLIPBOARD:
                dismissCurrentPanel();
                SessionLogger.onSessionData(
                        new KeyboardSessionLog.UiEvent("ic_clipboard"));
                AnalyticsLogger.logEvent(AnalyticsEvent.CLIPBOARD_ICON);
                // The reset callback runs before the menu closes, then the state is rebuilt.
                actions.reset();
                closeMenu();
                notifyStateChanged();
                break;
            case ENGLISH_ASSISTANT:
                dismissCurrentPanel();
                // Passes false, so setTopViewVisible logs the "ic_ai" session event and refreshes
                // the callbacks.
                setTopViewVisible(false);
                break;
            case SETTINGS:
                dismissCurrentPanel();
                onSettingsClicked();
                break;
            case THEMES:
                AnalyticsLogger.logEvent(AnalyticsEvent.SHORTCUT_THEMES);
                SessionLogger.onSessionData(new KeyboardSessionLog.UiEvent("ic_themes"));
                actions.clearSuggestions();
                notifyStateChanged();
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    @Override
    public TopViewState getState() {
        return this.state;
    }

    @Override
    public void setStickerSuggestionListener(StateListener stateListener) {
        listeners.add(stateListener);
        stateListener.onStateChanged(this.state);
    }

    @Override
    public void removeListener(StateListener stateListener) {
        // ArrayList.remove drops only the first matching entry.
        this.listeners.remove(stateListener);
    }

    @Override
    public void dismissCurrentPanel() {
        // The callback runs before the rebuild so the new state can reflect it.
        actions.onTopViewShown();
        notifyStateChanged();
    }

    /**
     * The shortcut is logged to the session log and to both analytics calls, then the menu is
     * closed before the resume callback opens settings.
     */
    public void onSettingsClicked() {
        SessionLogger.onSessionData(
                new KeyboardSessionLog.UiEvent("ic_settings"));
        AnalyticsLogger.logEvent(AnalyticsEvent.SHORTCUT_SETTINGS);
        AnalyticsLogger.logItemEvent(AnalyticsEvent.SHORTCUTS, "shortcut_clicked_settings", null);
        closeMenu();
        actions.onResume();
    }

    @Override
    public void onPromotedItemClicked(PromotedItem item) {
        SessionLogger.onSessionData(new KeyboardSessionLog.UiEvent("ic_promoted"));
        PromotedItemManager.getInstance(context);
        AnalyticsLogger.logEventWithId(
                AnalyticsEvent.PROMOTED_ITEM_ICON_CLICKED, item.getId());
        actions.setPromotedItem(item);
    }

    @Override
    public void onSuggestionPicked(
            SuggestedWordInfo suggestedWordInfo, int selectedWordPosition
    ) {
        actions.selectSuggestion(suggestedWordInfo);
    }

    @Override
    public void onSuggestionLongPressed(
            SuggestedWordInfo suggestedWordInfo, int pos
    ) {
        actions.onSuggestionChanged(suggestedWordInfo, pos);
    }

    @Override
    public void onSuggestionEnded(SuggestedWordInfo suggestedWordInfo) {
        AnalyticsLogger.logEvent(AnalyticsEvent.SUGGESTION_END);
        AnalyticsEvent event = null;
        InputMode inputMode = InputMode.getCurrentSelectedMode();
        switch (inputMode) {
            case TRANSLITERATION:
                event = AnalyticsEvent.SUGGESTION_END_TRANSLITERATION;
                break;
            case ENGLISH:
                event =
                        Intrinsics.areEqual(
                                suggestedWordInfo != null ? suggestedWordInfo.sourceDictType : null,
                                "gesture")
                                ? AnalyticsEvent.SUGGESTION_END_EN_GLIDE
                                : AnalyticsEvent.SUGGESTION_END_EN;
                break;
            case HANDWRITING:
                event = AnalyticsEvent.SUGGESTION_END_HANDWRITING;
                break;
            case NATIVE_LAYOUT:
            case NATIVE_LAYOUT_ALT_1:
                event = AnalyticsEvent.SUGGESTION_END_NATIVE_LAYOUT;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        AnalyticsLogger.logEvent(event);
    }

    @Override
    public void onMenuItemSelected(NormalIconType iconAction) {
        switch (iconAction) {
            case STICKER:
            case SETTINGS:
            case CLIPBOARD:
            case TRANSLATION:
            case GUIDE_VIDEO:
            case CUSTOM_FONT:
                return;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    @Override
    public void setTopViewVisible(boolean visible) {
        SettingsStore settingsStore = SettingsStore.INSTANCE;
        if (!settingsStore.prefs.getBoolean("writing_assistant_used", false)) {
            PreferenceUtils.setBoolean(settingsStore.prefs, "writing_assistant_used", true);
        }
        AnalyticsLogger.logEvent(AnalyticsEvent.AI_ICON_CLICKED);
        if (visible) {
            AnalyticsLogger.logEvent(AnalyticsEvent.AI_TYPING_ICON_CLICKED);
            SessionLogger.onSessionData(
                    new KeyboardSessionLog.UiEvent("ic_ai_typing"));
        } else {
            SessionLogger.onSessionData(new KeyboardSessionLog.UiEvent("ic_ai"));
        }
        this.actions.refresh();
    }

    /**
     * The menu is closed and the click logged before the hint is handled.
     */
    public void onUnifiedMenuClicked() {
        closeMenu();
        AnalyticsLogger.logEvent(AnalyticsEvent.SHORTCUT_UNIFIED_MENU);
        SessionLogger.onSessionData(
                new KeyboardSessionLog.UiEvent("ic_unified_menu"));
        // Taking the hint writes "unified_menu_hint_shown_once" to localPrefs, which keeps
        // updateUnifiedMenuHint from showing it again.
        if (showUnifiedMenuHint) {
            AnalyticsLogger.logEvent(
                    AnalyticsEvent.SHORTCUT_UNIFIED_MENU_WITH_HINT);
            SessionLogger.onSessionData(
                    new KeyboardSessionLog.AnalyticsLogged(
                            AnalyticsEvent.SHORTCUT_UNIFIED_MENU_WITH_HINT));
            PreferenceUtils.setBoolean(
                    SettingsStore.INSTANCE.localPrefs,
                    "unified_menu_hint_shown_once",
                    true);
            showUnifiedMenuHint = false;
        }
        // This pref lives in prefs, not localPrefs, and clearing it removes the left-icon
        // highlight in buildState.
        PreferenceUtils.setBoolean(
                SettingsStore.INSTANCE.prefs, "show_unified_menu_new", false);
        this.actions.setMenuLayout(MenuLayoutSelector.NormalUnifiedMenuSelector.instance);
        notifyStateChanged();
    }

    @Override
    public void onRevertClicked(RevertedSuggestionState revertState) {
        // A gesture backspace puts wordToRevert back through onWordSelected, and a word revert
        // passes wordMl to showMessage.
        if (revertState instanceof GestureBackspaceSuggestion) {
            GestureBackspaceSuggestion gestureBackspace = (GestureBackspaceSuggestion) revertState;
            AnalyticsLogger.logEvent(AnalyticsEvent.GESTURE_BACKSPACE_UNDO);
            SessionLogger.onSessionData(
                    new KeyboardSessionLog.UndoBackspaceSwipeGesture(gestureBackspace.wordToRevert));
            this.actions.onWordSelected(gestureBackspace.wordToRevert);
        } else if (revertState instanceof RevertWordSuggestion) {
            RevertWordSuggestion revert = (RevertWordSuggestion) revertState;
            AnalyticsLogger.logEvent(AnalyticsEvent.WORD_REVERT_CLICKED);
            SessionLogger.onSessionData(
                    new KeyboardSessionLog.UiEvent("wrsg"));
            this.actions.showMessage(revert.wordMl);
        }
        // Both revert kinds, and any other state passed in, leave the revert cleared. Listeners
        // are told, so the chip goes.
        this.revertState = EmptyRevertedSuggestion.EMPTY;
        notifyStateChanged();
    }

    @Override
    public void onVoiceClicked(boolean secondaryAction) {
        // A secondary (menu) action uses its own session tag and analytics event, while a direct
        // tap uses the plain mic ones.
        String iconName = secondaryAction ? "ic_voice_menu" : "ic_voice";
        SessionLogger.onSessionData(
                new KeyboardSessionLog.UiEvent(iconName));
        onMicClicked(secondaryAction ? AnalyticsEvent.SHORTCUT_MIC_MENU : AnalyticsEvent.SHORTCUT_MIC);
    }

    @Override
    public void onVoiceLongPressed() {
        SessionLogger.onSessionData(
                new KeyboardSessionLog.UiEvent("ic_voice_long_press"));
        onMicClicked(AnalyticsEvent.SHORTCUT_MIC);
    }

    @Override
    public void onUnifiedMenuLongPress() {
        AnalyticsLogger.logEvent(
                AnalyticsEvent.SHORTCUT_UNIFIED_MENU_LONG_PRESSED);
        SessionLogger.onSessionData(
                new KeyboardSessionLog.UiEvent("ic_unified_menu_long_press"));
        onUnifiedMenuClicked();
    }

    public void onStickerClicked() {
        AnalyticsLogger.logEvent(AnalyticsEvent.SHORTCUT_STICKER);
        AnalyticsLogger.logItemEvent(AnalyticsEvent.SHORTCUTS, "shortcut_clicked_sticker", null);
        SessionLogger.onSessionData(new KeyboardSessionLog.UiEvent("ic_media"));
        SettingsStore settingsStore = SettingsStore.INSTANCE;
        // Setting "pref_sticker_clicked" removes the sticker red dot on the rebuild at the end of
        // this method.
        if (!settingsStore.prefs.getBoolean("pref_sticker_clicked", false)) {
            PreferenceUtils.setBoolean(
                    settingsStore.prefs, "pref_sticker_clicked", true);
        }
        closeMenu();
        actions.onPause();
        notifyStateChanged();
    }

    /**
     * The caller supplies the analytics event so plain, menu and long-press taps share this path.
     * The menu is closed before the show callback runs.
     */
    public void onMicClicked(AnalyticsEvent analyticsEvent) {
        AnalyticsLogger.logEvent(analyticsEvent);
        AnalyticsLogger.logItemEvent(AnalyticsEvent.SHORTCUTS, "shortcut_clicked_mic", null);
        closeMenu();
        SettingsStore settingsStore = SettingsStore.INSTANCE;
        if (settingsStore.prefs.getBoolean("pref_mic_highlighted", true)) {
            PreferenceUtils.setBoolean(settingsStore.prefs, "pref_mic_highlighted", false);
        }
        actions.show();
        notifyStateChanged();
    }

    @Override
    public void dismissGuideHint() {
        QuickMessage quickMessage = suggestionState.currentMessage;
        if (quickMessage != null) {
            SettingsStore settingsStore = SettingsStore.INSTANCE;
            PreferenceUtils.setBoolean(
                    settingsStore.prefs, quickMessage.getGroupId(), true);
            suggestionState.inputService.dismissTopView();
        }
        suggestionState.scheduleBanner(100L, false);
    }

    @Override
    public void onLanguageSelected(InputMode inputMode) {
        this.actions.setFeatureIcons(inputMode);
    }

    @Override
    public void setTouchProgress(float progress) {
        this.touchProgress = progress;
    }

    @Override
    public void onAddNewWordClicked() {
        SessionLogger.onSessionData(
                new KeyboardSessionLog.UiEvent("add_new_word"));
        AnalyticsLogger.logEvent(AnalyticsEvent.ADD_NEW_WORD_BUTTON_CLICKED);
        actions.onStart();
    }

    @Override
    public void enableSuggestions() {
        suggestionState.onBannerClicked(true);
    }

    @Override
    public void disableSuggestions() {
        suggestionState.onBannerClicked(false);
    }

    @Override
    public void onDismissed() {
        actions.onStop();
    }

    @Override
    public CyleRoController getCyleRo() {
        return cyleRo;
    }

    @Override
    public AutoFillSuggestionsController getAutoFillSource() {
        return autoFillSource;
    }

    @Override
    public void setHoldDelay(long shownTime) {
        this.suggestionState.shownTime = shownTime;
    }

    @Override
    public void markQuickMessageExpandedAnimCallIdAsSeen(long loadedAt) {
        this.suggestionState.lastShownTime = loadedAt;
    }

    @Override
    public void setSizeRatio(float sizeRatio) {
        // Stored boxed as the tooltip arrow center before the tooltip is shown.
        this.keyboardView.arrowCenterX = Float.valueOf(sizeRatio);
        this.keyboardView.showTooltip();
    }

    @Override
    public void onMenuShortcutClicked() {
        onUnifiedMenuClicked();
    }

    public void refreshVisibility() {
        SettingsStore settingsStore = SettingsStore.INSTANCE;
        boolean isTextView = settingsStore.keyboardSettings.inputState.isNumberInput;
        // Number-input fields keep suggestions visible. Any other field hides them and sets
        // menuHidden, which makes TYPING the page unless a higher-priority page matches.
        if (isTextView) {
            suggestionsVisible = true;
        } else {
            suggestionsVisible = false;
            menuHidden = true;
        }
        notifyStateChanged();
    }

    /**
     * Listeners are notified only when the rebuilt state is unequal to the previous one under the
     * null-safe equals. A copy of the list is iterated, so a listener that removes itself mid-loop
     * does not shift the indices.
     */
    public void notifyStateChanged() {
        int debugLevel = DebugConfig.level;
        TopViewState oldState = state;
        state = buildState();
        if (!Intrinsics.areEqual(oldState, state)) {
            ArrayList<StateListener> listeners = new ArrayList<>(this.listeners);
            int size = listeners.size();
            for (int i = 0; i < size; i++) {
                listeners.get(i).onStateChanged(state);
            }
        }
    }

    public boolean updateUnifiedMenuHint() {
        TopViewState currentState = state;
        // Decided from the state before this call's rebuild. The top view must show outside the
        // custom-font page with a menu-type icon in a private layout, the hint must have been
        // counted at most 20 times and never taken, and touch exploration must be off.
        this.showUnifiedMenuHint = currentState.shouldShowTopView && currentState.page != TopViewPage.CUSTOM_FONT
                && currentState.leftIconState.iconType.isMenuIcon() && SettingsStore.INSTANCE.keyboardSettings.inputState.isPrivateLayout
                && SettingsStore.INSTANCE.localPrefs.getLong(
                "unified_menu_hint_shown_count", 0L) <= 20L && !SettingsStore.INSTANCE.localPrefs.getBoolean("unified_menu_hint_shown_once", false)
                && !AccessibilityHelper.instance.isTouchExplorationOn();
        // Rebuilds so the left icon's highlight picks up the new flag.
        this.notifyStateChanged();
        if (this.showUnifiedMenuHint) {
            SettingsStore settingsStore = SettingsStore.INSTANCE;
            // Each showing bumps the counter. For example, a count of 20 still shows the hint and
            // becomes 21, so the next call computes false.
            long updatedCount =
                    settingsStore.localPrefs.getLong(
                            "unified_menu_hint_shown_count", 0L)
                            + 1L;
            settingsStore.localPrefs.edit().putLong("unified_menu_hint_shown_count", updatedCount).apply();
        }
        return this.showUnifiedMenuHint;
    }

    @Override
    public ClipboardController getClipboardStore() {
        return clipboardStore;
    }

    @Override
    public CustomFontViewModel getQuickMessageState() {
        return cardController;
    }
    /**
     * The listener for the different states of the top view.
     */
    public interface StateListener {
        /**
         * Called with each new unequal snapshot and once with the current one on registration.
         */
        void onStateChanged(TopViewState topViewState);
    }

    @Override
    public void onShortcutAction(NormalIconType iconAction) {
        switch (iconAction) {
            case CUSTOM_FONT:
                dismissCurrentPanel();
                this.cardController.onClickFontIcon();
                break;
            case CLIPBOARD:
                SessionLogger.onSessionData(
                        new KeyboardSessionLog.UiEvent("ic_clipboard"));
                AnalyticsLogger.logEvent(AnalyticsEvent.CLIPBOARD_ICON);
                actions.reset();
                closeMenu();
                notifyStateChanged();
                break;
            case TRANSLATION:
                dismissCurrentPanel();
                SettingsStore.INSTANCE.prefs.edit().putBoolean("is_translation_new", false).apply();
                actions.onDestroy();
                break;
            case GUIDE_VIDEO:
                AnalyticsLogger.logEvent(AnalyticsEvent.GUIDE_VIDEO_ICON_CLICKED);
                closeMenu();
                // Without a tooltip stub it returns after closing the menu, with no pref write or
                // rebuild.
                if (keyboardView.tooltipStub == null) {
                    return;
                }
                SharedPreferences localPrefs = SettingsStore.INSTANCE.localPrefs;
                // Marks the guide-video tooltip as interacted in localPrefs before hiding it and
                // forwarding the code input to the IME service.
                SharedPreferences.Editor editor = localPrefs.edit();
                editor.putBoolean("gv_tooltip_interacted", true);
                editor.apply();
                keyboardView.hideTooltip();
                keyboardView.imeService.onCodeInput(-205, -1, -1, 0);
                break;
            case STICKER:
                onStickerClicked();
                break;
            case SETTINGS:
                dismissCurrentPanel();
                onSettingsClicked();
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
