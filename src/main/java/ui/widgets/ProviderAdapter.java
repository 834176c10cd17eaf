package ui.widgets;

import app.network.Clients;
import app.network.Dispatcher;

import okhttp3.OkHttpClient;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the network objects of app.network.Clients by kind: kind 1 is the dispatcher over the
 * base client (no cache), which Clients.getDispatcher() hands out.
 */
public final class ProviderAdapter implements Function0<Object> {

    public final int kind;

    public ProviderAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new Dispatcher((OkHttpClient) Clients.retryPolicy.getValue());
    }
}
