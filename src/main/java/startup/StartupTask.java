package startup;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.app.Application;
import android.content.Context;


import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import timber.log.Timber;

/**
 * Start-up work that needs API 30: reads why the app's previous process ended
 * (ApplicationExitInfo) and logs it. Runs once per process on a background dispatcher; it never
 * suspends.
 */
public final class StartupTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Application application;

    public StartupTask(Application application, Continuation<? super StartupTask> continuation) {
        super(2, (Continuation) continuation);
        this.application = application;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((StartupTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StartupTask(this.application, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ActivityManager activityManager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return Unit.INSTANCE;
        }
        // Only the latest record is read: it tells how the previous process of this app ended.
        List<ApplicationExitInfo> exits = activityManager.getHistoricalProcessExitReasons(null, 0, 1);
        if (!exits.isEmpty()) {
            ApplicationExitInfo last = exits.get(0);
            Timber.Forest.d("previous process exit: reason %d, %s", last.getReason(), last.getDescription());
        }
        return Unit.INSTANCE;
    }
}
