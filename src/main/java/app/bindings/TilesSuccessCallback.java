/*
 * Handles a failed tiles request: it logs the ResponseException through the controller and, when
 * the failure belongs to the still-pending query and that query has not already fallen back, shows
 * local apps instead.
 */
package app.bindings;

import com.ixtebex.vellabex.VellaBexController;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.network.ResponseException;

public final class TilesSuccessCallback implements Function1 {
  public final VellaBexController controller;
  public final String expectedKey;
  public final List selections;
  public final String textBeforeCursor;

  public TilesSuccessCallback(VellaBexController vellaBexController, String str, List list, String str2) {
    this.controller = vellaBexController;
    this.expectedKey = str;
    this.selections = list;
    this.textBeforeCursor = str2;
  }

  @Override
  public final Object invoke(Object obj) {
    ResponseException responseException = (ResponseException) obj;
    this.controller.logParseError(responseException);
    VellaBexController controller = this.controller;
    String pendingQuery = controller.pendingQuery;
    String expectedKey = this.expectedKey;
    // After the first fallback, lastSearchQuery equals pendingQuery, so later failures for the
    // same query do nothing.
    if (Intrinsics.areEqual(expectedKey, pendingQuery) && !Intrinsics.areEqual(controller.lastSearchQuery, controller.pendingQuery)) {
      controller.lastSearchQuery = expectedKey;
      controller.showLocalApps(this.textBeforeCursor, this.selections);
    }
    return Unit.INSTANCE;
  }
}
