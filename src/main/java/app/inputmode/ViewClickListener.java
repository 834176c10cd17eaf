/*
 * A click listener in which type 0 forwards to OptionItemView.handleNoActionClick, whose body is
 * empty, and any other type returns at once, so a click has no effect either way.
 */
package app.inputmode;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
  public final int type;

  public ViewClickListener(int type) {
    this.type = type;
  }

  @Override
  public final void onClick(View view) {
    switch (type) {
      case 0:
        OptionItemView.handleNoActionClick(view);
        return;
      default:
        return;
    }
  }

  private final void onClickNoOp(View view) {}
}
