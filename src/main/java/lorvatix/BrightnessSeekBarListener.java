/*
 * Seek bar listener that feeds the bar's progress to the brightness screen as a blur radius.
 */
package lorvatix;

import android.widget.SeekBar;

import com.ixtebex.themes.custom.LorvaTixBrightnessActivity;

public final class BrightnessSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final LorvaTixBrightnessActivity activity;

    public BrightnessSeekBarListener(LorvaTixBrightnessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        androidx.palette.graphics.Palette.Filter acceptAll = LorvaTixBrightnessActivity.ACCEPT_ALL;
        // Progress is passed unchanged, so the seek bar's own range is the range of blur radii the
        // activity receives.
        activity.setBlurRadius(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
