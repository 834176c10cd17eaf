/*
 * Abstract keyed test: each subclass names the clause key it reads, tests that clause, and reports
 * whether its result is inverted.
 */
package app.remoteconfig.rules;

public abstract class RuleCondition {

  protected RuleCondition() {}

  // Constructor used by the subclasses.
  public RuleCondition(int marker) {
    this();
  }

  public abstract boolean matches(Clause clause);

  public abstract String getKey();

  public abstract boolean isInverted();
}
