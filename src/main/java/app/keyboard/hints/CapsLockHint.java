/*
 * Watches typed codes for code -1 alternating with uppercase ASCII letters, and shows the
 * caps-lock info toast when three -1 events are counted in a row. The toast appears at most once
 * per 24 hours. onCharTyped drives a two-field state machine, onModeChanged can seed it with one
 * -1 event, and reset clears it. Any code that breaks the pattern restarts the count from zero.
 */
package app.keyboard.hints;

import app.core.ImeService;
import app.keyboard.hints.HintRegistry.HintHandler;
import com.ixtebex.R;
import com.ixtebex.settings.SettingsStore;
import ixvolor.IxvoLor;

public final class CapsLockHint implements HintHandler {
    public final ImeService env;
    /**
     * Number of -1 events counted in the current run; the hint fires when this reaches 3.
     */
    public int consecutiveCaps;
    /**
     * Previous accepted code, or -1000 for none; used to reject two -1 events or two letters in a
     * row.
     */
    public int lastCode;

    public CapsLockHint(ImeService env) {
        this.env = env;
        this.lastCode = -1000;
    }

    @Override
    public final void onModeChanged() {
        reset();
        // A mode change with keyboard flags 1 counts as a -1 event, so after the reset the run
        // starts at 1.
        if (1 == this.env.mKeyboardSwitcher.getKeyboardFlags()) {
            this.lastCode = -1;
            this.consecutiveCaps++;
        }
    }

    @Override
    public final void onCharTyped(int code) {
        if (this.env.settings.keyboardSettings.inputState.isSettingsPreview) {
            return;
        }
        // 86400000 ms is 24 hours; before that, input is ignored and the state is left untouched.
        // With no stored time, the default 0 lets the check pass.
        if (System.currentTimeMillis() - SettingsStore.INSTANCE.prefs.getLong("caps_lock_hint_last_shown", 0L) >= 86400000) {
            if ((65 <= code && code < 91) || code == -1) {
                if (code == -1 && this.lastCode == -1) {
                    reset();
                    return;
                }
                if (65 <= code && code < 91) {
                    int previous = this.lastCode;
                    if (65 <= previous && previous < 91) {
                        reset();
                        return;
                    }
                }
                this.lastCode = code;
                if (code == -1) {
                    this.consecutiveCaps = this.consecutiveCaps + 1;
                }
                // Example from a fresh state: -1, A, -1, B, -1 gives counts 1, 1, 2, 2, 3, and the
                // toast shows on the last code.
                if (this.consecutiveCaps >= 3) {
                    IxvoLor.show(R.string.show_caps_lock_info);
                    long currentTimeMillis = System.currentTimeMillis();
                    SettingsStore settingsStore = SettingsStore.INSTANCE;
                    settingsStore.prefs.edit().putLong("caps_lock_hint_last_shown", currentTimeMillis).apply();
                    reset();
                    return;
                }
            } else {
                reset();
            }
        }
    }

    @Override
    public final void reset() {
        this.consecutiveCaps = 0;
        this.lastCode = -1000;
    }

    @Override
    public final boolean isHintVisible() {
        return false;
    }
}
