/*
 * Drives the live score banner. onConfigReceived records the group id and refreshes or preloads
 * the banner config. It resets a stale state, restarts polling and shows the view. requestScore
 * sends one tagged Volley request and then posts itself again on the handler, so polling runs
 * until hide or setState clears the handler and cancels that tag. setState decides which incoming
 * state is kept, using the one-minute window and the state's creation time. loadPreview and share
 * replace the shared activeSender, and any running sender is cancelled first. handleResponse fires
 * the ad click trackers and opens the ad's target.
 */
package com.ixtebex.livecricketscore;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import app.analytics4.AnalyticsLogger;
import appconfig.settings.AppConfig;
import appconfig.settings.ValueSupplier;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.media.senders.MediaSendTask;
import com.ixtebex.settings.SettingsStore;
import app.core.ImeService;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import app.analytics.AnalyticsEvent;
import kotlin.jvm.functions.Function1;
import ixvolor.IxvoLor;
import app.qualaria.AdInfo;
import app.qualaria.HideShareLoadingAction;
import app.qualaria.MatchInfo;
import app.qualaria.MatchInfoErrorHandler;
import app.qualaria.MatchInfoResponseHandler;
import app.qualaria.MatchInfoResponseParser;
import app.qualaria.PlaceholderResolver;
import com.android.volley.toolbox.StringRequest;
import app.qualaria.ShareCompleteCallback;
import app.qualaria.ShareOptions;
import timber.log.Timber;
import app.net.json.FixedTimeoutRetryPolicy;
import app.qualaria.ScoreRequest;
import app.net.json.ServiceLocator;
import okhttp3.HttpUrl;
import okio.ByteString;
import promoted.apps.ChatApp;
import zendator.QuickMessage;
import zendator.QuickMessageSenderFactory;
import kotlin.Unit;
import app.suggestions2.TypingController;
import kotlin.text.Charsets;
import kotlin.text.MatchResult;
import kotlin.text.RegexKt;
import logging.EventLogger;
import app.keyboard.core.DeviceUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows the live cricket score banner and polls the score endpoint while it is shown.
 */
public final class CricketScoreBannerController {
    /**
     * With no Looper given, this binds to the constructing thread's looper, so all polling
     * callbacks run on that thread.
     */
    public final Handler handler;
    public final ImeService ime;

    public final ScoreBannerConfigRepository configCache;
    /**
     * Elapsed-realtime of the last switch to Idle or Expired; setState measures the one-minute
     * window for non-Success states from here.
     */
    public long lastUpdateTime;
    /**
     * One minute, used both for Success age and for the time since lastUpdateTime.
     */
    private static final long EXPIRE_MS = 60000L;

    /**
     * Sent as a query parameter on each poll; while unset it is sent as the text "null".
     */
    public String quickMessageGroupId;
    public BannerState state;
    /**
     * Must be set before onConfigReceived, setState or loadPreview run, since they use it without
     * a null check.
     */
    public LazyView bannerView;
    // Sender of the quick message currently being prepared for sharing
    public MediaSendTask activeSender;

    public CricketScoreBannerController(ImeService ime) {
        this.ime = ime;
        handler = new Handler();
        configCache = new ScoreBannerConfigRepository(ime);
        Timber.Forest.d("CricketScoreBannerController");
        state = BannerState.Idle.INSTANCE;
        // The quick-message banner (created first) hands its cricket messages to this controller.
        ime.quickMessageBanner.cricketScoreBannerController = this;
    }

