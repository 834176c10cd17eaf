/*
 * Holds two Lottie animation URLs, one for landscape and one for portrait, plus a fit-mode string,
 * all fixed at construction or by Gson. getLottieUrl picks a URL from the usable screen size,
 * getFitMode maps the string onto ImageFitMode, and hasUrls decides playability for
 * KeyboardOverlayAnimation.isPlayable. OverlayAnimationPresenter.show uses the chosen URL and fit
 * mode to set up its Lottie view.
 */
package app.animation;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import app.keyboard.core.DeviceUtils;
import kotlin.text.StringsKt;


public final class OverlayAnimationLottieConfig {

    @SerializedName("fit_mode")
    private final String _fitMode;

    @SerializedName("lottie_land_url")
    private final String lottieLandUrl;

    @SerializedName("lottie_url")
    private final String lottieUrl;

    public OverlayAnimationLottieConfig(String lottieLandUrl, String lottieUrl, String fitMode) {
        this.lottieLandUrl = lottieLandUrl;
        this.lottieUrl = lottieUrl;
        this._fitMode = fitMode;
    }

    public final ImageFitMode getFitMode() {
        ImageFitMode.Companion companion = ImageFitMode.Companion;
        String str = this._fitMode;
        companion.getClass();
        // Looks up the raw string in ImageFitMode.map. An absent or unrecognised value, such as
        // "fill", finds nothing and falls back to CENTER_CROP.
        ImageFitMode fitMode = ImageFitMode.map.get(str);
        return fitMode == null ? ImageFitMode.CENTER_CROP : fitMode;
    }

    public final String getLottieUrl(Context context) {
        // Width greater than or equal to height counts as landscape, so a square usable area such
        // as 1080x1080 gets the landscape URL. The two branches cover both boolean values, so the
        // throw below is never reached.
        boolean isLandscape = DeviceUtils.getUsableScreenWidth(context) >= DeviceUtils.getUsableScreenHeight(context);
        if (isLandscape) {
            return this.lottieLandUrl;
        }
        if (!isLandscape) {
            return this.lottieUrl;
        }
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /**
     * True only when both URLs are non-null and non-blank. For example, a portrait URL paired with
     * a blank landscape URL gives false, so a playable config never hands getLottieUrl a blank URL
     * in either orientation.
     */
    public final boolean hasUrls() {
        String str = this.lottieUrl;
        if (str != null && !StringsKt.isBlank(str)) {
            String landUrl = this.lottieLandUrl;
            if (landUrl != null && !StringsKt.isBlank(landUrl)) {
                return true;
            }
        }
        return false;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OverlayAnimationLottieConfig)) {
            return false;
        }
        OverlayAnimationLottieConfig overlayAnimationLottieConfig = (OverlayAnimationLottieConfig) other;
        if (Intrinsics.areEqual(this.lottieLandUrl, overlayAnimationLottieConfig.lottieLandUrl) && Intrinsics.areEqual(this.lottieUrl, overlayAnimationLottieConfig.lottieUrl) && Intrinsics.areEqual(this._fitMode, overlayAnimationLottieConfig._fitMode)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        String str = this.lottieLandUrl;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.lottieUrl;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this._fitMode;
        return hashCode2 + (str3 != null ? str3.hashCode() : 0);
    }

    public String toString() {
        return new StringBuilder("OverlayAnimationLottieConfig(lottieLandUrl=").append(this.lottieLandUrl).append(", lottieUrl=").append(this.lottieUrl).append(", _fitMode=").append(this._fitMode).append(")").toString();
    }
}
