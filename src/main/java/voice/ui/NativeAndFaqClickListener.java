/*
 * Sends a tap to one of three actions chosen by type. Type 0 switches voice input to native. Type
 * 1 cancels any running emoji font download and resets the screen. Any other type logs FAQ events
 * and opens the FAQ web page.
 */
package voice.ui;

import android.view.View;

import app.analytics4.AnalyticsLogger;
import app.analytics.AnalyticsEvent;
import app.emoji.fontdownload.EmojiFontDownloadViewModel;
import app.voice2.VoiceRecognitionLanguage;
import app.voice2.VoiceTypingController;

import com.ixtebex.common.ui.WebViewActivity;
import com.ixtebex.emoji.fontdownload.ui.EmojiFontDownloadView;
import com.ixtebex.home.HomeActivity;
import com.ixtebex.settings.ui.SettingsHomeFragment;

import emoji.download.DownloadScreen;


import kotlinx.coroutines.Job;

/** Click listener for native voice, emoji font download cancel and FAQ, by type. */
public final class NativeAndFaqClickListener implements View.OnClickListener {
  public final int type;

  public final Object target;

  public NativeAndFaqClickListener(int type, Object target) {
    this.type = type;
    this.target = target;
  }

  @Override
  public void onClick(View v) {
    switch (type) {
      case 0: // VOICE_NATIVE_LANG_BUTTON_CLICK_LISTENER:
        ((VoiceTypingController) target).setLanguageMode(VoiceRecognitionLanguage.NATIVE);
        break;
      case 1: // EMOJI_FONT_DOWNLOAD_CANCEL_CLICK_LISTENER:
        EmojiFontDownloadViewModel viewModel = ((EmojiFontDownloadView) target).presenter;

        // The job is null when no download is running, so cancel is called only if a job exists.
        Job j = viewModel.getDownloadJob();
        if (j != null) {
          j.cancel(null);
        }

        // The reference is cleared so the cancelled job is not reused.
        viewModel.setDownloadJob(null);
        // The state and progress are reset before updateView so that the view redraws the initial
        // download screen with no progress.
        viewModel.state = DownloadScreen.DOWNLOAD_VIEW;
        viewModel.progress = null;
        viewModel.updateView();

        break;
      // Every type other than 0 and 1 lands here, so the target must be a SettingsHomeFragment
      // attached to a HomeActivity.
      default: // OPEN_FAQ_BUTTON_CLICK_LISTENER:
        HomeActivity homeActivity =
            (HomeActivity) ((SettingsHomeFragment) target).requireActivity();
        // Both events are logged before the page opens.
        AnalyticsLogger.logItemEvent(AnalyticsEvent.FAQ_HOME_OPENED, null, null);
        AnalyticsLogger.logEvent(AnalyticsEvent.FAQ_PAGE);
        WebViewActivity.launch(homeActivity, "about");
        break;
    }
  }
}
