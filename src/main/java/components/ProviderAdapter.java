/*
 * Serves two roles over one Object target. As an ObjectFactory, get casts the target to
 * ComponentHolder and returns its RemoteFlag provider; as a ResponseListener, onResponse casts it
 * to BillingImpl. ComponentHolder is final and implements nothing, so one target can serve only
 * one of the two roles.
 */
package components;

import analytics4.BillingImpl;
import billing.ResponseListener;

import app.image.transcode.GifDrawableTranscoder;

import ime.ObjectFactory;

import inject.InstanceProvider;

import java.util.Map;

import remote.RemoteFlag;

public final class ProviderAdapter implements ObjectFactory, ResponseListener {

    public final Object target;

    @Override
    public final void onResponse(String requestUrl, int errorCode, Throwable errorBody, byte[] responseBody, Map requestHeaders) {
        ((BillingImpl) target).handleResponse(errorCode, errorBody, responseBody);
    }

    @Override
    public final Object get() {
        InstanceProvider<RemoteFlag> messageProvider = ((ComponentHolder) target).messageProvider;
        GifDrawableTranscoder.requireNonNull(messageProvider);
        return messageProvider;
    }

    public ProviderAdapter(Object target) {
        this.target = target;
    }
}
