package com.ixtebex.badges

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixtebex.R

/**
 * The badges that a user can earn, each with its target count, the unit the count is in, its icon
 * and texts. The tree holds no catalogue of the badges: the entries below are placeholders, one per
 * kind of typing the app counts (WordTypingCounter), until the real list is known.
 */
enum class Badge(
    val target: Int,
    val unit: String,
    @DrawableRes val achievementIcon: Int,
    @StringRes private val challengeMessage: Int,
    @StringRes private val achievementTitle: Int,
    @StringRes private val achievementMessage: Int,
) {
  WORDS_TYPED(1000, "words", R.drawable.badge_words_typed, R.string.badge_words_typed_challenge,
      R.string.badge_words_typed_title, R.string.badge_words_typed_message),
  VOICE_TYPING(100, "words", R.drawable.badge_voice_typing, R.string.badge_voice_typing_challenge,
      R.string.badge_voice_typing_title, R.string.badge_voice_typing_message),
  HANDWRITING(50, "words", R.drawable.badge_handwriting, R.string.badge_handwriting_challenge,
      R.string.badge_handwriting_title, R.string.badge_handwriting_message);

  /** What the badge asks for, shown under its icon on the badges page. */
  fun getChallengeMessage(context: Context): String = context.getString(challengeMessage)

  /** The title of the badge-earned view in the keyboard. */
  fun getAchievementTitle(context: Context): String = context.getString(achievementTitle)

  /** The message of the badge-earned view in the keyboard. */
  fun getAchievementMessage(context: Context): String = context.getString(achievementMessage)
}
