package app.callbacks;

import app.settings.HighlightFragment;
import app.settings.SettingChangedEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observes the settings screen's changes (kind 3, target the HighlightFragment). A change to one
 * of the settings that shape the keyboard (HighlightFragment.SETTINGS_KEYS) reloads the keyboard
 * settings from the preferences, so the keyboard shows it the next time it is drawn.
 */
public final class SettingsObserverFunction implements Function1 {
    public final int kind;
    public final Object target;

    public SettingsObserverFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object event) {
        HighlightFragment fragment = (HighlightFragment) this.target;
        SettingChangedEvent change = (SettingChangedEvent) event;
        if (HighlightFragment.SETTINGS_KEYS.contains(change.settingName)) {
            fragment.settings.init(fragment.requireContext(), null);
        }
        return Unit.INSTANCE;
    }
}
