/*
 * Click listener for the voice-typing explainer. It logs a settings-click event, then opens the
 * system app-settings page for the package given at construction. Any exception from that step is
 * caught and reported as a non-fatal crash, and the user sees a long toast instead of the app
 * crashing.
 */
package voice2;

import android.view.View;
import android.widget.Toast;

import com.ixtebex.voice.explainer.VoiceTypingExplainerActivity;

import app.analytics4.AnalyticsLogger;
import app.analytics.AnalyticsEvent;
import app.appcontext.AppContextHolder;
import app.keyboard.core.DeviceUtils;
import app.logging.CrashLogger;

public final class GoogleSettingsClickListener implements View.OnClickListener {
    public final VoiceTypingExplainerActivity activity;
    public final String packageName;

    public GoogleSettingsClickListener(VoiceTypingExplainerActivity voiceTypingExplainerActivity, String str) {
        this.activity = voiceTypingExplainerActivity;
        this.packageName = str;
    }

    @Override
    public final void onClick(View view) {
        VoiceTypingExplainerActivity activity = this.activity;
        String packageName = this.packageName;
        AnalyticsLogger.logEvent(AnalyticsEvent.VOICE_GOOGLE_SETTINGS_CLICKED);

        // Catching Exception broadly keeps a missing package or unresolvable settings intent from
        // crashing the activity.
        try {
            DeviceUtils.openAppSettings(activity, packageName);
        } catch (Exception e) {
            CrashLogger crashLogger = AppContextHolder.crashLogger;
            // Only forces a NullPointerException if the crash logger was never set.
            crashLogger.getClass();

            crashLogger.logNonfatal(e);
            // 1 is Toast.LENGTH_LONG.
            Toast.makeText(activity, "Unable to open Google app settings", 1).show();
        }

    }
}
