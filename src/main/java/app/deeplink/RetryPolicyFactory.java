package app.deeplink;

import app.network.SafeProxySelector;
import app.network.WrappingInterceptor;

import java.net.ProxySelector;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

/**
 * Builds the base OkHttp client the other clients in app.network.Clients derive from: proxy
 * lookups that never throw, and the interceptor that turns non-IO failures into IOExceptions.
 */
public final class RetryPolicyFactory implements Function0<OkHttpClient> {

    @Override
    public OkHttpClient invoke() {
        return new OkHttpClient.Builder()
                .proxySelector(new SafeProxySelector(ProxySelector.getDefault()))
                .addInterceptor(new WrappingInterceptor())
                .build();
    }
}
