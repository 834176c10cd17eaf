/*
 * Click handler whose type field picks between an assistant action and a home-screen keyboard
 * toggle. The target object is cast per type, so a mismatched pair throws ClassCastException on
 * click.
 */
package app.cylero.ui;

import android.view.View;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import com.ixtebex.home.HomeActivity;
import com.ixtebex.cylero.CyleRoController;
import com.ixtebex.cylero.CyleRoScreen;
import app.keyboard.core.DeviceUtils;
import analytics2.KeyboardSessionLog;
import analytics2.SessionLogger;

/**
 * Two actions, chosen by type. Type 0 takes a CyleRoController and opens the home
 * activity from the pro button. Any other value takes a HomeActivity and shows or hides the
 * keyboard.
 */
public final class ProOrHomeClickListener
        implements View.OnClickListener {

  public final int type;
  public final Object target;

  public ProOrHomeClickListener(int i, Object obj) {
    this.type = i;
    this.target = obj;
  }

  @Override
  public final void onClick(View view) {
    int i = this.type;
    Object obj = this.target;
    switch (i) {
      case 0:
        CyleRoController controller =
                (CyleRoController) obj;
        int i2 = CyleRoScreen.DEFAULT_FLAGS;
        AnalyticsLogger.logEvent(
                AnalyticsEvent.AI_PRO_CLICKED);
        SessionLogger.onSessionData(new KeyboardSessionLog.UiEvent(
                "ic_ai_pro"));
        // The click is logged to analytics and the session log before the selection is cleared and
        // the keyboard opens the screen.
        controller.clearSelection();
        controller.keyboard.openScreen(2, 1);
        return;
      default:
        HomeActivity homeActivity =
                (HomeActivity) obj;
        int i3 = HomeActivity.INITIAL_TAB;
        // Acts as a toggle: when the IME is visible for this view it is hidden and the method
        // returns; otherwise toggleKeyboard is called with the activity's edit text.
        if (DeviceUtils.isImeVisible(view)) {
          DeviceUtils.hideKeyboard(homeActivity);
          return;
        }
        DeviceUtils.toggleKeyboard(
                homeActivity,
                homeActivity.binding.editText);
        return;
    }
  }
}
