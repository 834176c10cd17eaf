/*
 * Sends a daily ping level to the Facebook app-events logger and, as a Callback, opens the emoji
 * suggestion options dialog. The logger is created lazily and kept in the static
 * FacebookClientHolder.client, shared by all instances. When creation fails the ping logs nothing
 * and reports true to resultCallback. Otherwise some levels get a named event, every level gets a
 * level-achieved event, and an empty JSON object goes to actionDispatcher.
 */
package app.core;

import android.content.Context;

import app.appcontext.AppContextHolder;

import com.facebook.appevents.AppEventsLogger;

import androidx.core.os.BundleKt;

import app.dialog2.DialogType;

import kotlin.Pair;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import app.facebook.FacebookClientHolder;

import app.keyboard.core.Callback;

import app.logging.CrashLogger;

import kotlin.jvm.functions.Function1;

import dailypinger.Pinger;

import com.ixtebex.settings.SettingsStore;

import org.json.JSONObject;

public final class FacebookEventLogger implements Callback, Pinger {
    public final Context context;

    public FacebookEventLogger(Context context) {
        this.context = context;
    }

    @Override
    public void ping(long level, Function1 actionDispatcher, Function1 resultCallback) {
        AppEventsLogger appEventsClient;
        Context context = this.context;
        context.getClass();
        // Because a failed creation never assigns the holder, every later ping tries to create the
        // logger again.
        if (FacebookClientHolder.client == null) {
            try {
                Context applicationContext = context.getApplicationContext();
                applicationContext.getClass();
                FacebookClientHolder.client = AppEventsLogger.newLogger(applicationContext);
                appEventsClient = FacebookClientHolder.client;
            } catch (Exception e) {
                // Report the SDK failure only once
                SettingsStore settingsStore = SettingsStore.INSTANCE;
                // The mark is set before the nonfatal is logged, so repeated failures on later
                // pings stay unreported.
                if (!settingsStore.isSettingMarked("facebook_sdk_logger_crash")) {
                    settingsStore.markPrompted("facebook_sdk_logger_crash");
                    CrashLogger crashLogger = AppContextHolder.crashLogger;
                    crashLogger.getClass();
                    crashLogger.logNonfatal(e);
                }
                appEventsClient = null;
            }
        } else {
            appEventsClient = FacebookClientHolder.client;
        }
        if (appEventsClient == null) {
            resultCallback.invoke(Boolean.TRUE);
            return;
        }
        AppEventsLogger appEventsLogger = appEventsClient;
        // Only levels 0 to 3, 7 and 30 get a "keyboard_d" event, e.g. level 7 logs "keyboard_d7";
        // level 5 skips this block.
        if ((0 <= level && level < 4) || level == 7 || level == 30) {
            String eventName = "keyboard_d" + level;
            appEventsLogger.getClass();
            // The SDK's crash shield skips a logger it has flagged and absorbs any throwable from
            // logEvent instead of letting it reach the caller.
            if (!CrashShieldHandler.isObjectCrashing(appEventsLogger)) {
                try {
                    appEventsLogger.logEvent(eventName, null);
                } catch (Throwable th) {
                    CrashShieldHandler.handleThrowable(th, appEventsLogger);
                }
            }
            if (level == 1) {
                appEventsLogger.getClass();
                if (!CrashShieldHandler.isObjectCrashing(appEventsLogger)) {
                    try {
                        appEventsLogger.logEvent("fb_mobile_achievement_unlocked", null);
                    } catch (Throwable th) {
                        CrashShieldHandler.handleThrowable(th, appEventsLogger);
                    }
                }
            }
        }
        // Logged for every level, including those skipped above, with the level as a Long under
        // "fb_level".
        appEventsLogger.logEvent("fb_mobile_level_achieved", BundleKt.bundleOf(new Pair<>("fb_level", Long.valueOf(level))));
        actionDispatcher.invoke(new JSONObject());
    }

    @Override
    public void onDone() {
        // The cast requires the context to be the ImeService; any other Context throws
        // ClassCastException here.
        ImeService imeService = (ImeService) this.context;
        imeService.dialogManager.show(DialogType.EmojiSuggestionOptionsDialog);
    }
}
