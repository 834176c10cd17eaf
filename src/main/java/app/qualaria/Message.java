/*
 * Models one banner message as Gson reads it: the mutable fields have no constructor and are
 * filled from the JSON keys shown. The type decides which part matters, texts for the two line
 * types and bowlingInfo for BOWLING_INFO, as MessageValidator checks. Loop, delay, minDelay and ad
 * pass through that validator unchecked.
 */
package app.qualaria;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public final class Message {

    @SerializedName("text")
    private List<String> texts;
    /**
     * An unknown JSON value for type leaves this null under Gson's enum handling, and the
     * validators treat a null type as invalid.
     */
    @SerializedName("type")
    private MessageType type;
    @SerializedName("loop")
    private boolean loop;
    @SerializedName("delay")
    private long delay;
    @SerializedName("minDelay")
    private long minDelay;
    @SerializedName("bowlingInfo")
    private BowlingInfo bowlingInfo;
    @SerializedName("ad")
    private AdInfo ad;

    public final AdInfo getAd() {
        return ad;
    }

    public final BowlingInfo getBowlingInfo() {
        return bowlingInfo;
    }

    public final long getDelay() {
        return delay;
    }

    public final boolean isLoop() {
        return loop;
    }

    public final long getMinDelay() {
        return minDelay;
    }

    /**
     * Equality covers all seven fields. Type is compared by identity, which is enough for enum
     * constants, and the nullable bowlingInfo and ad go through areEqual.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Message)) {
            return false;
        } else {
            Message that = (Message)other;
            if (!Intrinsics.areEqual(texts, that.texts)) {
                return false;
            } else if (type != that.type) {
                return false;
            } else if (loop != that.loop) {
                return false;
            } else if (delay != that.delay) {
                return false;
            } else if (minDelay != that.minDelay) {
                return false;
            } else if (!Intrinsics.areEqual(bowlingInfo, that.bowlingInfo)) {
                return false;
            } else {
                return Intrinsics.areEqual(ad, that.ad);
            }
        }
    }

    public final List<String> getTexts() {
        return texts;
    }

    public final MessageType getType() {
        return type;
    }

    /**
     * Texts and type are dereferenced, so both must be non-null; each long is folded to an int by
     * XOR-ing its two 32-bit halves.
     */
    public final int hashCode() {
        int result = texts.hashCode();
        result = result * 31 + type.hashCode();
        result = result * 31 + (loop ? 1231 : 1237);
        long bits = delay;
        result = result * 31 + (int)(bits ^ bits >>> 32);
        bits = minDelay;
        result = result * 31 + (int)(bits ^ bits >>> 32);
        result = result * 31 + (bowlingInfo == null ? 0 : bowlingInfo.hashCode());
        // The bowling info and the ad tolerate null here, counting as 0.
        result = result * 31 + (ad == null ? 0 : ad.hashCode());
        return result;
    }

    public final String toString() {
        List<String> texts = this.texts;
        MessageType type = this.type;
        boolean loop = this.loop;
        long delay = this.delay;
        long minDelay = this.minDelay;
        BowlingInfo bowlingInfo = this.bowlingInfo;
        AdInfo ad = this.ad;
        return "Message(text=" + texts + ", type=" + type + ", loop=" + loop + ", delay=" + delay + ", minDelay=" + minDelay + ", bowlingInfo=" + bowlingInfo + ", ad=" + ad + ")";
    }
}
