/*
 * Runs one ping: a coroutine body asks the owning VolleyPinger for request parameters for the ping
 * time, wraps them in a JsonObjectRequest and adds it to the shared request queue.
 * VolleyPinger.ping launches an instance built with a null continuation. The coroutine machinery
 * calls create to get a fresh copy bound to the real continuation, and invokeSuspend then does the
 * work. The body has no suspension point, so it finishes in one step. The network result arrives
 * later through the two listeners, not as the coroutine's return value.
 */
package analytics.pinger;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import com.android.volley.Response;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;

import app.net.json.FixedTimeoutRetryPolicy;
import app.net.json.JsonObjectRequest;
import app.net.json.ServiceLocator;

import com.android.volley.Request;

@DebugMetadata(c = "com.ixtebex.analytics.common.dailypinger.callbacks.VolleyPinger$ping$1", f = "VolleyPinger.kt", l = {}, m = "invokeSuspend", v = 1)
public final class PingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Called with Boolean.TRUE on any request error; the error object itself is not passed on.
    public final Function1 errorListener;
    public final VolleyPinger pinger;
    public final long pingTime;
    public final Function1 successListener;

    public PingCoroutine(VolleyPinger volleyPinger, long pingTime, Function1 actionDispatcher, Function1 errorCallback, Continuation continuation) {
        super(2, continuation);
        this.pinger = volleyPinger;
        this.pingTime = pingTime;
        this.successListener = actionDispatcher;
        this.errorListener = errorCallback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Always builds a fresh coroutine through create and runs that, so the template instance
        // passed to launch is never run itself.
        return ((PingCoroutine) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PingCoroutine(this.pinger, this.pingTime, this.successListener, this.errorListener, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure; on a normal start the argument is
        // Unit.
        ResultKt.throwOnFailure(obj);
        Function1 responseHandler = this.successListener;
        Function1 errorHandler = this.errorListener;
        VolleyPinger volleyPinger = this.pinger;
        // The ping time is boxed and handed to the provider, so the request parameters can depend
        // on it.
        Map<String, Object> map = volleyPinger.paramsProvider.invoke(new Long(this.pingTime));
        String appKey = volleyPinger.appKey;
        // Success passes the raw response object straight to the caller's success function.
        Response.Listener responseListener = responseHandler::invoke;
        Response.ErrorListener userDictViewerCallbacks = error -> errorHandler.invoke(Boolean.TRUE);
        Request jsonObjectRequest = new JsonObjectRequest(1, appKey, map, responseListener, userDictViewerCallbacks, null, 96);
        // Set before the request is added to the queue, so the queue sees this policy rather than
        // the default one.
        jsonObjectRequest.setRetryPolicy(new FixedTimeoutRetryPolicy(20000));
        // The queue is looked up with the application context; getClass on the next line throws if
        // that is null.
        Context applicationContext = volleyPinger.context.getApplicationContext();
        applicationContext.getClass();
        ServiceLocator.Companion.getInstance(applicationContext).requestQueue.add(jsonObjectRequest);
        return Unit.INSTANCE;
    }
}
