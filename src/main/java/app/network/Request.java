package app.network;

import java.io.File;
import java.util.Map;

/**
 * Holds one call and its callbacks; canceled is the only field that can change after construction.
 */
public final class Request<T> {

    public final HttpMethod method;
    public final String url;
    public final Request.Body body;
    public final ContentType contentType;
    public final Map<String, String> headers;
    public final String tag;
    public final String cacheKey;
    public final long startTime;
    public final long connectTimeout;
    public final long writeTimeout;
    /**
     * ResponseCallback uses readTimeout as the total budget for delivery, so no callback runs
     * sooner than this after its start time.
     */
    public final long readTimeout;
    public final ru.l_2<xw.i_2, T> responseParser;
    public final ru.l_2<T, du.e0_2> onSuccess;
    public final ru.l_2<ResponseException, du.e0_2> onFailure;
    /**
     * Set on the main thread by InFlightRemoval when the call reports canceled; once it is true,
     * neither callback runs.
     */
    public boolean canceled;

    public Request(HttpMethod method, String url, Request.Body body, ContentType contentType, Map<String, String> headers, String tag, String cacheKey, long startTime, long connectTimeout, long writeTimeout, long readTimeout, ru.l_2<? super xw.i_2, ? extends T> responseParser, ru.l_2<? super T, du.e0_2> onSuccess, ru.l_2<? super ResponseException, du.e0_2> onFailure) {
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
        // These casts only narrow the wildcard types; the JVM checks nothing here at run time.
        this.responseParser = (ru.l_2<xw.i_2, T>) responseParser;
        this.onSuccess = (ru.l_2<T, du.e0_2>) (onSuccess);
        this.onFailure = (ru.l_2<ResponseException, du.e0_2>) (onFailure);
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
            public final ru.a_2<String> provider;


            public ProviderBody(ru.a_2<String> provider) {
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
