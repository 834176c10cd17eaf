/*
 * Holds the text, callbacks and settings for one translation call and sends it through the shared
 * network dispatcher. send clears the canceled flag and cancels earlier requests under the same
 * tag. It then builds a GET request for the text, with response, dispatch and error callbacks
 * bound to this object, and enqueues it on the main thread. TranslationDeliveryTask reads canceled
 * later to drop results that arrive after a cancel.
 */
package app.translation;

import app.bootstrap.StateCallback;
import app.callbacks.ErrorCallback;
import app.checks.ArgumentErrors;
import app.dispatch.EnqueueTask;
import app.gifs2.ActionCallback;
import app.keyboard.core.ThreadChecks;
import app.keyboard.ui2.AffiliateClickHandler;
import app.keyboard.ui2.ResponseCallback;
import app.network.Clients;
import app.network.ContentType;
import app.network.Dispatcher;
import app.network.HttpMethod;
import app.network.Request;
import app.network.ResponseException;
import app.settings.SettingsHomeConfigurer;
import syrelor.DispatchLambda;

import kotlin.Unit;



import kotlin.jvm.functions.Function1;

public final class TranslationRequest {
    public boolean canceled;
    public int retryCount;
    public final String tag;
    public final String text;

    public final Function1<Integer, Unit> statusListener;
    public final Function1<String, Unit> successListener;
    public final Function1<ResponseException, Unit> errorListener;
    public final int maxRetries;
    public final Function1<String, String> headers;
    public final long timeoutMs;
    public final String userAgent;

    public TranslationRequest(String str, AffiliateClickHandler affiliateClickHandler, StateCallback stateCallback, ActionCallback actionCallback, SettingsHomeConfigurer settingsHomeConfigurer) {
        this.tag = "TranslationRequest";
        this.text = str;
        this.successListener = affiliateClickHandler;
        this.errorListener = stateCallback;
        this.statusListener = actionCallback;
        this.maxRetries = 4;
        this.timeoutMs = 300L;
        this.userAgent = "Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/126.0.0.0 Mobile Safari/537.36";
        this.headers = settingsHomeConfigurer;
    }

    public final void send() {
        this.canceled = false;
        // Every instance uses the same tag, so each send cancels any pending request started by
        // any TranslationRequest before it queues its own.
        Clients.getDispatcher().cancel(this.tag);
        String str = this.text;
        // Calling getClass on a null text throws NullPointerException before the request is built.
        str.getClass();
        HttpMethod method = HttpMethod.GET;
        ContentType contentType = ContentType.JSON;
        ResponseCallback responseCallback = new ResponseCallback(1, this);
        DispatchLambda dispatchLambda = new DispatchLambda(3, this);
        ErrorCallback errorCallback = new ErrorCallback(1, this);
        // Only methods without a body are built here, with a null body; any other method goes to
        // ArgumentErrors.fail.
        if (!method.supportsBody()) {
            Request request = new Request<>(
                    method,
                    str,
                    null,
                    contentType,
                    b0_2.x,
                    this.tag,
                    this.userAgent,
                    2500L,
                    10000L,
                    10000L,
                    0L,
                    responseCallback,
                    dispatchLambda,
                    errorCallback);
            Dispatcher dispatcher = Clients.getDispatcher();
            dispatcher.getClass();
            // The enqueue call is wrapped so that it runs on the main thread whichever thread
            // called send.
            ThreadChecks.runOnMainThread(new EnqueueTask(request, 1, dispatcher));
            return;
        }
        ArgumentErrors.fail(method, " requests", "body must be set for ");
    }
}
