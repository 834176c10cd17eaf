package com.ixtebex.vellabex

import app.bindings.InstalledPackagesTracker
import app.bindings.TilesPage
import com.ixtebex.settings.SettingsStore
import theme.tiles.Style
import tiles.TileLayout

/*
 * The names under which the tiles controller, view and adapter read the tiles models. Each one
 * reads the model field that holds the value.
 */

var AppSuggestionModel.brand: String
  get() = getBrand()
  set(value) { _name = value }
val AppSuggestionModel.subtitle: String get() = getSubtitle()
val AppSuggestionModel.description: String get() = getDescription()
val AppSuggestionModel.imageUrl: String get() = getImageUrl()
val AppSuggestionModel.iconUrl: String get() = getImageUrl()
val AppSuggestionModel.packageName: String get() = getPackageName()
val AppSuggestionModel.clickTrackingUrls: List<String> get() = getClickTrackingUrls()
val AppSuggestionModel.impressionUrls: List<String>? get() = _impressionUrls
val AppSuggestionModel.lottieUrl: String? get() = _lottieUrl
val AppSuggestionModel.icon: String? get() = _icon
val AppSuggestionModel.roundIcon: Boolean? get() = _roundIcon
val AppSuggestionModel.clickUrl: String? get() = _clickUrl
val AppSuggestionModel.clickUrlApps: List<String>? get() = _clickUrlApps
val AppSuggestionModel.preferredUrl: String? get() = _preferredUrl
val AppSuggestionModel.preferredUrlApps: List<String>? get() = _preferredUrlApps
val AppSuggestionModel.componentName: String? get() = _componentName
val AppSuggestionModel.actionType: String? get() = _actionType
val AppSuggestionModel.itemType: String? get() = _itemType
val AppSuggestionModel.tileType: String? get() = _tileType
val AppSuggestionModel.installButtonText: String? get() = _installButtonText
val AppSuggestionModel.openInChrome: Boolean? get() = _openInChrome
val AppSuggestionModel.showIfInstalled: List<String>? get() = _showIfInstalled
val AppSuggestionModel.hideIfInstalled: List<String>? get() = _hideIfInstalled
val AppSuggestionModel.subtitleColor: String? get() = _subTitleColor
val AppSuggestionModel.subtitleContainerColor: String? get() = _subtitleContainerColor
val AppSuggestionModel.nameContainerColor: String? get() = _nameContainerColor
val AppSuggestionModel.nameColor: String? get() = _nameColor
val AppSuggestionModel.isValid: Boolean get() = isValid()
/** The key of the page a drill-down or more tile opens. */
val AppSuggestionModel.childKey: String? get() = nextToken

val VellaBexResponse.dataType: TileLayout get() = _dataType
val VellaBexResponse.title: String? get() = sectionTitle
val VellaBexResponse.roundedLargeIcon: Boolean get() = showLargeStaticIcons

val PromotedTileCampaignModel.campaignName: String? get() = _campaignName
val PromotedTileCampaignModel.localSuggestionsEnabled: Boolean get() = _isLocalSuggestionsEnabled
val PromotedTileCampaignModel.remoteSearchEnabled: Boolean get() = _isRemoteSearchEnabled

/** The page this one was opened from. */
val TilesPage.parent: String? get() = previousPage
/** The pills chosen on the way to this page. */
val TilesPage.pills get() = selections
/** The URL of the child page for key, or null when this page has none. */
fun TilesPage.findChild(key: String?) = buildUrl(key)

/** The installed packages the tracker has collected. */
val InstalledPackagesTracker.packages get() = pendingPackages

fun SettingsStore.firstAppOpenTime(): Long = firstAppOpenTime
fun SettingsStore.installationId(): String = installationId
fun SettingsStore.deviceId(): String = getAndroidId()
fun SettingsStore.uuid(): String = uniqueId

/* The names under which the tiles adapter reads a tiles style. */
val Style.loadingAnimationRes: Int get() = loadingLottie
val Style.foregroundRes: Int get() = rippleDrawableRes
val Style.separatorColor: Int get() = dividerColor
val Style.dividerAlpha: Float get() = horizontalScrollableTileBackgroundAlpha
val Style.buttonTextColor: Int get() = verticalTilesInstallButtonTextColor
val Style.buttonBackgroundRes: Int get() = verticalTilesInstallButtonBackground
