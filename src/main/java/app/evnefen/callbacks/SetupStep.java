/*
 * Lists the setup steps in flow order, enable, choose and customize, each carrying the lowercase
 * name that refreshStep logs for analytics.
 */
package app.evnefen.callbacks;

public enum SetupStep {
  ENABLE("enable"),
  CHOOSE("choose"),
  CUSTOMIZE("customize");
  private final String step;
  private static final kotlin.enums.EnumEntries<SetupStep> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
  SetupStep(String step) {
    this.step = step;
  }
  public static kotlin.enums.EnumEntries<SetupStep> getEntries() {
    return ENTRIES;
  }
  public final String getStep() {
    return this.step;
  }
}