    /**
     * Builds the score url from the configured base and enqueues one request. It then schedules
     * the next call, so one call starts a self-repeating chain.
     */
    public void requestScore() {
        String configuredUrl = AppConfig.getString("live_cricket_score_url");
        String scoreUrl = null;
        HttpUrl parsedUrl = null;
        try {
            HttpUrl.Builder parser = new HttpUrl.Builder();
            // With a null base the configured value must be an absolute url; otherwise parsing
            // throws and parsedUrl stays null.
            parser.parse$okhttp(null, configuredUrl);
            parsedUrl = parser.build();
        } catch (IllegalArgumentException e) {
            // Malformed url: the request below goes out with an empty url
        }
        if (parsedUrl != null) {
            HttpUrl.Builder builder = parsedUrl.newBuilder();
            // Each parameter is removed before it is added, so any value already in the configured
            // url is replaced rather than duplicated.
            builder.removeAllQueryParameters("app_language");
            builder.addQueryParameter("app_language", "marathi");
            MatchInfo matchInfo = getCurrentMatchInfo();
            String hash;
            // With no Success state, or no hash in it, an empty hash is sent.
            if (matchInfo == null || (hash = matchInfo.getHash()) == null) {
                hash = "";
            }
            builder.removeAllQueryParameters("hash");
            builder.addQueryParameter("hash", hash);
            EditorInfo currentInputEditorInfo = ime.getCurrentInputEditorInfo();
            String activePackage = null;
            if (currentInputEditorInfo != null) {
                activePackage = currentInputEditorInfo.packageName;
            }
            builder.removeAllQueryParameters("active_package");
            // With no editor attached, String.valueOf turns the null package into the text "null".
            builder.addQueryParameter("active_package", String.valueOf(activePackage));
            SettingsStore settings = SettingsStore.INSTANCE;
            builder.removeAllQueryParameters("gaid");
            builder.addQueryParameter("gaid", settings.getAdvertisingId());
            builder.removeAllQueryParameters("installation_id");
            builder.addQueryParameter("installation_id", settings.getInstallationId());
            builder.removeAllQueryParameters("app_version_code");
            builder.addQueryParameter("app_version_code", "11763");
            builder.removeAllQueryParameters("session_uuid");
            builder.addQueryParameter("session_uuid", settings.keyboardSessionUuid);
            builder.removeAllQueryParameters("quick_message_group_id");
            builder.addQueryParameter("quick_message_group_id", String.valueOf(quickMessageGroupId));
            scoreUrl = builder.toString();
        }
        String requestUrl = scoreUrl != null ? scoreUrl : "";

        final Request<?> request =
                new ScoreRequest<>(
                        requestUrl,
                        new MatchInfoResponseHandler(this),
                        new MatchInfoErrorHandler(this),
                        new MatchInfoResponseParser());
        // Fixed 10 second timeout per request.
        request.setRetryPolicy(new FixedTimeoutRetryPolicy(10000));
        // The shared tag lets hide and setState cancel score and tracker requests together.
        request.setTag("cricket_score_banner_volley_tag");
        ServiceLocator.Companion.getInstance(ime).requestQueue.add(request);

        // Poll again after the match's interval, but not sooner than 2 seconds
        MatchInfo current = getCurrentMatchInfo();
        // The delay comes from the state at send time, not from this request's answer. An interval
        // of 5000 gives 5000 ms, 1500 is raised to 2000 ms, and no Success state gives 2000 ms.
        long delay = 2000L;
        if (current != null) {
            long pollingInterval = current.getPollingInterval();
            if (pollingInterval >= 2000L) {
                delay = pollingInterval;
            }
        }
        // Calling this again without clearing the handler starts a second polling chain.
        handler.postDelayed(this::requestScore, delay);
    }

    /**
     * Returns null unless the current state is Success.
     */
    public MatchInfo getCurrentMatchInfo() {
        MatchInfo value = null;
        if (state instanceof BannerState.Success) {
            value = ((BannerState.Success) state).matchInfo;
        }
        return value;
    }

