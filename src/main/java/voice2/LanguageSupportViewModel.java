/*
 * View model that starts a check of which languages Google's speech recognizer supports. A device
 * flag stored in settings chooses the recognizer component: Speech Services on Android Go devices,
 * the Google Search recognizer otherwise. The constructor asks VoiceSupportChecker for that app's
 * status and stores it on a VoiceLanguageCheckReceiver. If the app is enabled and has a voice
 * component, it logs an event and sends an ordered GET_LANGUAGE_DETAILS broadcast to the
 * recognizer's package, with the receiver collecting the result asynchronously. mutableLiveData
 * and liveData are one object under two declared types.
 */
package voice2;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import app.analytics4.AnalyticsLogger;
import app.analytics.AnalyticsEvent;
import app.voice.VoiceAppStatus;
import app.voice.VoiceLanguageCheckReceiver;
import app.voice.VoiceSupportAction;
import app.voice.VoiceSupportChecker;

import com.ixtebex.IxteBexApplication;
import com.ixtebex.settings.SettingsStore;

import java.util.Objects;

public final class LanguageSupportViewModel extends androidx.lifecycle.AndroidViewModel {
    public final MutableLiveData<VoiceSupportAction> mutableLiveData = new MutableLiveData<>();
    /**
     * Same object as mutableLiveData, exposed with a raw type.
     */
    public final MutableLiveData liveData = this.mutableLiveData;

    public LanguageSupportViewModel(Application application) {
        super(application);
        Application app = getApplication();
        // Only forces a NullPointerException if there is no application.
        app.getClass();
        Context applicationContext = ((IxteBexApplication) app).getApplicationContext();

        VoiceLanguageCheckReceiver receiver = new VoiceLanguageCheckReceiver(Objects.requireNonNull(applicationContext));

        SettingsStore settings = SettingsStore.INSTANCE;
        // The Android Go flag defaults to false, so without the stored preference the Google
        // Search recognizer is used.
        ComponentName recognizerComponent = settings.prefs.getBoolean("is_android_go_device", false) ? VoiceSupportChecker.GOOGLE_SPEECH_SERVICES_RECOGNIZER : VoiceSupportChecker.GOOGLE_SEARCH_RECOGNIZER;

        // The assignment stores the queried status on the receiver and tests it in the same
        // expression.
        if ((receiver.voiceAppStatus = VoiceSupportChecker.queryAppStatus(receiver.context, recognizerComponent)).isEnabled()) {
            VoiceAppStatus status = receiver.voiceAppStatus;
            // Broadcasts only when the status is missing or reports a voice component; otherwise
            // the constructor ends without a request.
            if (status == null || status.getHasVoiceComponent()) {
                // Track the event
                AnalyticsLogger.logEvent(AnalyticsEvent.VOICE_LANGUAGE_SUPPORT_CHECKED);

                // Query the speech recognizer for supported languages
                Intent intent = new Intent("android.speech.action.GET_LANGUAGE_DETAILS");
                // Recomputes the same recognizer choice as above from the preference rather than
                // reusing recognizerComponent.
                intent.setPackage((settings.prefs.getBoolean("is_android_go_device", false) ? VoiceSupportChecker.GOOGLE_SPEECH_SERVICES_RECOGNIZER : VoiceSupportChecker.GOOGLE_SEARCH_RECOGNIZER).getPackageName());
                // The receiver is passed as the final result receiver, so it gets the result after
                // all ordered receivers run; -1 is the initial result code and no permission is
                // required.
                receiver.context.sendOrderedBroadcast(intent, null, receiver, null, -1, null, null);
                return;
            }
        }

    }
}
