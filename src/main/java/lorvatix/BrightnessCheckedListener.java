/*
 * Switch listener on the brightness screen that keeps one icon and one stored flag in step with
 * the switch; the icon is set first, so an unset binding throws before anything is saved.
 */
package lorvatix;

import android.widget.CompoundButton;

import com.ixtebex.settings.SettingsStore;
import com.ixtebex.themes.custom.LorvaTixBrightnessActivity;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.PlayerControlsBinding;

/**
 * Listener which monitors any change in switch state, then shows the icon matching the switch
 * state and saves the setting.
 */
public final class BrightnessCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final LorvaTixBrightnessActivity activity;

    public BrightnessCheckedListener(LorvaTixBrightnessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        androidx.palette.graphics.Palette.Filter acceptAll = LorvaTixBrightnessActivity.ACCEPT_ALL;
        button.getClass();

        PlayerControlsBinding controlsBinding = activity.binding;
        if (controlsBinding != null) {
            // A checked switch picks the first drawable resource, an unchecked one the second.
            controlsBinding.prevIcon.setImageResource(
                    (checked) ? 2131231471 : 2131231472);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The checked state is stored unchanged through SettingsStore.setKeyBorder.
        SettingsStore.INSTANCE.setKeyBorder(checked);
    }
}
