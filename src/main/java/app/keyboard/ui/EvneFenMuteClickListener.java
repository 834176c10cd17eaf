/*
 * Toggles the hint video's mute setting when the mute button is tapped. It logs the toggle, writes
 * the inverted value to both local preferences and app config, and then has the fragment re-read
 * the setting to update volume and icon.
 */
package app.keyboard.ui;

import android.view.View;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.player.PlayerController;
import appconfig.settings.AppConfig;
import preferences.PreferenceUtils;
import com.ixtebex.settings.SettingsStore;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

public final class EvneFenMuteClickListener implements View.OnClickListener {
    public final ChooseHintFragment fragment;
    public final PlayerController player;

    public EvneFenMuteClickListener(ChooseHintFragment chooseHintFragment, PlayerController playerController) {
        this.fragment = chooseHintFragment;
        this.player = playerController;
    }

    @Override
    public final void onClick(View view) {
        SettingsStore settingsStore = SettingsStore.INSTANCE;
        Boolean isEvneFenAudioMuted = settingsStore.isEvneFenAudioMuted();
        AnalyticsLogger.logEvent(AnalyticsEvent.EASY_CONFIG_MUTE_TOGGLED);
        // Both stores receive the inverse of the value read above; for example, a current true
        // writes false to each.
        boolean muted = !isEvneFenAudioMuted;
        PreferenceUtils.putBoolean(settingsStore.localPrefs, "mute_easy_config_tutorial", muted);
        KClass type = Reflection.getOrCreateKotlinClass(boolean.class);
        String value = String.valueOf(!isEvneFenAudioMuted.booleanValue());
        // App config takes the value as the string "true" or "false" together with the boolean
        // type.
        AppConfig.setValue("easy_config_audio_muted", type, value);
        this.fragment.applyMuteState(this.player);
    }
}
