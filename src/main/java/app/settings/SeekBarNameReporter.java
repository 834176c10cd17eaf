package app.settings;

import com.ixtebex.settings.ui.SettingsItemSeekBarView;

import kotlin.Unit;

import e0.SettingsTracker;

import ru.ActionCallback;

/**
 * Reports the seek bar's setting name each time it is invoked; the name is read at call time.
 */
public final class SeekBarNameReporter implements ActionCallback {
    public final SettingsTracker listener;
    public final SettingsItemSeekBarView seekBar;

    public SeekBarNameReporter(SettingsTracker settingsTracker, SettingsItemSeekBarView settingsItemSeekBarView) {
        this.listener = settingsTracker;
        this.seekBar = settingsItemSeekBarView;
    }

    @Override
    public final Object invoke() {
        String settingsName = this.seekBar.getSettingsName();
        this.listener.track(settingsName);
        return Unit.INSTANCE;
    }
}
