/*
 * Supplies a voice-feature prompt's text and records its life cycle: the description is built once
 * from string resources, each new text set is logged once as a voice-prompt-shown event, and
 * dismissal stores the time and bumps a shown count in shared settings.
 */
package voiceprompt;

import app.analytics.AnalyticsEvent;
import com.ixtebex.R;
import com.ixtebex.settings.SettingsStore;
import app.core.ImeService;
import app.fenviren.FenviRenController;
import app.fenviren.PromptContent;
import prefs.PreferenceCounter;
import kotlin.jvm.internal.Intrinsics;
import app.analytics4.AnalyticsLogger;

public final class VoicePromptPresenter implements PromptContent {

    public final ImeService service;
    public final FenviRenController callbacks;
    public final String description;
    public String lastText;


    public VoicePromptPresenter(ImeService service, FenviRenController callbacks) {
        this.service = service;
        this.callbacks = callbacks;

        String str2 = service.getString(R.string.voice_feature_tip, service.getString(R.string.idx_voice_available_languages));
        // The available-languages string is formatted into the tip; getClass() only throws when
        // the result is null.
        str2.getClass();
        this.description = str2;
    }

    @Override
    public final String getDescription() {
        return this.description;
    }

    @Override
    public final void onDismiss() {
        this.lastText = null;
        SettingsStore settings = SettingsStore.INSTANCE;
        long currentTimeMillis = System.currentTimeMillis();
        settings.prefs.edit().putLong("voice_prompt_last_shown", currentTimeMillis).apply();
        // Read with default 0, so the first dismissal stores 1.
        int shownCount = settings.prefs.getInt("voice_prompt_shown_count", 0) + 1;
        PreferenceCounter.putInt(settings.prefs, "voice_prompt_shown_count", shownCount);
    }

    @Override
    public final void onTextSet(String text) {
        text.getClass();
        // Setting the same text twice in a row logs once; onDismiss clears lastText so the next
        // showing logs again. A null text throws NullPointerException at the getClass() call.
        if (Intrinsics.areEqual(this.lastText, text)) {
            return;
        }
        this.lastText = text;
        AnalyticsLogger.logEvent(AnalyticsEvent.VOICE_PROMPT_SHOWN);
    }
}
