/*
 * Decides whether a quick message banner may appear in the keyboard and handles what happens
 * around it. showBanner records the current message and checks eligibility: version, SDK, time
 * window, input field kind, target app, web view support and, for cricket score banners,
 * orientation and a setting. It then logs a shown event, routes cricket score banners to the
 * cricket score controller, dismisses the top view and, unless immediate, schedules a state
 * update. Clicks open a URL, the cricket score view or a dialog of contents, and that dialog calls
 * back here to send, open links, retry or cancel.
 */
package zendator;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;

import app.analytics.AnalyticsEvent;
import app.animation.KeyboardOverlayAnimation;
import com.ixtebex.keyboard.view.InputView;
import com.ixtebex.livecricketscore.CricketScoreBannerController;
import com.ixtebex.livecricketscore.ScoreConfigHolder;
import com.ixtebex.media.senders.MediaSendTask;
import com.ixtebex.media.senders.MediaShareHelper;
import com.ixtebex.settings.SettingsStore;
import appconfig.settings.AppConfig;
import com.bumptech.glide.request.target.CustomTarget;
import app.core.ImeService;
import app.keyboard.mode.InputFieldInfo;
import ixvolor.IxvoLor;
import preferences.PreferenceUtils;
import app.quickmessage.DialogUpdateFunction;
import app.quickmessage.QuickMessageDialogBase;
import quickmessage.QuickMessageAnalytics;
import app.analytics4.AnalyticsLogger;
import app.keyboard.core.DeviceUtils;
import app.keyboard.core.ThreadChecks;

import java.util.List;
import java.util.Set;

public final class QuickMessageBannerController implements QuickMessageDialogBase.QuickMessageCallbacks {
    /**
     * Target packages used when a message gives no app list; the current field must also accept
     * the sticker MIME type.
     */
    public static final Set<String> WHATSAPP_PACKAGES = kotlin.collections.ArraysKt.toSet(new String[]{"com.whatsapp", "com.whatsapp.w4b", "com.gbwhatsapp"});
    public final int bannerHeight;
    /**
     * Starts as EMPTY_BANNER, whose hasDrawable is false, so scheduleBanner does nothing until an
     * image has been applied.
     */
    public BannerData bannerData;

    public CricketScoreBannerController cricketScoreBannerController;
    public QuickMessage currentMessage;
    public QuickMessage.QuickMessageLauncher.AnimationType displayMode;

    public final ImeService inputService;
    public QuickMessage.QuickMessageLauncher.AnimationType lastDisplayMode;
    public long requestTime;
    public MediaSendTask quickMessageSender;
    /** The dialog the last send came from; its progress ends when the send does. */
    public QuickMessageDialogBase sendingDialog;
    public long shownTime;
    public long lastRequestTime;
    public long lastShownTime;

    public QuickMessageBannerController(ImeService imeService) {
        this.inputService = imeService;
        // banner height dimension resource
        this.bannerHeight = imeService.getResources().getDimensionPixelSize(2131166486);
        this.bannerData = BannerData.EMPTY_BANNER;
        // Both display modes start as OFF, and the four timestamps start at -1.
        QuickMessage.QuickMessageLauncher.AnimationType animationType = QuickMessage.QuickMessageLauncher.AnimationType.OFF;
        this.displayMode = animationType;
        this.requestTime = -1L;
        this.shownTime = -1L;
        this.lastDisplayMode = animationType;
        this.lastRequestTime = -1L;
        this.lastShownTime = -1L;
    }

    /**
     * Snapshot of what the banner shows. hasDrawable is true only when a drawable was supplied,
     * and it gates scheduleBanner.
     */
    public static final class BannerData {
        public static final BannerData EMPTY_BANNER = new BannerData(null, null, 0, "");
        public final CustomTarget<Drawable> imageTarget;
        public final int sizeLimit;
        public final String text;
        public final Drawable drawable;
        public final Drawable backgroundDrawable;
        public final boolean hasDrawable;

