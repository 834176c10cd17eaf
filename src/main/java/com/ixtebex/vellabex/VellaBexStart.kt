package com.ixtebex.vellabex

import android.text.InputType
import android.view.inputmethod.EditorInfo
import com.ixtebex.vellabex.fieldmatch.FieldMatchRule

/*
 * The start of the promoted tiles on a new field: the campaigns of the tiles config (fetched by
 * ConfigFetchTask into the config cache) are matched against the field being edited, and the
 * first campaign that fits asks the tiles server for the field's static tiles.
 */

/** Called when the input starts on a field: requests the tiles of the matching campaign, if any. */
fun VellaBexController.onStartInput(info: EditorInfo?) {
  editorInfo = info
  activePackage = info?.packageName
  closed = false
  currentQuery = ""
  pendingQuery = ""
  // Nothing is shown for this field yet: the last field's query would drop its answer as a repeat.
  lastSearchQuery = null
  cancelPendingRequest()
  store.configCache.loadFromPrefs()
  val campaigns = store.configCache.cacheRecord?.value.orEmpty()
  val match = if (info == null) null else campaigns.firstOrNull { it.matches(info) }
  campaign = match
  if (match == null) {
    hideTiles()
    return
  }
  requestTiles(match, "", "")
}

/**
 * Called as the text before the cursor changes: the field's campaign asks for the tiles of the typed
 * text (its search when typed, its static tiles when empty). The query of the field stays the same,
 * so an earlier answer still in flight can show its pre-fetched answer for this text.
 */
fun VellaBexController.onTextChanged(text: String) {
  val match = campaign ?: return
  if (closed || text == pendingQuery) return
  pendingQuery = text
  requestTiles(match, text, currentQuery)
}

/**
 * A campaign fits a field when its apps list is empty or names the field's app, when one of its
 * must-match rules (if any) matches, and when none of its must-not-match rules does.
 */
fun PromotedTileCampaignModel.matches(info: EditorInfo): Boolean {
  val apps = _showInApps.orEmpty()
  if (apps.isNotEmpty() && info.packageName !in apps) return false
  val mustMatch = _fieldMustMatchAny.orEmpty()
  if (mustMatch.isNotEmpty() && mustMatch.none { it.matches(info) }) return false
  return _fieldMustNotMatchAny.orEmpty().none { it.matches(info) }
}

/**
 * Every condition that the rule sets must hold. Values name EditorInfo's and InputType's constants
 * without their prefix, case-insensitive ("search", "text", "email_address"), or give the number.
 */
fun FieldMatchRule.matches(info: EditorInfo): Boolean {
  val type = info.inputType
  val action = info.imeOptions and EditorInfo.IME_MASK_ACTION
  return (packageNameIn == null || info.packageName in packageNameIn) &&
    (imeActionIn == null || imeActionIn.any { named(it, EditorInfo::class.java, "IME_ACTION_") == action }) &&
    (imeFlagMustHaveAll == null || imeFlagMustHaveAll.all { hasFlag(info.imeOptions, named(it, EditorInfo::class.java, "IME_FLAG_")) }) &&
    (imeFlagMustNotHaveAny == null || imeFlagMustNotHaveAny.none { hasFlag(info.imeOptions, named(it, EditorInfo::class.java, "IME_FLAG_")) }) &&
    (inputTypeClassIn == null || inputTypeClassIn.any { named(it, InputType::class.java, "TYPE_CLASS_") == type and InputType.TYPE_MASK_CLASS }) &&
    (inputTypeVariationIn == null || inputTypeVariationIn.any { variation(it, type) == type and InputType.TYPE_MASK_VARIATION }) &&
    (inputTypeVariationNotIn == null || inputTypeVariationNotIn.none { variation(it, type) == type and InputType.TYPE_MASK_VARIATION }) &&
    (inputTypeFlagMustHaveAll == null || inputTypeFlagMustHaveAll.all { hasFlag(type, flag(it, type)) }) &&
    (inputTypeFlagMustNotHaveAny == null || inputTypeFlagMustNotHaveAny.none { hasFlag(type, flag(it, type)) }) &&
    (hintTextRegex == null || hintTextPattern?.containsMatchIn(info.hintText?.toString().orEmpty()) == true) &&
    (privateImeOptionRegex == null || privateImeOptionPattern?.containsMatchIn(info.privateImeOptions.orEmpty()) == true)
}

private fun hasFlag(value: Int, flag: Int?) = flag != null && flag != 0 && value and flag == flag

/** The constant of cls named prefix + value (or the number itself); null when there is none. */
private fun named(value: String, cls: Class<*>, prefix: String): Int? =
  value.toIntOrNull() ?: runCatching { cls.getField(prefix + value.uppercase()).getInt(null) }.getOrNull()

/** Variations and flags are named per class: TYPE_TEXT_VARIATION_EMAIL_ADDRESS, TYPE_NUMBER_FLAG_SIGNED. */
private fun variation(value: String, type: Int) = named(value, InputType::class.java, classPrefix(type) + "VARIATION_")

private fun flag(value: String, type: Int) = named(value, InputType::class.java, classPrefix(type) + "FLAG_")

private fun classPrefix(type: Int) = when (type and InputType.TYPE_MASK_CLASS) {
  InputType.TYPE_CLASS_NUMBER -> "TYPE_NUMBER_"
  InputType.TYPE_CLASS_DATETIME -> "TYPE_DATETIME_"
  InputType.TYPE_CLASS_PHONE -> "TYPE_PHONE_"
  else -> "TYPE_TEXT_"
}
