/*
 * Static helpers for work scheduling, plus a few unrelated utilities. createWorkManager is the
 * main path. It builds the task executor, the WorkDatabase, the tracker and f9.o_2 objects and two
 * schedulers, then passes them all into one f9.w0_2. await turns a ListenableFuture into a
 * suspending call, and sneakyThrow lets it rethrow checked exceptions. The other helpers build
 * sets, format a ProbabilityInfo and implement vo.j0_2.
 */
package app.work.startup;

import android.content.Context;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemjob.SystemJobService;

import com.ixtebex.suggestions.englishsuggestions.dict.makedict.ProbabilityInfo;
import com.google.android.gms.internal.measurement.g5_2;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import analytics4.r0_2;

public class WorkManagerInitializer implements vo.j0_2 {

    public static final WorkManagerInitializer INSTANCE = new WorkManagerInitializer();

    public static final Object await(ListenableFuture future, ju.i_2 continuation) {
        try {
            try {
                // Lets the checked ExecutionException be caught below
                if (false) {
                    throw (ExecutionException) null;
                }
                // Fast path: a finished future is read at once, without suspending.
                if (future.isDone()) {
                    return e3.a_2.l(future);
                }
            } catch (ExecutionException e) {
                // The wrapped cause is rethrown as it is; a missing cause becomes a du.h_2, which
                // is first passed to su.j.d.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                du.h_2 error = new du.h_2();
                su.j.d(error, su.j.class.getName());
                throw error;
            }
            // Slow path: the future and a cancellable continuation are linked both ways before
            // cancellable.q() suspends or returns the value. e3.h_2 is the listener run on
            // e3.e_2.INSTANCE, and e3.f_2 is the cancellation handler.
            jv.j cancellable = new jv.j<>(1, eu.q_2.i(continuation));
            future.e(new e3.h_2<>(future, cancellable), e3.e_2.INSTANCE);
            cancellable.u(new e3.f_2(future));
            return cancellable.q();
        } catch (Throwable t) {
            // Every throwable, checked or not, leaves without being wrapped.
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the builder itself when backing.J is positive after backing.b(); otherwise it
     * returns the shared fu.i_2.y, so an empty result is always that one object.
     */
    public static fu.i_2 buildSet(fu.i_2 setBuilder) {
        fu.c_2 backing = setBuilder.x;
        backing.b();
        if (backing.J > 0) {
            return setBuilder;
        }
        return fu.i_2.y;
    }

    public static void throwStub() {
        throw new RuntimeException("Stub!");
    }

    public static Set singletonSet(Object element) {
        // Collections.singleton returns an immutable set with one element.
        return Collections.singleton(element);
    }

    @Override
    public Object zza_2() {
        List values = r0_2.a;
        // Returns J() on the value g5_2.y currently holds.
        return g5_2.y.get().J();
    }

    public static final f9.w0_2 createWorkManager(Context context, androidx.work.a_2 configuration) {
        // The task executor is built from configuration.c, and its field a later becomes the
        // database's query executor.
        o9.c_2 taskExecutor = new o9.c_2(configuration.c);
        Context applicationContext = context.getApplicationContext();
        n9.q_2 queryExecutor = taskExecutor.a;
        e9.b0_2 workerFactory = configuration.d;

        // This boolean resource chooses an in-memory database (no name, builder.i set) or the file
        // androidx.work.workdb with builder.h set to f9.c0_2.
        boolean inMemoryDatabase = context.getResources().getBoolean(2131034130);
        i8.v_2.a_2 builder;
        if (inMemoryDatabase) {
            builder = new i8.v_2.a_2<>(applicationContext, WorkDatabase.class, null);
            builder.i = true;
        } else {
            builder = i8.q_2.a(applicationContext, WorkDatabase.class, "androidx.work.workdb");
            builder.h = new f9.c0_2(applicationContext);
        }
        builder.f = queryExecutor;

        // f9.a_2 gets the worker factory from configuration.d. The builder.a calls that follow
        // register a fixed list, where each f9.p_2 takes the application context and two ints.
        builder.d.add(new f9.a_2(workerFactory));
        builder.a(f9.g_2.c);
        builder.a(new f9.p_2(applicationContext, 2, 3));
        builder.a(f9.h_2.c);
        builder.a(f9.i_2.c);
        builder.a(new f9.p_2(applicationContext, 5, 6));
        builder.a(f9.j.c);
        builder.a(f9.k_2.c);
        builder.a(f9.l_2.c);
        builder.a(new f9.z0_2(applicationContext));
        builder.a(new f9.p_2(applicationContext, 10, 11));
        builder.a(f9.c_2.c);
        builder.a(f9.d_2.c);
        builder.a(f9.e_2.c);
        builder.a(f9.f_2.c);
        builder.a(new f9.p_2(applicationContext, 21, 22));
        builder.p = false;
        builder.q_3 = true;
        builder.r = true;

        // The build comes after every builder setting, so any new setting must go above this line.
        WorkDatabase database = (WorkDatabase) builder.b();
        k9.p_2 trackerFactory = new k9.p_2(Objects.requireNonNull(context.getApplicationContext()), taskExecutor);
        f9.o_2 chainAware = new f9.o_2(context.getApplicationContext(), configuration, taskExecutor, database);

        // Calling getClass on f9.x0_2.J throws a NullPointerException if J is null.
        f9.x0_2.J.getClass();
        String debugTag = f9.t_2.a;
        h9.d_2 backendScheduler = new h9.d_2(context, database, configuration);

        // Passes SystemJobService and true to n9.n_2.a, and the log line right after reports the
        // service as enabled.
        n9.n_2.a(context, SystemJobService.class, true);
        e9.s_2.e().a(debugTag, "Created SystemJobScheduler and enabled SystemJobService");

        // Two schedulers, in this order: h9.d_2, then g9.c_2, which shares chainAware and
        // taskExecutor; both get the caller's context rather than the application context.
        List schedulers = eu.q_2.k(new f9.q_2[]{
                backendScheduler,
                new g9.c_2(context, configuration, trackerFactory, chainAware,
                        new f9.v0_2(chainAware, taskExecutor), taskExecutor)
        });

        // The work manager receives the same database, executor, chainAware and trackerFactory
        // instances that the schedulers were built with.
        return new f9.w0_2(context.getApplicationContext(), configuration, taskExecutor,
                database, schedulers, chainAware, trackerFactory);
    }

    /**
     * Example: probability 120 with timestamp -1 gives f=120; with timestamp 5, level 2 and count
     * 3 it gives f=120,historicalInfo=5:2:3.
     */
    public static String describeProbability(ProbabilityInfo info) {
        StringBuilder str = new StringBuilder();
        str.append("f=");
        str.append(info.probability);
        if (info.timestamp != -1) {
            str.append(",historicalInfo=");
            str.append(info.timestamp);
            str.append(":");
            str.append(info.level);
            str.append(":");
            str.append(info.count);
        }
        return str.toString();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