        public BannerData(Drawable drawable, BannerImageTarget target, int i, String text) {
            this.imageTarget = target;
            this.sizeLimit = i;
            this.text = text;
            this.drawable = drawable != null ? drawable.mutate() : null;
            this.backgroundDrawable = drawable != null ? drawable.mutate() : null;
            this.hasDrawable = drawable != null;
        }
    }

    /**
     * True while a quick message is current, i.e. while the top bar shows its pill instead of the
     * suggestion strip or a promoted item.
     */
    public final boolean isVisible() {
        // shouldShowCricketBanner already returns false for a null message, and for non-cricket
        // messages it reduces to isBannerEligible, so every call here re-runs the eligibility
        // checks.
        return this.currentMessage != null && shouldShowCricketBanner();
    }

    @Override
    public final void onRetry() {
        // Retry reschedules after 100 ms with false as the flag, where showBanner uses 500 ms and
        // true. It still does nothing without a drawable or a current message.
        scheduleBanner(100L, false);
    }

    @Override
    public final void send(QuickMessage.Message2 message, int position, DialogUpdateFunction dialogUpdateFunction) {
        // At most one send is kept: a running one is cancelled before a new sender replaces it.
        MediaSendTask mediaSendTask = this.quickMessageSender;
        if (mediaSendTask != null) {
            mediaSendTask.cancel();
        }
        // The dialog is taken from the update function's target, which must be a
        // QuickMessageDialogBase. Both result callbacks later hide its progress.
        this.sendingDialog = (QuickMessageDialogBase) dialogUpdateFunction.target;
        // The success and failure functions are bound to this controller and read sendingDialog
        // only when they run, so a later send changes which dialog they update.
        this.quickMessageSender = QuickMessageSenderFactory.createQuickMessageSender(this.inputService, message, position, new SendSuccessFunction(2, this, QuickMessageBannerController.class, "onSendSuccess", "onSendSuccess(Lcom/ixtebex/zendator/ZendaTor$Message;I)V", 0), new SendFailureFunction(0, this, QuickMessageBannerController.class, "onSendFailure", "onSendFailure()V", 0), dialogUpdateFunction);
    }

    @Override
    public final void openLink(QuickMessage.Message2 message, int position) {
        QuickMessage.QuickMessageLauncher.open(this.inputService, message.getUrl(), message.getUrlOpenIn(), message.getGroupId());
        QuickMessageAnalytics.logContentOpened(this.inputService, message.getContentId(), message.getGroupId(), position);
    }

    @Override
    public final void cancelDownload() {
        MediaSendTask mediaSendTask = this.quickMessageSender;
        if (mediaSendTask != null) {
            mediaSendTask.cancel();
        }
    }

    /**
     * currentMessage is set before any check, so an ineligible message still stays current even
     * though the cricket controller is hidden.
     */
    public final void showBanner(QuickMessage quickMessage, boolean z) {
        this.currentMessage = quickMessage;
        if (quickMessage == null || !isBannerEligible(quickMessage)) {
            CricketScoreBannerController cricketScoreBannerController = this.cricketScoreBannerController;
            if (cricketScoreBannerController == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cricketScoreBannerController");
                throw null;
            }
            cricketScoreBannerController.hide();
            return;
        }
        String groupId = quickMessage.getGroupId();
        AnalyticsEvent event = AnalyticsEvent.QUICK_MESSAGE_SHOWN;
        Bundle bundle = new Bundle();
        bundle.putString("content_group_id", groupId);
        AnalyticsLogger.logEventWithParams(event, bundle);
        // A cricket score banner goes to the cricket controller only once its opened preference is
        // true; before that, the cricket view is hidden. In both cases the top view is dismissed
        // and scheduling follows.
        if (quickMessage.isCricketScoreBanner()) {
            SharedPreferences sharedPref = ScoreConfigHolder.Companion.getInstance().sharedPref;
            if (sharedPref == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                throw null;
            }
            if (sharedPref.getBoolean("pref_cricket_score_banner_opened", false)) {
                CricketScoreBannerController cricketScoreBannerController2 = this.cricketScoreBannerController;
                if (cricketScoreBannerController2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cricketScoreBannerController");
                    throw null;
                }
                cricketScoreBannerController2.onConfigReceived(quickMessage);
            } else {
                CricketScoreBannerController cricketScoreBannerController3 = this.cricketScoreBannerController;
                if (cricketScoreBannerController3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cricketScoreBannerController");
                    throw null;
                }
                cricketScoreBannerController3.hide();
            }
        } else {
            CricketScoreBannerController cricketScoreBannerController4 = this.cricketScoreBannerController;
            if (cricketScoreBannerController4 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cricketScoreBannerController");
                throw null;
            }
            cricketScoreBannerController4.hide();
        }
        this.inputService.dismissTopView();
        if (!z) {
            // The state update runs 500 ms later, and only if an image has already supplied a
            // drawable.
            scheduleBanner(500L, true);
        }
    }

