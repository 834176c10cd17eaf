/*
 * Adapts a no-argument Kotlin function to a view click listener: every click invokes it, and the
 * clicked view is ignored.
 */
package app.calretro;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ReportDialogClickListener implements View.OnClickListener {
  public final Function0 action;

  public ReportDialogClickListener(Function0 action) {
    this.action = action;
  }

  @Override
  public final void onClick(View view) {
    action.invoke();
  }
}
