package gifload;

import app.gifs.GifRequest;

import java.util.List;

/**
 * What one GIF page load ended with; GifLoadCallback shows the matching state in the picker.
 */
public abstract class GifLoadState {

  /** No network connection, so no request was sent. */
  public static final class NetworkErrorState extends GifLoadState {
    public static final NetworkErrorState INSTANCE = new NetworkErrorState();
  }

  /** The request failed on the way or at the server. */
  public static final class ApiErrorState extends GifLoadState {
    public static final ApiErrorState INSTANCE = new ApiErrorState();
  }

  /** A page of results for the request; an empty list means nothing more was found. */
  public static final class SuccessState extends GifLoadState {
    public final List results;
    public final GifRequest request;

    public SuccessState(List results, GifRequest request) {
      this.results = results;
      this.request = request;
    }
  }
}
