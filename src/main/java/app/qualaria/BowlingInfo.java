/*
 * Describes a bowler's figures, read by Gson from the JSON keys on its fields and compared by
 * value. It reaches the app through Message.getBowlingInfo. MessageValidator.hasValidContents
 * accepts a BOWLING_INFO message only when name and overs are non-blank, runs, balls and wickets
 * are at least zero, and the match status reports play.
 */
package app.qualaria;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class BowlingInfo {

    @SerializedName("name")
    private final String name;
    @SerializedName("runs")
    private final int runs;
    @SerializedName("balls")
    private final int balls;
    /**
     * Overs is kept as text rather than a number, so a value such as "4.2" stays exactly as sent;
     * the validator only checks that it is not blank.
     */
    @SerializedName("overs")
    private final String overs;
    @SerializedName("wickets")
    private final int wickets;

    public BowlingInfo(String name, int runs, int balls, String overs, int wickets) {
        this.name = name;
        this.runs = runs;
        this.balls = balls;
        this.overs = overs;
        this.wickets = wickets;
    }

    public final int getBalls() {
        return balls;
    }

    public final String getName() {
        return name;
    }

    public final String getOvers() {
        return overs;
    }

    public final int getRuns() {
        return runs;
    }

    public final int getWickets() {
        return wickets;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BowlingInfo)) {
            return false;
        } else {
            BowlingInfo that = (BowlingInfo)other;
            if (!Intrinsics.areEqual(name, that.name)) {
                return false;
            } else if (runs != that.runs) {
                return false;
            } else if (balls != that.balls) {
                return false;
            } else if (!Intrinsics.areEqual(overs, that.overs)) {
                return false;
            } else {
                return wickets == that.wickets;
            }
        }
    }

    /**
     * Needs non-null name and overs, because both are dereferenced; the ints are added unchanged
     * at each multiply-by-31 step.
     */
    public final int hashCode() {
        int result = name.hashCode();
        result = result * 31 + runs;
        result = result * 31 + balls;
        result = result * 31 + overs.hashCode();
        result = result * 31 + wickets;
        return result;
    }

    public final String toString() {
        String name = this.name;
        int runs = this.runs;
        int balls = this.balls;
        String overs = this.overs;
        int wickets = this.wickets;
        return "BowlingInfo(name=" + name + ", runs=" + runs + ", balls=" + balls + ", overs=" + overs + ", wickets=" + wickets + ")";
    }
}
