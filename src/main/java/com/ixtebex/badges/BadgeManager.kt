package com.ixtebex.badges

import app.stats.WordTypingCounter
import com.ixtebex.settings.SettingsStore
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * The user's badges and their progress, kept as JSON (BadgeModel's generated adapter) in the local
 * preferences under "badges". Every Badge has one entry; a badge never stored starts at 0.
 */
object BadgeManager {
  private const val KEY = "badges"

  private val adapter: JsonAdapter<List<BadgeModel>> =
      Moshi.Builder().build().adapter(Types.newParameterizedType(List::class.java, BadgeModel::class.java))

  /** Read from the preferences on first use; the same models are handed out and saved after. */
  private val stored: List<BadgeModel> by lazy {
    val json = SettingsStore.INSTANCE.localPrefs.getString(KEY, null)
    val saved = json?.let { adapter.fromJson(it) }.orEmpty().associateBy { it.type }
    Badge.entries.map { saved[it] ?: BadgeModel(it, 0) }
  }

  /**
   * Every badge with its progress; a new list each call, so a screen that holds it sees changes.
   * Each badge's progress follows what the keyboard counts (WordTypingCounter): words typed, by
   * voice, by hand; a higher stored progress stays.
   */
  @JvmStatic
  fun getBadges(): List<BadgeModel> {
    val c = WordTypingCounter.Factory.getInstance()
    val counted = mapOf(Badge.WORDS_TYPED to c.countSoFar,
        Badge.VOICE_TYPING to c.voiceNativeWordTypedCount + c.voiceEnglishWordTypedCount + c.voiceRomanizedWordTypedCount,
        Badge.HANDWRITING to c.handwritingNativeWordTypedCount + c.handwritingEnglishWordTypedCount)
    stored.forEach { it.progress = maxOf(it.progress, counted.getValue(it.type)) }
    return stored.toList()
  }

  /** Writes the badges, with the changes made to their models since they were read. */
  @JvmStatic
  fun saveBadges() {
    SettingsStore.INSTANCE.localPrefs.edit().putString(KEY, adapter.toJson(stored)).apply()
  }
}
