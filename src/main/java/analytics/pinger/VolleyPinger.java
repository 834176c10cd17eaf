/*
 * Implements Pinger by launching a PingCoroutine on the IO dispatcher for each ping call. It
 * passes itself to the coroutine so the coroutine can read appKey, context and paramsProvider.
 * ping returns as soon as the launch is scheduled, and results reach the caller only through the
 * two callbacks.
 */
package analytics.pinger;

import android.content.Context;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;

import dailypinger.Pinger;

import kotlin.jvm.functions.Function1;

import java.util.Map;

public final class VolleyPinger implements Pinger {
    public final String appKey;
    public final Context context;
    public final Function1<Long, Map<String, Object>> paramsProvider;

    public VolleyPinger(Context context, String appKey, Function1<? super Long, ? extends Map<String, ? extends Object>> transformer) {
        // Fails fast with a NullPointerException on a null context.
        context.getClass();
        this.context = context;
        this.appKey = appKey;
        // Unchecked cast that drops the wildcards, so PingCoroutine can call invoke with a Long
        // and treat the result as Map<String, Object>.
        this.paramsProvider = (Function1<Long, Map<String, Object>>) (Function1) transformer;
    }

    @Override // dailypinger.Pinger
    public final void ping(long pingTime, Function1 actionDispatcher, Function1 errorCallback) {
        // A new scope is built for each call and not stored, so each ping's job is separate from
        // earlier ones.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PingCoroutine(this, pingTime, actionDispatcher, errorCallback, null));
    }
}
