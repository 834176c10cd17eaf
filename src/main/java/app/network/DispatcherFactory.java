/*
 * Wraps the clientLazy client in the app Dispatcher that Clients.getSharedDispatcher returns.
 */
package app.network;

public final class DispatcherFactory implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) Clients.clientLazy.getValue();

        return new Dispatcher(client);
    }
}
