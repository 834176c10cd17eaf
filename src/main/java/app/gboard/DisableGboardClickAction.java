/*
 * Click action for the keyboard's disable-Gboard prompt. It logs the click event and sets a local
 * preference flag recording that turn-off was clicked from the keyboard. Then it opens the system
 * input method settings for Gboard and returns Unit.
 */
package app.gboard;

import android.content.SharedPreferences;

import app.core.ImeService;
import app.evnefen.callbacks.EvneFenSetupActivity;

import com.ixtebex.settings.SettingsStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import promoted.apps.KeyboardApp;

import setup.InputEventLogger;
import setup.JsonAdapterFactory;

public final class DisableGboardClickAction implements Function0 {
    public final ImeService service;
    public DisableGboardClickAction(ImeService service) {
        this.service = service;
    }
    @Override
    public final Object invoke() {
        ImeService ime = this.service;
        ime.dictionaryUpdater.log(InputEventLogger.EventType.DISABLE_GBOARD_CLICKED, new JsonAdapterFactory(0));
        SharedPreferences prefs = SettingsStore.INSTANCE.localPrefs;
        prefs.getClass();
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("disable_gboard_turn_off_clicked_from_kb", true);
        // apply writes to disk in the background, so the settings screen opens without waiting for
        // the write.
        edit.apply();
        EvneFenSetupActivity.openInputMethodSettings(ime, KeyboardApp.GBOARD.getComponentName(), true);
        return Unit.INSTANCE;
    }
}
