package app.cylero.ui;

import android.view.View;

import com.ixtebex.cylero.CyleRoScreen;

/**
 * Holds no state, so one instance can serve any number of views.
 */
public final class NoOpClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View view) {
    int i = CyleRoScreen.DEFAULT_FLAGS;
    // Consumes the click without doing anything.
  }
}
