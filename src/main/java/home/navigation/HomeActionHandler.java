package home.navigation;

import android.os.Handler;

import app.analytics4.AnalyticsLogger;
import app.core.ImeService;
import app.events.AppEvent;
import app.events.EventDispatcher;
import app.imepicker.PickerAction;
import app.imepicker.PickerOption;
import app.tracking.Origin;

import com.ixtebex.inputmethodpicker.InputMethodPicker;

import du.e0_2;

import s0.o1_2;
import s0.x3_2;

/**
 * Callback whose behavior depends on kind; target must have the type that kind expects, or the
 * cast throws.
 */
public final class HomeActionHandler implements ru.l_2 {
    public final int kind;
    public final Object target; // Can be o1_2 or ImeService

    public HomeActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object b(Object o) {
        switch (this.kind) {
            case 0: {
                x3_2 state = (o1_2) this.target;
                o1.b it = (o1.b) o;
                it.getClass();
                if ((Boolean) state.getValue()) {
                    it.g1();
                }
                return e0_2.a;
            }
            // Every kind other than 0 handles a choice made in the input method picker.
            default: {
                ImeService target = (ImeService) this.target;
                PickerOption it = (PickerOption) o;
                it.getClass();
                // The chooser is hidden before the option is applied and logged.
                target.keyboardChooser.setVisible(false);
                InputMethodPicker.onOptionSelected(it, target, Origin.Source.KEYBOARD_CHOOSER_DIALOG);
                AnalyticsLogger.logEvent(it.getCustomInputMethodPickerEventName());
                EventDispatcher.dispatch(new AppEvent.UiEvent(it.getRawAnalyticsUIEvent()));
                // PickerAction runs 300 ms later on the Looper of the thread that created this
                // Handler.
                new Handler().postDelayed(new PickerAction(0, target), 300L);
                return e0_2.a;
            }
        }
    }
}
