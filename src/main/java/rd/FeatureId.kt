package rd

/**
 * The features that have a guide video, keyed as the guide-video analytics events name them
 * (guide_video_<key>_clicked).
 */
enum class FeatureId(val key: String) {
  TYPING("typing"),
  VOICE("voice"),
  STICKERS("stickers"),
  FONTS("fonts"),
  TRANSLATION("translation"),
  HANDWRITING("handwriting"),
  NATIVE_TYPING("native_typing"),
  CLIPBOARD("clipboard"),
  THEMES("themes");

  companion object {
    @JvmStatic
    fun fromKey(key: String?): FeatureId? = entries.firstOrNull { it.key == key }
  }
}
