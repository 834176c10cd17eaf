/*
 * Describes one promoted-tile campaign decoded from JSON by a Moshi-generated adapter, with each
 * snake_case key mapped onto an underscore-prefixed property.
 */
package com.ixtebex.vellabex

import com.ixtebex.vellabex.fieldmatch.FieldMatchRule
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The two enable_ flags are non-null and have no default, so Moshi rejects JSON that omits either
 * one, while list keys left out become null.
 */
@JsonClass(generateAdapter = true)
data class PromotedTileCampaignModel(
  @Json(name = "show_in_apps")
  val _showInApps: List<String>? = null,
  @Json(name = "campaign_name") val _campaignName: String?,
  @Json(name = "installed_apps") val _installedApps: List<String>? = null,
  @Json(name = "enable_local_suggestions") val _isLocalSuggestionsEnabled: Boolean,
  @Json(name = "enable_remote_search") val _isRemoteSearchEnabled: Boolean,
  @Json(name = "field_must_match_any") val _fieldMustMatchAny: List<FieldMatchRule>? = null,
  @Json(name = "field_must_not_match_any") val _fieldMustNotMatchAny: List<FieldMatchRule>? = null,
)
