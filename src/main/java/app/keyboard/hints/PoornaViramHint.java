/*
 * Counts entries of code 2404 (U+0964, the Devanagari danda) and shows the poorna viram info toast
 * on the third one with no '.' in between. After showing it, it turns its own preference off, so
 * the toast appears once. Nothing is counted while that preference is off, while single-tap poorna
 * viram is on, or while transliteration is disabled.
 */
package app.keyboard.hints;

import app.inputmode.LanguageModeController;
import app.keyboard.hints.HintRegistry.HintHandler;
import preferences.PreferenceUtils;
import com.ixtebex.R;
import com.ixtebex.settings.SettingsStore;
import ixvolor.IxvoLor;

public final class PoornaViramHint implements HintHandler {
    public int consecutiveDots;

    @Override
    public final void onCharTyped(int code) {
        SettingsStore settingsStore = SettingsStore.INSTANCE;
        if (!settingsStore.prefs.getBoolean("show_poorna_viram_hint", true) || settingsStore.prefs.getBoolean("single_tap_poornaviram", false) || LanguageModeController.isTransliterationDisabled()) {
            return;
        }
        // A '.' (code 46) restarts the count; any other code leaves it unchanged.
        if (code == 46) {
            this.consecutiveDots = 0;
        } else if (code == 2404) {
            int count = this.consecutiveDots + 1;
            this.consecutiveDots = count;
            if (count >= 3) {
                IxvoLor.show(R.string.show_poorna_viram_info);
                PreferenceUtils.putBoolean(settingsStore.prefs, "show_poorna_viram_hint", false);
                this.consecutiveDots = 0;
            }
        }
    }

    @Override
    public final void reset() {
        this.consecutiveDots = 0;
    }

    @Override
    public final void onModeChanged() {
    }

    @Override
    public final boolean isHintVisible() {
        return false;
    }
}
