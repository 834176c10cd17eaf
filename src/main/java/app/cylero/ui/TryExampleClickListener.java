/*
 * Click handler for the try-example action. After logging, it closes the assistant popup. It then
 * either hides the field tooltip or shows it, setting the FieldTooltipController's isShowing flag,
 * clearing its caret position and requesting cursor updates once, and arms a 5000 ms timer that
 * posts the hide runnable. In both cases it then resets the controller's sentence state to Unknown
 * and dismisses the top view.
 */
package app.cylero.ui;

import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputConnection;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.core.ImeService;

import analytics2.KeyboardSessionLog;
import analytics2.SessionLogger;

import com.ixtebex.settings.SettingsStore;
import com.ixtebex.cylero.AssistantOption;
import com.ixtebex.cylero.SentenceState;
import com.ixtebex.cylero.CyleRoController;
import com.ixtebex.cylero.CyleRoScreen;

import kotlin.jvm.internal.Intrinsics;

/**
 * Closes the assistant popup and shows the try-typing tooltip for five seconds, or hides the
 * tooltip when it can't be shown.
 */
public final class TryExampleClickListener implements View.OnClickListener {
  public final CyleRoScreen screen;
  public final AssistantOption optionsView;

  public TryExampleClickListener(CyleRoScreen cyleRoScreen, AssistantOption assistantOption) {
    this.screen = cyleRoScreen;
    this.optionsView = assistantOption;
  }

  @Override
  public final void onClick(View view) {
    int i = CyleRoScreen.DEFAULT_FLAGS;
    AnalyticsLogger.logEvent(AnalyticsEvent.AI_TRY_EXAMPLE_CLICKED);
    SessionLogger.onSessionData(new KeyboardSessionLog.UiEvent("ic_ai_try"));
    CyleRoController controller = this.screen.controller;
    // An uninitialized controller throws before anything else happens, though after the click is
    // logged.
    if (controller == null) {
      Intrinsics.throwUninitializedPropertyAccessException("controller");
      throw null;
    }
    // With no option, the click is only logged and the popup stays open.
    if (this.optionsView == null) return;
    controller.dismissPopup();
    FieldTooltipController tooltip = controller.fieldTooltip;
    ImeService imeService = tooltip.keyboard;
    // When the extract view is shown or the keyboard is in settings preview, the tooltip is hidden
    // instead of shown.
    if (imeService.isExtractViewShown() || SettingsStore.INSTANCE.keyboardSettings.inputState.isSettingsPreview) {
      tooltip.hide();
    } else {
      AnalyticsLogger.logEvent(AnalyticsEvent.AI_TRY_TYPING_TOOLTIP_SHOWN);
      HideTooltipRunnable hidetooltiprunnable = tooltip.hideRunnable;
      Handler handler = tooltip.handler;
      tooltip.isShowing = true;
      // Cleared so that no earlier caret position carries over to this showing.
      tooltip.lastCaretY = null;
      // This flag limits the cursor-update request to once per tooltip controller, across clicks.
      if (!tooltip.cursorUpdatesRequested) {
        tooltip.cursorUpdatesRequested = true;
        // A wider flag mask is used on SDK 33 and later.
        int updateMask = Build.VERSION.SDK_INT >= 33 ? 7 : 3;
        InputConnection inputconnection = imeService.getCurrentInputConnection();
        // With no input connection the request is skipped, but the flag stays set, so it is not
        // retried on later clicks.
        if (inputconnection != null) inputconnection.requestCursorUpdates(updateMask);
      }
      // Removing the pending hide first means repeated clicks restart the 5000 ms timeout instead
      // of stacking several hides.
      handler.removeCallbacks(hidetooltiprunnable);
      handler.postDelayed(hidetooltiprunnable, 5000L);
    }
    // Runs after either tooltip branch.
    controller.state = SentenceState.Unknown.INSTANCE;
    controller.keyboard.dismissTopView();
  }
}
