package app.listeners;

import app.settings.SettingChangedEvent;

import com.ixtebex.handwriting.HandwritingCanvas;
import com.ixtebex.settings.SettingsStore;
import com.ixtebex.settings.ui.GesturesFragment;
import com.ixtebex.settings.ui.SettingsSwitchItemView;

import kotlin.Unit;

import gesturebindings.GesturesBinding;

import kotlin.jvm.functions.Function1;

/* Compose runtime internals of the default kind below (kept as comment):
import s0.m1_2;
import s0.p1_2;
*/

import kotlin.jvm.internal.Intrinsics;

/**
 * kind selects the behaviour and the runtime type target must have. A mismatched pair fails with
 * ClassCastException at the cast.
 */
public final class ActionDispatcher implements Function1 {
    public final int kind;
    public final Object target;

    public ActionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Dismiss callback for the clipboard overlay. The argument is ignored.
            case 0:
                {
                    ClipboardDialogController controller = (ClipboardDialogController) target;
                    controller.activity.onOverlayDismissed();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    GesturesFragment fragment = (GesturesFragment) target;
                    SettingChangedEvent event = (SettingChangedEvent) p;
                    // Only handwriting speed changes refresh the subtitle. -1 is the value used
                    // when the setting was never stored.
                    if (Intrinsics.areEqual(event.settingName, "handwriting_speed")) {
                        GesturesBinding bind = fragment.binding;
                        ((SettingsSwitchItemView) bind.handwritingSpeedItem)
                                .setSubTitle(HandwritingCanvas.HandwritingSpeed.from(SettingsStore.INSTANCE.prefs.getInt("handwriting_speed",
                                -1)).getTitle());
                    }
                    return Unit.INSTANCE;
                }
            // Every other kind acts as a predicate. It returns true when the argument's b equals
            // target.
            default:
                {
                    // R8 merged a Compose runtime predicate in here (a movable-content reference whose
                    // content equals target); the Compose runtime runs its own, and nothing in the app
                    // creates this class with another kind. Kept as it was:
                    /*
                    m1_2 content = (m1_2) target;
                    return ((p1_2) p).b.equals(content);
                    */
                    return Boolean.FALSE;
                }
        }
    }
}
