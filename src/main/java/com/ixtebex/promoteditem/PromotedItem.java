package com.ixtebex.promoteditem;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * One promoted item shown in the top bar: a logo (image or Lottie) with a title and text, and the
 * target a tap opens, which is a click URL, an app's Play Store page or one of the app's screens.
 */
public final class PromotedItem {
  @SerializedName("id")
  private final String id;
  @SerializedName("title")
  private final String title;
  @SerializedName("text")
  private final String text;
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

  public PromotedItem(String id, String title, String text, String logoUrl, boolean loop, String clickUrl,
      boolean openInChrome, String packageName, String referrer, String screenName) {
    this.id = id;
    this.title = title;
    this.text = text;
    this.logoUrl = logoUrl;
    this.loop = loop;
    this.clickUrl = clickUrl;
    this.openInChrome = openInChrome;
    this.packageName = packageName;
    this.referrer = referrer;
    this.screenName = screenName;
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
    return loop == item.loop && openInChrome == item.openInChrome && Objects.equals(id, item.id)
        && Objects.equals(title, item.title) && Objects.equals(text, item.text)
        && Objects.equals(logoUrl, item.logoUrl) && Objects.equals(clickUrl, item.clickUrl)
        && Objects.equals(packageName, item.packageName) && Objects.equals(referrer, item.referrer)
        && Objects.equals(screenName, item.screenName);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, title, text, logoUrl, loop, clickUrl, openInChrome, packageName, referrer, screenName);
  }

  @Override
  public String toString() {
    return "PromotedItem(id=" + id + ", title=" + title + ", text=" + text + ", logoUrl=" + logoUrl + ", loop=" + loop
        + ", clickUrl=" + clickUrl + ", openInChrome=" + openInChrome + ", packageName=" + packageName
        + ", referrer=" + referrer + ", screenName=" + screenName + ")";
  }
}
