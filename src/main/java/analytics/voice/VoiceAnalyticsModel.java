/*
 * Holds the state of one voice input session for analytics: facts fixed at construction, plus
 * flags and texts that are updated later. equals, hashCode and toString cover the same fields, and
 * all three leave out fileName. Two sessions started at different times with equal flags and texts
 * therefore compare equal.
 */
package analytics.voice;


import kotlin.jvm.internal.Intrinsics;


public final class VoiceAnalyticsModel {
    public final String activePackage;
    public String correctedText;
    /**
     * Derived once from the construction time: 1000 ms with isDesh true gives 1000.wav, and with
     * false gives 1000.3gp.
     */
    public final String fileName;
    public final boolean isDesh;
    public boolean isCorrected;
    public final boolean isEnglish;
    /**
     * Starts true, unlike the other flags, which all start false.
     */
    public boolean isInterrupted;
    public boolean isMuted;
    public boolean didKeyboardClose;
    public String text;
    public boolean isRecordingCorrupted;

    public VoiceAnalyticsModel(String activePackage, boolean isDesh, boolean isEnglish) {
        this.activePackage = activePackage;
        this.isDesh = isDesh;
        this.text = "";
        this.isEnglish = isEnglish;
        this.isCorrected = false;
        this.isInterrupted = true;
        this.isMuted = false;
        this.didKeyboardClose = false;
        this.correctedText = "";
        this.isRecordingCorrupted = false;
        String valueOf = String.valueOf(System.currentTimeMillis());
        this.fileName = valueOf + (isDesh ? ".wav" : ".3gp");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        boolean isModel = obj instanceof VoiceAnalyticsModel;
        return isModel && this.isDesh == ((VoiceAnalyticsModel) obj).isDesh && Intrinsics.areEqual(this.activePackage, ((VoiceAnalyticsModel) obj).activePackage) && Intrinsics.areEqual(this.text, ((VoiceAnalyticsModel) obj).text) && this.isEnglish == ((VoiceAnalyticsModel) obj).isEnglish && this.isCorrected == ((VoiceAnalyticsModel) obj).isCorrected && this.isInterrupted == ((VoiceAnalyticsModel) obj).isInterrupted && this.isMuted == ((VoiceAnalyticsModel) obj).isMuted && this.didKeyboardClose == ((VoiceAnalyticsModel) obj).didKeyboardClose && Intrinsics.areEqual(this.correctedText, ((VoiceAnalyticsModel) obj).correctedText) && this.isRecordingCorrupted == ((VoiceAnalyticsModel) obj).isRecordingCorrupted;
    }

    public final int hashCode() {
        // Booleans hash as 1231 for true and 1237 for false, matching Boolean.hashCode. The fields
        // are mutable, so the hash changes after any flag or text update; do not change an
        // instance while it sits in a hash-based collection.
        int result = (this.isDesh ? 1231 : 1237) * 31;
        String activePackage = this.activePackage;
        // text is hashed without a null check, so a null text throws here although equals accepts
        // it.
        int partial = (((((((result + (activePackage == null ? 0 : activePackage.hashCode())) * 31 + this.text.hashCode()) * 31 + (this.isEnglish ? 1231 : 1237)) * 31
                + (this.isCorrected ? 1231 : 1237)) * 31 + (this.isInterrupted ? 1231 : 1237)) * 31 + (this.isMuted ? 1231 : 1237)) * 31 + (this.didKeyboardClose ? 1231 : 1237)) * 31;
        String correctedText = this.correctedText;
        // The trailing 1237 is a constant false term that matches the fixed
        // isChosenFromAlternates=false in toString. It shifts every hash equally, so it never
        // affects which objects collide.
        return ((partial + (correctedText != null ? correctedText.hashCode() : 0)) * 31 + (!this.isRecordingCorrupted ? 1237 : 1231)) * 31 + 1237;
    }

    public final String toString() {
        return "VoiceAnalyticsModel(isDesh=" + this.isDesh + ", activePackage=" + this.activePackage + ", text=" + this.text + ", isEnglish=" + this.isEnglish + ", isCorrected=" + this.isCorrected + ", isInterrupted=" + this.isInterrupted + ", isMuted=" + this.isMuted + ", didKeyboardClose=" + this.didKeyboardClose + ", correctedText=" + this.correctedText + ", isRecordingCorrupted=" + this.isRecordingCorrupted + ", isChosenFromAlternates=false)";
    }
}
