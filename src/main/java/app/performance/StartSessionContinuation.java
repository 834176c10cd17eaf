/*
 * A coroutine body that collects the hardware profile and publishes it to
 * DevicePerformanceUploader.deviceInfo, which flush needs before it sends anything.
 * collectHardwareInfo may return null, and then uploads stay disabled until a later run succeeds.
 * invoke builds a fresh copy bound to the given continuation and runs it at once, since the body
 * never suspends.
 */
package app.performance;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.core.ImeService;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
   c = "com.ixtebex.analytics.deviceperformance.DevicePerformanceAnalytics$startSession$2",
   f = "DevicePerformanceAnalytics.kt",
   l = {},
   m = "invokeSuspend",
   v = 1
)
public final class StartSessionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ImeService analytics;

   public StartSessionContinuation(ImeService analytics, Continuation continuation) {
      super(2, continuation);
      this.analytics = analytics;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
       return ((StartSessionContinuation)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StartSessionContinuation(this.analytics, continuation);
    }

   @Override
   public final Object invokeSuspend(Object result) {
       // Rethrows if the coroutine was resumed with a failure, before any work starts.
       ResultKt.throwOnFailure(result);
       DevicePerformanceUploader.deviceInfo = DeviceInfoCollector.instance.collectHardwareInfo(analytics.getApplicationContext());
       return Unit.INSTANCE;
   }
}
