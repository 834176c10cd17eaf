/*
 * Holds the mutable state of one input session: TypingPerformanceTracker updates it while the user
 * types, and reads it once when the session is reported. The package, sampling configs, start
 * uptime and tags are final. Counters, the typing mode and the flags are public fields changed in
 * place. equals, hashCode and toString cover all twelve fields in constructor order.
 */
package app.typing.analytics;

import com.ixtebex.analytics.common.SamplingConfig;

import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class SessionData {
    public final String packageName;
    public final List<SamplingConfig> samplingConfigs;
    public final long onStartInputViewUptime;
    public boolean hasTyped;
    /**
     * A value of -1 means no touch was recorded, and sendSessionAnalytics then reports the session
     * as UNTOUCHED with a touch offset of -1.
     */
    public long sessionFirstTouchUptime;
    /**
     * May be null: equals compares it in a null-tolerant way and hashCode maps null to 0.
     */
    public String textBefore;
    public int notBelatedCount;
    public int keyStrokeCount;
    public int backspaceCount;
    /**
     * updateTypingMode overwrites this with the first input's mode when it is null or UNTOUCHED,
     * and with a MIXED variant when a later input differs from it.
     */
    public TypingPerformanceTracker.TypingMode typingMode;
    public boolean hasUsedEmojiCustomFont;
    public final Set<String> tags;

    public SessionData(String packageName, List<SamplingConfig> samplingConfigs, long onStartInputViewUptime, boolean hasTyped, long sessionFirstTouchUptime, String textBefore, int notBelatedCount, int keyStrokeCount, int backspaceCount, TypingPerformanceTracker.TypingMode typingMode, boolean hasUsedEmojiCustomFont, Set<String> tags) {
        this.packageName = packageName;
        this.samplingConfigs = samplingConfigs;
        this.onStartInputViewUptime = onStartInputViewUptime;
        this.hasTyped = hasTyped;
        this.sessionFirstTouchUptime = sessionFirstTouchUptime;
        this.textBefore = textBefore;
        this.notBelatedCount = notBelatedCount;
        this.keyStrokeCount = keyStrokeCount;
        this.backspaceCount = backspaceCount;
        this.typingMode = typingMode;
        this.hasUsedEmojiCustomFont = hasUsedEmojiCustomFont;
        this.tags = tags;
    }

    /**
     * Every field is compared by value except typingMode, which is compared by identity because it
     * is an enum. Only textBefore is allowed to be null on either side; packageName,
     * samplingConfigs and tags are dereferenced directly.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SessionData) {
                SessionData data = (SessionData)other;
                return this.packageName.equals(data.packageName) && this.samplingConfigs.equals(data.samplingConfigs) && this.onStartInputViewUptime == data.onStartInputViewUptime && this.hasTyped == data.hasTyped && this.sessionFirstTouchUptime == data.sessionFirstTouchUptime && Intrinsics.areEqual(this.textBefore, data.textBefore) && this.notBelatedCount == data.notBelatedCount && this.keyStrokeCount == data.keyStrokeCount && this.backspaceCount == data.backspaceCount && this.typingMode == data.typingMode && this.hasUsedEmojiCustomFont == data.hasUsedEmojiCustomFont && this.tags.equals(data.tags);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Folds the fields in declaration order with the multiply-by-31 scheme, so equal objects hash
     * equally. Longs are mixed as (int)(v ^ v >>> 32) and booleans map to 1231 or 1237, matching
     * Long.hashCode and Boolean.hashCode. For example, hasTyped true adds 1231 before the next
     * multiply by 31.
     */
    public int hashCode() {
        int result = (this.packageName.hashCode() * 31 + this.samplingConfigs.hashCode()) * 31;
        result = ((result + (int)(this.onStartInputViewUptime ^ this.onStartInputViewUptime >>> 32)) * 31 + (this.hasTyped ? 1231 : 1237)) * 31;
        int textHash = this.textBefore == null ? 0 : this.textBefore.hashCode();
        result = (((((result + (int)(this.sessionFirstTouchUptime ^ this.sessionFirstTouchUptime >>> 32)) * 31 + textHash) * 31 + this.notBelatedCount) * 31 + this.keyStrokeCount) * 31 + this.backspaceCount) * 31;
        result = ((this.typingMode.hashCode() + result) * 31 + (this.hasUsedEmojiCustomFont ? 1231 : 1237)) * 31;
        return this.tags.hashCode() + result;
    }

    /**
     * Prints every field as name=value under the label PerformanceSessionData, including the full
     * textBefore.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PerformanceSessionData(packageName=");
        builder.append(this.packageName);
        builder.append(", samplingConfigs=");
        builder.append(this.samplingConfigs);
        builder.append(", onStartInputViewUptime=");
        builder.append(this.onStartInputViewUptime);
        builder.append(", hasTyped=");
        builder.append(this.hasTyped);
        builder.append(", sessionFirstTouchUptime=");
        builder.append(this.sessionFirstTouchUptime);
        builder.append(", textBefore=");
        builder.append(this.textBefore);
        builder.append(", notBelatedCount=");
        builder.append(this.notBelatedCount);
        builder.append(", keyStrokeCount=");
        builder.append(this.keyStrokeCount);
        builder.append(", backspaceCount=");
        builder.append(this.backspaceCount);
        builder.append(", typingMode=");
        builder.append(this.typingMode);
        builder.append(", hasUsedEmojiCustomFont=");
        builder.append(this.hasUsedEmojiCustomFont);
        builder.append(", tags=");
        builder.append(this.tags);
        builder.append(")");
        return builder.toString();
    }
}
