/*
 * A Function1 with three behaviors chosen by variant. Variant 0 parses the cached tiles config for
 * a URL, and variant 1 returns the TopView's candidate view. Any other variant records the next
 * paging offset, converts a GIF search response into ImageObjects and passes them to the pending
 * request's callback.
 */
package app.bindings;

import android.view.View;

import com.ixtebex.gifs.gifex.source.klipy.model.KlipyImage;
import com.ixtebex.gifs.gifex.source.klipy.model.KlipyMediaModel;
import com.ixtebex.gifs.gifex.source.klipy.model.KlipyResponse;
import com.ixtebex.topview.TopView;
import com.ixtebex.topview.typing.CandidateView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import appconfig.settings.AppConfig;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import gifload.SearchCallback;
import app.gifs.GifRequest;
import app.gifs.ImageObject;
import gif.search.GifApiClient;

public final class TileFunctionBundle implements Function1 {
  public final int variant;
  public final Object receiver;

  public TileFunctionBundle(int i, Object obj) {
    this.variant = i;
    this.receiver = obj;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.variant) {
      case 0:
        VellaBexConfigStore configStore = (VellaBexConfigStore) this.receiver;
        String configSource = (String) obj;
        String string = AppConfig.getString("tiles_config_testing");
        // a non-empty testing override replaces the configured URL
        String url = string.length() == 0 ? configSource : string;
        return configStore.configCache.parseCachedValue(url);
      case 1:
        TopView topView = (TopView) this.receiver;
        View candidateView = topView.candidateView;
        // Throws ClassCastException if candidateView holds some other View type.
        return (CandidateView) candidateView;
      default:
        GifApiClient.PendingRequest pendingRequest = (GifApiClient.PendingRequest) this.receiver;
        KlipyResponse klipyResponse = (KlipyResponse) obj;
        SearchCallback callback = pendingRequest.callback;
        List<KlipyImage> list = klipyResponse.results;
        GifApiClient client = pendingRequest.client;
        GifRequest request = pendingRequest.request;
        // Offsets are tracked per keyword and type; for example, keyword "cat" with type "gif"
        // uses key "cat:gif".
        String pagingKey = request.keyword + ":" + request.type;
        Map pagingPositions = client.pagingPositions;
        String nextOffset = klipyResponse.next;
        // A null next offset is stored as an empty string, so the key is always written.
        pagingPositions.put(pagingKey, nextOffset == null ? "" : nextOffset);
        List list2 = EmptyList.INSTANCE;
        // An empty result list still calls back, with the immutable EmptyList.
        if (list.isEmpty()) {
          callback.onResults(list2);
        } else {
          String str2 = request.keyword;
          if (!list.isEmpty()) {
            ArrayList arrayList = new ArrayList();
            list2 = arrayList;
            for (KlipyImage klipyImage : list) {
              Map<String, KlipyMediaModel> imageVariations = klipyImage.imageVariations;
              // Prefers the tinygif rendition and falls back to gif. An image with neither is
              // skipped, so the output can be shorter than the results, or even empty.
              KlipyMediaModel klipyMediaModel = imageVariations.get("tinygif");
              if (klipyMediaModel == null) {
                klipyMediaModel = imageVariations.get("gif");
              }
              if (klipyMediaModel == null) {
                continue;
              }
              List<Integer> list3 = klipyMediaModel.dims;
              String str3 = klipyImage.id;
              String str4 = klipyMediaModel.url;
              int height = 0;
              Integer first;
              int width;
              // Width comes from dims[0]: dims [220, 180] gives width 220 and height 180, while
              // null dims, empty dims or a null first entry give width 0.
              if (list3 != null && !list3.isEmpty() && (first = list3.get(0)) != null) {
                width = first;
              } else {
                width = 0;
              }
              // A missing or null height stays 0.
              if (list3 != null && list3.size() > 1) {
                Integer second = list3.get(1);
                if (second != null) {
                  height = second;
                }
              }
              // The rendition URL is passed twice, followed by the image id and the search
              // keyword.
              arrayList.add(new ImageObject(width, height, str4, str4, str3, str2));
            }
          }
          callback.onResults(list2);
        }
        return Unit.INSTANCE;
    }
  }
}
