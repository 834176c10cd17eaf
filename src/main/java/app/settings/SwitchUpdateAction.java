package app.settings;

import com.ixtebex.settings.ui.SettingsSwitchItemView;

/**
 * Deferred call that applies a fixed checked state when invoked. Always returns kotlin.Unit.INSTANCE.
 */
public final class SwitchUpdateAction implements kotlin.jvm.functions.Function0 {
    public final SettingsSwitchItemView view;
    public final boolean enabled;

    public SwitchUpdateAction(SettingsSwitchItemView view, boolean enabled) {
        this.view = view;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        int i = SettingsSwitchItemView.DEFAULT_VALUE;
        view.applyChecked(enabled);
        return kotlin.Unit.INSTANCE;
    }
}
