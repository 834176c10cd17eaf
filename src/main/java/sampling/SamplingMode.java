package sampling;

import enums.EnumEntries;

import app.workmanager.EnumEntriesFactory;

import serialization.Json;
import serialization.JsonClass;

/**
 * JSON values "user" and "session" map to these constants, so renaming a constant does not change
 * the stored name.
 */
@JsonClass(generateAdapter = false)
public enum SamplingMode {
  @Json(name = "user")
  USER,
  @Json(name = "session")
  SESSION;

  private static final EnumEntries $ENTRIES = EnumEntriesFactory.create(values());

  public static EnumEntries<SamplingMode> getEntries() {
    return $ENTRIES;
  }
}
