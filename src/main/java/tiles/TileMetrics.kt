package tiles

import android.content.Context

/**
 * Pixel sizes the tiles request sends, so the server lays tiles out for this keyboard. Each is read
 * from the same dimension the controller's lazy size suppliers read.
 */
object TileMetrics {
  @JvmStatic
  fun tileHeight(context: Context): Int = context.resources.getDimensionPixelSize(2131165423)

  @JvmStatic
  fun maxTileCount(context: Context): Int = context.resources.getDimensionPixelSize(2131166400)

  @JvmStatic
  fun minTileCount(context: Context): Int = context.resources.getDimensionPixelSize(2131166401)

  @JvmStatic
  fun tileSpacing(context: Context): Int = context.resources.getDimensionPixelSize(2131166402)
}
