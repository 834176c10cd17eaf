/*
 * Handles a tiles response for expectedKey: it merges the response's prefetched map into the
 * controller's responseCache. While the controller shows no tiles, it displays this response if
 * the pending query still equals expectedKey, otherwise any cached response for the current
 * pending query.
 */
package app.bindings;

import com.ixtebex.vellabex.VellaBexController;
import com.ixtebex.vellabex.VellaBexResponse;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TilesResponseCallback implements Function1 {
  public final VellaBexController controller;
  public final String expectedKey;
  public final String previousKey;

  public TilesResponseCallback(VellaBexController vellaBexController, String str, String str2) {
    this.controller = vellaBexController;
    this.expectedKey = str;
    this.previousKey = str2;
  }

  @Override
  public final Object invoke(Object obj) {
    VellaBexResponse vellaBexResponse = (VellaBexResponse) obj;
    VellaBexController controller = this.controller;
    HashMap responseCache = controller.responseCache;
    Map<String, VellaBexResponse> prefetched = vellaBexResponse.prefetched;
    // The merge runs first, so prefetched entries are cached even when nothing is shown.
    responseCache.putAll(prefetched == null ? MapsKt.emptyMap() : prefetched);
    if (!controller.hasTiles()) {
      // The cache lookup lowercases with Locale.ROOT, so the device locale does not affect the
      // key; pendingQuery must be non-null.
      String lowerCase = controller.pendingQuery.toLowerCase(Locale.ROOT);
      VellaBexResponse vellaBexResponse2 = (VellaBexResponse) responseCache.get(lowerCase);
      // This comparison is case-sensitive, unlike the cache lookup: pending "Foo" with expected
      // "foo" falls through to the cached lookup for "foo".
      if (Intrinsics.areEqual(controller.pendingQuery, this.expectedKey)) {
        controller.showCachedResponse(vellaBexResponse, controller.pendingQuery, this.previousKey);
      } else if (vellaBexResponse2 != null) {
        controller.showCachedResponse(vellaBexResponse2, controller.pendingQuery, this.previousKey);
      }
    }
    return Unit.INSTANCE;
  }
}
