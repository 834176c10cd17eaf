/*
 * Seek bar listener that fades the divider view of the brightness screen as the bar moves.
 */
package lorvatix;

import android.widget.SeekBar;

import com.ixtebex.themes.custom.LorvaTixBrightnessActivity;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.PlayerControlsBinding;

public final class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final LorvaTixBrightnessActivity activity;

    public AlphaSeekBarListener(LorvaTixBrightnessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        PlayerControlsBinding controlsBinding = activity.binding;
        if (controlsBinding != null) {
            // Progress from 0 to 100 maps inversely to alpha from 1 to 0; progress 25 gives 1 -
            // 0.25 = 0.75.
            controlsBinding.dividerView.setAlpha(1 - ((float) progress / 100));
        } else {
            // binding is unset until the activity assigns it, so a change before that throws.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
