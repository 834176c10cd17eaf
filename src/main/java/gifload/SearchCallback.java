package gifload;

import app.gifs.GifRequest;
import app.keyboard.core.MediaCopyCallback;

import java.util.List;

/**
 * Hands the outcome of one GIF request to the picker's callback as a GifLoadState.
 */
public final class SearchCallback {
  public final MediaCopyCallback state;
  public final GifRequest request;

  public SearchCallback(MediaCopyCallback state, GifRequest request) {
    this.state = state;
    this.request = request;
  }

  public final void onResults(List results) {
    state.accept(new GifLoadState.SuccessState(results, request));
  }
}
