/*
 * Builds and sends GIF search requests to a remote HTTP API and reports selected GIFs back to it.
 * buildRequest turns a GifRequest into a search or featured-list URL with paging, key and
 * content-filter parameters. enqueueRequest then wraps that URL in a GET Request whose parser
 * decodes the JSON response, and whose success and error handlers are built with a PendingRequest
 * tying the result to the original request and callback. Paging positions are kept per keyword and
 * type in pagingPositions, and the saved position is sent as pos on later loads. onGifSelected
 * sends a share registration whose handlers ignore the outcome.
 */
package gif.search;

import app.bindings.TileFunctionBundle;
import app.bindings.TilesErrorCallback;

import app.keyboard.core.GsonHolder2;
import app.keyboard.core.ThreadChecks;
import app.dispatch.DispatchRunnable;

import com.ixtebex.gifs.gifex.source.klipy.model.KlipyResponseJsonAdapter;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import java.util.LinkedHashMap;

import okhttp3.HttpUrl;

import app.gifs.ui.GifActionHandler;

import app.gifs.GifRequest;
import app.gifs.ImageObject;

import errors.ErrorReporter;

import app.network.ContentType;
import app.network.Request;
import app.network.HttpMethod;
import app.network.Dispatcher;
import app.network.Clients;

import gifload.SearchCallback;

public final class GifApiClient implements GifActionHandler {
  /**
   * Maps a "keyword:type" key to the next page position. A first load removes the entry so paging
   * restarts, and an empty string marks the last page.
   */
  public final LinkedHashMap<String, String> pagingPositions = new LinkedHashMap<>();
  public final HttpUrl baseUrl;
  /** The GIF API's address: a setting, so the client can be pointed at another server. */
  public static String BASE_URL = "https://api.klipy.com";

  public GifApiClient() {
    super();
    HttpUrl url = null;
    // HttpUrl.get throws IllegalArgumentException on a malformed address, which leaves url null
    // and leads to the error branch.
    try {
      HttpUrl.Builder builder;
      builder = HttpUrl.get(BASE_URL).newBuilder();
      url = builder.build();
    } catch (IllegalArgumentException e) {
      // An invalid url is reported below.
    }
    if (url == null) {
      ErrorReporter.report("Invalid url https://api.klipy.com");
      throw null;
    }
    baseUrl = url;
  }

  @Override
  public Request buildRequest(GifRequest request, SearchCallback callback) {
    int limit = request.limit;
    String keyword = request.keyword;
    GifRequest.RequestType type = request.type;
    // Example: keyword "cats" with type TRENDING gives "cats:TRENDING", and a null keyword gives
    // "null:TRENDING".
    String pagingKey = keyword + ":" + type;
    boolean isFirstLoad = request.isFirstLoad;
    // Only follow-up loads check whether paging is exhausted, because a first load discards the
    // saved position anyway.
    if (!isFirstLoad) {
      String currentPos = pagingPositions.get(pagingKey);
      // An empty saved position means there are no further pages to load.
      if (currentPos != null && currentPos.length() == 0) {
        // The callback gets the empty list right away and no request is sent, so callers of
        // buildRequest must handle a null return.
        callback.onResults(EmptyList.INSTANCE);
        return null;
      }
    }
    switch (type) {
      case KEYWORD_BASED: {
        PendingRequest pendingRequest = new PendingRequest(request, callback);
        HttpUrl.Builder url = baseUrl.newBuilder();
        url.addPathSegment("v2");
        url.addPathSegment("search");
        url.addQueryParameter("q", keyword);
        url.addQueryParameter("media_filter", "tinygif");
        if (isFirstLoad) {
          // Dropping the saved position makes this request start at the first page.
          pagingPositions.remove(pagingKey);
        }
        String pos = pagingPositions.get(pagingKey);
        // A missing position is sent as an empty pos value rather than left out.
        url.addQueryParameter("pos", pos == null ? "" : pos);
        url.addQueryParameter("limit", String.valueOf(limit));
        url.addQueryParameter("key", "YOUR_KLIPY_API_KEY");
        url.addQueryParameter("contentfilter", "high");
        return enqueueRequest(url.build(), pendingRequest);
      }

      // Same as the keyword search, but on the featured path with no q parameter, so the keyword
      // only affects the paging key.
      case TRENDING: {
        PendingRequest pendingRequest = new PendingRequest(request, callback);
        HttpUrl.Builder url = baseUrl.newBuilder();
        url.addPathSegment("v2");
        url.addPathSegment("featured");
        url.addQueryParameter("media_filter", "tinygif");
        if (isFirstLoad) {
          pagingPositions.remove(pagingKey);
        }
        String pos = pagingPositions.get(pagingKey);
        url.addQueryParameter("pos", pos == null ? "" : pos);
        url.addQueryParameter("limit", String.valueOf(limit));
        url.addQueryParameter("key", "YOUR_KLIPY_API_KEY");
        url.addQueryParameter("contentfilter", "high");
        return enqueueRequest(url.build(), pendingRequest);
      }

      default:
        // Reached only for a RequestType constant other than the two handled above.
        throw new kotlin.NoWhenBranchMatchedException();
    }
  }

