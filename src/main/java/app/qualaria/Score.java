/*
 * Holds a team's score as Gson reads it, compared by value. MessageValidator.isValidScore accepts
 * it when runs, wickets and current run rate are at least zero and overs is non-blank.
 */
package app.qualaria;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class Score {

 @SerializedName("runs")
 private int runs;
 @SerializedName("wickets")
 private int wickets;
 @SerializedName("overs")
 private String overs;
 @SerializedName("current_run_rate")
 private double currentRunRate;
 /**
  * Boxed so that a missing target key stays null, which equals, hashCode and toString all handle.
  */
 @SerializedName("target")
 private Integer target;

 public final String getOvers() {
  return this.overs;
 }

 public final double getCurrentRunRate() {
  return this.currentRunRate;
 }

 public final int getRuns() {
  return this.runs;
 }

 public final Integer getTarget() {
  return this.target;
 }

 public final int getWickets() {
  return this.wickets;
 }

 public final boolean equals(Object other) {
  if (this == other) {
      return true;
  } else if (!(other instanceof Score)) {
      return false;
  } else {
      Score that = (Score)other;
      if (this.runs != that.runs) {
          return false;
      } else if (this.wickets != that.wickets) {
          return false;
      } else if (!Intrinsics.areEqual(this.overs, that.overs)) {
          return false;
      } else if (Double.compare(this.currentRunRate, that.currentRunRate) != 0) {
          return false;
      } else {
          return Intrinsics.areEqual(this.target, that.target);
      }
  }
 }

 public final int hashCode() {
  int result = this.runs;
  result = result * 31 + this.wickets;
  result = result * 31 + this.overs.hashCode();
  long bits = Double.doubleToLongBits(this.currentRunRate);
  result = result * 31 + (int)(bits ^ bits >>> 32);
  Integer target = this.target;
  result = result * 31 + (target == null ? 0 : target.hashCode());
  return result;
 }

 public final String toString() {
  int runs = this.runs;
  int wickets = this.wickets;
  String overs = this.overs;
  double currentRunRate = this.currentRunRate;
  Integer target = this.target;
  // The label here is runRate, not the JSON key current_run_rate, so logged names differ from the
  // payload's names.
  return "Score(runs=" + runs + ", wickets=" + wickets + ", overs=" + overs + ", runRate=" + currentRunRate + ", target=" + target + ")";
 }
}
