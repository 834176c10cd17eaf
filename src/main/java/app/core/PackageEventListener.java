/*
 * Maps Android package broadcast actions to analytics events and logs each with the package name
 * under "app": added, replaced and removed become install, update and uninstall. Any other action,
 * null included, logs nothing, since each comparison calls equals on the string literal.
 */
package app.core;

import app.analytics.AnalyticsEvent;

import app.analytics4.AnalyticsLogger;

import app.rentevik.PackageListener;

public final class PackageEventListener implements PackageListener {

    @Override
    public final void onPackageEvent(String action, String packageName) {
        AnalyticsEvent analyticsEvent;
        if ("android.intent.action.PACKAGE_ADDED".equals(action)) {
            analyticsEvent = AnalyticsEvent.APP_INSTALLED;
        } else if ("android.intent.action.PACKAGE_REPLACED".equals(action)) {
            analyticsEvent = AnalyticsEvent.APP_UPDATED;
        } else if ("android.intent.action.PACKAGE_REMOVED".equals(action)) {
            analyticsEvent = AnalyticsEvent.APP_UNINSTALLED;
        } else {
            analyticsEvent = null;
        }
        if (analyticsEvent != null) {
            AnalyticsLogger.logEvent(analyticsEvent, "app", packageName);
        }
    }
}
