package app.performance;

import du.e0_2;
import du.q_2;
import hu.f_2;
import app.core.ImeService;
import iu.a_2;
import ju.e_2;
import ju.i_2;
import jv.d0_2;
import ru.p_2;

/**
 * Coroutine body that collects hardware info from the application context and stores it in
 * DevicePerformanceUploader.deviceInfo.
 */
@e_2(
   c = "com.ixtebex.analytics.deviceperformance.DevicePerformanceAnalytics$startSession$2",
   f = "DevicePerformanceAnalytics.kt",
   l = {},
   m = "invokeSuspend",
   v = 1
)
public final class StartSessionContinuation extends i_2 implements p_2 {
   public final ImeService analytics;

   public StartSessionContinuation(ImeService analytics, f_2 continuation) {
      super(2, continuation);
      this.analytics = analytics;
   }

   @Override
   public final Object m(Object scope, Object continuation) {
       return ((StartSessionContinuation)this.o((f_2)continuation, (d0_2)scope)).q(e0_2.a);
   }

    @Override
    public final f_2 o(f_2 continuation, Object value) {
        return new StartSessionContinuation(this.analytics, continuation);
    }

   @Override
   public final Object q(Object result) {
      a_2 suspended = a_2.COROUTINE_SUSPENDED;
       q_2.b(result);
       // This can store null if collection fails. In that case flush sends nothing until a later
       // run succeeds.
       DevicePerformanceUploader.deviceInfo = DeviceInfoCollector.instance.collectHardwareInfo(analytics.getApplicationContext());
       return e0_2.a;
   }
}