    public final void scheduleBanner(long j, boolean z) {
        // Returns early when no drawable has arrived or no message is current. Otherwise a
        // StateUpdater is posted with the given delay and flag.
        if (!this.bannerData.hasDrawable || this.currentMessage == null) {
            return;
        }
        ThreadChecks.postDelayed(new StateUpdater(this, z), j);
    }

    public final boolean isBannerEligible(QuickMessage quickMessage) {
        boolean appSupported;
        // Checks run in order, and the first failure returns false.
        if (!quickMessage.isAppVersionSupported() || !quickMessage.isAndroidSdkSupported() || !quickMessage.isWithinTimeWindow()) {
            return false;
        }
        SettingsStore settings = SettingsStore.INSTANCE;
        InputFieldInfo inputInfo = settings.keyboardSettings.inputState;
        // Text, password or multiline input fields reject the banner outright.
        if (inputInfo.isTextInput || inputInfo.isPassword || inputInfo.isMultiline) {
            return false;
        }
        List<String> showInApps = quickMessage.getShowInApps();
        boolean z = true;
        // Target app rule: a null list means the packages in WHATSAPP_PACKAGES, and only if the
        // field accepts the sticker MIME type. An empty list means any app. Otherwise the current
        // package must appear in the list.
        if (showInApps == null) {
            InputConnection currentInputConnection = this.inputService.getCurrentInputConnection();
            appSupported = MediaShareHelper.supportsMimeType(this.inputService.getCurrentInputEditorInfo(), "image/webp.wasticker", currentInputConnection) && WHATSAPP_PACKAGES.contains(this.inputService.getCurrentInputEditorInfo().packageName);
        } else if (quickMessage.getShowInApps().isEmpty()) {
            appSupported = true;
        } else {
            appSupported = quickMessage.getShowInApps().contains(this.inputService.getCurrentInputEditorInfo().packageName);
        }
        if (appSupported && quickMessage.isWebViewSupported()) {
            // Cricket score banners also need orientation value 1 and the
            // show_cricket_score_banner setting, which defaults to true. Other messages pass once
            // the app and web view checks do.
            if (quickMessage.isCricketScoreBanner()) {
                if (settings.keyboardSettings.orientation != 1 || !settings.prefs.getBoolean("show_cricket_score_banner", true)) {
                    z = false;
                }
            }
            return z;
        }
        return false;
    }

