package app.settings;

import com.ixtebex.settings.ui.SettingsSwitchItemView;

/**
 * Deferred call that applies a fixed checked state when invoked. Always returns du.e0_2.a.
 */
public final class SwitchUpdateAction implements ru.a_2 {
    public final SettingsSwitchItemView view;
    public final boolean enabled;

    public SwitchUpdateAction(SettingsSwitchItemView view, boolean enabled) {
        this.view = view;
        this.enabled = enabled;
    }

    @Override
    public final Object a() {
        int i = SettingsSwitchItemView.DEFAULT_VALUE;
        view.applyChecked(enabled);
        return du.e0_2.a;
    }
}
