/*
 * Deprecated empty subclass exposing BaseTransformBehavior under another name, adding nothing.
 */
package app.behavior;

import transformbase.BaseTransformBehavior;

@Deprecated
public final class LegacyTransformAlias extends BaseTransformBehavior {
}