  @Override
  public void onGifSelected(ImageObject gif) {
    HttpUrl.Builder builder = this.baseUrl.newBuilder();
    builder.addPathSegment("v2");
    builder.addPathSegment("registershare");
    builder.addQueryParameter("id", gif.id);
    builder.addQueryParameter("q", gif.keyword);
    builder.addQueryParameter("key", "YOUR_KLIPY_API_KEY");
    String str = builder.build().toString();
    HttpMethod method = HttpMethod.GET;
    ContentType contentType = ContentType.JSON;
    // Each handler returns Unit without using its argument, so the share call's response, errors
    // and body are all discarded.
    kotlin.jvm.functions.Function1<Object, Unit> successHandler = result -> Unit.INSTANCE;
    kotlin.jvm.functions.Function1<Object, Unit> errorHandler = error -> Unit.INSTANCE;
    // Ten seconds in milliseconds, passed for both of the first two timeout arguments.
    long timeout = 10 * 1000L;
    kotlin.jvm.functions.Function1<okio.BufferedSource, Unit> parser = source -> Unit.INSTANCE;
    // GET carries no body, so this branch always runs for the fixed method above, and the
    // exception after it is not reached.
    if (!method.supportsBody()) {
      Request shareRequest = new Request<>(method, str, null, contentType, kotlin.collections.MapsKt.emptyMap(), null, null,
              timeout, timeout, 10000L, 0L, parser, successHandler, errorHandler);
      Dispatcher dispatcher = Clients.getDispatcher();
      ThreadChecks.runOnMainThread(new DispatchRunnable(shareRequest, 1, dispatcher));
      return;
    }
    throw new IllegalArgumentException("body must be set for " + method + " requests");
  }

  /**
   * Returns the Request it hands to the dispatcher, so a caller keeps a handle on the request
   * while it is sent via ThreadChecks.runOnMainThread.
   */
  public static Request enqueueRequest(HttpUrl url, PendingRequest pendingRequest) {
    String str = url.toString();
    HttpMethod method = HttpMethod.GET;
    ContentType contentType = ContentType.JSON;
    long timeout = 10 * 1000L;
    // The lambda wraps the IOException from JSON reading in UncheckedIOException, because a
    // Function1 body cannot throw checked exceptions.
    kotlin.jvm.functions.Function1<okio.BufferedSource, Object> parser = source -> { try { return new KlipyResponseJsonAdapter(GsonHolder2.serializer).fromJson(source); } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); } };
    // Both handlers are built with the same PendingRequest, so a success or a failure can be
    // matched to its request and callback.
    TileFunctionBundle successHandler = new TileFunctionBundle(2, pendingRequest);
    TilesErrorCallback errorHandler = new TilesErrorCallback(2, pendingRequest);
    if (!method.supportsBody()) {
      Request searchRequest = new Request<>(method, str, null, contentType, kotlin.collections.MapsKt.emptyMap(), null, null,
              timeout, timeout, 10000L, 0L, parser, successHandler, errorHandler);
      Dispatcher dispatcher = Clients.getDispatcher();
      ThreadChecks.runOnMainThread(new DispatchRunnable(searchRequest, 1, dispatcher));
      return searchRequest;
    }
    throw new IllegalArgumentException("body must be set for " + method + " requests");
  }

  /**
   * A non-static inner class, so each instance is bound to the GifApiClient that created it,
   * exposed as client.
   */
  public final class PendingRequest {
    public final GifRequest request;
    public final SearchCallback callback;
    public final GifApiClient client = GifApiClient.this;

    public PendingRequest(GifRequest request, SearchCallback callback) {
      this.request = request;
      this.callback = callback;
    }
  }
}
