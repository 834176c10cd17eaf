/*
 * Holds a word's probability together with optional history fields: timestamp, level and count. A
 * timestamp of -1 means there is no history. max picks whichever of two values has the higher
 * probability. equals, hashCode and the string form all leave out the history fields when the
 * timestamp is -1.
 */
package com.ixtebex.suggestions.englishsuggestions.dict.makedict;


import java.util.Arrays;

public final class ProbabilityInfo {

    final public int probability;
    final public int timestamp;
    final public int level;
    final public int count;

    public ProbabilityInfo(final int probability, final int timestamp, final int level,
                           final int count) {
        this.probability = probability;
        this.timestamp = timestamp;
        this.level = level;
        this.count = count;
    }

    /**
     * Either argument may be null: the other is returned, and two nulls give null. A tie in
     * probability returns pi2.
     */
    public static ProbabilityInfo max(final ProbabilityInfo pi1, final ProbabilityInfo pi2) {
        if (pi1 == null) return pi2;
        if (pi2 == null) return pi1;
        return (pi1.probability > pi2.probability ? pi1 : pi2);
    }

    @Override
    public final boolean equals(Object proxy) {
        if (proxy == this) return true;
        if (!(proxy instanceof ProbabilityInfo)) return false;
        final ProbabilityInfo that = (ProbabilityInfo) proxy;
        // When neither side has a timestamp (-1), only the probability is compared.
        if (this.timestamp != -1 || that.timestamp != -1) {
            // If only one side has a timestamp, the timestamps differ and the result is false.
            // That keeps equals in step with hashCode, which hashes only the probability when the
            // timestamp is -1.
            return this.probability == that.probability &&
                    this.timestamp == that.timestamp &&
                    this.level == that.level &&
                    this.count == that.count;
        } else {
            return this.probability == that.probability;
        }
    }

    @Override
    public final int hashCode() {
        // Without a timestamp (-1) only the probability is hashed.
        if (timestamp != -1) {
            return Arrays.hashCode(
                    new Object[]{probability, timestamp, level, count});
        } else {
            return Arrays.hashCode(new Object[]{probability});
        }
    }

    @Override
    public final String toString() {
        // Delegates to describeProbability so the format lives in one place.
        return describeProbability(this);
    }

    // R8 had moved this body into app.work.startup.WorkManagerInitializer, a file of WorkManager
    // internals; it is ProbabilityInfo's own string form.
    public static String describeProbability(ProbabilityInfo info) {
        StringBuilder str = new StringBuilder();
        str.append("f=");
        str.append(info.probability);
        // With probability 120 and no timestamp the result is "f=120". With timestamp 5, level 1
        // and count 3 it is "f=120,historicalInfo=5:1:3".
        if (info.timestamp != -1) {
            str.append(",historicalInfo=");
            str.append(info.timestamp);
            str.append(":");
            str.append(info.level);
            str.append(":");
            str.append(info.count);
        }
        return str.toString();
    }
}
