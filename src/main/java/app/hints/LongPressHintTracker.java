package app.hints;

import app.accessibility.AccessibilityHelper;
import app.core.ImeService;
import app.inputmode.KeyboardLayout;
import app.inputmode.LanguageModeController;
import app.keyboard.hints.HintRegistry;
import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView2;
import com.ixtebex.settings.SettingsStore;
import com.example.android.softkeyboard.R;
import analytics2.KeyboardSessionLog;
import analytics2.SessionLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts presses of the mode change key (-16) to decide if a hint about its long press behaviour
 * is shown. It will be shown if
 *
 * <ul>
 *   <li>- touch exploration is off
 *   <li>- the Latin layout is active, the chooser menu variant is off and the hint is enabled
 *   <li>- the key has been pressed 3 times
 *   <li>- no hint is currently visible
 * </ul>
 */
public final class LongPressHintTracker implements HintRegistry.HintHandler {

  public final ImeService service;

  /**
   * Counts consecutive presses of -16; any other key, or a visible hint, sets it back to 0.
   */
  public int hintAttempts;
  public boolean hintShown;

  public LongPressHintTracker(ImeService service) {
    this.service = service;
  }

  @Override
  public void reset() {
    hintAttempts = 0;
  }

  @Override
  public void onCharTyped(int primaryCode) {
    // While touch exploration is on, or the layout and setting checks fail, nothing changes, so
    // the count survives.
    if (!AccessibilityHelper.instance.isTouchExplorationOn()) {
      SettingsStore settings = SettingsStore.INSTANCE;
      if (LanguageModeController.currentLayout == KeyboardLayout.LATIN
          && !LanguageModeController.instance.isChooserMenuVariant()
          && settings.prefs.getBoolean("show_long_press_for_input_layout_selector", true)
          && !settings.keyboardSettings.inputState.isSettingsPreview) {
        if (primaryCode != -16) {
          // Reset hint counter.
          hintAttempts = 0;
          return;
        }
        HashMap<HintRegistry.HintType, HintRegistry.HintHandler> handlers =
            service.actionHandlers.handlers;
        int visibleHints = 0;
        // This tracker's own hintShown counts too, so after showing the hint no new count starts
        // until onModeChanged clears it.
        for (Map.Entry<HintRegistry.HintType, HintRegistry.HintHandler> entry : handlers.entrySet()) {
          if (entry.getValue().isHintVisible()) {
            visibleHints++;
          }
        }
        if (visibleHints > 0) {
          // A hint is already visible, skip.
          hintAttempts = 0;
          return;
        }
        hintAttempts += 1;
        // The third consecutive press shows the hint; the counter then restarts at 0.
        if (hintAttempts >= 3) {
          AnalyticsEvent event = AnalyticsEvent.LANGUAGE_KEY_LONG_PRESS_HINT_SHOWN;
          AnalyticsLogger.log(event);
          SessionLogger.onSessionData(new KeyboardSessionLog.AnalyticsLogged(event));
          String text =
              service.getString(
                  R.string.change_language_longpress_hint,
                  service.getString(R.string.long_press_comma_key_description));
          MainKeyboardView2 mainKeyboardView = service.mKeyboardSwitcher.getMainKeyboardView();
          if (mainKeyboardView != null) {
            HintRegistry.HintType hintType = HintRegistry.HintType.INPUT_LAYOUT_SELECTOR;
            mainKeyboardView.showHint(text, hintType);
            // The flag is set on the handler registered for this hint type; a handler of another
            // class there makes the cast fail.
            getHandler(hintType).hintShown = true;
          }
          service.topView.updateUnifiedMenuHint();
          hintAttempts = 0;
        }
      }
    }
  }

  @Override
  public void onModeChanged() {
    hintShown = false;
  }

  @Override
  public boolean isHintVisible() {
    return hintShown;
  }

  private LongPressHintTracker getHandler(final HintRegistry.HintType hintType) {
    return (LongPressHintTracker) service.actionHandlers.handlers.get(hintType);
  }
}
