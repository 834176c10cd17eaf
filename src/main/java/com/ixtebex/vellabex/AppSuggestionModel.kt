/*
 * Holds one promoted tile decoded by Moshi from JSON, with each constructor parameter bound to a
 * JSON key and kept as a nullable field. The getters turn null into "" or an empty list.
 * contentHash is computed once, when the object is built, from a chosen subset of fields. The
 * computed flags sort tiles into search-query, drilldown and "more" kinds, and isValid combines
 * those flags with the link fields.
 */
package com.ixtebex.vellabex

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Objects

/**
 * Represents data model related to individual promoted tile.
 */
@JsonClass(generateAdapter = true)
data class AppSuggestionModel
    /**
     * The generated adapter uses these defaults only when a key is absent, so an explicit JSON
     * null still arrives as null.
     */
    @Keep
    constructor(
        @param:Json(name = "brand") var _name: String? = "",
        @param:Json(name = "subtitle") val _subTitle: String? = "",
        @param:Json(name = "subtitle_color") val _subTitleColor: String? = "",
        @param:Json(name = "description") val _description: String? = "",
        @param:Json(name = "open_in_chrome") val _openInChrome: Boolean? = false,
        @param:Json(name = "iurl") val _imageUrl: String? = "",
        @param:Json(name = "lottie_url") val _lottieUrl: String? = "",
        @param:Json(name = "round_icon") val _roundIcon: Boolean? = false,
        @param:Json(name = "rurl") val _clickUrl: String? = "",
        @param:Json(name = "impurl") val _impressionUrls: List<String>? = null,
        @param:Json(name = "dk_clickurl") val _clickTrackingUrls: List<String>? = null,
        @param:Json(name = "dk_launch_app_url") val _preferredUrl: String? = null,
        @param:Json(name = "dk_launch_app") val _preferredUrlApps: List<String>? = emptyList(),
        @param:Json(name = "dk_rurl_app") val _clickUrlApps: List<String>? = emptyList(),
        @param:Json(name = "dk_bg_color") val _backgroundColor: String? = null,
        @param:Json(name = "package_name") val _packageName: String? = null,
        @param:Json(name = "component_name") val _componentName: String? = null,
        @param:Json(name = "icon") val _icon: String? = null,
        @param:Json(name = "action_type") val _actionType: String? = null,
        @param:Json(name = "item_type") val _itemType: String? = null,
        @param:Json(name = "card_cta") val _installButtonText: String? = null,
        @param:Json(name = "show_if_installed") val _showIfInstalled: List<String>? = emptyList(),
        @param:Json(name = "hide_if_installed") val _hideIfInstalled: List<String>? = emptyList(),
        @param:Json(name = "subtitle_icon") val subtitleIcon: String? = null,
        @param:Json(
            name = "subtitle_container_color",
        ) val _subtitleContainerColor: String? = null,
        @param:Json(
            name = "is_bottom_aligned_subtitle",
        ) val isBottomAlignedSubtitle: Boolean? = false,
        @param:Json(name = "name_container_color") val _nameContainerColor: String? = null,
        @param:Json(name = "name_color") val _nameColor: String? = null,
        @param:Json(
            name = "enable_subtitle_container_border",
        ) val enableSubtitleContainerBorder: Boolean? = false,
        @param:Json(
            name = "enable_brand_auto_resize",
        ) val enableBrandAutoResize: Boolean? = false,
        @param:Json(
            name = "show_padding",
        ) val showPadding: String? = "none",
        @param:Json(name = "tile_type") val _tileType: String? = null,
        @param:Json(name = "next_token") val nextToken: String? = null,
    ) {
        // Property initializers run after the constructor fields are set, so the getters are safe
        // here. Later changes to the var _name do not refresh this value. Click URLs, tracking
        // lists and colors are left out, so tiles that differ only in those fields hash the same.
        val contentHash =
            Objects.hash(
                getBrand(),
                _lottieUrl ?: "",
                getImageUrl(),
                getSubtitle(),
                getPackageName(),
                _componentName ?: "",
                _installButtonText ?: "",
                _roundIcon ?: false,
                getDescription(),
                _itemType,
                showPadding,
                _tileType,
                nextToken,
            )

        /** dk_bg_color and impurl, as the banner reads them. */
        @Transient @JvmField val backgroundColor: String? = _backgroundColor

        // These fields are declared in the class body, not the constructor, so the data class
        // equals, hashCode and copy ignore them.
        @Transient @JvmField val impressionUrls: List<String>? = _impressionUrls

        // Callers and contentHash treat a null brand and an empty brand the same, because both
        // come back as "".
        fun getBrand() = _name ?: ""

        fun getDescription() = _description ?: ""

        fun getImageUrl() = _imageUrl ?: ""

        fun getPackageName() = _packageName ?: ""

        fun getSubtitle() = _subTitle ?: ""

        fun getClickTrackingUrls() = _clickTrackingUrls ?: emptyList()

        // _icon is checked only for null, so an empty icon string still makes a tile non-empty.
        val isEmptyTile get() =
            _icon == null &&
                _imageUrl.isNullOrEmpty() &&
                _packageName.isNullOrEmpty() &&
                _lottieUrl.isNullOrEmpty()

        // A "drilldown" tile whose nextToken is null or "" is not a drilldown.
        val isDrilldown get() = _tileType == "drilldown" && !nextToken.isNullOrEmpty()

        val isSearchQuery get() = _itemType == "search_query"

        val isMoreAction get() =
            (_tileType == "more_append" || _tileType == "more_replace") &&
                !nextToken.isNullOrEmpty()

        // Cases are checked in order, so blank, search-query, drilldown and "more" tiles are valid
        // even with no link at all.
        fun isValid() = when {
            _itemType == "blank" -> true
            isSearchQuery || isDrilldown || isMoreAction -> true
            // Only a null _actionType counts as missing. A tile with no URL and no package but an
            // action type of "" is still valid.
            _clickUrl.isNullOrEmpty() && _packageName.isNullOrEmpty() && _actionType == null -> false
            else -> true
        }
    }
