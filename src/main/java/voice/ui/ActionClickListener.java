/*
 * Sends a tap to one of four actions chosen by type. Type 0 switches voice input to romanized.
 * Type 1 logs and then starts the emoji font download. Type 2 logs and then selects the theme tab
 * of the home activity's bottom navigation. Any other type opens the translation languages dialog.
 */
package voice.ui;

import android.view.View;

import app.analytics4.AnalyticsLogger;
import app.dialog2.DialogType;
import app.analytics.AnalyticsEvent;
import app.voice2.VoiceRecognitionLanguage;
import app.voice2.VoiceTypingController;

import com.ixtebex.emoji.fontdownload.ui.EmojiFontDownloadView;
import com.ixtebex.home.HomeActivity;
import com.ixtebex.settings.ui.SettingsHomeFragment;
import com.ixtebex.translation.TranslationDialog;

/** Click listener for romanized voice, emoji font download, theme and translation languages, by type. */
public final class ActionClickListener implements View.OnClickListener {
  /**
   * Chooses the action: 0, 1 and 2 as labeled, while every other value falls to the default case.
   */
  public final int type;

  public final Object target;

  public ActionClickListener(int type, Object target) {
    this.type = type;
    this.target = target;
  }

  @Override
  public void onClick(View v) {
    switch (type) {
      case 0: // VOICE_RECO_LANG_BUTTON_CLICK_LISTENER:
        ((VoiceTypingController) target).setLanguageMode(VoiceRecognitionLanguage.ROMANIZED);
        break;

      case 1: // EMOJI_FONT_DOWNLOAD_BUTTON_CLICK_LISTENER:
        // Logged before the download starts, so the event is recorded even if the presenter call
        // throws.
        AnalyticsLogger.logEvent(AnalyticsEvent.EMOJI_FONT_DOWNLOAD_CLICKED);
        ((EmojiFontDownloadView) target).presenter.onDownloadEmojiFontClicked();
        break;

      case 2: // THEME_BUTTON_CLICK_LISTENER:
        AnalyticsLogger.logEvent(AnalyticsEvent.SETTINGS_THEME_CLICKED);
        ((HomeActivity) ((SettingsHomeFragment) target).requireActivity())
            .binding
            .bottomNavigation
            .setSelectedTab(1); // 1 for theme
        break;

      // Every type other than 0 to 2 lands here, so the target must be a TranslationDialog.
      default: // TRANSLATION_LANGUAGES_BUTTON_CLICK_LISTENER:
        ((TranslationDialog) target)
            .host
            .dialogController
            .show(DialogType.TranslationLanguagesDialog);
        break;
    }
  }
}
