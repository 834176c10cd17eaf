/*
 * A click listener that switches on kind to handle three unrelated buttons, each with its own
 * target object. Kind 0 toggles tutorial audio muting on an assistant panel: it stores the new
 * setting in local preferences and in AppConfig, then plays or releases audio and refreshes the
 * panel. Kind 1 logs a skipped phone login and finishes the login activity. Any other kind closes
 * affiliate app suggestions and logs the close to two loggers.
 */
package app.evnefen.callbacks;

import android.view.View;

import affiliate.AffiliateLinksController;
import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import appconfig.settings.AppConfig;
import com.ixtebex.afflliatesuggestions.AffiliateSuggestionsView;
import com.ixtebex.evnefen.phonelogin.PhoneLoginActivity;
import com.ixtebex.settings.SettingsStore;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import listeners.AssistantPanel;
import preferences.PreferenceUtils;
import setup.InputEventLogger;
import logging.EventLogger;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                AssistantPanel this$0 = (AssistantPanel) obj;
                InputEventLogger.EventType eventType = this$0.getEventType();
                // Without an event type the click does nothing at all: no analytics, no preference
                // write and no refresh.
                if (eventType == null) {
                    return;
                }
                SettingsStore settingsStore = SettingsStore.INSTANCE;
                Boolean isEvneFenAudioMuted = settingsStore.isEvneFenAudioMuted();
                AnalyticsLogger.logEvent(AnalyticsEvent.EASY_CONFIG_MUTE_TOGGLED);
                // The new setting is the inverse of the stored one. Stored false gives true, which
                // is written to the local key and as the string "true" to AppConfig, followed by
                // releaseAudio. Stored true gives false and re-dispatches the event type.
                boolean muted = !isEvneFenAudioMuted.booleanValue();
                PreferenceUtils.putBoolean(settingsStore.localPrefs, "mute_easy_config_tutorial", muted);
                AppConfig appConfig = AppConfig.instance;
                KClass type = Reflection.getOrCreateKotlinClass(Boolean.TYPE);
                String valueOf = String.valueOf(!isEvneFenAudioMuted.booleanValue());
                // Only a null check, since setValue is called statically.
                appConfig.getClass();
                AppConfig.setValue("easy_config_audio_muted", type, valueOf);
                if (isEvneFenAudioMuted.booleanValue()) {
                    this$0.dispatch(eventType, new NoOpAction());
                } else {
                    this$0.releaseAudio();
                }
                // Runs after either branch so the panel reflects the new mute state.
                this$0.refresh();
                return;
            case 1:
                PhoneLoginActivity phoneLoginActivity = (PhoneLoginActivity) obj;
                int i2 = PhoneLoginActivity.initToken;
                AnalyticsLogger.logEvent(AnalyticsEvent.SKIPPED_PHONE_LOGIN);
                phoneLoginActivity.finish();
                return;
            default:
                AffiliateLinksController affiliateLinksController = (AffiliateLinksController) obj;
                int i3 = AffiliateSuggestionsView.initToken;
                affiliateLinksController.dismissed = true;
                affiliateLinksController.hideLinks();
                String[] strArr = new String[2];
                strArr[0] = "app";
                String packageName = affiliateLinksController.packageName;
                strArr[1] = packageName;
                AnalyticsEvent analyticsEvent = AnalyticsEvent.APP_SUGGESTION_CLOSED;
                // The close is logged to both loggers: once as an item event carrying the package
                // name, and once with the "app" and package name pair.
                AnalyticsLogger.logItemEvent(analyticsEvent, null, packageName);
                EventLogger.logEvent(analyticsEvent, strArr);
                return;
        }
    }
}
