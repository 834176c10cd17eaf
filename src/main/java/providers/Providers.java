package providers;

import gif.search.GifApiClient;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Shared instances, each built on first use.
 */
public final class Providers {

  /** The GIF source (an app.gifs.ui.GifActionHandler): search, trending and share reports. */
  public static final Lazy<Object> provider = LazyKt.lazy(GifApiClient::new);
}
