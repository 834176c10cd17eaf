/*
 * Value object that pairs a setting name with its new value; equality, hash and text form all use
 * both fields.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

public final class SettingChangedEvent {
  public final Object newValue;
  public final String settingName;

  public SettingChangedEvent(String settingName, Object newValue) {
    this.settingName = settingName;
    this.newValue = newValue;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof SettingChangedEvent)) return false;

    SettingChangedEvent that = (SettingChangedEvent) other;

    // The name is compared null-tolerantly with Intrinsics.areEqual, while the value is compared
    // with its own equals.
    return Intrinsics.areEqual(this.settingName, that.settingName)
        && this.newValue.equals(that.newValue);
  }

  @Override
  public final String toString() {
    return "SettingChangedEvent(settingName="
        + settingName
        + ", newValue="
        + newValue
        + ")";
  }

  @Override
  public final int hashCode() {
    // Uses the usual 31-multiplier combination; e.g. name "a" (hash 97) with Boolean.TRUE (hash
    // 1231) gives 97 * 31 + 1231 = 4238.
    int result = settingName.hashCode() * 31;
    return newValue.hashCode() + result;
  }
}
