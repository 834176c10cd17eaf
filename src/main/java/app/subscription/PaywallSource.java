/*
 * Where a paywall was opened from. Each constant carries a short string in value, and getEntries
 * returns a list built once from values().
 */
package app.subscription;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum PaywallSource {
  PREMIUM_PAGE("premium"),
  PURCHASE_CANCEL_EDIT("purchase"),
  BACKGROUND("background");

  private final String value;

  private static final EnumEntries<PaywallSource> ENTRIES = EnumEntriesKt.enumEntries(values());

  private PaywallSource(String value) {
    this.value = value;
  }

  public static EnumEntries<PaywallSource> getEntries() {
    return ENTRIES;
  }

  public final String getValue() {
    return value;
  }
}
