/*
 * Runs one of two jobs, picked by kind. Kind 0 closes the holder's dictionary and clears the
 * field, and does nothing if none is open. Any other kind treats the target as an Activity and
 * restarts it unless it is finishing. On API 28 and up, or when the reflected handles in
 * RecreateHelper are missing or fail, that restart is a plain recreate. Otherwise lifecycle
 * callbacks are registered around the restart, and on API 26 and 27 the activity is relaunched
 * through a reflected method on its ActivityThread.
 */
package app.dictionary.jobs;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;

import com.android.inputmethod.latin.BinaryDictionary;

import recreate.RecreateHelper;
import recreate.TokenTrackerTask;
import recreate.UnregisterCallbacksTask;

import java.lang.reflect.Method;

public final class DictionaryRestartTask implements Runnable {
    public final int kind;
    public final Object target;

    public DictionaryRestartTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                DictionaryHolder dictionaryHolder = (DictionaryHolder) this.target;
                BinaryDictionary binaryDictionary = dictionaryHolder.dictionary;
                if (binaryDictionary != null) {
                    binaryDictionary.close();
                    dictionaryHolder.dictionary = null;
                }
                return;
            }
            default: {
                Activity activity = (Activity) this.target;
                if (!activity.isFinishing()) {
                    Handler handler = RecreateHelper.mainHandler;
                    Method method = RecreateHelper.requestRelaunchMethod;
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 28) {
                        activity.recreate();
                    } else {
                        // On API 26 and 27 the reflected relaunch method must have been found. On
                        // every level at least one of the two stop-activity methods must also
                        // exist; otherwise control skips to the plain recreate below.
                        if ((sdkInt != 26 && sdkInt != 27 || method != null)
                                && (RecreateHelper.stopActivityCompatMethod != null || RecreateHelper.stopActivityMethod != null)) {
                            try {
                                // The token and the ActivityThread are read through reflected
                                // fields. A null for either leaves the try and falls through to
                                // the plain recreate.
                                Object token = RecreateHelper.tokenField.get(activity);
                                if (token != null) {
                                    Object activityThread = RecreateHelper.activityThreadField.get(activity);
                                    if (activityThread != null) {
                                        Application application = activity.getApplication();
                                        RecreateHelper.LifecycleCheckCallbacks callbacks = new RecreateHelper.LifecycleCheckCallbacks(activity);
                                        // The callbacks are registered before the restart starts
                                        // and the token tracker is posted to the main handler. The
                                        // unregister task posted in finally removes them again
                                        // even if the relaunch throws.
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        handler.post(new TokenTrackerTask(callbacks, token));
                                        boolean relaunch = sdkInt == 26 || sdkInt == 27;
                                        try {
                                            if (relaunch) {
                                                // Calls the relaunch method on the ActivityThread
                                                // with the token and fixed arguments: nulls, 0 and
                                                // three Boolean.FALSE values.
                                                method.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            handler.post(new UnregisterCallbacksTask(application, callbacks));
                                        }
                                        // Returning here skips the recreate at the end, so a
                                        // successful path restarts the activity only once.
                                        return;
                                    }
                                }
                            } catch (Throwable ignored) {
                                // falls back to a plain recreate below
                            }
                        }
                        // Reached when handles are missing, the token or thread is null, or a
                        // reflective step throws, including a failed relaunch after its callbacks
                        // were posted for removal.
                        activity.recreate();
                    }
                }
                return;
            }
        }
    }
}