    /**
     * Besides hiding the view, this drops every message posted to the handler and cancels every
     * request with the banner tag, which stops polling. activeSender is cancelled but keeps its
     * reference.
     */
    public void hide() {
        // Clear existing view
        if (bannerView != null) {
            CricketScoreBannerStackView view = bannerView.findInflated(CricketScoreBannerStackView.class);
            if (view != null) {
                view.reset();
            }
            bannerView.setVisibility(View.GONE);
        }
        handler.removeCallbacksAndMessages(null);
        ServiceLocator.Companion
                .getInstance(ime)
                .requestQueue
                .cancelAll("cricket_score_banner_volley_tag");
        if (activeSender != null) {
            activeSender.cancel();
        }
    }

    /**
     * Responses and errors are ignored; each url is only hit once with a GET.
     */
    public void fetchImages(List<String> imageUrls) {
        // Request each non-empty url
        for (String url : imageUrls) {
            if (url == null || url.length() == 0) continue;
            final Request<?> request =
                    new StringRequest(
                            0,
                            url,
                            response -> { },
                            error -> { });
            request.setTag("cricket_score_banner_volley_tag");
            // 20 second timeout with no retries.
            request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 0.0F));
            ServiceLocator.Companion.getInstance(ime).requestQueue.add(request);
        }
    }

    /**
     * Called on an ad click. Placeholders are filled into every tracking url before the urls are
     * requested.
     */
    public void handleResponse(
            AdInfo adInfo, String quickMessageGroupId, Map<String, ? extends Object> placeholderBindings) {
        // Request the click trackers with their placeholders filled in
        Iterable<String> trackers = adInfo.getClickTrackingUrl();
        List trackUrls;
        if (trackers != null) {
            // Presizes to the tracker count, or 10 when the iterable reports no size.
            ArrayList<String> resolved = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(trackers, 10));
            trackUrls = resolved;
            for (String track : trackers) {
                resolved.add(replacePlaceholders(track, quickMessageGroupId, placeholderBindings));
            }
        } else {
            trackUrls = EmptyList.INSTANCE;
        }

        fetchImages(trackUrls);

        boolean handled = false;
        String url = adInfo.getPreferredUrl();
        Collection<?> preferredApps;
        // The app-specific route is tried only with a non-empty preferred url and a non-empty app
        // list; if it is skipped or no app handles it, the redirect url is opened.
        if (url != null && url.length() != 0
                && (preferredApps = adInfo.getPreferredUrlApps()) != null
                && !preferredApps.isEmpty()) {
            handled =
                    DeviceUtils.launchFirstMatchingApp(
                            ime, adInfo.getPreferredUrl(), adInfo.getPreferredUrlApps());
        }
        if (!handled) {
            DeviceUtils.openUrl(ime, adInfo.getRedirectUrl());
        }
    }

    /**
     * Replaces every {word} token through PlaceholderResolver. It returns the resulting url text.
     * For example, "a{x}b" with x bound to "1" becomes "a1b". A url without tokens is only
     * decoded.
     */
    public String replacePlaceholders(
            String url, String quickMessageGroupId, Map<String, ? extends Object> placeholderBindings) {
        // Decoding first turns encoded braces into literal ones so they can match the token
        // pattern.
        url = Uri.decode(url);
        Pattern pattern = Pattern.compile("\\{\\w+\\}");
        Matcher matcher = pattern.matcher(url);
        MatchResult matchResult = new kotlin.text.Regex(pattern).find(url, 0);
        if (matchResult != null) {
            int length = url.length();
            StringBuilder sb = new StringBuilder(length);
            int i = 0;
            do {
                // A new resolver is built for each token, with the current package (empty if none)
                // and the current Unix time in seconds.
                EditorInfo currentInputEditorInfo = ime.getCurrentInputEditorInfo();
                String packageName;
                if (currentInputEditorInfo == null || (packageName = currentInputEditorInfo.packageName) == null) {
                    packageName = "";
                }
                PlaceholderResolver resolver =
                        new PlaceholderResolver(
                                this,
                                quickMessageGroupId,
                                packageName,
                                String.valueOf(System.currentTimeMillis() / 1000L),
                                placeholderBindings);

                // The range end is inclusive. For "a{x}b" the match covers 1..3, so "a" is copied,
                // the value is appended and copying resumes at index 4.
                sb.append(url, i, matchResult.getRange().getFirst());
                sb.append(resolver.invoke(matchResult));
                i = matchResult.getRange().getLast() + 1;
                matchResult = matchResult.next();
            } while (i < length && matchResult != null);

            // Copies whatever follows the last token, the "b" in the example above.
            if (i < length) {
                sb.append(url, i, length);
            }

            url = sb.toString();
        }

        return url;
    }

    /**
     * Shows the share spinner on the inflated stack view, cancels any earlier sender and starts a
     * new one. The new sender gets a completion callback and an action that hides the spinner.
     */
    public void loadPreview(QuickMessage.Message2 quickMessage, int index, Function1<? super Integer, Unit> callback) {
        CricketScoreBannerStackView stackView = bannerView.findInflated(CricketScoreBannerStackView.class);
        if (stackView != null) {
            stackView.setShareLoading(true);
        }

        if (activeSender != null) {
            activeSender.cancel();
        }

        final ShareCompleteCallback previewCallback = new ShareCompleteCallback(this, quickMessage, index);

        final HideShareLoadingAction hidePreviewRunnable = new HideShareLoadingAction(this);

        activeSender =
                QuickMessageSenderFactory.createQuickMessageSender(
                        ime, quickMessage, index, previewCallback, hidePreviewRunnable, callback);
    }

    /**
     * Idle and Success are always applied, and Idle also stamps lastUpdateTime. Another state
     * arriving over a Success only takes effect once that Success is more than a minute old, and
     * then Expired is stored whatever was requested. Over a non-Success state it is applied only
     * more than a minute after lastUpdateTime, and polling is then stopped. For example, Idle at 0
     * s followed by Failed at 30 s keeps Idle, while Failed at 61 s is kept and ends polling.
     */
    public void setState(BannerState newState) {
        if (newState instanceof BannerState.Idle) {
            lastUpdateTime = SystemClock.elapsedRealtime();
            state = newState;
        } else if (newState instanceof BannerState.Success) {
            state = newState;
        } else if (state instanceof BannerState.Success) {
            if (SystemClock.elapsedRealtime() - state.createdAt > EXPIRE_MS) {
                lastUpdateTime = SystemClock.elapsedRealtime();
                state = BannerState.Expired.INSTANCE;
            }
        } else {
            if (SystemClock.elapsedRealtime() - lastUpdateTime > EXPIRE_MS) {
                handler.removeCallbacksAndMessages(null);
                ServiceLocator.Companion
                        .getInstance(ime)
                        .requestQueue
                        .cancelAll("cricket_score_banner_volley_tag");
                state = newState;
            }
        }
        // The view receives the current state even when the request was ignored.
        CricketScoreBannerStackView view =
                bannerView.inflate(CricketScoreBannerStackView.class);
        view.setNextState(state);
    }

    /**
     * Inserts the text, after a blank line when there is text before the cursor.
     */
    public void insertText(String text) {
        final TypingController typingController = ime.typingController;

        // Only one character is read, enough to tell whether anything precedes the cursor.
        CharSequence textBefore = typingController.inputConnection.getTextBeforeCursor(1);
        boolean isTextEmpty = textBefore == null || textBefore.length() == 0;

        if (isTextEmpty) {
            typingController.commitTypedTextWithoutLearning(text);
        } else {
            String prefix = "\n\n";
            typingController.commitTypedTextWithoutLearning(prefix + text);
        }
        // After inserting, the keyboard switches back to its default layout.
        ime.applyDefaultLayout();
    }

    /**
     * Cancels any running preview sender first. It then hands the text to the system share sheet
     * when the editor feature is on, inserts the WhatsApp text inside WhatsApp, or inserts the
     * default text elsewhere. The share is logged in every case.
     */
    public void share(ShareOptions shareOptions)  {

        // cancel old preview tasks if running
        if (activeSender != null) {
            activeSender.cancel();
        }

        String usedInApp = null;
        final EditorInfo currentInputEditorInfo = ime.getCurrentInputEditorInfo();
        if (currentInputEditorInfo != null) {
            usedInApp = currentInputEditorInfo.packageName;
        }

        if (SettingsStore.INSTANCE.config.features.gingerEditorOn) {

            String shareText = shareOptions.getDefaultShareText();

            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");

            // The keyboard service is not an Activity, so starting an activity from it needs a new
            // task.
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
            try {
                ime.startActivity(shareIntent);

            } catch (ActivityNotFoundException e) {
                IxvoLor.show("No app found to share to.");
            }

        }
        else if (ArraysKt.contains(ChatApp.WHATSAPP.getPackageNames(), usedInApp)) {
            insertText(shareOptions.getWhatsappShareText());
        } else {
            insertText(shareOptions.getDefaultShareText());
        }

        // Log analytics
        final Bundle analyticsBundle = new Bundle();
        // The bundle may hold a null package, while the second logger gets an empty string
        // instead.
        analyticsBundle.putString("used_in_app", usedInApp);

        AnalyticsEvent event = AnalyticsEvent.CRICKET_SCORE_BANNER_SHARE;
        AnalyticsLogger.logEventWithParams(event, analyticsBundle);
        EventLogger.logEvent(
                event,
                "used_in_app",
                usedInApp == null ? "" : usedInApp);
    }

    public void onConfigReceived(QuickMessage quickMessage) {
        this.quickMessageGroupId = quickMessage.getGroupId();

        // check config update -- if exists make refresh request
        long newUpdateTime = quickMessage.getCricketScoreBannerConfigLastUpdatedTime();
        // A newer timestamp than the cached config triggers a fetch; otherwise the cached config's
        // assets are preloaded.
        if (newUpdateTime > ScoreBannerConfigRepository.readCachedConfig().lastUpdatedTime) {
            Timber.Forest.i("New config found");
            this.configCache.fetchConfig(
                    quickMessage.getCricketScoreBannerConfigLastUpdatedTime(), quickMessageGroupId);
        } else {
            Timber.Forest.i("Config is latest");
            this.configCache.preloadAssets();
        }

        // reset score if state  has expired
        if (!(this.state instanceof BannerState.Success)
                || SystemClock.elapsedRealtime() - this.state.createdAt > EXPIRE_MS) {
            setState(BannerState.Idle.INSTANCE);
        }

        // restart polling
        handler.removeCallbacksAndMessages(null);
        requestScore();
        this.bannerView.setVisibility(View.VISIBLE);

        // Log analytics
        AnalyticsLogger.logEvent(AnalyticsEvent.CRICKET_SCORE_BANNER_SHOWN);

        // inflate initial state
        CricketScoreBannerStackView view =
                this.bannerView.inflate(CricketScoreBannerStackView.class);
        view.setNextState(this.state);
    }

    /**
     * Each mode carries the string form used to name it.
     */
    public enum BannerMode {
        NORMAL_DIALOG("normal_dialog"),
        FULLSCREEN_DIALOG("fullscreen_dialog"),
        DIRECT_SEND_FIRST("direct_send_first");

        /**
         * Built once from values() so getEntries returns the same list on each call.
         */
        private static final EnumEntries<BannerMode> ENTRIES = EnumEntriesKt.enumEntries(values());
        public static final Companion Companion = new Companion();

        public static EnumEntries<BannerMode> getEntries() {
            return ENTRIES;
        }

        private final String string;

        BannerMode(String string) {
            this.string = string;
        }

        public final String getString() {
            return string;
        }

        public static final class Companion {
        }
    }
}
