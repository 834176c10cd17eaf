/*
 * Deprecated empty subclass exposing BaseBehavior under another name, adding nothing.
 */
package app.behavior;

import behaviorbase.BaseBehavior;

@Deprecated
public final class DeprecatedBehaviorAlias extends BaseBehavior {
}
