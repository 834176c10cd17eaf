/*
 * Maps each environment the sticker config can be fetched from to its address, which
 * ValueSupplier's getValue hands out, while getOptionDescription labels the option with the
 * constant's name; the entry list is built once from values().
 */
package app.stickers.config;

import appconfig.settings.ValueSupplier;
import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/** Environments the sticker config can be fetched from. */
public enum ConfigEnvironment implements ValueSupplier<String> {
  PROD("https://data.sticker-config.example/config"),
  STAGING("https://data.staging.sticker-config.example/config"),
  TESTING("https://api.npoint.io/YOUR_NPOINT_BIN_ID"),
  ;

  private static final EnumEntries<ConfigEnvironment> $ENTRIES = EnumEntriesKt.enumEntries(values());

  private final String _value;

  ConfigEnvironment(String str) {
    this._value = str;
  }

  public static EnumEntries<ConfigEnvironment> getEntries() {
    return $ENTRIES;
  }

  /**
   * The label is the constant's name, so renaming a constant changes the label.
   */
  public String getOptionDescription() {
    return name();
  }

  @Override
  public String getValue() {
    return this._value;
  }

  public final String get_value() {
    return this._value;
  }
}
