/*
 * Maps the layout names used in JSON to tile layout constants, each carrying a numeric code.
 * fromValue turns a code back into a constant, and the two predicates group layouts for display.
 */
package tiles;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum TileLayout {
  @Json(name = "tiles_vertical")
  VERTICAL(0),

  @Json(name = "tiles_vertical_install_card")
  VERTICAL_INSTALL_CARD(1),

  @Json(name = "tiles")
  HORIZONTAL(2),

  @Json(name = "horizontal_scrollable_tiles_xl")
  HORIZONTAL_SCROLLABLE_L(3),

  @Json(name = "horizontal_scrollable_tiles_sm")
  HORIZONTAL_SCROLLABLE_SM(4),

  @Json(name = "product_tiles_v2")
  PRODUCT_TILE(5),

  @Json(name = "banner")
  BANNER(6),

  @Json(name = "product_tiles_v3")
  PRODUCT_TILES_V3(7),

  @Json(name = "tiles_vertical_compact")
  VERTICAL_COMPACT(8);

  /**
   * Built once from values(), so getEntries returns the same list on every call.
   */
  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  public static final Companion Companion = new Companion();
  private final int value;

  TileLayout(int value) {
    this.value = value;
  }

  public final int getValue() {
    return value;
  }

  public static final TileLayout fromValue(int value) {
    return Companion.findByValue(value);
  }

  public static EnumEntries<TileLayout> getEntries() {
    return $ENTRIES;
  }

  /**
   * Both product tile layouts count as scrollable, alongside the two horizontal scrollable
   * layouts.
   */
  public final boolean isScrollableTile() {
    return this == HORIZONTAL_SCROLLABLE_L
        || this == HORIZONTAL_SCROLLABLE_SM
        || this == PRODUCT_TILE
        || this == PRODUCT_TILES_V3;
  }

  public final boolean isVertical() {
    return this == VERTICAL_COMPACT || this == VERTICAL;
  }

  public static final class Companion {
    // Unknown values fall back to HORIZONTAL.
    public static TileLayout findByValue(int value) {
      TileLayout tileLayout = null;
      // Scans the constants in order and takes the first code match: 5 gives PRODUCT_TILE, while 9
      // or -1 match nothing.
      for (TileLayout type : TileLayout.getEntries()) {
        if (type.getValue() == value) {
          tileLayout = type;
          break;
        }
      }
      return tileLayout != null ? tileLayout : HORIZONTAL;
    }
  }
}
