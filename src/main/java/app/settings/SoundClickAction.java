package app.settings;

import com.ixtebex.settings.ui.SoundLevelDialog;
import com.ixtebex.settings.ui.VibrationSoundFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0: the sound and vibration page's row opens the dialog that sets the key sound volume.
 */
public final class SoundClickAction implements Function1 {
    public final int kind;
    public final Object target;

    public SoundClickAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object view) {
        VibrationSoundFragment fragment = (VibrationSoundFragment) this.target;
        new SoundLevelDialog().show(fragment.getChildFragmentManager(), "sound_level");
        return Unit.INSTANCE;
    }
}
