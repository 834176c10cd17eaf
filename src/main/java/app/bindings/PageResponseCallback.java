/*
 * Handles the response to a request for one promoted-tile page, and drops it unless pageKey is
 * still the controller's current query. A response with error 0 and at least one valid, showable
 * app becomes a TilesPage stored in stateByKey. That page is displayed only if this tile is still
 * the pending one. In every other case, if this tile is still pending, it is cleared and
 * reattached, and a three-second toast is shown.
 */
package app.bindings;

import android.content.Context;
import android.view.View;

import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.vellabex.AppSuggestionModel;
import com.ixtebex.vellabex.PromotedTile;
import com.ixtebex.vellabex.VellaBexController;
import com.ixtebex.vellabex.VellaBexResponse;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ixvolor.IxvoLor;
import timber.log.Timber;

public final class PageResponseCallback implements Function1 {
  public final VellaBexController controller;
  public final String pageKey;
  public final PromotedTile page;

  public PageResponseCallback(VellaBexController vellaBexController, String str, PromotedTile promotedTile) {
    this.controller = vellaBexController;
    this.pageKey = str;
    this.page = promotedTile;
  }

  @Override
  public final Object invoke(Object obj) {
    VellaBexResponse vellaBexResponse = (VellaBexResponse) obj;
    int error = vellaBexResponse.error;
    VellaBexController controller = this.controller;
    if (controller.isCurrentQuery(this.pageKey)) {
      PromotedTile page = this.page;
      if (error == 0) {
        List<AppSuggestionModel> list = vellaBexResponse.data;
        if (list != null && !list.isEmpty()) {
          Iterator<AppSuggestionModel> iterator = list.iterator();
          while (iterator.hasNext()) {
            AppSuggestionModel model = iterator.next();
            // the page is only shown when at least one app in it can be displayed
            if (model.isValid() && controller.canShow(model)) {
              // One showable app is enough: the whole response goes to createPage, and the loop
              // ends here.
              TilesPage tilesPage = page.createPage(vellaBexResponse);
              controller.stateByKey.put(tilesPage.key, tilesPage);
              // The page stays cached even when a different tile is now pending; only displaying
              // it is skipped.
              if (controller.pendingTile != page) {
                return Unit.INSTANCE;
              }
              controller.showFetchedState(tilesPage, page.getPosition());
              return Unit.INSTANCE;
            }
          }
        }
      }
      // Reached on a nonzero error, on a null or empty list, or when no app passes both checks.
      Timber.Forest.d("Page request has nothing to render, error=%d", error);
      if (controller.pendingTile == page) {
        controller.clearPendingTile();
        page.onAttached(controller);
        IxvoLor.hide();
        IxvoLor toast = IxvoLor.INSTANCE;
        // The toast is skipped when viewRef holds no view or the view returns no Context.
        View view = (LazyView) IxvoLor.viewRef.get();
        if (view != null) {
          Context context = view.getContext();
          if (context != null) {
            String string = context.getString(2132083432);
            IxvoLor.showFor(toast, string, 3000L);
          }
        }
      }
    }
    return Unit.INSTANCE;
  }
}
