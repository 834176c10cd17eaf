/*
 * Holds one ad's display and tracking settings as read from JSON by Gson. These cover the asset to
 * show, colors, flags that hide parts of the view, optional apps and URLs to open, and lists of
 * impression and click tracking URLs. All fields are set at construction except showFallback,
 * which enableShowFallback can turn on but nothing here turns off. hasLaunchTarget says whether
 * any open target exists, and equals, hashCode and toString cover all eleven fields.
 */
package app.qualaria;

import java.util.List;

public final class AdInfo {

    /**
     * Arguments are stored as given, with no null or format checks; of them, only assetUrl is
     * later dereferenced directly, in hashCode.
     */
    public AdInfo(String assetUrl, String bgColor, String buttonColor,
                  boolean hideBattingInfo, boolean hideShareButton, boolean showFallback, List<String> preferredUrlApps,
                  String preferredUrl, String redirectUrl, List<String> impressionTrackingUrl, List<String> clickTrackingUrl) {
        this.assetUrl = assetUrl;
        this.bgColor = bgColor;
        this.buttonColor = buttonColor;
        this.hideBattingInfo = hideBattingInfo;
        this.hideShareButton = hideShareButton;
        this.showFallback = showFallback;
        this.preferredUrlApps = preferredUrlApps;
        this.preferredUrl = preferredUrl;
        this.redirectUrl = redirectUrl;
        this.impressionTrackingUrl = impressionTrackingUrl;
        this.clickTrackingUrl = clickTrackingUrl;
    }

    /**
     * Several JSON keys differ from the field names, so the SerializedName values, not the field
     * names, must match the payload.
     */
    @com.google.gson.annotations.SerializedName("asset_url")
    private final String assetUrl;

    @com.google.gson.annotations.SerializedName("bg_color")
    private final String bgColor;

    /**
     * Read from button_color; may be null, which hashCode allows.
     */
    @com.google.gson.annotations.SerializedName("button_color")
    private final String buttonColor;

    @com.google.gson.annotations.SerializedName("hide_batting_info")
    private final boolean hideBattingInfo;

    @com.google.gson.annotations.SerializedName("hide_share_button")
    private final boolean hideShareButton;

    /**
     * Unlike the other fields this one is not final, since enableShowFallback assigns it after
     * construction.
     */
    @com.google.gson.annotations.SerializedName("show_fallback")
    private boolean showFallback;

    /**
     * Read from dk_launch_app; hasLaunchTarget checks this list first.
     */
    @com.google.gson.annotations.SerializedName("dk_launch_app")
    private final List<String> preferredUrlApps;

    @com.google.gson.annotations.SerializedName("dk_launch_app_url")
    private final String preferredUrl;

    /**
     * Read from rurl; the last of the three targets that hasLaunchTarget checks.
     */
    @com.google.gson.annotations.SerializedName("rurl")
    private final String redirectUrl;

    @com.google.gson.annotations.SerializedName("impurl")
    private final List<String> impressionTrackingUrl;

    @com.google.gson.annotations.SerializedName("dk_click_url")
    private final List<String> clickTrackingUrl;

    /**
     * Getters return the stored references directly, so callers share the same lists.
     */
    public final String getAssetUrl() {
        return this.assetUrl;
    }

    public final String getBgColor() {
        return this.bgColor;
    }

    public final String getButtonColor() {
        return this.buttonColor;
    }

    public final List<String> getClickTrackingUrl() {
        return this.clickTrackingUrl;
    }

    public final boolean getHideBattingInfo() {
        return this.hideBattingInfo;
    }

    public final boolean getHideShareButton() {
        return this.hideShareButton;
    }

    public final List<String> getImpressionTrackingUrl() {
        return this.impressionTrackingUrl;
    }

    public final String getPreferredUrl() {
        return this.preferredUrl;
    }

    public final List<String> getPreferredUrlApps() {
        return this.preferredUrlApps;
    }

    public final String getRedirectUrl() {
        return this.redirectUrl;
    }

    public final boolean getShowFallback() {
        return this.showFallback;
    }

    /** True when the ad has a launch app list, a preferred url or a redirect url. */
    public final boolean hasLaunchTarget() {
        // Null and empty count alike as absent. The checks run on the app list, then preferredUrl,
        // then redirectUrl, and stop at the first one present. For example, an empty list, a null
        // preferredUrl and redirectUrl "x" give true, while all three absent or empty give false.
        List<String> apps = this.preferredUrlApps;
        if (!(apps == null || apps.isEmpty())) {
            return true;
        }
        CharSequence url = this.preferredUrl;
        if (!(url == null || url.length() == 0)) {
            return true;
        }
        CharSequence redirect = this.redirectUrl;
        if (redirect == null || redirect.length() == 0) {
            return false;
        }
        return true;
    }

