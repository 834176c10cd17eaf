/*
 * Sampling modes read from JSON, where Moshi maps the strings "user" and "session" to these
 * constants.
 */
package sampling;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum SamplingMode {
  @Json(name = "user")
  USER,
  @Json(name = "session")
  SESSION;

  /**
   * Built once from values(), so getEntries returns the same list on each call.
   */
  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<SamplingMode> getEntries() {
    return $ENTRIES;
  }
}
