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

/**
 * Fetches one network tab's stickers through the shared Volley queue. Requests carry this tag, so
 * they can be cancelled together.
 */
public final class NetworkStickerRepository {
  public final StickerPanel stickerStore;
  public final Context context;
  public final String tag;

  public NetworkStickerRepository(StickerPanel itemRepository, Context context, String tag) {
    this.stickerStore = itemRepository;
    this.context = context;
    this.tag = tag;
  }

  /**
   * A missing config or tab URL ends the fetch with ErrorRetry without any request being sent.
   */
  public final Object fetchStickers(
      Tab.NetworkTab tab, Continuation<? super LoadState.Loaded> continuation) {
    jv.j cancellableContinuation = new jv.j<>(1, eu.q_2.i(continuation));
    cancellableContinuation.r();

    StickerConfigNetworkModel config = stickerStore.categorySource;
    if (config == null) {
      cancellableContinuation.g(LoadState.ErrorRetry.INSTANCE);
    } else {
      jw.s_2 url = config.buildTabUrl(tab);

      if (url == null) {
        cancellableContinuation.g(LoadState.ErrorRetry.INSTANCE);
      } else {
        String sourceTagValue = tab.sourceTag;

        // An existing source_tag parameter is removed before the tab's value is added, so the URL
        // carries only one.
        if (sourceTagValue != null) {
          jw.s_2.a_2 builder = url.f();
          builder.g("source_tag");
          builder.b("source_tag", sourceTagValue);

          url = builder.c();
        }

        JsonRequest request =
            new JsonRequest(
                url.h,
                new LoadedCallback(cancellableContinuation),
                new ErrorCallback(cancellableContinuation),
                new NetworkStickerParser(this, config, tab));
        // Fixed timeout of 10000 ms.
        request.setRetryPolicy(new FixedTimeoutRetryPolicy(10000));
        request.setTag(this.tag);
        ServiceLocator.factory.getInstance(this.context).requestQueue.add(request);
      }
    }

    Object result = cancellableContinuation.q();
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    return result;
  }
}
