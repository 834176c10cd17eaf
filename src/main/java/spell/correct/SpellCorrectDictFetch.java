/*
 * Defines Params, a value holder pairing a SuggestionCandidates snapshot with a ProximityInfo,
 * with equality, hashing and a text form over both fields plus a fixed canFetchNow of false.
 */
package spell.correct;

import com.android.inputmethod.keyboard.ProximityInfo;

import composing.SuggestionCandidates;

import kotlin.jvm.internal.Intrinsics;

public final class SpellCorrectDictFetch {

    public static final class Params {
        public final SuggestionCandidates composedData;
        public final ProximityInfo proximityInfo;

        public Params(SuggestionCandidates composedData, ProximityInfo proximityInfo) {
            this.composedData = composedData;
            this.proximityInfo = proximityInfo;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Params)) return false;
            Params p = (Params) o;
            // composedData is compared with its own equals and must not be null; proximityInfo may
            // be null on either side, as Intrinsics.areEqual treats two nulls as equal.
            return this.composedData.equals(p.composedData)
                    && Intrinsics.areEqual(this.proximityInfo, p.proximityInfo);
        }

        @Override
        public int hashCode() {
            int h = composedData.hashCode();
            // A null proximityInfo contributes 0, which agrees with equals treating two nulls as
            // equal.
            h = h * 31 + (proximityInfo == null ? 0 : proximityInfo.hashCode());
            // canFetchNow is always false; 1237 is the hash code of false
            h = h * 31 + 1237;
            return h;
        }

        @Override
        public String toString() {
            return "SpellCorrectDictFetchParams(composedDataSnapshot=" + composedData + ", proximityInfo=" + proximityInfo + ", canFetchNow=false)";
        }
    }
}
