/*
 * Single callable that does one of two jobs picked by kind. Kind 0 draws content only while a
 * Boolean state is true, and any other kind handles a choice in the keyboard chooser by hiding it,
 * switching the input language and logging the choice.
 */
package home.navigation;

import android.os.Handler;

import app.analytics4.AnalyticsLogger;
import app.core.ImeService;
import analytics2.KeyboardSessionLog;
import analytics2.SessionLogger;
import app.obdelia.DeferredAction;
import app.obdelia.InputMode;
import app.keyboard.mode.LanguageSwitch;

import app.inputmode.LanguageModeController;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeActionHandler implements Function1 {
    public final int kind;
    public final Object target; // Can be MutableState or ImeService

    public HomeActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0: {
                State state = (MutableState) this.target;
                ContentDrawScope it = (ContentDrawScope) o;
                it.getClass();
                // If the state holds false, drawContent is not called and the content stays
                // invisible; HomeTextComposable uses this to hide its label until it is ready.
                if ((Boolean) state.getValue()) {
                    it.drawContent();
                }
                return Unit.INSTANCE;
            }
            default: {
                ImeService target = (ImeService) this.target;
                InputMode it = (InputMode) o;
                it.getClass();
                target.keyboardChooser.setVisible(false);
                LanguageModeController.switchLanguage(it, target, LanguageSwitch.Source.KEYBOARD_CHOOSER_DIALOG);
                AnalyticsLogger.logEvent(it.getCustomInputMethodPickerEventName());
                SessionLogger.onSessionData(new KeyboardSessionLog.UiEvent(it.getRawAnalyticsUIEvent()));
                // Handler() binds to the calling thread's Looper; DeferredAction(0, target) runs
                // there 300 ms after the switch.
                new Handler().postDelayed(new DeferredAction(0, target), 300L);
                return Unit.INSTANCE;
            }
        }
    }
}
