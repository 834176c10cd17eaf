package app.settings;

import com.ixtebex.settings.ui.VibrationLevelDialog;
import com.ixtebex.settings.ui.VibrationSoundFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0: the sound and vibration page's row opens the dialog that sets the key vibration strength.
 */
public final class VibrationClickAction implements Function1 {
    public final int kind;
    public final Object target;

    public VibrationClickAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object view) {
        VibrationSoundFragment fragment = (VibrationSoundFragment) this.target;
        new VibrationLevelDialog().show(fragment.getChildFragmentManager(), "vibrate_level");
        return Unit.INSTANCE;
    }
}
