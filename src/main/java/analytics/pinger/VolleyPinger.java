package analytics.pinger;

import android.content.Context;

import async.CoroutineScope;
import async.CoroutineScopeFactory;
import async.Dispatchers;

import builders.CoroutineUtils;

import dailypinger.ErrorCallback;
import dailypinger.Pinger;

import app.suggestion.ActionDispatcher;

import functions.Transformer;

import java.util.Map;

/**
 * Pinger that sends each ping as a request on the shared request queue.
 */
public final class VolleyPinger implements Pinger {
    public final String appKey;
    public final Context context;
    public final Transformer<Long, Map<String, Object>> paramsProvider;

    public VolleyPinger(Context context, String appKey, Transformer<? super Long, ? extends Map<String, ? extends Object>> transformer) {
        // getClass throws on a null context before anything is stored.
        context.getClass();
        this.context = context;
        this.appKey = appKey;
        // Unchecked cast. The wildcard types are narrowed so the map can be passed on as
        // Map<String, Object>.
        this.paramsProvider = (Transformer<Long, Map<String, Object>>) (Transformer) transformer;
    }

    @Override // dailypinger.Pinger
    public final void ping(long pingTime, ActionDispatcher actionDispatcher, ErrorCallback errorCallback) {
        // Each ping gets its own scope on the IO dispatcher, so there is no shared scope that
        // could cancel pings together.
        CoroutineScope scope = CoroutineScopeFactory.create(Dispatchers.IO);
        CoroutineUtils.launch(scope, null, null, new PingCoroutine(this, pingTime, actionDispatcher, errorCallback, null), 3);
    }
}
