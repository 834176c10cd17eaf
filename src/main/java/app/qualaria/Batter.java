/*
 * Holds one batter's line of a live score, filled by Gson from the JSON keys named on each field
 * and compared by value. MessageValidator.isValidPlay reads it and requires a non-blank name and
 * non-negative runs and balls; the striker and out flags are carried but not checked there.
 */
package app.qualaria;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class Batter {

    @SerializedName("name")
    private final String name;
    @SerializedName("runs")
    private final int runs;
    @SerializedName("balls")
    private final int balls;
    @SerializedName("isStriker")
    private final boolean isStriker;
    @SerializedName("isOut")
    private final boolean isOut;

    public Batter(String name, int runs, int balls, boolean isStriker, boolean isOut) {
        this.name = name;
        this.runs = runs;
        this.balls = balls;
        this.isStriker = isStriker;
        this.isOut = isOut;
    }

    public final int getBalls() {
        return balls;
    }

    public final String getName() {
        return name;
    }

    public final int getRuns() {
        return runs;
    }

    public final boolean isOut() {
        return isOut;
    }

    public final boolean isStriker() {
        return isStriker;
    }

    /**
     * Two batters are equal only when all five fields match; names go through Kotlin's null-safe
     * areEqual, so two null names count as equal.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Batter)) {
            return false;
        } else {
            Batter that = (Batter)other;
            if (!Intrinsics.areEqual(name, that.name)) {
                return false;
            } else if (runs != that.runs) {
                return false;
            } else if (balls != that.balls) {
                return false;
            } else if (isStriker != that.isStriker) {
                return false;
            } else {
                return isOut == that.isOut;
            }
        }
    }

    /**
     * Mixes the fields in declaration order with the usual multiplier 31 and needs a non-null
     * name, since it calls name.hashCode() directly. The booleans add 1231 for true and 1237 for
     * false, the same values Boolean.hashCode gives.
     */
    public final int hashCode() {
        int result = name.hashCode();
        result = result * 31 + runs;
        result = result * 31 + balls;
        result = result * 31 + (isStriker ? 1231 : 1237);
        result = result * 31 + (isOut ? 1231 : 1237);
        return result;
    }

    public final String toString() {
        String name = this.name;
        int runs = this.runs;
        int balls = this.balls;
        boolean isStriker = this.isStriker;
        boolean isOut = this.isOut;
        return "Batter(name=" + name + ", runs=" + runs + ", balls=" + balls + ", isStriker=" + isStriker + ", isOut=" + isOut + ")";
    }
}
