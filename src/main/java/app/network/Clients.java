/*
 * Holds process-wide, lazily built HTTP singletons that chain together: the retryPolicy client
 * feeds cacheClient, cacheClient feeds clientLazy, and dispatcherHolder wraps clientLazy in a
 * Dispatcher. Each lazy is built on its first getValue and then reused, and kotlin's default lazy
 * synchronizes that first build.
 */
package app.network;

import app.deeplink.JsonConverterFactory;
import app.deeplink.RetryPolicyFactory;
import ui.widgets.ProviderAdapter;

public final class Clients {
    public static final kotlin.Lazy retryPolicy = kotlin.LazyKt.lazy(
            new RetryPolicyFactory()
    );
    public static final kotlin.Lazy jsonConverter = kotlin.LazyKt.lazy(
            new JsonConverterFactory()
    );
    public static final kotlin.Lazy cacheClient = kotlin.LazyKt.lazy(
            new CachedClientFactory()
    );
    public static final kotlin.Lazy dispatcherLazy = kotlin.LazyKt.lazy(
            new ProviderAdapter(1)
    );
    public static final kotlin.Lazy clientLazy = kotlin.LazyKt.lazy(
            new ClientFactory()
    );
    public static final kotlin.Lazy dispatcherHolder = kotlin.LazyKt.lazy(
            new DispatcherFactory()
    );
    /**
     * Built from the retryPolicy client rather than cacheClient, adding a 30-second ping interval.
     */
    public static final kotlin.Lazy proxyLazy = kotlin.LazyKt.lazy(
            () -> ((okhttp3.OkHttpClient) retryPolicy.getValue()).newBuilder().pingInterval(30L, java.util.concurrent.TimeUnit.SECONDS).build()
    );

    public static Dispatcher getDispatcher() {
        return (Dispatcher) dispatcherLazy.getValue();
    }

    public static Dispatcher getSharedDispatcher() {
        return (Dispatcher) dispatcherHolder.getValue();
    }
}
