/*
 * Immutable record of one affiliate suggestion, filled by Gson from the JSON keys named in its
 * SerializedName annotations. The controller checks keywords against typed text. It then calls
 * copyWithTexts to build a display copy whose text, URL and web-view title have their placeholders
 * replaced. The adapter reads text, buttonText and hideOnline to draw the card. equals and
 * hashCode cover all ten fields, so two items with the same content compare equal.
 */
package affiliate;

import java.util.List;


import kotlin.jvm.internal.Intrinsics;

public final class AffiliateLinkItem {
    @com.google.gson.annotations.SerializedName("id")
    private final String affiliateId;
    @com.google.gson.annotations.SerializedName("keywords")
    private final List<List<String>> keywords;
    @com.google.gson.annotations.SerializedName("text")
    private final String text;
    @com.google.gson.annotations.SerializedName("button_text")
    private final String buttonText;
    @com.google.gson.annotations.SerializedName("url")
    private final String affiliateUrl;
    @com.google.gson.annotations.SerializedName("apps")
    private final List<String> apps;
    @com.google.gson.annotations.SerializedName("webview_title")
    private final String webViewTitle;
    @com.google.gson.annotations.SerializedName("open_in_custom_tab")
    private final boolean openInCustomTab;
    @com.google.gson.annotations.SerializedName("open_in_browser")
    private final boolean openInBrowser;
    @com.google.gson.annotations.SerializedName("hide_online")
    private final boolean hideOnline;

    public AffiliateLinkItem(
            String affiliateId,
            List<? extends List<String>> keywords,
            String text,
            String buttonText,
            String affiliateUrl,
            List<String> apps,
            String webViewTitle,
            boolean openInCustomTab,
            boolean openInBrowser,
            boolean hideOnline
    ) {
        this.affiliateId = affiliateId;
        // The list reference is stored as given through an unchecked cast that only widens the
        // wildcard type.
        this.keywords = (List<List<String>>) (List) keywords;
        this.text = text;
        this.buttonText = buttonText;
        this.affiliateUrl = affiliateUrl;
        this.apps = apps;
        this.webViewTitle = webViewTitle;
        this.openInCustomTab = openInCustomTab;
        this.openInBrowser = openInBrowser;
        this.hideOnline = hideOnline;
    }

    /**
     * Builds the display version of a matched item. The three text fields are replaced by the
     * substituted values, and the other seven are carried over, so id, keywords, apps and flags
     * match the source item.
     */
    public static AffiliateLinkItem copyWithTexts(
            AffiliateLinkItem item,
            String newText,
            String newUrl,
            String newWebViewTitle
    ){
        return new AffiliateLinkItem(
                item.affiliateId,
                item.keywords,
                newText,
                item.buttonText,
                newUrl,
                item.apps,
                newWebViewTitle,
                item.openInCustomTab,
                item.openInBrowser,
                item.hideOnline);
    }

    public final String getAffiliateId() { return this.affiliateId; }

    public final String getAffiliateUrl() { return this.affiliateUrl; }

    public final List<String> getApps() { return this.apps; }

    public final String getButtonText() { return this.buttonText; }

    /**
     * Intrinsics.areEqual is null-safe equality, so two null fields count as equal; lists are
     * compared with their own equals, element by element.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        return o instanceof AffiliateLinkItem &&
                Intrinsics.areEqual(this.affiliateId, ((AffiliateLinkItem)o).affiliateId) &&
                Intrinsics.areEqual(this.keywords, ((AffiliateLinkItem)o).keywords) &&
                Intrinsics.areEqual(this.text, ((AffiliateLinkItem)o).text) &&
                Intrinsics.areEqual(this.buttonText, ((AffiliateLinkItem)o).buttonText) &&
                Intrinsics.areEqual(this.affiliateUrl, ((AffiliateLinkItem)o).affiliateUrl) &&
                Intrinsics.areEqual(this.apps, ((AffiliateLinkItem)o).apps) &&
                Intrinsics.areEqual(this.webViewTitle, ((AffiliateLinkItem)o).webViewTitle) &&
                this.openInCustomTab == ((AffiliateLinkItem)o).openInCustomTab &&
                this.openInBrowser == ((AffiliateLinkItem)o).openInBrowser &&
                this.hideOnline == ((AffiliateLinkItem)o).hideOnline;
    }

    public final boolean getHideOnline() { return this.hideOnline; }

    public final List<List<String>> getKeywords() { return this.keywords; }

    public final boolean getOpenInBrowser() { return this.openInBrowser; }

    public int hashCode() {
        // affiliateId is dereferenced with no null check, so hashing needs a non-null id, while
        // every other reference field hashes null as 0.
        int affiliateIdHashCode = this.affiliateId.hashCode() * 31;
        int keywordsHashCode = keywords != null ? keywords.hashCode() : 0;
        // Fields are folded in declaration order with the multiplier 31, the same order equals
        // uses.
        int hashSoFar = (((((affiliateIdHashCode + keywordsHashCode) * 31 + java.util.Objects.hashCode(this.text)) * 31 + java.util.Objects.hashCode(this.buttonText)) * 31 + java.util.Objects.hashCode(this.affiliateUrl)) * 31 + java.util.Objects.hashCode(this.apps)) * 31;
        int webViewTitleHashCode = webViewTitle != null ? webViewTitle.hashCode() : 0;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so each flag
        // adds a fixed, distinct term.
        int tempOpenInCustomTab = this.openInCustomTab ? 1231 : 1237;
        int tempOpenInBrowser = this.openInBrowser ? 1231 : 1237;
        int tempHideOnline = this.hideOnline ? 1231 : 1237;

        return (((hashSoFar + webViewTitleHashCode) * 31 + tempOpenInCustomTab) * 31 + tempOpenInBrowser) * 31
                + tempHideOnline;
    }

    public final boolean getOpenInCustomTab() { return this.openInCustomTab; }

    public final String getText() { return this.text; }

    public final String getWebViewTitle() { return this.webViewTitle; }

    /**
     * Prints every field in declaration order; nested keyword lists use their own toString, for
     * example keywords=[[shoes, sneakers]].
     */
    public String toString() {
        var affiliateId3 = this.affiliateId;
        var keywords1 = this.keywords;
        var text1 = this.text;
        var buttonText = this.buttonText;
        var affiliateUrl2 = this.affiliateUrl;
        var apps1 = this.apps;
        var webViewTitle2 = this.webViewTitle;
        var openInCustomTab = this.openInCustomTab;
        var openInBrowser = this.openInBrowser;
        var hideOnline = this.hideOnline;
        return "AffiliateLinkItem(affiliateId=" + affiliateId3 + ", keywords=" + keywords1 + ", text=" + text1 + ", buttonText=" + buttonText + ", affiliateUrl=" + affiliateUrl2 + ", apps=" + apps1 + ", webViewTitle=" + webViewTitle2 + ", openInCustomTab=" + openInCustomTab + ", openInBrowser=" + openInBrowser + ", hideOnline=" + hideOnline + ")";
    }
}
