package app.dalnevia

import com.google.gson.annotations.SerializedName

/**
 * [UserNativeWordModel] contains a mapping of a native word to English word.
 *
 * @param englishWord the English word.
 * @param nativeWord the native word.
 * @param selected whether the item is selected.
 */
data class UserNativeWordModel(
  @SerializedName("word_en") val englishWord: String,
  @SerializedName("word_lang") val nativeWord: String,
  @Transient @JvmField var selected: Boolean = false,
)
