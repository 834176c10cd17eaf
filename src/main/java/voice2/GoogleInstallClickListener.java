/*
 * Click listener for the voice-typing explainer. It logs an install-click event and then asks the
 * activity to open the Play Store page for the package name given at construction.
 */
package voice2;

import android.view.View;

import com.ixtebex.voice.explainer.VoiceTypingExplainerActivity;

import app.analytics4.AnalyticsLogger;
import app.analytics.AnalyticsEvent;

public final class GoogleInstallClickListener implements View.OnClickListener {
    public final VoiceTypingExplainerActivity activity;
    public final String packageName;

    public GoogleInstallClickListener(VoiceTypingExplainerActivity voiceTypingExplainerActivity, String str) {
        this.activity = voiceTypingExplainerActivity;
        this.packageName = str;
    }

    @Override
    public final void onClick(View view) {
        VoiceTypingExplainerActivity activity = this.activity;
        String packageName = this.packageName;
        // Logging comes first, so the click is recorded even if opening the store fails.
        AnalyticsLogger.logEvent(AnalyticsEvent.VOICE_GOOGLE_INSTALL_CLICKED);
        activity.openPlayStore(packageName);

    }
}
