package app.ui.actions;

import android.view.View;

/** Click listener with an empty {@link View.OnClickListener#onClick(View)} method body. */
public final class EmptyClickListener implements View.OnClickListener {

  /**
   * The kind value does not change behaviour, and every click is ignored.
   */
  public final int kind;

  public EmptyClickListener(int kind) {
    this.kind = kind;
  }

  @Override
  public void onClick(View v) {}

}
