/*
 * Handles screen broadcasts for the keyboard service and ignores a null service, intent or action.
 * On screen off it flushes DevicePerformanceUploader, syncs the TypedEntryLogger session, notifies
 * the session tracker, finishes the input view in TypingPerformanceTracker and clears the
 * service's emptyText, in that order.
 */
package app.keyboard.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core.ImeService;
import app.performance.DevicePerformanceUploader;
import app.typing.analytics.TypingPerformanceTracker;

import analytics3.TypedEntryLogger;

public final class ScreenStateReceiver extends BroadcastReceiver {

    public final ImeService keyboard;

    public ScreenStateReceiver(ImeService keyboard) {

        this.keyboard = keyboard;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        ImeService service = this.keyboard;
        if (service != null && intent != null && intent.getAction() != null) {
            // The action is matched as an exact string, so only this broadcast runs the cleanup.
            if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
                DevicePerformanceUploader.flush();
                TypedEntryLogger.getInstance(service).syncSession();
                service.sessionTracker.onScreenOff();
                timber.log.Timber.Forest.d("Finish input view", new Object[0]);
                TypingPerformanceTracker.finishInputView(service);
                service.emptyText.clear();
            } else {
                if ("android.intent.action.SCREEN_ON".equals(intent.getAction())) {
                }
            }
        }
    }
}
