package app.obdelia;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.core.ImeService;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import analytics2.KeyboardSessionLog;
import analytics2.SessionLogger;
import com.ixtebex.settings.SettingsStore;

/**
 * Runs when another installed keyboard is picked: records the choice, asks the system to switch to
 * that input method, then closes the picker dialog.
 */
public final class InputMethodSwitchHandler implements Function1 {

    public final ImeService imeService;

    public InputMethodSwitchHandler(ImeService imeService) {
        this.imeService = imeService;
    }

    @Override
    public final Object invoke(Object obj) {
        OtherInputMethodItem otherInputMethodItem = (OtherInputMethodItem) obj;
        // The same event goes to both analytics and the session log.
        AnalyticsEvent analyticsEvent = AnalyticsEvent.CUSTOM_INPUT_PICKER_OTHER_KEYBOARD;
        AnalyticsLogger.logEvent(analyticsEvent);
        SessionLogger.onSessionData(new KeyboardSessionLog.AnalyticsLogged(analyticsEvent));
        ImeService imeService = this.imeService;
        // mark the switch as started from the picker before handing over to the system
        // (the stored marker that the setup screen's CalreTroBugTask counts as the switch bug when it
        // finds this keyboard no longer chosen)
        SettingsStore.INSTANCE.localPrefs.edit().putBoolean("keyboard_switch_bug_switched_marker", true).apply();
        imeService.switchInputMethod(otherInputMethodItem.inputMethodId);
        // The dialog is closed after the switch request, not before.
        imeService.dialogController.dismiss();
        return Unit.INSTANCE;
    }
}
