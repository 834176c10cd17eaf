/*
 * Immutable record of five values: a suggestion string, an auto-capitalized flag, an NgramContext,
 * a time stamp in seconds and a language. equals compares these five fields. hashCode and toString
 * also fold in a fixed blockPotentiallyOffensive value that no field stores.
 */
package app.pkginfo;

import com.ixtebex.keyboard.input.inputconnection.NgramContext;
import com.google.android.gms.internal.mlkit_vision_digital_ink.x_2;

import su.j;

public final class UserHistoryDictAddCall {
    public final String suggestion;
    public final boolean wasAutoCapitalized;
    public final NgramContext ngramContext;
    public final long timeStampInSeconds;
    public final String currentLanguage;

    public UserHistoryDictAddCall(String suggestion, boolean wasAutoCapitalized, NgramContext ngramContext, long timeStampInSeconds, String currentLanguage) {
        this.suggestion = suggestion;
        this.wasAutoCapitalized = wasAutoCapitalized;
        this.ngramContext = ngramContext;
        this.timeStampInSeconds = timeStampInSeconds;
        this.currentLanguage = currentLanguage;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserHistoryDictAddCall)) {
            return false;
        }
        UserHistoryDictAddCall call = (UserHistoryDictAddCall) other;
        // Two calls are equal only when all five stored fields match; the fixed flag plays no
        // part.
        return j.a(this.suggestion, call.suggestion) && this.wasAutoCapitalized == call.wasAutoCapitalized && j.a(this.ngramContext, call.ngramContext) && this.timeStampInSeconds == call.timeStampInSeconds && this.currentLanguage.equals(call.currentLanguage);
    }

    @Override
    public final int hashCode() {
        // wasAutoCapitalized hashes as 1231 for true and 1237 for false, and each step multiplies
        // by 31 in field order.
        int hashCode = (this.ngramContext.hashCode() + ((((this.suggestion.hashCode() * 31) + (this.wasAutoCapitalized ? 1231 : 1237)) * 31))) * 31;
        // The long time stamp folds into an int by XOR of its high and low halves, so 1 gives 1
        // and 2^32 also gives 1.
        long timeStamp = this.timeStampInSeconds;
        // 1231 stands for the always-true blockPotentiallyOffensive flag
        return this.currentLanguage.hashCode() + ((((hashCode + ((int) (timeStamp ^ (timeStamp >>> 32)))) * 31) + 1231) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UserHistoryDictAddCall(suggestion=");
        sb.append(this.suggestion);
        sb.append(", wasAutoCapitalized=");
        sb.append(this.wasAutoCapitalized);
        sb.append(", ngramContext=");
        sb.append(this.ngramContext);
        sb.append(", timeStampInSeconds=");
        sb.append(this.timeStampInSeconds);
        // The blockPotentiallyOffensive part is literal text, since no field backs it.
        return x_2.a(sb, ", blockPotentiallyOffensive=true, currentLanguage=", this.currentLanguage, ")");
    }
}
