/*
 * Describes a keyboard overlay animation read from JSON: whether it may replay, the key under
 * which a played flag is stored, and its Lottie URL config. The getters turn absent fields into
 * defaults, while isPlayable checks the raw nullable fields, so any absent field disables the
 * animation. OverlayAnimationPresenter.show uses isPlayable, getAllowReplay and getReplayCacheKey
 * to decide whether to play, and getLottieConfig to choose what to play. equals, hashCode and
 * toString work on the raw fields.
 */
package app.animation;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;


public final class KeyboardOverlayAnimation {

    @SerializedName("allow_replay")
    private Boolean _allowReplay;

    @SerializedName("replay_cache_key")
    private String _replayCacheKey;

    @SerializedName("lottie_config")
    private OverlayAnimationLottieConfig lottieConfig;

    /**
     * A null flag reads as false. isPlayable already rejects a null flag, so show only ever sees
     * the stored value.
     */
    public final boolean getAllowReplay() {
        Boolean bool = this._allowReplay;
        if (bool != null) {
            return bool.booleanValue();
        }
        return false;
    }

    public final OverlayAnimationLottieConfig getLottieConfig() {
        return this.lottieConfig;
    }

    /**
     * Returns empty text instead of null, so callers can build the preference key without a null
     * check.
     */
    public final String getReplayCacheKey() {
        String str = this._replayCacheKey;
        return str == null ? "" : str;
    }

    /**
     * Needs all three fields present and the config's hasUrls to be true. For example,
     * allow_replay=false with a key and both URLs gives true, while a missing allow_replay gives
     * false even when the URLs exist. A key made only of whitespace still passes here.
     */
    public final boolean isPlayable() {
        OverlayAnimationLottieConfig overlayAnimationLottieConfig;
        Boolean allowReplay = this._allowReplay;
        if (allowReplay == null || this._replayCacheKey == null || (overlayAnimationLottieConfig = this.lottieConfig) == null)
            return false;
        return overlayAnimationLottieConfig.hasUrls();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyboardOverlayAnimation)) {
            return false;
        }
        KeyboardOverlayAnimation keyboardOverlayAnimation = (KeyboardOverlayAnimation) other;
        if (!Intrinsics.areEqual(this.lottieConfig, keyboardOverlayAnimation.lottieConfig) || !Intrinsics.areEqual(this._allowReplay, keyboardOverlayAnimation._allowReplay) || !Intrinsics.areEqual(this._replayCacheKey, keyboardOverlayAnimation._replayCacheKey)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        OverlayAnimationLottieConfig overlayAnimationLottieConfig = this.lottieConfig;
        // Combines the field hashes with the multiplier 31, counting a null field as 0. This is
        // consistent with equals, which compares the same three fields.
        int hashCode = (overlayAnimationLottieConfig == null ? 0 : overlayAnimationLottieConfig.hashCode()) * 31;
        Boolean bool = this._allowReplay;
        int hashCode2 = (hashCode + (bool == null ? 0 : bool.hashCode())) * 31;
        String str = this._replayCacheKey;
        return hashCode2 + (str != null ? str.hashCode() : 0);
    }

    public String toString() {
        StringBuilder append = new StringBuilder("KeyboardOverlayAnimation(lottieConfig=").append(this.lottieConfig).append(", _allowReplay=");
        Boolean allowReplay = this._allowReplay;
        StringBuilder append2 = append.append(allowReplay).append(", _replayCacheKey=");
        String str = this._replayCacheKey;
        return append2.append(str).append(")").toString();
    }
}
