/*
 * Click handler that passes every clicked view to ThemePreviewView.Companion.ignoreClick and does
 * nothing else.
 */
package mediapanel;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
  public DismissClickListener() {
  }

  @Override
  public final void onClick(View view) {
    ThemePreviewView.Companion.ignoreClick(view);
  }
}
