package affiliate;

import java.util.List;

import hashing.HashUtils;

import su.j;

public final class AffiliateLinkItem {
    @ct.c_2("id")
    private final String affiliateId;
    @ct.c_2("keywords")
    private final List<List<String>> keywords;
    @ct.c_2("text")
    private final String text;
    @ct.c_2("button_text")
    private final String buttonText;
    @ct.c_2("url")
    private final String affiliateUrl;
    @ct.c_2("apps")
    private final List<String> apps;
    @ct.c_2("webview_title")
    private final String webViewTitle;
    @ct.c_2("open_in_custom_tab")
    private final boolean openInCustomTab;
    @ct.c_2("open_in_browser")
    private final boolean openInBrowser;
    @ct.c_2("hide_online")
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

    public boolean equals(Object o) {
        if (this == o) return true;
        return o instanceof AffiliateLinkItem &&
                j.a(this.affiliateId, ((AffiliateLinkItem)o).affiliateId) &&
                j.a(this.keywords, ((AffiliateLinkItem)o).keywords) &&
                j.a(this.text, ((AffiliateLinkItem)o).text) &&
                j.a(this.buttonText, ((AffiliateLinkItem)o).buttonText) &&
                j.a(this.affiliateUrl, ((AffiliateLinkItem)o).affiliateUrl) &&
                j.a(this.apps, ((AffiliateLinkItem)o).apps) &&
                j.a(this.webViewTitle, ((AffiliateLinkItem)o).webViewTitle) &&
                this.openInCustomTab == ((AffiliateLinkItem)o).openInCustomTab &&
                this.openInBrowser == ((AffiliateLinkItem)o).openInBrowser &&
                this.hideOnline == ((AffiliateLinkItem)o).hideOnline;
    }

    public final boolean getHideOnline() { return this.hideOnline; }

    public final List<List<String>> getKeywords() { return this.keywords; }

    public final boolean getOpenInBrowser() { return this.openInBrowser; }

    public int hashCode() {
        int affiliateIdHashCode = this.affiliateId.hashCode() * 31;
        int keywordsHashCode = keywords != null ? keywords.hashCode() : 0;
        int hashSoFar = HashUtils.addListHash(
                HashUtils.addStringHash(
                        HashUtils.addStringHash(
                                HashUtils.addStringHash((affiliateIdHashCode + keywordsHashCode) * 31, this.text, 31),
                                this.buttonText, 31),
                        this.affiliateUrl, 31),
                31, this.apps);
        int webViewTitleHashCode = webViewTitle != null ? webViewTitle.hashCode() : 0;
        int tempOpenInCustomTab = this.openInCustomTab ? 1231 : 1237;
        int tempOpenInBrowser = this.openInBrowser ? 1231 : 1237;
        int tempHideOnline = this.hideOnline ? 1231 : 1237;

        return (((hashSoFar + webViewTitleHashCode) * 31 + tempOpenInCustomTab) * 31 + tempOpenInBrowser) * 31
                + tempHideOnline;
    }

    public final boolean getOpenInCustomTab() { return this.openInCustomTab; }

    public final String getText() { return this.text; }

    public final String getWebViewTitle() { return this.webViewTitle; }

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
