package syrelor;

import android.widget.ImageView;

import com.ixtebex.remoteconfig.RemoteConfigData;

import kotlin.Unit;

import java.util.concurrent.CancellationException;

import jv.o1_2;

import s0.r2_2;

import ya.x_2;

/**
 * One function whose behaviour is chosen by kind. target must be the type that kind casts it to,
 * otherwise a ClassCastException is thrown.
 */
public final class DispatchLambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object target;

    public DispatchLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0: {
                gd.b item = (gd.b) this.target;
                ImageView imageView = (ImageView) p0;
                // The same transformation is applied both generally and for oa.j resources.
                pa.g_2 transformation = new pa.g_2<>(new ya.h_2(), new x_2(10));
                ((com.bumptech.glide.k_2) ((com.bumptech.glide.k_2) ((com.bumptech.glide.k_2) ((com.bumptech.glide.k_2) com.bumptech.glide.b.f(imageView)
                        .r(item.a).q(new kb.d_2(item.c()))).u(transformation, true)).t(oa.j.class, new oa.l_2(transformation), true))
                        .k(2131099910)).C(imageView);
                return Unit.INSTANCE;
            }
            case 1: {
                mi.s_2 configSource = (mi.s_2) this.target;
                xw.i_2 element = (xw.i_2) p0;
                String key = element.G0();
                RemoteConfigData configData = configSource.b(key);
                // Pairs the element's key with whatever configSource returns for it.
                return new du.o_2<>(key, configData);
            }
            case 2: {
                r2_2 recomposer = (r2_2) this.target;
                Throwable cause = (Throwable) p0;
                // The cause is chained so the original failure stays reachable from the
                // cancellation.
                CancellationException cancellationException = new CancellationException("Recomposer effect job completed");
                cancellationException.initCause(cause);
                // The job check and the state update happen under one lock on recomposer.b_4.
                synchronized (recomposer.b_4) {
                    o1_2 job = recomposer.c;
                    if (job != null) {
                        // With a job, the state moves to ShuttingDown before the job is cancelled.
                        // Without a job, the exception is kept in d and the state goes straight to
                        // ShutDown.
                        recomposer.t.setValue(r2_2.d_2.ShuttingDown);
                        job.n(cancellationException);
                        recomposer.q = null;
                        job.X(new mi.q_2(recomposer, 1, cause));
                    } else {
                        recomposer.d = cancellationException;
                        recomposer.t.setValue(r2_2.d_2.ShutDown);
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                xk.b owner = (xk.b) this.target;
                String text = (String) p0;
                // The text is handed to td.e_2.post rather than handled within this call.
                td.e_2.post(new xk.a_2(owner, text));
                return Unit.INSTANCE;
            }
            default: {
                // Any kind other than 0 to 3 runs target as an action and returns its result.
                kotlin.jvm.functions.Function0 actionCallback = (kotlin.jvm.functions.Function0) this.target;
                return actionCallback.a();
            }
        }
    }
}
