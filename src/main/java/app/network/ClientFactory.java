/*
 * Derives the shared Dispatcher's client from the cached client, with a fresh OkHttp dispatcher so
 * its calls queue apart from the other clients.
 */
package app.network;

public final class ClientFactory implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        okhttp3.OkHttpClient.Builder builder = ((okhttp3.OkHttpClient) Clients.cacheClient.getValue()).newBuilder();

        builder.dispatcher(new okhttp3.Dispatcher());

        return builder.build();
    }
}
