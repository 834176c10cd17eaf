package solnonor;

import android.view.View;

import app.inputui.ContextClickListener;
import app.keyboard.core.InflateListener;
import app.keyboard.core.ViewListenerBinder;

import com.ixtebex.solnonor.SolnoNorTooltipView;

/**
 * Binds the guide-video tooltip once it is inflated: a tap on it closes it for good (the tooltip
 * close handler of ContextClickListener).
 */
public final class SolnoNorTooltipBinder implements InflateListener<SolnoNorTooltipView> {
  public final SolnoNorTooltipController controller;

  public SolnoNorTooltipBinder(SolnoNorTooltipController controller) {
    this.controller = controller;
  }

  @Override
  public void onAttached(View view) {
    ViewListenerBinder.setOptionalClickListener(view, new ContextClickListener(2, controller));
  }
}
