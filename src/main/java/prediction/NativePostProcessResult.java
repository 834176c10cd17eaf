/*
 * Immutable bundle of the results of native suggestion post-processing: an optional learnt-word
 * visibility, optional custom override and spell correction predictions, and the prefix search and
 * FST result lists. Equality and hashing cover all five fields, and toString labels the last list
 * as fst.
 */
package prediction;

import java.util.List;


import kotlin.jvm.internal.Intrinsics;

public final class NativePostProcessResult {
    /**
     * May be null; equals and hashCode both treat null as an ordinary value for this field and the
     * two single predictions.
     */
    public final SuggestionVisibility learnt;

    public final Prediction customOverride;
    public final Prediction spellCorrection;
    public final List<Prediction> prefixSearch;
    public final List<Prediction> fstResults;

    public NativePostProcessResult(SuggestionVisibility learnt,
            Prediction customOverride,
            Prediction spellCorrection,
            List<? extends Prediction> prefixSearch,
            List<? extends Prediction> fstResults) {
        this.learnt = learnt;
        this.customOverride = customOverride;
        this.spellCorrection = spellCorrection;
        // Both lists are kept by reference, not copied, so later changes the caller makes to them
        // show up in this result.
        this.prefixSearch = (List<Prediction>) prefixSearch;
        this.fstResults = (List<Prediction>) fstResults;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NativePostProcessResult)) {
            return false;
        }
        NativePostProcessResult that = (NativePostProcessResult) other;
        // prefixSearch is dereferenced directly, so equals needs it to be non-null, while the
        // other four fields may be null.
        if (!Intrinsics.areEqual(this.learnt, that.learnt) || !Intrinsics.areEqual(this.customOverride, that.customOverride) || !Intrinsics.areEqual(
                this.spellCorrection, that.spellCorrection) || !this.prefixSearch.equals(
                that.prefixSearch) || !Intrinsics.areEqual(this.fstResults, that.fstResults)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int spellHash = 0;
        SuggestionVisibility learnt = this.learnt;
        int learntHash;
        if (learnt == null) {
            learntHash = 0;
        } else {
            learntHash = learnt.hashCode();
        }

        Prediction customOverride = this.customOverride;
        int customHash;
        if (customOverride == null) {
            customHash = 0;
        } else {
            customHash = customOverride.hashCode();
        }

        Prediction spellCorrection = this.spellCorrection;
        if (spellCorrection != null) {
            spellHash = spellCorrection.hashCode();
        }

        // Both lists are hashed without null checks, so hashCode needs prefixSearch and fstResults
        // to be non-null. The mix is ((((learnt*31 + custom)*31 + spell)*31 + prefix)*31 + fst).
        int result = (this.prefixSearch.hashCode() + ((learntHash * 31 + customHash) * 31 + spellHash) * 31) * 31;
        return this.fstResults.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "NativePostProcessResult(learnt=" + this.learnt + ", customOverride=" + this.customOverride + ", spellCorrection=" + this.spellCorrection + ", prefixSearch=" + this.prefixSearch + ", " + "fst=" + this.fstResults + ")";
    }
}
