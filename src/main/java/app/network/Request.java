/*
 * Describes one HTTP call, together with how to parse its response and which callbacks receive the
 * outcome. ResponseCallback hands the body to responseParser. InFlightRemoval later runs onSuccess
 * or onFailure on the main thread unless canceled is set.
 */
package app.network;

import java.io.File;
import java.util.Map;

public final class Request<T> {

    public final HttpMethod method;
    public final String url;
    public final Request.Body body;
    public final ContentType contentType;
    public final Map<String, String> headers;
    /**
     * Matched by Dispatcher.cancel with a null-safe equality check.
     */
    public final String tag;
    public final String cacheKey;
    public final long startTime;
    public final long connectTimeout;
    public final long writeTimeout;
    /**
     * ResponseCallback passes this to Dispatcher.schedule as totalTimeout, in milliseconds
     * measured from the callback's own start time.
     */
    public final long readTimeout;
    /**
     * Receives a buffered source over the response body and must finish reading before it returns,
     * because the response is closed right after. Any Exception it throws becomes a Failure.
     */
    public final kotlin.jvm.functions.Function1<okio.BufferedSource, T> responseParser;
    public final kotlin.jvm.functions.Function1<T, kotlin.Unit> onSuccess;
    public final kotlin.jvm.functions.Function1<ResponseException, kotlin.Unit> onFailure;
    /**
     * Set by Dispatcher.cancel, or by InFlightRemoval when the OkHttp call was canceled; once
     * true, ResponseCallback skips parsing and InFlightRemoval runs no callback.
     */
    public boolean canceled;

    public Request(HttpMethod method, String url, Request.Body body, ContentType contentType, Map<String, String> headers, String tag, String cacheKey, long startTime, long connectTimeout, long writeTimeout, long readTimeout, kotlin.jvm.functions.Function1<? super okio.BufferedSource, ? extends T> responseParser, kotlin.jvm.functions.Function1<? super T, kotlin.Unit> onSuccess, kotlin.jvm.functions.Function1<? super ResponseException, kotlin.Unit> onFailure) {
        this.method = (HttpMethod) method;
        this.url = (url);
        this.body = body;
        this.contentType = (ContentType) contentType;
        this.headers = headers;
        this.tag = tag;
        this.cacheKey = cacheKey;
        this.startTime = startTime;
        this.connectTimeout = connectTimeout;
        this.writeTimeout = writeTimeout;
        this.readTimeout = readTimeout;
        // These unchecked casts only narrow the wildcard function types; generics are erased, so
        // nothing is checked at run time.
        this.responseParser = (kotlin.jvm.functions.Function1<okio.BufferedSource, T>) responseParser;
        this.onSuccess = (kotlin.jvm.functions.Function1<T, kotlin.Unit>) (onSuccess);
        this.onFailure = (kotlin.jvm.functions.Function1<ResponseException, kotlin.Unit>) (onFailure);
    }

    public interface Body {
        public final class FileBody implements Request.Body {
            public final File file;


            public FileBody(File file) {
                super();
                this.file = file;
            }
        }

        public final class ProviderBody implements Request.Body {
            public final kotlin.jvm.functions.Function0<String> provider;


            public ProviderBody(kotlin.jvm.functions.Function0<String> provider) {
                super();
                this.provider = provider;
            }
        }

        public final class EmptyBody implements Request.Body {
        }

        public final class NoBody implements Request.Body {
        }
    }
}
