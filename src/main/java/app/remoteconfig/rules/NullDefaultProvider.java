/*
 * Stateless Kotlin Function0 singleton, shared through INSTANCE, whose invoke returns null on
 * every call.
 */
package app.remoteconfig.rules;

import kotlin.jvm.functions.Function0;

/**
 * Function that always returns null.
 */
public final class NullDefaultProvider implements Function0 {
  public static final NullDefaultProvider INSTANCE = new NullDefaultProvider();

  @Override
  public final Object invoke() {
    return null;
  }
}
