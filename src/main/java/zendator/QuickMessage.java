/*
 * Holds one quick-message configuration, mapped to JSON keys through Gson SerializedName
 * annotations, with its list of Message2 items, and decides whether and how that configuration can
 * be shown. validate rejects malformed settings with JsonParseException. isWithinTimeWindow,
 * isAndroidSdkSupported, isAppVersionSupported and isWebViewSupported check the current clock and
 * device against the configured limits. QuickMessageLauncher.prepareMessages filters, validates,
 * tags and may reorder items; QuickMessageLauncher.open adds identifiers and experiment groups to
 * a URL and sends it to a WebView activity or to DeviceUtils.openUrl. Dialog type, animations and
 * URL target are stored as raw strings and mapped to enums on each getter call, falling back to a
 * default for unknown values.
 */
package zendator;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.animation.KeyboardOverlayAnimation;
import kotlin.collections.EmptyList;
import android.content.ComponentName;
import android.content.Intent;
import com.ixtebex.settings.SettingsStore;
import appconfig.settings.AppConfig;
import app.keyboard.core.DeviceUtils;
import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import okhttp3.HttpUrl;
import app.core.ImeService;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import timber.log.Timber;
import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class QuickMessage {

    /**
     * Static helpers plus the enums that turn raw config strings into typed choices; no instance
     * state is kept.
     */
    public static final class QuickMessageLauncher {

        /**
         * Each constant carries the exact string expected in the JSON "dialog_type" key;
         * QuickMessage.getDialogType maps strings to constants and falls back to NORMAL.
         */
        public enum DialogType {
            FULLSCREEN("fullscreen"),
            NORMAL("normal");

            /**
             * Constants cached in declaration order; the lookups below scan this list and stop at
             * the first string that matches.
             */
            private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

            public static final Companion Companion = new Companion();

            public static EnumEntries<DialogType> getEntries() {
                return $ENTRIES;
            }

            private final String string;

            DialogType(String string) {
                this.string = string;
            }

            public final String getString() {
                return this.string;
            }

            public static final class Companion {
            }
        }

        /**
         * Each constant carries the exact string expected in the three animation keys of
         * QuickMessage; fromString maps anything unrecognised to OFF.
         */
        public enum AnimationType {
            OFF("off"),
            DEFAULT_ANIM("default_anim");

            private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

            public static final Companion Companion = new Companion();

            public static EnumEntries<AnimationType> getEntries() {
                return $ENTRIES;
            }

            private final String string;

            AnimationType(String string) {
                this.string = string;
            }

            public final String getString() {
                return this.string;
            }

            public static final class Companion {
                /**
                 * Null or empty input returns OFF at once; otherwise a linear scan does a
                 * case-sensitive compare against each constant's string, and no match also gives
                 * OFF. Example: "default_anim" gives DEFAULT_ANIM, but "Default_Anim" gives OFF.
                 */
                public static AnimationType fromString(String type) {
                    AnimationType next;
                    if (type != null && type.length() != 0) {
                        Iterator<AnimationType> it = AnimationType.getEntries().iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                next = null;
                                break;
                            }
                            next = it.next();
                            if (Intrinsics.areEqual(next.getString(), type)) {
                                break;
                            }
                        }
                        AnimationType animationType = next;
                        if (animationType == null) {
                            return AnimationType.OFF;
                        }
                        return animationType;
                    }
                    return AnimationType.OFF;
                }
            }
        }

        /**
         * Where a URL is opened: one of the two WebView activities started by startWebView, or an
         * outside browser through DeviceUtils.openUrl.
         */
        public enum UrlOpenTarget {
            WEBVIEW("webview"),
            INPUT_SUPPORTED_WEBVIEW("input_supported_webview"),
            BROWSER("browser");

            private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

            public static final Companion Companion = new Companion();

            public static EnumEntries<UrlOpenTarget> getEntries() {
                return $ENTRIES;
            }

            private final String string;

            UrlOpenTarget(String string) {
                this.string = string;
            }

            public final String getString() {
                return this.string;
            }

            public static final class Companion {
                /**
                 * There is no empty check here, but null and "" match no constant, so both fall
                 * through to WEBVIEW, as does any unknown or differently cased value. Example:
                 * "browser" gives BROWSER, "Browser" gives WEBVIEW.
                 */
                public static UrlOpenTarget fromString(String type) {
                    UrlOpenTarget next;
                    Iterator<UrlOpenTarget> it = UrlOpenTarget.getEntries().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            next = null;
                            break;
                        }
                        next = it.next();
                        if (Intrinsics.areEqual(next.getString(), type)) {
                            break;
                        }
                    }
                    UrlOpenTarget urlOpenTarget = next;
                    if (urlOpenTarget == null) {
                        return UrlOpenTarget.WEBVIEW;
                    }
                    return urlOpenTarget;
                }
            }

            /**
             * Only BROWSER returns false; the WebView version checks in isSkipped and
             * isWebViewSupported apply only when this is true.
             */
            public final boolean needsWebView() {
                return this == WEBVIEW || this == INPUT_SUPPORTED_WEBVIEW;
            }
        }

        /**
         * Parses url, sets a fixed set of tracking query parameters, then routes by target. If the
         * URL is null or fails to parse, or any step throws, the exception is logged,
         * urlWithParams stays null, and nothing is opened.
         */
        public static void open(Context context, String url, UrlOpenTarget target, String groupId) {
            String urlWithParams = null;
            try {
                HttpUrl httpUrl;
                // okhttp's builder parses with no base URL, so only absolute http or https URLs
                // succeed; IllegalArgumentException from a bad URL is turned into null here.
                if (url != null) {
                    try {
                        HttpUrl.Builder parser = new HttpUrl.Builder();
                        parser.parse$okhttp(null, url);
                        httpUrl = parser.build();
                    } catch (IllegalArgumentException e) {
                        httpUrl = null;
                    }
                } else {
                    httpUrl = null;
                }
                // A missing or malformed url fails here and is only logged
                HttpUrl.Builder builder = httpUrl.newBuilder();
                SettingsStore settings = SettingsStore.INSTANCE;
                String googleId = settings.getAdvertisingId();
                builder.removeAllQueryParameters("google_id");
                builder.addQueryParameter("google_id", googleId);
                String installationId = settings.getInstallationId();
                builder.removeAllQueryParameters("installation_id");
                builder.addQueryParameter("installation_id", installationId);
                String userUuid = settings.getUniqueId();
                builder.removeAllQueryParameters("user_uuid");
                builder.addQueryParameter("user_uuid", userUuid);
                builder.removeAllQueryParameters("group_id");
                builder.addQueryParameter("group_id", groupId);
                builder.removeAllQueryParameters("language");
                // The language parameter is a fixed literal and does not depend on any setting.
                builder.addQueryParameter("language", "marathi");
                builder.removeAllQueryParameters("current_app_version_code");
                // The same literal is compared against min/max versions in isAppVersionSupported,
                // so both places must be kept in step.
                builder.addQueryParameter("current_app_version_code", "11763");
                // Sent as the device's API level in decimal, for example "33".
                String androidSdk = String.valueOf(Build.VERSION.SDK_INT);
                builder.removeAllQueryParameters("android_sdk");
                builder.addQueryParameter("android_sdk", androidSdk);
                String firebaseGroup = AppConfig.getString("group");
                builder.removeAllQueryParameters("firebase_experiment_group");
                builder.addQueryParameter("firebase_experiment_group", firebaseGroup);
                String exp1Group = AppConfig.getString("group");
                builder.removeAllQueryParameters("exp1_group");
                builder.addQueryParameter("exp1_group", exp1Group);
                String exp2Group = AppConfig.getString("exp2_group");
                builder.removeAllQueryParameters("exp2_group");
                builder.addQueryParameter("exp2_group", exp2Group);
                String exp3Group = AppConfig.getString("exp3_group");
                builder.removeAllQueryParameters("exp3_group");
                builder.addQueryParameter("exp3_group", exp3Group);
                String exp4Group = AppConfig.getString("exp4_group");
                builder.removeAllQueryParameters("exp4_group");
                builder.addQueryParameter("exp4_group", exp4Group);
                // The version code comes from SettingsStore, the same source used by the min
                // WebView version checks, and is turned into a decimal string.
                String webViewVersion = String.valueOf(settings.getWebViewVersionCode());
                builder.removeAllQueryParameters("webview_version");
                builder.addQueryParameter("webview_version", webViewVersion);
                // toString re-encodes the whole URL, including the parameters added above.
                urlWithParams = builder.toString();
            } catch (Exception e) {
                Timber.Forest.e(e);
            }
            if (urlWithParams != null) {
                // The switch is reached only with a finished URL; each branch returns, so only one
                // target is ever launched per call.
                switch (target) {
                    case WEBVIEW:
                        startWebView(context, urlWithParams, groupId, false);
                        return;
                    case INPUT_SUPPORTED_WEBVIEW:
                        startWebView(context, urlWithParams, groupId, true);
                        return;
                    case BROWSER:
                        DeviceUtils.openUrl(context, urlWithParams);
                        return;
                    default:
                        // Cannot be reached with the three current constants; a new UrlOpenTarget
                        // constant would end up here until a branch is added for it.
                        throw new kotlin.NoWhenBranchMatchedException();
                }
            }
        }

        /**
         * Builds an explicit intent that names one of two activity classes in the context's
         * package, chosen by inputSupported. The group id is sent under the extra key
         * "tracking_id" rather than "group_id", so the receiving activity must read that key.
         */
        public static void startWebView(Context context, String url, String groupId, boolean inputSupported) {
            Intent intent = new Intent().setComponent(new ComponentName(context, inputSupported ? "com.ixtebex.zendator.webview.InputSupportedQuickWebViewActivity" : "com.ixtebex.zendator.webview.QuickWebViewActivity"));
            intent.putExtra("url", url);
            intent.putExtra("tracking_id", groupId);
            // Flags are applied by ImeService.addNewTaskFlags before launch; starting the activity
            // without them could fail when the context is not an activity.
            ImeService.addNewTaskFlags(intent);
            context.startActivity(intent);
        }

        /**
         * The list is raw and every element is cast to Message2, so any other element type throws
         * ClassCastException. A null list gives an empty list. Skipped items are dropped; with
         * validateEach, the first invalid item throws JsonParseException and no list is returned.
         * Each kept item gets groupId written onto it, which changes the caller's objects.
         */
        public static List prepareMessages(List list, String groupId, boolean shuffle, boolean validateEach) {
            if (list == null) {
                return EmptyList.INSTANCE;
            }
            // movable holds the items that may be shuffled; result keeps every item in its
            // original order until the shuffle fills the movable slots back in.
            ArrayList movable = new ArrayList<>();
            ArrayList result = new ArrayList<>();
            for (Message2 message : (List<Message2>) list) {
                if (!message.isSkipped()) {
                    if (validateEach) {
                        message.validate();
                    }
                    message.groupId = groupId;
                    // An item that is not movable is still added to result, so its index, counted
                    // among the kept items, stays the same after shuffling.
                    if (!message.isRetainPosition()) {
                        movable.add(message);
                    }
                    result.add(message);
                }
            }
            if (shuffle) {
                // Shuffle only the movable messages, seeded per user, then put them back
                // into the slots not held by messages that retain their position
                Random random = RandomKt.Random(SettingsStore.INSTANCE.getUniqueId().hashCode());
                // Fisher-Yates shuffle: for each i from the last index down to 1, a swapIndex in
                // [0, i] is chosen. Seeding by the unique id's hashCode gives the same order for
                // the same user and the same input every time.
                for (int i = movable.size() - 1; i > 0; i--) {
                    int swapIndex = random.nextInt(i + 1);
                    // set returns the old element, so the inner call puts movable[swapIndex] at i
                    // and hands back the old movable[i], which the outer call stores at swapIndex;
                    // this single expression swaps the two.
                    movable.set(swapIndex, movable.set(i, movable.get(swapIndex)));
                }
                int size = result.size();
                int nextMovable = 0;
                // Fills each non-retained slot, left to right, with the next shuffled item.
                // Example: result [A(retain), B, C, D(retain), E], movable shuffled to [E, B, C]
                // gives [A, E, B, D, C]. The number of such slots equals movable.size(), so
                // nextMovable never goes past the end.
                for (int i = 0; i < size; i++) {
                    Object item = result.get(i);
                    if (!((Message2) item).isRetainPosition()) {
                        result.set(i, movable.get(nextMovable));
                        nextMovable++;
                    }
                }
            }
            return result;
        }
    }


    @SerializedName("collapsed_close_anim")
    private final String collapsedCloseAnim;

    @SerializedName("collapsed_by_default")
    private final Boolean collapsedByDefault;

    @SerializedName("collapsed_keyboard_open_anim")
    private final String collapsedKeyboardOpenAnim;

    /**
     * A primitive long, unlike the other numeric fields, so it has no null state; equals and
     * hashCode compare it directly.
     */
    @SerializedName("score_banner_config_last_updated_time")
    private final long cricketScoreBannerConfigLastUpdatedTime;

    /**
     * Raw item list; it is not filtered or tagged until it is passed through prepareMessages.
     */
    @SerializedName("content")
    private final List<Message2> contents;

    /**
     * Absent counts as false, so isCloseEnabled returns true.
     */
    @SerializedName("disable_close")
    private final Boolean disableClose;

    @SerializedName("dialog_type")
    private final String dialogType;

    /**
     * Exclusive end hour for isWithinTimeWindow; validate requires 0..24 and a value greater than
     * start_time_24, and the hour check runs only when both hours are present.
     */
    @SerializedName("end_time_24")
    private final Integer endTime24;

    /**
     * Exclusive end of the absolute window in epoch milliseconds; validate requires both bounds or
     * neither, both positive, and end after start.
     */
    @SerializedName("end_time_ms_from_epoch")
    private final Long endTimeMsFromEpoch;

    @SerializedName("expanded_keyboard_open_anim")
    private final String expandedKeyboardOpenAnim;

    @SerializedName("group_id")
    private final String groupId;

    @SerializedName("icon_on_left")
    private final Boolean iconOnLeft;

    @SerializedName("icon_url")
    private final String iconUrl;

    @SerializedName("is_cricket_score_banner")
    private final Boolean isCricketScoreBanner;

    /**
     * Inclusive upper bound compared against the fixed version number in isAppVersionSupported;
     * validate only requires it to be positive and does not check it against min_version.
     */
    @SerializedName("max_version")
    private final Integer maxAppVersion;

    /**
     * Absent means any SDK; validate rejects values below 21.
     */
    @SerializedName("min_android_sdk")
    private final Integer minAndroidSdk;

    @SerializedName("min_version")
    private final Integer minAppVersion;

    /**
     * Checked by isWebViewSupported only when url is set and the resolved target needs a WebView.
     */
    @SerializedName("min_webview_version")
    private final Long minWebViewVersion;

    @SerializedName("overlay_animation")
    private final KeyboardOverlayAnimation overlayAnimation;

    @SerializedName("quick_message_preview_text")
    private final String quickMessagePreviewText;

    @SerializedName("quick_message_preview_text_with_icon")
    private final String quickMessagePreviewTextWithIcon;

    @SerializedName("show_in_apps")
    private final List<String> showInApps;

    /**
     * Absent is treated as true by shouldRandomizeContent.
     */
    @SerializedName("should_randomize")
    private final Boolean shouldRandomizeContent;

    /**
     * Inclusive start hour, compared against the device's local hour of day.
     */
    @SerializedName("start_time_24")
    private final Integer startTime24;

    /**
     * Inclusive start of the absolute window in epoch milliseconds.
     */
    @SerializedName("start_time_ms_from_epoch")
    private final Long startTimeMsFromEpoch;

    @SerializedName("url")
    private final String url;

    /**
     * Raw target string; getUrlOpenIn turns it into a UrlOpenTarget, defaulting to WEBVIEW.
     */
    @SerializedName("url_open_in")
    private final String urlOpenIn;

    /**
     * One content item in a quick message. Most fields come from JSON; groupId is set later by
     * prepareMessages. Type checks compare exact uppercase strings.
     */
    public static final class Message2 {

        @SerializedName("branding_text_normal")
        private String brandingTextNormal;

        /**
         * Holds the JSON "content" value; getContent returns it, validate requires it to be
         * non-blank, and hashCode dereferences it without a null check.
         */
        @SerializedName("content")
        private String brandingText;

        @SerializedName("button_text")
        private String buttonText;

        @SerializedName("content_id")
        private String contentId;

        /**
         * Per-item minimum WebView version, used only by isSkipped.
         */
        @SerializedName("min_webview_version")
        private Long minWebViewVersion;

        /**
         * Has no SerializedName annotation; it is set by prepareMessages and left out of equals,
         * hashCode and toString.
         */
        public String groupId;

        @SerializedName("retain_position")
        private Boolean retainPosition;

        @SerializedName("share_intent")
        private Boolean shareIntent;

        @SerializedName("type")
        private String type;

        @SerializedName("url")
        private String url;

        @SerializedName("url_open_in")
        private String urlOpenIn;

        /**
         * Throws UninitializedPropertyAccessException if prepareMessages has not yet tagged this
         * item.
         */
        public final String getGroupId() {
            String groupId = this.groupId;
            if (groupId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("groupId");
                throw null;
            }
            return groupId;
        }

        /**
         * Two rules skip an item. First, an OPEN item with a null or empty url. Second, an item
         * with a url whose resolved target needs a WebView and whose minimum is above the device's
         * WebView version. Example: minimum 100, device 90, url_open_in absent gives WEBVIEW, so
         * the item is skipped; with "browser" it is kept.
         */
        public final boolean isSkipped() {
            if (isOpen()) {
                String url = this.url;
                if (url == null || url.length() == 0) {
                    return true;
                }
            }
            // Any null check that succeeds, or a device version at or above the minimum, keeps the
            // item.
            if (this.url == null || !getUrlOpenIn().needsWebView() || this.minWebViewVersion == null || SettingsStore.INSTANCE.getWebViewVersionCode() >= this.minWebViewVersion.longValue()) {
                return false;
            }
            return true;
        }

        /**
         * Stickers always return null here, whatever brandingTextNormal holds.
         */
        public final String getBrandingTextForDisplay() {
            if (isSticker()) {
                return null;
            }
            return this.brandingTextNormal;
        }

        public final String getContent() {
            return this.brandingText;
        }

        public final boolean isImage() {
            return Intrinsics.areEqual(this.type, "IMAGE");
        }

        public final boolean isSticker() {
            return Intrinsics.areEqual(this.type, "STICKER");
        }

        public final boolean isText() {
            return Intrinsics.areEqual(this.type, "TEXT");
        }

        /**
         * Stickers are never share intents; otherwise an absent flag means false.
         */
        public final boolean isShareIntent() {
            if (isSticker()) {
                return false;
            }
            Boolean shareIntent = this.shareIntent;
            if (shareIntent != null) {
                return shareIntent.booleanValue();
            }
            return false;
        }

        public final String getUrl() {
            return this.url;
        }

        /**
         * An explicit buttonText wins, even for stickers; without one, the label is "Share" when
         * isShareIntent is true and "Send" otherwise.
         */
        public final String getButtonLabel() {
            String buttonText = this.buttonText;
            if (buttonText != null) {
                return buttonText;
            }
            if (isShareIntent()) {
                return "Share";
            }
            return "Send";
        }

        public final boolean isVideo() {
            return Intrinsics.areEqual(this.type, "VIDEO");
        }

        public final boolean isGif() {
            return Intrinsics.areEqual(this.type, "GIF");
        }

        public final String getContentId() {
            return this.contentId;
        }

        public final boolean isOpen() {
            return Intrinsics.areEqual(this.type, "OPEN");
        }

        /**
         * Parsed again on every call; a null or unknown value gives WEBVIEW.
         */
        public final QuickMessageLauncher.UrlOpenTarget getUrlOpenIn() {
            QuickMessageLauncher.UrlOpenTarget.Companion companion = QuickMessageLauncher.UrlOpenTarget.Companion;
            String urlOpenIn = this.urlOpenIn;
            companion.getClass();
            return QuickMessageLauncher.UrlOpenTarget.Companion.fromString(urlOpenIn);
        }

        /**
         * An absent flag means the item is movable when prepareMessages shuffles.
         */
        public final boolean isRetainPosition() {
            Boolean retainPosition = this.retainPosition;
            if (retainPosition != null) {
                return retainPosition.booleanValue();
            }
            return false;
        }

        /**
         * Checks run in order and the first failure throws: non-blank content, non-blank content
         * id, then a type that is one of STICKER, IMAGE, TEXT, GIF, VIDEO or OPEN, matched exactly
         * and case-sensitively.
         */
        public final void validate() {
            if (StringsKt.isBlank(this.brandingText)) {
                throw new com.google.gson.JsonParseException("Content cannot be blank");
            }
            if (StringsKt.isBlank(this.contentId)) {
                throw new com.google.gson.JsonParseException("Content ID cannot be blank");
            }
            if (!isSticker() && !isImage() && !isText() && !isGif() && !isVideo() && !isOpen()) {
                throw new com.google.gson.JsonParseException("Invalid content type");
            }
        }

        /**
         * Uses the same ten JSON fields as equals, combined with a multiplier of 31; groupId is
         * left out, which keeps this consistent with equals.
         */
        @Override
        public final int hashCode() {
            int hash = ((this.brandingText.hashCode() * 31 + java.util.Objects.hashCode(this.contentId)) * 31 + java.util.Objects.hashCode(this.type)) * 31;
            hash = (hash + (this.shareIntent == null ? 0 : this.shareIntent.hashCode())) * 31;
            hash = (hash + (this.brandingTextNormal == null ? 0 : this.brandingTextNormal.hashCode())) * 31;
            hash = (hash + (this.urlOpenIn == null ? 0 : this.urlOpenIn.hashCode())) * 31;
            hash = (hash + (this.url == null ? 0 : this.url.hashCode())) * 31;
            hash = (hash + (this.buttonText == null ? 0 : this.buttonText.hashCode())) * 31;
            hash = (hash + (this.minWebViewVersion == null ? 0 : this.minWebViewVersion.hashCode())) * 31;
            return hash + (this.retainPosition != null ? this.retainPosition.hashCode() : 0);
        }

        /**
         * Compares the ten JSON-backed fields and ignores groupId, so two items that differ only
         * in their assigned group are equal.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Message2)) {
                return false;
            }
            Message2 message = (Message2) other;
            return Intrinsics.areEqual(this.brandingText, message.brandingText) && Intrinsics.areEqual(this.contentId, message.contentId) && Intrinsics.areEqual(this.type, message.type) && Intrinsics.areEqual(this.shareIntent, message.shareIntent) && Intrinsics.areEqual(this.brandingTextNormal, message.brandingTextNormal) && Intrinsics.areEqual(this.urlOpenIn, message.urlOpenIn) && Intrinsics.areEqual(this.url, message.url) && Intrinsics.areEqual(this.buttonText, message.buttonText) && Intrinsics.areEqual(this.minWebViewVersion, message.minWebViewVersion) && Intrinsics.areEqual(this.retainPosition, message.retainPosition);
        }

        /**
         * Prints the raw field values, with labels that differ from some field names, for example
         * _brandingText for brandingTextNormal.
         */
        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder("Message(content=").append(this.brandingText).append(", contentId=").append(this.contentId).append(", _type=");
            builder.append(this.type);
            builder.append(", _isShareIntent=");
            builder.append(this.shareIntent);
            builder.append(", _brandingText=");
            builder.append(this.brandingTextNormal).append(", _urlOpenIn=").append(this.urlOpenIn).append(", url=");
            builder.append(this.url).append(", _buttonText=").append(this.buttonText).append(", minWebViewVersion=");
            return builder.append(this.minWebViewVersion).append(", _retainPosition=").append(this.retainPosition).append(")").toString();
        }
    }

    /**
     * Stores every argument as given, without checks or copies; callers must call validate
     * separately to enforce the config rules.
     */
    public QuickMessage(List<Message2> contents, Integer endTime24, String groupId, String quickMessagePreviewText, String quickMessagePreviewTextWithIcon, Long startTimeMsFromEpoch, Long endTimeMsFromEpoch, Integer startTime24, Boolean disableClose, String url, String urlOpenIn, Integer minAndroidSdk, List<String> showInApps, Long minWebViewVersion, String dialogType, Boolean isCricketScoreBanner, Integer minAppVersion, Integer maxAppVersion, Boolean shouldRandomizeContent, Boolean collapsedByDefault, long cricketScoreBannerConfigLastUpdatedTime, String iconUrl, Boolean iconOnLeft, String collapsedKeyboardOpenAnim, String collapsedCloseAnim, String expandedKeyboardOpenAnim, KeyboardOverlayAnimation overlayAnimation) {
        this.contents = contents;
        this.endTime24 = endTime24;
        this.groupId = groupId;
        this.quickMessagePreviewText = quickMessagePreviewText;
        this.quickMessagePreviewTextWithIcon = quickMessagePreviewTextWithIcon;
        this.startTimeMsFromEpoch = startTimeMsFromEpoch;
        this.endTimeMsFromEpoch = endTimeMsFromEpoch;
        this.startTime24 = startTime24;
        this.disableClose = disableClose;
        this.url = url;
        this.urlOpenIn = urlOpenIn;
        this.minAndroidSdk = minAndroidSdk;
        this.showInApps = showInApps;
        this.minWebViewVersion = minWebViewVersion;
        this.dialogType = dialogType;
        this.isCricketScoreBanner = isCricketScoreBanner;
        this.minAppVersion = minAppVersion;
        this.maxAppVersion = maxAppVersion;
        this.shouldRandomizeContent = shouldRandomizeContent;
        this.collapsedByDefault = collapsedByDefault;
        this.cricketScoreBannerConfigLastUpdatedTime = cricketScoreBannerConfigLastUpdatedTime;
        this.iconUrl = iconUrl;
        this.iconOnLeft = iconOnLeft;
        this.collapsedKeyboardOpenAnim = collapsedKeyboardOpenAnim;
        this.collapsedCloseAnim = collapsedCloseAnim;
        this.expandedKeyboardOpenAnim = expandedKeyboardOpenAnim;
        this.overlayAnimation = overlayAnimation;
    }

    /**
     * Returns a new QuickMessage with every field taken from quickMessage except contents, which
     * is used as given; the other references, such as showInApps and overlayAnimation, are shared
     * with the source object.
     */
    public static QuickMessage withContents(QuickMessage quickMessage, List contents) {
        Integer endTime24 = quickMessage.endTime24;
        String groupId = quickMessage.groupId;
        String quickMessagePreviewText = quickMessage.quickMessagePreviewText;
        String quickMessagePreviewTextWithIcon = quickMessage.quickMessagePreviewTextWithIcon;
        Long startTimeMsFromEpoch = quickMessage.startTimeMsFromEpoch;
        Long endTimeMsFromEpoch = quickMessage.endTimeMsFromEpoch;
        Integer startTime24 = quickMessage.startTime24;
        Boolean disableClose = quickMessage.disableClose;
        String url = quickMessage.url;
        String urlOpenIn = quickMessage.urlOpenIn;
        Integer minAndroidSdk = quickMessage.minAndroidSdk;
        List<String> showInApps = quickMessage.showInApps;
        Long minWebViewVersion = quickMessage.minWebViewVersion;
        String dialogType = quickMessage.dialogType;
        Boolean isCricketScoreBanner = quickMessage.isCricketScoreBanner;
        Integer minAppVersion = quickMessage.minAppVersion;
        Integer maxAppVersion = quickMessage.maxAppVersion;
        Boolean shouldRandomizeContent = quickMessage.shouldRandomizeContent;
        Boolean collapsedByDefault = quickMessage.collapsedByDefault;
        long lastUpdatedTime = quickMessage.cricketScoreBannerConfigLastUpdatedTime;
        String iconUrl = quickMessage.iconUrl;
        Boolean iconOnLeft = quickMessage.iconOnLeft;
        String collapsedKeyboardOpenAnim = quickMessage.collapsedKeyboardOpenAnim;
        String collapsedCloseAnim = quickMessage.collapsedCloseAnim;
        String expandedKeyboardOpenAnim = quickMessage.expandedKeyboardOpenAnim;
        KeyboardOverlayAnimation overlayAnimation = quickMessage.overlayAnimation;
        return new QuickMessage(contents, endTime24, groupId, quickMessagePreviewText, quickMessagePreviewTextWithIcon, startTimeMsFromEpoch, endTimeMsFromEpoch, startTime24, disableClose, url, urlOpenIn, minAndroidSdk, showInApps, minWebViewVersion, dialogType, isCricketScoreBanner, minAppVersion, maxAppVersion, shouldRandomizeContent, collapsedByDefault, lastUpdatedTime, iconUrl, iconOnLeft, collapsedKeyboardOpenAnim, collapsedCloseAnim, expandedKeyboardOpenAnim, overlayAnimation);
    }

    public final List<Message2> getContents() {
        return this.contents;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final long getCricketScoreBannerConfigLastUpdatedTime() {
        return this.cricketScoreBannerConfigLastUpdatedTime;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final KeyboardOverlayAnimation getOverlayAnimation() {
        return this.overlayAnimation;
    }

    public final String getQuickMessagePreviewText() {
        return this.quickMessagePreviewText;
    }

    public final String getQuickMessagePreviewTextWithIcon() {
        return this.quickMessagePreviewTextWithIcon;
    }

    public final List<String> getShowInApps() {
        return this.showInApps;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * Unlike the other Boolean flags, an absent value defaults to true.
     */
    public final boolean shouldRandomizeContent() {
        Boolean shouldRandomize = this.shouldRandomizeContent;
        if (shouldRandomize != null) {
            return shouldRandomize.booleanValue();
        }
        return true;
    }

    /**
     * An absent minimum passes. Example: min 26 on a device at API 24 gives false; at API 26 it
     * gives true.
     */
    public final boolean isAndroidSdkSupported() {
        Integer minSdk = this.minAndroidSdk;
        return minSdk == null || Build.VERSION.SDK_INT >= minSdk.intValue();
    }

    /**
     * Passes when the fixed version number is inside the inclusive range [min, max], with either
     * bound optional. Example: min 11000 and max 12000 pass; min 12000 fails.
     */
    public final boolean isAppVersionSupported() {
        Integer minVersion = this.minAppVersion;
        if (minVersion != null && 11763 < minVersion.intValue()) {
            return false;
        }
        Integer maxVersion = this.maxAppVersion;
        if (maxVersion != null && 11763 > maxVersion.intValue()) {
            return false;
        }
        return true;
    }

    /**
     * Close is enabled unless disable_close is explicitly true.
     */
    public final boolean isCloseEnabled() {
        Boolean disable = this.disableClose;
        return !(disable != null ? disable.booleanValue() : false);
    }

    public final boolean isCollapsedByDefault() {
        Boolean collapsed = this.collapsedByDefault;
        if (collapsed != null) {
            return collapsed.booleanValue();
        }
        return false;
    }

    /**
     * Only an explicit true counts; null and false both give false.
     */
    public final boolean isCricketScoreBanner() {
        return Intrinsics.areEqual(this.isCricketScoreBanner, Boolean.TRUE);
    }

    public final boolean isIconOnLeft() {
        Boolean onLeft = this.iconOnLeft;
        if (onLeft != null) {
            return onLeft.booleanValue();
        }
        return false;
    }

    /**
     * Config-level version of the per-item WebView check in Message2.isSkipped: it passes when
     * there is no url, no minimum, or a BROWSER target, or when the device WebView version is at
     * least the minimum.
     */
    public final boolean isWebViewSupported() {
        if (this.url == null) {
            return true;
        }
        Long minVersion = this.minWebViewVersion;
        return minVersion == null || !getUrlOpenIn().needsWebView() || minVersion.longValue() <= SettingsStore.INSTANCE.getWebViewVersionCode();
    }

    /**
     * Both windows must pass, and each applies only when both of its bounds are set. The epoch
     * window covers start inclusive to end exclusive in milliseconds.
     */
    public final boolean isWithinTimeWindow() {
        if (this.startTimeMsFromEpoch != null && this.endTimeMsFromEpoch != null) {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis < this.startTimeMsFromEpoch.longValue() || currentTimeMillis >= this.endTimeMsFromEpoch.longValue()) {
                return false;
            }
        }
        if (this.startTime24 != null && this.endTime24 != null) {
            // Calendar.getInstance uses the device's default time zone and locale, so the hour is
            // local time. Example: start 9 and end 17 allow 9:00 to 16:59 and reject 17:00 onward.
            // Because validate requires end greater than start, a window that wraps past midnight
            // cannot be expressed.
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            if (hour >= this.endTime24.intValue() || hour < this.startTime24.intValue()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Enforces the config rules in a fixed order and throws JsonParseException with a message for
     * the first rule that fails. Nothing is normalised or defaulted here.
     */
    public final void validate() {
        Long endTime = this.endTimeMsFromEpoch;
        // Epoch bounds must come as a pair. Both must be positive, and end must be strictly
        // greater than start, so equal values are rejected.
        if (endTime != null && this.startTimeMsFromEpoch != null) {
            if (endTime.longValue() <= 0) {
                throw new com.google.gson.JsonParseException("Invalid end time");
            }
            if (this.startTimeMsFromEpoch.longValue() <= 0) {
                throw new com.google.gson.JsonParseException("Invalid start time");
            }
            if (this.endTimeMsFromEpoch.longValue() <= this.startTimeMsFromEpoch.longValue()) {
                throw new com.google.gson.JsonParseException("Start time should be less than end time");
            }
        } else if (this.startTimeMsFromEpoch != null || endTime != null) {
            throw new com.google.gson.JsonParseException("Both start and end times are required");
        }
        // Hour bounds must also come as a pair, each in 0..24 inclusive, with end strictly greater
        // than start; start 24 is therefore always rejected.
        if (this.startTime24 != null && this.endTime24 != null) {
            if (this.endTime24.intValue() < 0 || this.endTime24.intValue() > 24) {
                throw new com.google.gson.JsonParseException("Invalid end time 24");
            }
            if (this.startTime24.intValue() < 0 || this.startTime24.intValue() > 24) {
                throw new com.google.gson.JsonParseException("Invalid start time 24");
            }
            if (this.endTime24.intValue() <= this.startTime24.intValue()) {
                throw new com.google.gson.JsonParseException("Start time 24 should be less than end time 24");
            }
        } else if (this.startTime24 != null || this.endTime24 != null) {
            throw new com.google.gson.JsonParseException("Both start 24 and end 24 times are required");
        }
        // The group id must be non-blank, because it is passed on to messages and URLs.
        if (StringsKt.isBlank(this.groupId)) {
            throw new com.google.gson.JsonParseException("Group ID cannot be blank");
        }
        Integer minSdk = this.minAndroidSdk;
        if (minSdk != null && minSdk.intValue() < 21) {
            throw new com.google.gson.JsonParseException("Invalid min Android SDK version");
        }
        Integer minVersion = this.minAppVersion;
        if (minVersion != null && minVersion.intValue() <= 0) {
            throw new com.google.gson.JsonParseException("Invalid min app version");
        }
        Integer maxVersion = this.maxAppVersion;
        if (maxVersion != null && maxVersion.intValue() <= 0) {
            throw new com.google.gson.JsonParseException("Invalid max app version");
        }
        // Passes when the plain preview text is non-blank, or else when the with-icon preview text
        // is present and non-blank.
        if (StringsKt.isBlank(this.quickMessagePreviewText)) {
            String previewWithIcon = this.quickMessagePreviewTextWithIcon;
            if (previewWithIcon == null || StringsKt.isBlank(previewWithIcon)) {
                throw new com.google.gson.JsonParseException("Quick message preview text cannot be blank");
            }
        }
        List<Message2> contents = this.contents;
        // A config needs at least one of: a non-empty content list, a url, or the cricket banner
        // flag set to true.
        if ((contents == null || ((Collection) contents).isEmpty()) && this.url == null && !isCricketScoreBanner()) {
            throw new com.google.gson.JsonParseException("No content or URL provided and not a cricket score banner");
        }
        // Each item is then validated in list order, and the first invalid item throws; skip rules
        // are not applied here.
        List<Message2> messages = this.contents;
        if (messages != null) {
            Iterator<Message2> it = messages.iterator();
            while (it.hasNext()) {
                it.next().validate();
            }
        }
    }

    /**
     * Absent, empty or unrecognised values give OFF, through AnimationType.Companion.fromString.
     */
    public final QuickMessageLauncher.AnimationType getCollapsedCloseAnim() {
        QuickMessageLauncher.AnimationType.Companion companion = QuickMessageLauncher.AnimationType.Companion;
        String anim = this.collapsedCloseAnim;
        companion.getClass();
        return QuickMessageLauncher.AnimationType.Companion.fromString(anim);
    }

    /**
     * Same mapping as the other animation getters; unknown values give OFF.
     */
    public final QuickMessageLauncher.AnimationType getCollapsedKeyboardOpenAnim() {
        QuickMessageLauncher.AnimationType.Companion companion = QuickMessageLauncher.AnimationType.Companion;
        String anim = this.collapsedKeyboardOpenAnim;
        companion.getClass();
        return QuickMessageLauncher.AnimationType.Companion.fromString(anim);
    }

    /**
     * Same mapping; unknown values give OFF.
     */
    public final QuickMessageLauncher.AnimationType getExpandedKeyboardOpenAnim() {
        QuickMessageLauncher.AnimationType.Companion companion = QuickMessageLauncher.AnimationType.Companion;
        String anim = this.expandedKeyboardOpenAnim;
        companion.getClass();
        return QuickMessageLauncher.AnimationType.Companion.fromString(anim);
    }

    /**
     * The lookup is written inline here instead of using a fromString helper: a case-sensitive
     * scan of the DialogType entries, where null or an unmatched string gives NORMAL.
     */
    public final QuickMessageLauncher.DialogType getDialogType() {
        Object next;
        QuickMessageLauncher.DialogType.Companion companion = QuickMessageLauncher.DialogType.Companion;
        String type = this.dialogType;
        companion.getClass();
        Iterator<QuickMessageLauncher.DialogType> it = QuickMessageLauncher.DialogType.getEntries().iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (Intrinsics.areEqual(((QuickMessageLauncher.DialogType) next).getString(), type)) {
                break;
            }
        }
        QuickMessageLauncher.DialogType dialogType = (QuickMessageLauncher.DialogType) next;
        if (dialogType == null) {
            return QuickMessageLauncher.DialogType.NORMAL;
        }
        return dialogType;
    }

    /**
     * Compares every field, the list and raw strings included, so two configs whose animation
     * strings differ but both map to OFF are still unequal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuickMessage)) {
            return false;
        }
        QuickMessage quickMessage = (QuickMessage) other;
        return Intrinsics.areEqual(this.contents, quickMessage.contents) && Intrinsics.areEqual(this.endTime24, quickMessage.endTime24) && Intrinsics.areEqual(this.groupId, quickMessage.groupId) && Intrinsics.areEqual(this.quickMessagePreviewText, quickMessage.quickMessagePreviewText) && Intrinsics.areEqual(this.quickMessagePreviewTextWithIcon, quickMessage.quickMessagePreviewTextWithIcon) && Intrinsics.areEqual(this.startTimeMsFromEpoch, quickMessage.startTimeMsFromEpoch) && Intrinsics.areEqual(this.endTimeMsFromEpoch, quickMessage.endTimeMsFromEpoch) && Intrinsics.areEqual(this.startTime24, quickMessage.startTime24) && Intrinsics.areEqual(this.disableClose, quickMessage.disableClose) && Intrinsics.areEqual(this.url, quickMessage.url) && Intrinsics.areEqual(this.urlOpenIn, quickMessage.urlOpenIn) && Intrinsics.areEqual(this.minAndroidSdk, quickMessage.minAndroidSdk) && Intrinsics.areEqual(this.showInApps, quickMessage.showInApps) && Intrinsics.areEqual(this.minWebViewVersion, quickMessage.minWebViewVersion) && Intrinsics.areEqual(this.dialogType, quickMessage.dialogType) && Intrinsics.areEqual(this.isCricketScoreBanner, quickMessage.isCricketScoreBanner) && Intrinsics.areEqual(this.minAppVersion, quickMessage.minAppVersion) && Intrinsics.areEqual(this.maxAppVersion, quickMessage.maxAppVersion) && Intrinsics.areEqual(this.shouldRandomizeContent, quickMessage.shouldRandomizeContent) && Intrinsics.areEqual(this.collapsedByDefault, quickMessage.collapsedByDefault) && this.cricketScoreBannerConfigLastUpdatedTime == quickMessage.cricketScoreBannerConfigLastUpdatedTime && Intrinsics.areEqual(this.iconUrl, quickMessage.iconUrl) && Intrinsics.areEqual(this.iconOnLeft, quickMessage.iconOnLeft) && Intrinsics.areEqual(this.collapsedKeyboardOpenAnim, quickMessage.collapsedKeyboardOpenAnim) && Intrinsics.areEqual(this.collapsedCloseAnim, quickMessage.collapsedCloseAnim) && Intrinsics.areEqual(this.expandedKeyboardOpenAnim, quickMessage.expandedKeyboardOpenAnim) && Intrinsics.areEqual(this.overlayAnimation, quickMessage.overlayAnimation);
    }

    /**
     * Combines every field that equals compares, with a multiplier of 31; absent values count as
     * 0.
     */
    @Override
    public final int hashCode() {
        int hash = (this.contents == null ? 0 : this.contents.hashCode()) * 31;
        hash = (((hash + (this.endTime24 == null ? 0 : this.endTime24.hashCode())) * 31 + java.util.Objects.hashCode(this.groupId)) * 31 + java.util.Objects.hashCode(this.quickMessagePreviewText)) * 31;
        hash = (hash + (this.quickMessagePreviewTextWithIcon == null ? 0 : this.quickMessagePreviewTextWithIcon.hashCode())) * 31;
        hash = (hash + (this.startTimeMsFromEpoch == null ? 0 : this.startTimeMsFromEpoch.hashCode())) * 31;
        hash = (hash + (this.endTimeMsFromEpoch == null ? 0 : this.endTimeMsFromEpoch.hashCode())) * 31;
        hash = (hash + (this.startTime24 == null ? 0 : this.startTime24.hashCode())) * 31;
        hash = (hash + (this.disableClose == null ? 0 : this.disableClose.hashCode())) * 31;
        hash = (hash + (this.url == null ? 0 : this.url.hashCode())) * 31;
        hash = (hash + (this.urlOpenIn == null ? 0 : this.urlOpenIn.hashCode())) * 31;
        hash = (hash + (this.minAndroidSdk == null ? 0 : this.minAndroidSdk.hashCode())) * 31;
        hash = (hash + (this.showInApps == null ? 0 : this.showInApps.hashCode())) * 31;
        hash = (hash + (this.minWebViewVersion == null ? 0 : this.minWebViewVersion.hashCode())) * 31;
        hash = (hash + (this.dialogType == null ? 0 : this.dialogType.hashCode())) * 31;
        hash = (hash + (this.isCricketScoreBanner == null ? 0 : this.isCricketScoreBanner.hashCode())) * 31;
        hash = (hash + (this.minAppVersion == null ? 0 : this.minAppVersion.hashCode())) * 31;
        hash = (hash + (this.maxAppVersion == null ? 0 : this.maxAppVersion.hashCode())) * 31;
        hash = (hash + (this.shouldRandomizeContent == null ? 0 : this.shouldRandomizeContent.hashCode())) * 31;
        hash = (hash + (this.collapsedByDefault == null ? 0 : this.collapsedByDefault.hashCode())) * 31;
        long lastUpdated = this.cricketScoreBannerConfigLastUpdatedTime;
        // The long is folded by XORing its high and low 32 bits, the same way Long.hashCode does.
        hash = (hash + (int) (lastUpdated ^ (lastUpdated >>> 32))) * 31;
        hash = (hash + (this.iconUrl == null ? 0 : this.iconUrl.hashCode())) * 31;
        hash = (hash + (this.iconOnLeft == null ? 0 : this.iconOnLeft.hashCode())) * 31;
        hash = (hash + (this.collapsedKeyboardOpenAnim == null ? 0 : this.collapsedKeyboardOpenAnim.hashCode())) * 31;
        hash = (hash + (this.collapsedCloseAnim == null ? 0 : this.collapsedCloseAnim.hashCode())) * 31;
        hash = (hash + (this.expandedKeyboardOpenAnim == null ? 0 : this.expandedKeyboardOpenAnim.hashCode())) * 31;
        return hash + (this.overlayAnimation != null ? this.overlayAnimation.hashCode() : 0);
    }

    /**
     * Null or empty gives false; a string of only spaces counts as present.
     */
    public final boolean hasIconUrl() {
        CharSequence iconUrl = this.iconUrl;
        return !(iconUrl == null || iconUrl.length() == 0);
    }

    /**
     * Prints raw field values; the prefix and some labels do not match the class or field names.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ZendaTor(content=");
        builder.append(this.contents);
        builder.append(", endTime24=");
        builder.append(this.endTime24);
        builder.append(", groupId=");
        builder.append(this.groupId).append(", quickMessagePreviewText=").append(this.quickMessagePreviewText).append(", quickMessagePreviewTextWithIcon=");
        builder.append(this.quickMessagePreviewTextWithIcon);
        builder.append(", startTimeMsFromEpoch=");
        builder.append(this.startTimeMsFromEpoch);
        builder.append(", endTimeMsFromEpoch=");
        builder.append(this.endTimeMsFromEpoch);
        builder.append(", startTime24=");
        builder.append(this.startTime24);
        builder.append(", _disableClose=");
        builder.append(this.disableClose);
        builder.append(", url=");
        builder.append(this.url);
        builder.append(", _urlOpenIn=");
        builder.append(this.urlOpenIn);
        builder.append(", minAndroidSdk=");
        builder.append(this.minAndroidSdk);
        builder.append(", showInApps=");
        builder.append(this.showInApps);
        builder.append(", minWebViewVersion=");
        builder.append(this.minWebViewVersion);
        builder.append(", _dialogType=");
        builder.append(this.dialogType);
        builder.append(", isCricketScoreBanner=");
        builder.append(this.isCricketScoreBanner);
        builder.append(", minAppVersion=");
        builder.append(this.minAppVersion);
        builder.append(", maxAppVersion=");
        builder.append(this.maxAppVersion);
        builder.append(", _shouldRandomizeContent=");
        builder.append(this.shouldRandomizeContent);
        builder.append(", _collapsedByDefault=");
        builder.append(this.collapsedByDefault);
        builder.append(", cricketScoreBannerConfigLastUpdatedTime=");
        builder.append(this.cricketScoreBannerConfigLastUpdatedTime);
        builder.append(", iconUrl=");
        builder.append(this.iconUrl);
        builder.append(", _iconOnLeft=");
        builder.append(this.iconOnLeft);
        builder.append(", _collapsedKeyboardOpenAnim=");
        builder.append(this.collapsedKeyboardOpenAnim);
        builder.append(", _collapsedCloseAnim=").append(this.collapsedCloseAnim).append(", _expandedKeyboardOpenAnim=").append(this.expandedKeyboardOpenAnim);
        return builder.append(", keyboardOverlayAnimation=").append(this.overlayAnimation).append(")").toString();
    }

    /**
     * Parsed again on every call and used by isWebViewSupported; null or unknown values give
     * WEBVIEW. QuickMessageLauncher.open takes its target as a parameter and does not call this.
     */
    public final QuickMessageLauncher.UrlOpenTarget getUrlOpenIn() {
        QuickMessageLauncher.UrlOpenTarget.Companion companion = QuickMessageLauncher.UrlOpenTarget.Companion;
        String urlOpenIn = this.urlOpenIn;
        companion.getClass();
        return QuickMessageLauncher.UrlOpenTarget.Companion.fromString(urlOpenIn);
    }
}
