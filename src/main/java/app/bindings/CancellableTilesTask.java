/*
 * A Runnable that defers a static-tiles load: it captures a coroutine scope, the controller, a
 * campaign model, the selections and the pill and text context. When run() is called, it forwards
 * them to loadStaticTiles unless the scope's Job has been cancelled.
 */
package app.bindings;

import com.ixtebex.vellabex.PromotedTileCampaignModel;
import com.ixtebex.vellabex.VellaBexController;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

public final class CancellableTilesTask implements Runnable {
  public final CoroutineScope coroutineScope;
  public final VellaBexController controller;
  public final PromotedTileCampaignModel model;
  public final List selections;
  public final String tappedPill;
  public final String textBeforeCursor;

  public CancellableTilesTask(CoroutineScope coroutineScope, VellaBexController vellaBexController,
      PromotedTileCampaignModel promotedTileCampaignModel, List list, String str, String str2) {
    this.coroutineScope = coroutineScope;
    this.controller = vellaBexController;
    this.model = promotedTileCampaignModel;
    this.selections = list;
    this.tappedPill = str;
    this.textBeforeCursor = str2;
  }

  @Override
  public final void run() {
    // getJob throws IllegalStateException when the scope's context holds no Job, so the scope must
    // carry one; once that Job is cancelled, running this task does nothing.
    if (!JobKt.getJob(this.coroutineScope.getCoroutineContext()).isCancelled()) {
      this.controller.loadStaticTiles(this.model, this.selections, this.tappedPill, this.textBeforeCursor);
    }
  }
}
