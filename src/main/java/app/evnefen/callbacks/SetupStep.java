package app.evnefen.callbacks;

public enum SetupStep {
  ENABLE("enable"),
  CHOOSE("choose"),
  CUSTOMIZE("customize");
  private final String step;
  private static final ku.a_2<SetupStep> ENTRIES = as.a_2.e(values());
  SetupStep(String step) {
    this.step = step;
  }
  public static ku.a_2<SetupStep> getEntries() {
    return ENTRIES;
  }
  public final String getStep() {
    return this.step;
  }
}