    /**
     * Only ever sets the flag to true. Because showFallback takes part in equals and hashCode,
     * calling this changes both results for the instance.
     */
    public final void enableShowFallback() {
        this.showFallback = true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdInfo)) {
            return false;
        }
        AdInfo ad = (AdInfo) other;
        // All eleven fields must match, compared in declaration order; for reference fields two
        // nulls count as equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.assetUrl, ad.assetUrl) && kotlin.jvm.internal.Intrinsics.areEqual(this.bgColor, ad.bgColor) && kotlin.jvm.internal.Intrinsics.areEqual(this.buttonColor, ad.buttonColor) && this.hideBattingInfo == ad.hideBattingInfo && this.hideShareButton == ad.hideShareButton && this.showFallback == ad.showFallback && kotlin.jvm.internal.Intrinsics.areEqual(this.preferredUrlApps, ad.preferredUrlApps) && kotlin.jvm.internal.Intrinsics.areEqual(this.preferredUrl, ad.preferredUrl) && kotlin.jvm.internal.Intrinsics.areEqual(this.redirectUrl, ad.redirectUrl) && kotlin.jvm.internal.Intrinsics.areEqual(this.impressionTrackingUrl, ad.impressionTrackingUrl) && kotlin.jvm.internal.Intrinsics.areEqual(this.clickTrackingUrl, ad.clickTrackingUrl);
    }

    @Override
    public final int hashCode() {
        int i;
        int i2;
        // Follows the usual 31-multiplier chain over all fields. assetUrl is dereferenced directly
        // and must be set, while every other reference field adds 0 when null.
        int hashCode = this.assetUrl.hashCode() * 31;
        String bgColor = this.bgColor;
        // i3 stays 0 unless clickTrackingUrl is non-null, so it also serves as that last field's
        // hash.
        int i3 = 0;
        if (bgColor == null) {
            i = 0;
        } else {
            i = bgColor.hashCode();
        }
        // Each of i4, i6 and the later locals holds the running hash after one more field is added
        // and the sum is multiplied by 31.
        int i4 = (hashCode + i) * 31;
        String buttonColor = this.buttonColor;
        if (buttonColor == null) {
            i2 = 0;
        } else {
            i2 = buttonColor.hashCode();
        }
        int i6 = (i4 + i2) * 31;
        boolean hideBattingInfo = this.hideBattingInfo;
        // i7 starts at 1231 and becomes 1237 only when showFallback is false, matching 1231 for
        // true and 1237 for false used by the other flags.
        int i7 = 1231;
        if (hideBattingInfo) {
            i = 1231;
        } else {
            i = 1237;
        }
        int i8 = (i6 + i) * 31;
        boolean hideShareButton = this.hideShareButton;
        if (hideShareButton) {
            i2 = 1231;
        } else {
            i2 = 1237;
        }
        int i9 = (i8 + i2) * 31;
        boolean showFallback = this.showFallback;
        if (!showFallback) {
            i7 = 1237;
        }
        int i10 = (i9 + i7) * 31;
        List<String> apps = this.preferredUrlApps;
        if (apps == null) {
            i2 = 0;
        } else {
            i2 = apps.hashCode();
        }
        int i11 = (i10 + i2) * 31;
        String preferredUrl = this.preferredUrl;
        if (preferredUrl == null) {
            i = 0;
        } else {
            i = preferredUrl.hashCode();
        }
        int i12 = (i11 + i) * 31;
        String redirectUrl = this.redirectUrl;
        if (redirectUrl == null) {
            i2 = 0;
        } else {
            i2 = redirectUrl.hashCode();
        }
        int i13 = (i12 + i2) * 31;
        List<String> impressionUrls = this.impressionTrackingUrl;
        if (impressionUrls == null) {
            i = 0;
        } else {
            i = impressionUrls.hashCode();
        }
        int i14 = (i13 + i) * 31;
        List<String> clickUrls = this.clickTrackingUrl;
        if (clickUrls != null) {
            i3 = clickUrls.hashCode();
        }
        return i14 + i3;
    }

    @Override
    public final String toString() {
        String assetUrl = this.assetUrl;
        String bgColor = this.bgColor;
        String buttonColor = this.buttonColor;
        boolean hideBattingInfo = this.hideBattingInfo;
        boolean hideShareButton = this.hideShareButton;
        boolean showFallback = this.showFallback;
        List<String> apps = this.preferredUrlApps;
        String preferredUrl = this.preferredUrl;
        String redirectUrl = this.redirectUrl;
        List<String> impressionUrls = this.impressionTrackingUrl;
        List<String> clickUrls = this.clickTrackingUrl;
        // The text starts with "Ad(", not the class name.
        StringBuilder sb = new StringBuilder("Ad(assetUrl=");
        sb.append(assetUrl);
        sb.append(", bgColor=");
        sb.append(bgColor);
        sb.append(", buttonColor=");
        sb.append(buttonColor);
        sb.append(", hideBattingInfo=");
        sb.append(hideBattingInfo);
        sb.append(", hideShareButton=");
        sb.append(hideShareButton);
        sb.append(", showFallback=");
        sb.append(showFallback);
        sb.append(", preferredUrlApps=");
        sb.append(apps);
        sb.append(", preferredUrl=");
        sb.append(preferredUrl);
        sb.append(", redirectUrl=");
        sb.append(redirectUrl);
        sb.append(", impressionTrackingUrl=");
        sb.append(impressionUrls);
        sb.append(", clickTrackingUrl=");
        sb.append(clickUrls);
        sb.append(")");
        return sb.toString();
    }
}
