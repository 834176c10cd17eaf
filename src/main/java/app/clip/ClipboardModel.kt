package app.clip

import app.detect.RegexPatterns
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ClipboardModel @JvmOverloads constructor(
  @JvmField @Expose @SerializedName("text") val text: String,
  @JvmField @Expose @SerializedName("time") val time: Long = 0,
  @JvmField @Expose @SerializedName("shortcut") val shortcut: String? = null,
  @Expose @SerializedName("clipType") private val clipType: ClipType?,
  @Expose @SerializedName("isMainClip") private val isMainClip: Boolean?
) {
  val isUrl = type == ClipType.URL
  val isTextual = (type == ClipType.TEXT || type == ClipType.MANUAL_TEXT_EXTRACTION)

  fun isExpired(): Boolean {
    val time = System.currentTimeMillis()
    // A stored time ahead of the current clock, such as after the clock moved back, counts as
    // expired.
    if (time - this.time < 0) return true
    val minutes = (time - this.time) / 60000
    // 1440 minutes is one day; expiry starts once 1441 whole minutes have passed.
    val maxLifetime = 1440
    return minutes > maxLifetime
  }

  // Content hash built from time, text, shortcut and the resolved type name
  fun fingerprint(): Long {
    var result = 17L
    result = 31 * result + time
    result = 31 * result + text.hashCode()
    result = 31 * result + (shortcut?.hashCode() ?: 0)
    result = 31 * result + type.name.hashCode()
    return result
  }

  val isGif: Boolean get() = type == ClipType.GIF
  val isImage: Boolean get() = type == ClipType.IMAGE

  /**
   * A missing flag counts as a main clip.
   */
  fun isMainClip(): Boolean = isMainClip ?: true

  val isGifOrImage: Boolean get() = isGif || isImage

  fun isValidContent(): Boolean {
    if (type != ClipType.NUMBER) {
      if (RegexPatterns.integerPattern.find(text) == null) {
        return false
      }
    }
    return true
  }

  /**
   * A missing type resolves to TEXT, which the is* checks and fingerprint() then use.
   */
  val type get() = clipType ?: ClipType.TEXT

  companion object {
    /**
     * The data-class copy with a default mask, as the Java callers call it. A set bit keeps the
     * field: bit 0 text, bit 1 time, bit 2 shortcut, bit 3 type. The fourth argument is the one
     * field of shortcut and type that the mask does not keep.
     */
    @JvmStatic
    fun `copy$default`(clip: ClipboardModel, text: String?, time: Long, shortcutOrType: Any?, mask: Int): ClipboardModel =
      clip.copy(
        text = if (mask and 1 != 0) clip.text else text!!,
        time = if (mask and 2 != 0) clip.time else time,
        shortcut = if (mask and 4 != 0) clip.shortcut else shortcutOrType as String?,
        clipType = if (mask and 8 != 0) clip.clipType else shortcutOrType as ClipType?,
      )
  }

  override fun toString(): String =
    "ClipboardModel(clipContent=$text, time=$time, shortcut=$shortcut, type=$clipType, isMainClip=$isMainClip)"
}
