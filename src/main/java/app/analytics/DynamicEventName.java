/*
 * Wraps an event name supplied at runtime so it can stand wherever an EventName is expected.
 * Equality and hashing follow the wrapped string, and validation accepts any value.
 */
package app.analytics;



import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event name given at runtime; getEventName returns it unchanged.
 */
public final class DynamicEventName implements EventName {

  /**
   * Never null, because the constructor rejects null, so hashCode can dereference it directly.
   */
  public final String dirtyEventName;

  public DynamicEventName(String dirtyEventName) {
    Objects.requireNonNull(dirtyEventName);
    this.dirtyEventName = dirtyEventName;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof DynamicEventName)) {
      return false;
    }
    DynamicEventName other = (DynamicEventName) o;
    if (!Intrinsics.areEqual(dirtyEventName, other.dirtyEventName)) {
      return false;
    }
    return true;
  }

  @Override
  public final String getDirtyEventName() {
    return dirtyEventName;
  }

  @Override
  public final String getEventName() {
    return getDirtyEventName();
  }

  @Override
  public final int hashCode() {
    // Hashes the same string that equals compares, so equal names always produce equal hash codes.
    return dirtyEventName.hashCode();
  }

  @Override
  public final String toString() {
    return "DynamicEventName(dirtyEventName=" + dirtyEventName + ")";
  }

  @Override
  public final void validate() {
    // DynamicEventName can have whatever string it likes
  }
}
