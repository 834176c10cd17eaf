package com.ixtebex.vellabex.fieldmatch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One field-match rule. The two regex strings are compiled once at construction;
 * a missing or malformed pattern resolves to `null`.
 */
@JsonClass(generateAdapter = true)
data class FieldMatchRule(
  @Json(name = "package_name_in") val packageNameIn: Set<String>? = null,
  @Json(name = "ime_action_in") val imeActionIn: Set<String>? = null,
  @Json(name = "ime_flag_must_have_all") val imeFlagMustHaveAll: Set<String>? = null,
  @Json(name = "ime_flag_must_not_have_any") val imeFlagMustNotHaveAny: Set<String>? = null,
  @Json(name = "input_type_class_in") val inputTypeClassIn: Set<String>? = null,
  @Json(name = "input_type_variation_in") val inputTypeVariationIn: Set<String>? = null,
  @Json(name = "input_type_variation_not_in") val inputTypeVariationNotIn: Set<String>? = null,
  @Json(name = "input_type_flag_must_have_all") val inputTypeFlagMustHaveAll: Set<String>? = null,
  @Json(name = "input_type_flag_must_not_have_any") val inputTypeFlagMustNotHaveAny: Set<String>? =
      null,
  @Json(name = "hint_text_regex") val hintTextRegex: String? = null,
  @Json(name = "private_ime_option_regex") val privateImeOptionRegex: String? = null,
) {

  /** Compiled form of [hintTextRegex]; null when none or malformed. */
  val hintTextPattern: Regex? = hintTextRegex?.let { runCatching { Regex(it) }.getOrNull() }

  /** Compiled form of [privateImeOptionRegex]; null when none or malformed. */
  val privateImeOptionPattern: Regex? =
      privateImeOptionRegex?.let { runCatching { Regex(it) }.getOrNull() }
}
