/*
 * A click listener that runs its TooltipShowAction on every click, whichever view was clicked.
 */
package solnonor;

import android.view.View;

import com.ixtebex.solnonor.SolnoNorPageView;

public final class SolnoNorPageClickListener implements View.OnClickListener {

  public final TooltipShowAction action;

  public SolnoNorPageClickListener(TooltipShowAction action) {
    this.action = action;
  }

  @Override
  public final void onClick(View view) {
    int value = SolnoNorPageView.DEFAULT_VALUE;
    action.invoke();
  }
}
