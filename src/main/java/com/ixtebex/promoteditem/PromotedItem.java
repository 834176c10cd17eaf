package com.ixtebex.promoteditem;

import android.content.pm.PackageManager;
import android.view.inputmethod.EditorInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * One promoted item of the "promoted_items" remote config: the top-bar icon (a Lottie animation,
 * named text by its callers), the panel it opens (title, description, button and logo, or a full
 * Lottie), who may see it, and the target a tap opens: a click URL, an app's Play Store page or
 * one of the app's screens.
 */
public final class PromotedItem {
  @SerializedName("id")
  private final String id;
  @SerializedName("title")
  private final String title;
  // The icon's Lottie animation URL; the top bar shows the item once this composition loaded.
  @SerializedName("text")
  private final String text;
  @SerializedName("description")
  private final String description;
  @SerializedName("description_color")
  private final String descriptionColor;
  @SerializedName("button_text")
  private final String buttonText;
  @SerializedName("button_color")
  private final String buttonColor;
  @SerializedName("logo_url")
  private final String logoUrl;
  @SerializedName("loop")
  private final boolean loop;
  @SerializedName("click_url")
  private final String clickUrl;
  @SerializedName("open_in_chrome")
  private final boolean openInChrome;
  @SerializedName("package_name")
  private final String packageName;
  @SerializedName("referrer")
  private final String referrer;
  @SerializedName("screen_name")
  private final String screenName;
  @SerializedName("min_version")
  private final int minVersion;
  // 0 means no upper bound.
  @SerializedName("max_version")
  private final int maxVersion;
  @SerializedName("show_to_premium")
  private final boolean shownToPremium;
  // Null (absent) counts as enabled.
  @SerializedName("enabled")
  private final Boolean enabled;
  // Shown only while the item's own app (packageName) is not installed.
  @SerializedName("show_if_app_missing")
  private final boolean requiresAppMissing;
  // Apps in whose fields the item may show; null or empty means every app.
  @SerializedName("show_in_apps")
  private final List<String> showInApps;
  // At least one of these must be installed (null or empty: no condition).
  @SerializedName("show_if_installed")
  private final List<String> showIfInstalled;
  // None of these may be installed.
  @SerializedName("hide_if_installed")
  private final List<String> hideIfInstalled;
  // A full-panel Lottie item: the panel plays the icon's animation instead of the text layout.
  @SerializedName("lottie_panel")
  private final boolean lottie;
  @SerializedName("center_title")
  private final boolean textCentered;

  public PromotedItem(String id, String title, String text, String description, String descriptionColor,
      String buttonText, String buttonColor, String logoUrl, boolean loop, String clickUrl, boolean openInChrome,
      String packageName, String referrer, String screenName, int minVersion, int maxVersion,
      boolean shownToPremium, Boolean enabled, boolean requiresAppMissing, List<String> showInApps,
      List<String> showIfInstalled, List<String> hideIfInstalled, boolean lottie, boolean textCentered) {
    this.id = id;
    this.title = title;
    this.text = text;
    this.description = description;
    this.descriptionColor = descriptionColor;
    this.buttonText = buttonText;
    this.buttonColor = buttonColor;
    this.logoUrl = logoUrl;
    this.loop = loop;
    this.clickUrl = clickUrl;
    this.openInChrome = openInChrome;
    this.packageName = packageName;
    this.referrer = referrer;
    this.screenName = screenName;
    this.minVersion = minVersion;
    this.maxVersion = maxVersion;
    this.shownToPremium = shownToPremium;
    this.enabled = enabled;
    this.requiresAppMissing = requiresAppMissing;
    this.showInApps = showInApps;
    this.showIfInstalled = showIfInstalled;
    this.hideIfInstalled = hideIfInstalled;
    this.lottie = lottie;
    this.textCentered = textCentered;
  }

  public String getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  public String getText() {
    return text;
  }

  public String getDescription() {
    return description;
  }

  public String getDescriptionColor() {
    return descriptionColor;
  }

  public String getButtonText() {
    return buttonText;
  }

  public String getButtonColor() {
    return buttonColor;
  }

  public String getLogoUrl() {
    return logoUrl;
  }

  public boolean shouldLoop() {
    return loop;
  }

  public String getClickUrl() {
    return clickUrl;
  }

  public boolean isOpenInChrome() {
    return openInChrome;
  }

  public String getPackageName() {
    return packageName;
  }

  public String getReferrer() {
    return referrer;
  }

  public String getScreenName() {
    return screenName;
  }

  public int getMinVersion() {
    return minVersion;
  }

  public int getMaxVersion() {
    return maxVersion == 0 ? Integer.MAX_VALUE : maxVersion;
  }

  public boolean isShownToPremium() {
    return shownToPremium;
  }

  public boolean isEnabled() {
    return enabled == null || enabled;
  }

  public boolean requiresAppMissing() {
    return requiresAppMissing;
  }

  public boolean isLottie() {
    return lottie;
  }

  public boolean isTextCentered() {
    return textCentered;
  }

  /** True when the focused field belongs to one of showInApps, or when that list is empty. */
  public boolean matchesField(EditorInfo editorInfo) {
    if (showInApps == null || showInApps.isEmpty()) {
      return true;
    }
    return editorInfo != null && showInApps.contains(editorInfo.packageName);
  }

  /** The show_if_installed condition: one of those apps is installed, or none is named. */
  public boolean canOpen(PackageManager packageManager) {
    if (showIfInstalled == null || showIfInstalled.isEmpty()) {
      return true;
    }
    for (String pkg : showIfInstalled) {
      if (installed(packageManager, pkg)) {
        return true;
      }
    }
    return false;
  }

  /** The hide_if_installed condition: true when one of those apps is installed. */
  public boolean isInstalled(PackageManager packageManager) {
    if (hideIfInstalled == null) {
      return false;
    }
    for (String pkg : hideIfInstalled) {
      if (installed(packageManager, pkg)) {
        return true;
      }
    }
    return false;
  }

  private static boolean installed(PackageManager packageManager, String packageName) {
    try {
      packageManager.getPackageInfo(packageName, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  /** An item that names an app package opens that app's Play Store page. */
  public boolean isPlayStoreItem() {
    return packageName != null;
  }

  /** An item that names one of the app's screens opens that screen. */
  public boolean isIntentItem() {
    return screenName != null;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof PromotedItem)) return false;
    PromotedItem item = (PromotedItem) other;
    return Objects.equals(id, item.id) && Objects.equals(title, item.title) && Objects.equals(text, item.text)
        && Objects.equals(logoUrl, item.logoUrl) && Objects.equals(clickUrl, item.clickUrl)
        && Objects.equals(packageName, item.packageName) && Objects.equals(screenName, item.screenName)
        && minVersion == item.minVersion && maxVersion == item.maxVersion;
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, title, text, logoUrl, clickUrl, packageName, screenName, minVersion, maxVersion);
  }

  /** Also the key under which a dismissed item is remembered (PromotedItemManager.markSeen). */
  @Override
  public String toString() {
    return "PromotedItem(id=" + id + ", title=" + title + ", text=" + text + ", logoUrl=" + logoUrl
        + ", clickUrl=" + clickUrl + ", packageName=" + packageName + ", screenName=" + screenName
        + ", minVersion=" + minVersion + ", maxVersion=" + maxVersion + ")";
  }
}