    public final void onBannerClicked(boolean openedFromCollapsed) {
        QuickMessage quickMessage = this.currentMessage;
        // There is nothing to open without a current message. With no network, a notice is shown
        // and the method stops before any analytics are sent.
        if (quickMessage == null) {
            return;
        }
        if (!DeviceUtils.isNetworkAvailable(this.inputService)) {
            // message shown when there is no network
            IxvoLor.show(2132082890);
            return;
        }
        String groupId = quickMessage.getGroupId();
        kotlin.collections.builders.MapBuilder params = new kotlin.collections.builders.MapBuilder<>();
        QuickMessageAnalytics.addCommonParams(params);
        params.put("content_group_id", groupId);
        params.put("opened_from_collapsed", openedFromCollapsed);
        java.util.Map builtParams = params.build();
        // The browse event goes both to the quick message analytics endpoint (the configured base
        // URL plus /content/browse) and to the app's analytics logger.
        QuickMessageAnalytics.sendEvent(this.inputService, AppConfig.getString("quick_message_analytics_url").concat("/content/browse"), builtParams);
        AnalyticsEvent event = AnalyticsEvent.QUICK_MESSAGE_BROWSE;
        Bundle bundle = new Bundle();
        bundle.putString("content_group_id", groupId);
        AnalyticsLogger.logEventWithParams(event, bundle);
        // Opening a cricket banner sets the opened preference, so shouldShowCricketBanner turns
        // false and showBanner sends later cricket messages to the cricket controller. It also
        // stores true under the message's group id and dismisses the top view.
        if (quickMessage.isCricketScoreBanner()) {
            SharedPreferences sharedPref = ScoreConfigHolder.Companion.getInstance().sharedPref;
            if (sharedPref == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                throw null;
            }
            PreferenceUtils.putBoolean(sharedPref, "pref_cricket_score_banner_opened", true);
            QuickMessage quickMessage2 = this.currentMessage;
            if (quickMessage2 != null) {
                SettingsStore settings = SettingsStore.INSTANCE;
                String groupId2 = quickMessage2.getGroupId();
                settings.prefs.edit().putBoolean(groupId2, true).apply();
                this.inputService.dismissTopView();
            }
            CricketScoreBannerController cricketScoreBannerController = this.cricketScoreBannerController;
            if (cricketScoreBannerController == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cricketScoreBannerController");
                throw null;
            }
            cricketScoreBannerController.onConfigReceived(quickMessage);
            // Cricket clicks end here after the optional overlay animation; they never open the
            // URL or the dialog.
            KeyboardOverlayAnimation overlayAnimation = quickMessage.getOverlayAnimation();
            if (overlayAnimation != null) {
                this.inputService.keyboardLanguageManager.show(overlayAnimation);
                return;
            }
            return;
        }
        // A non-cricket message with a URL opens it and stops, so the overlay animation is not
        // shown on this path.
        if (quickMessage.getUrl() != null) {
            QuickMessage.QuickMessageLauncher.open(this.inputService, quickMessage.getUrl(), quickMessage.getUrlOpenIn(), quickMessage.getGroupId());
            return;
        }
        InputView inputView = this.inputService.mKeyboardSwitcher.getInputView();
        List<QuickMessage.Message2> contents = quickMessage.getContents();
        // Otherwise the contents open in a dialog, with this controller passed as its callbacks.
        QuickMessageDialogBase.Factory.show(this.inputService, inputView, contents, quickMessage.getGroupId(), quickMessage.getDialogType(), this);
        KeyboardOverlayAnimation overlayAnimation2 = quickMessage.getOverlayAnimation();
        if (overlayAnimation2 != null) {
            this.inputService.keyboardLanguageManager.show(overlayAnimation2);
        }
    }

    public final boolean shouldShowCricketBanner() {
        QuickMessage quickMessage = this.currentMessage;
        if (quickMessage == null) {
            return false;
        }
        // For non-cricket messages the result is plain eligibility. Cricket messages also need the
        // opened preference to be false, so an eligible banner that was already opened gives
        // false.
        if (!quickMessage.isCricketScoreBanner()) {
            return isBannerEligible(quickMessage);
        }
        if (!isBannerEligible(quickMessage)) {
            return false;
        }
        SharedPreferences sharedPref = ScoreConfigHolder.Companion.getInstance().sharedPref;
        if (sharedPref == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }
        return !sharedPref.getBoolean("pref_cricket_score_banner_opened", false);
    }
}
