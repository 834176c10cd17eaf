package time

/** Time arithmetic shared by the tiles request and its error log. */
object TimeUtils {
  /** Division rounded toward negative infinity, e.g. a time in ms by 86_400_000 gives the day. */
  @JvmStatic
  fun floorDiv(x: Long, y: Long): Long = Math.floorDiv(x, y)
}
