/*
 * Gson model of one team, mapping the JSON keys isBatting and name onto private fields, with value
 * equality, a hash and a string form over both fields.
 */
package app.qualaria;

import com.google.gson.annotations.SerializedName;

public final class Team {
  @SerializedName("isBatting")
  private boolean batting;

  @SerializedName("name")
  private String teamName;

  public String getTeamName() {
    return teamName;
  }

  /**
   * Returns true if team is batting
   *
   * @return true if team is batting
   */
  public boolean isBatting() {
    return batting;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Team)) return false;

    Team team = (Team) o;

    if (batting != team.batting) return false;
    // Intrinsics.areEqual treats two null names as equal.
    return kotlin.jvm.internal.Intrinsics.areEqual(teamName, team.teamName);
  }

  @Override
  public int hashCode() {
    // 1231 and 1237 are what Boolean.hashCode returns for true and false, so a batting team starts
    // from 1231 before the name hash is mixed in.
    int result = batting ? 1231 : 1237;
    result = 31 * result + teamName.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "Team(isBatting=" + batting + ", name=" + teamName + ")";
  }
}
