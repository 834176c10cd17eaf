package app.keyboard.ui2;

import affiliate.AffiliateLinkItem;
import affiliate.AffiliateLinksController;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.keyboard.core.DeviceUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

/**
 * One-argument callback shared by several owners; mode picks the body. 2: a tap on an affiliate
 * link of AffiliateLinksController (owner). 4: the failure of the photo-theme metadata upload
 * (owner is the flag setter of that upload).
 */
public final class AffiliateClickHandler implements Function1<Object, Unit> {
    public final int mode;
    public final Object owner;

    public AffiliateClickHandler(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public Unit invoke(Object value) {
        switch (mode) {
            case 2:
                onLinkClick((AffiliateLinkItem) value);
                break;
            case 4:
                Timber.Forest.e((Throwable) value, "Photo theme metadata upload failed");
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Logs the click, opens the link the way the item asks (browser, Custom Tab, or the browser as
     * the default) and slides the strip away; the strip stays dismissed until the next field.
     */
    public void onLinkClick(AffiliateLinkItem item) {
        AffiliateLinksController controller = (AffiliateLinksController) owner;
        AnalyticsLogger.logEvent(AnalyticsEvent.APP_SUGGESTION_LINK_CLICKED,
                "id", item.getAffiliateId(), "app", controller.packageName);
        if (item.getOpenInCustomTab() && !item.getOpenInBrowser()) {
            DeviceUtils.openCustomTab(controller.keyboardService, item.getAffiliateUrl());
        } else {
            DeviceUtils.openUrl(controller.keyboardService, item.getAffiliateUrl());
        }
        controller.dismissed = true;
        controller.hideLinks();
    }
}
