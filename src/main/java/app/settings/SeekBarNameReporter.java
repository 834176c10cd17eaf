/*
 * Function0 callback that reports a seek bar setting's name to the commit listener each time it is
 * invoked, returning Unit as the Kotlin function type expects.
 */
package app.settings;

import com.ixtebex.settings.ui.SettingsItemSeekBarView;

import kotlin.Unit;

import app.commit.SettingCommitListener;

import kotlin.jvm.functions.Function0;

public final class SeekBarNameReporter implements Function0 {
    public final SettingCommitListener listener;
    public final SettingsItemSeekBarView seekBar;

    public SeekBarNameReporter(SettingCommitListener settingsTracker, SettingsItemSeekBarView settingsItemSeekBarView) {
        this.listener = settingsTracker;
        this.seekBar = settingsItemSeekBarView;
    }

    @Override
    public final Object invoke() {
        // The name is read at call time, not captured when the reporter is built.
        String settingsName = this.seekBar.getSettingsName();
        this.listener.onSettingChanged(settingsName);
        return Unit.INSTANCE;
    }
}
