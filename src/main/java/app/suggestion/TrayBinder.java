package app.suggestion;

import android.view.View;

import app.keyboard.KeyboardHost;
import app.keyboard.core.InflateListener;
import app.stickers.suggestions.StickerSuggestionsModel;

import com.ixtebex.topview.unifiedmenu.UnifiedMenuView;

import com.android.volley.Response;

/**
 * Shared callback: passes a fetched result to a {@link FetchResultHandler}, or binds an inflated
 * {@link UnifiedMenuView} to its view model.
 */
public final class TrayBinder implements Response.Listener, InflateListener {
  /**
   * Which method may be called depends on the target's type. onResponse needs a FetchResultHandler
   * and onInflated needs a KeyboardHost; the other one throws ClassCastException.
   */
  public final Object target;

  public TrayBinder(Object target) {
    this.target = target;
  }

  @Override
  public void onResponse(Object o) {
    ((FetchResultHandler) target).invoke((StickerSuggestionsModel) o);
  }

  @Override
  public void onAttached(View view) {
    KeyboardHost host = (KeyboardHost) this.target;
    UnifiedMenuView unifiedMenuView = (UnifiedMenuView) view;
    unifiedMenuView.setViewModel(host.ime.topMenuState);
  }
}
