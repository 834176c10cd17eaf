package app.network;

import app.deeplink.JsonConverterFactory;
import app.deeplink.RetryPolicyFactory;
import app.keyboard.core.SwitchSupplier;
import ui.widgets.ProviderAdapter;

/**
 * Each client builds on the one before: retryPolicy, then cacheClient, then clientLazy, which
 * dispatcherHolder's Dispatcher uses.
 */
public final class Clients {
    public static final du.s_2 retryPolicy = new du.s_2<>(
            new RetryPolicyFactory()
    );
    public static final du.s_2 jsonConverter = new du.s_2<>(
            new JsonConverterFactory()
    );
    public static final du.s_2 cacheClient = new du.s_2<>(
            new CachedClientFactory()
    );
    public static final du.s_2 dispatcherLazy = new du.s_2<>(
            new ProviderAdapter(1)
    );
    public static final du.s_2 clientLazy = new du.s_2<>(
            new ClientFactory()
    );
    public static final du.s_2 dispatcherHolder = new du.s_2<>(
            new DispatcherFactory()
    );
    public static final du.s_2 proxyLazy = new du.s_2<>(
            new SwitchSupplier(1)
    );

    /**
     * Backed by dispatcherLazy, not by the holder behind getSharedDispatcher.
     */
    public static Dispatcher getDispatcher() {
        return (Dispatcher) dispatcherLazy.getValue();
    }

    public static Dispatcher getSharedDispatcher() {
        return (Dispatcher) dispatcherHolder.getValue();
    }
}
