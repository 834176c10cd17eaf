/*
 * Suspending fetch of one sticker tab that bridges Volley callbacks to a Kotlin coroutine.
 * fetchStickers builds the tab URL from the panel's category config and queues a JSON request. The
 * request's success and error callbacks complete the same cancellable continuation. It returns
 * either a result that is already available or the suspension marker.
 */
package app.sticker;

import android.content.Context;

import app.net.json.FixedTimeoutRetryPolicy;
import app.net.json.JsonRequest;
import app.net.json.ServiceLocator;
import app.stickers.config.StickerConfigNetworkModel;
import app.stickers.config.Tab;
import com.ixtebex.stickers.common.StickerPanel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import okhttp3.HttpUrl;

public final class NetworkStickerRepository {
  public final StickerPanel stickerStore;
  public final Context context;
  public final String tag;

  public NetworkStickerRepository(StickerPanel itemRepository, Context context, String tag) {
    this.stickerStore = itemRepository;
    this.context = context;
    this.tag = tag;
  }

  public final Object fetchStickers(
      Tab.NetworkTab tab, Continuation<? super LoadState.Loaded> continuation) {
    // Wraps the caller's continuation so the Volley callbacks can resume it later.
    CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
    cancellableContinuation.initCancellability();

    StickerConfigNetworkModel config = stickerStore.categorySource;
    // Without a category config or a tab URL, the fetch resolves at once to ErrorRetry and no
    // request is sent.
    if (config == null) {
      cancellableContinuation.resumeWith(LoadState.ErrorRetry.INSTANCE);
    } else {
      HttpUrl url = config.buildTabUrl(tab);

      if (url == null) {
        cancellableContinuation.resumeWith(LoadState.ErrorRetry.INSTANCE);
      } else {
        String sourceTagValue = tab.sourceTag;

        // The tab's source tag replaces any existing source_tag, so the query holds only one. For
        // example, a URL with source_tag=a and a tab tag of b ends with source_tag=b.
        if (sourceTagValue != null) {
          HttpUrl.Builder builder = url.newBuilder();
          builder.removeAllQueryParameters("source_tag");
          builder.addQueryParameter("source_tag", sourceTagValue);

          url = builder.build();
        }

        JsonRequest request =
            new JsonRequest(
                url.toString(),
                new LoadedCallback(cancellableContinuation),
                new ErrorCallback(cancellableContinuation),
                new NetworkStickerParser(this, config, tab));
        request.setRetryPolicy(new FixedTimeoutRetryPolicy(10000));
        // All requests carry the repository's tag, so the Volley queue can cancel them as a group.
        request.setTag(this.tag);
        ServiceLocator.Companion.getInstance(this.context).requestQueue.add(request);
      }
    }

    // getResult returns the value if a callback has already resumed the continuation, and
    // otherwise returns COROUTINE_SUSPENDED, which makes the caller wait.
    Object result = cancellableContinuation.getResult();
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    return result;
  }
}
