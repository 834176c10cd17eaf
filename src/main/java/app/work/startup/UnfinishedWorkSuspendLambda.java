/*
 * A coroutine body that receives a Boolean and passes it, with the stored context and the
 * RescheduleReceiver class, to n9.n_2.a. m does not run on the instance it is called on: o makes a
 * new instance with the same context and the flag. q on that copy does the work.
 */
package app.work.startup;

import android.content.Context;

import androidx.work.impl.background.systemalarm.RescheduleReceiver;

@ju.e_2(c = "androidx.work.impl.UnfinishedWorkListenerKt$maybeLaunchUnfinishedWorkListener$2", f = "UnfinishedWorkListener.kt", l = {}, m = "invokeSuspend")
public final class UnfinishedWorkSuspendLambda extends ju.i_2 implements ru.p_2 {
    public boolean shouldEnable;
    public final Context $context;

    public UnfinishedWorkSuspendLambda(Context context, hu.f_2<? super UnfinishedWorkSuspendLambda> continuation) {
        super(2, (hu.f_2) continuation);
        this.$context = context;
    }

    @Override
    public final Object m(final Object shouldEnabled, final Object continuation) {
        // The argument must be a Boolean; anything else fails here with a ClassCastException.
        return ((UnfinishedWorkSuspendLambda) o((hu.f_2) continuation, Boolean.valueOf(((Boolean) shouldEnabled).booleanValue()))).q(du.e0_2.a);
    }

    @Override
    public final hu.f_2 o(final hu.f_2 continuation, final Object obj) {
        UnfinishedWorkSuspendLambda lambda = new UnfinishedWorkSuspendLambda(this.$context, continuation);
        lambda.shouldEnable = (Boolean) obj;
        return lambda;
    }

    @Override
    public final Object q(final Object $result) {
        // The incoming result goes to du.q_2.b before any work is done.
        du.q_2.b($result);
        n9.n_2.a(this.$context, RescheduleReceiver.class, this.shouldEnable);
        return du.e0_2.a;
    }
}
