/*
 * Shows and hides a tooltip view and keeps the top view's pendingFlag in step with it. On every
 * TopViewState change, the tooltip is hidden unless the top view is shown on its NORMAL page with
 * a hidden dynamic icon. showTooltip needs pendingShow, arrowCenterX and tooltipView all set. It
 * places the arrow and makes the view visible, and once per show cycle it raises a stored shown
 * count and sets pendingFlag. hideTooltip ends the cycle and clears that flag.
 */
package solnonor;

import android.content.SharedPreferences;
import android.view.View;

import app.core.ImeService;
import app.ui.compose.IconState;
import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.solnonor.SolnoNorTooltipView;
import remote.TransactProxy;
import com.ixtebex.settings.SettingsStore;
import com.ixtebex.topview.TopViewController2;
import com.ixtebex.topview.TopViewState;

public final class SolnoNorTooltipController implements TopViewController2.StateListener {

  public final ImeService imeService;

  /**
   * Set on the first show and never cleared, so the TransactProxy step runs at most once per
   * controller.
   */
  public boolean analyticsLogged;

  /**
   * Cleared by hideTooltip, so the shown count grows by one per show cycle, not per showTooltip
   * call.
   */
  public boolean shownCountRecorded;

  /**
   * showTooltip does nothing unless this is true. hideTooltip clears it.
   */
  public boolean pendingShow;

  /**
   * While this is null, showTooltip shows nothing.
   */
  public Float arrowCenterX;

  public LazyView tooltipStub;

  public LazyView tooltipView;

  public SolnoNorTooltipController(ImeService imeService) {
    this.imeService = imeService;
  }

  @Override
  public final void onStateChanged(TopViewState state) {
    // All three conditions must hold to keep the tooltip. Any other state hides it.
    if (state.shouldShowTopView && state.page == TopViewState.TopViewPage.NORMAL
        && state.dynamicIconInTopView instanceof IconState.HiddenState) {
      return;
    }
    hideTooltip();
  }

  public final void showTooltip() {
    if (pendingShow) {
      Float centerX = arrowCenterX;
      if (centerX != null) {
        float centerXValue = centerX;
        LazyView view = tooltipView;
        if (view != null) {
          // The view is inflated on first use and cast to SolnoNorTooltipView so the arrow can be
          // placed.
          SolnoNorTooltipView tooltip = (SolnoNorTooltipView) view.inflate(SolnoNorTooltipView.class);
          // The arrow position is applied before the view is made visible, so it never shows
          // at a stale position.
          tooltip.setArrowWindowCenterX(centerXValue);
          view.setVisibility(View.VISIBLE);
          if (!analyticsLogged) {
            analyticsLogged = true;
            // The shared TransactProxy is created on first use.
            if (TransactProxy.instance == null) {
              TransactProxy.instance = new TransactProxy();
            }
            TransactProxy.instance.getClass();
          }
          if (!shownCountRecorded) {
            shownCountRecorded = true;
            SettingsStore settings = SettingsStore.INSTANCE;
            SharedPreferences sharedPreferences = settings.localPrefs;
            sharedPreferences.getClass();
            // A missing key counts as 0, so the first recorded show stores 1. apply() writes the
            // value asynchronously.
            int shownCount = sharedPreferences.getInt("gv_tooltip_shown_count", 0) + 1;
            SharedPreferences prefs = settings.localPrefs;
            prefs.getClass();
            SharedPreferences.Editor edit = prefs.edit();
            edit.putInt("gv_tooltip_shown_count", shownCount);
            edit.apply();
            ImeService ime = imeService;
            TopViewController2 topView = ime.topView;
            if (topView != null) {
              // The top view is notified only when the flag turns from false to true, so repeated
              // shows send no extra state callbacks.
              if (!topView.pendingFlag) {
                topView.pendingFlag = true;
                topView.notifyStateChanged();
              }
            }
          }
        }
      }
    }
  }

  public final void hideTooltip() {
    // Clearing shownCountRecorded lets the next show cycle record the count again.
    pendingShow = false;
    shownCountRecorded = false;
    LazyView tooltipView = this.tooltipView;
    if (tooltipView != null) {
      tooltipView.setVisibility(View.GONE);
    }
    TopViewController2 topView = imeService.topView;
    // The view is already hidden even when topView is null. Listeners are notified only if the
    // flag was actually set.
    if (topView == null || !topView.pendingFlag) {
      return;
    }
    topView.pendingFlag = false;
    topView.notifyStateChanged();
  }
}
