package voice.ui;

import android.view.View;

import app.analytics4.AnalyticsLogger;
import app.analytics.AnalyticsEvent;
import app.settings.NavigationHelper;
import app.voice2.VoiceTypingController;

import com.ixtebex.R;
import com.ixtebex.emoji.fontdownload.ui.EmojiFontDownloadView;
import com.ixtebex.settings.ui.SettingsHomeFragment;

import kotlin.Pair;

import fenlenor.NavControllerProvider;

import androidx.core.os.BundleKt;

import androidx.navigation.NavController;

/** Click listener for closing voice input, retrying the emoji font download and clearing data, by type. */
public final class CloseAndClearClickListener implements View.OnClickListener {
  public final int type;

  public final Object target;

  public CloseAndClearClickListener(int type, Object target) {
    this.type = type;
    this.target = target;
  }

  @Override
  public void onClick(View v) {
    // Types 0 and 1 expect their own target class; any other value takes the clear-data path.
    switch (type) {
      case 0: // CLOSE_VOICE_INPUT_CLICK_LISTENER:
        ((VoiceTypingController) target).cancelVoice();
        // Logged after cancelling, on every close click.
        AnalyticsLogger.logEvent(AnalyticsEvent.VOICE_INPUT_CLOSED);
        break;

      case 1: // EMOJI_FONT_DOWNLOAD_RETRY_CLICK_LISTENER:
        ((EmojiFontDownloadView) target).presenter.onDownloadEmojiFontClicked();
        break;

      default: // SETTINGS_CLEAR_DATA_CLICK_LISTENER:
        AnalyticsLogger.logEvent(AnalyticsEvent.SETTINGS_CLEAR_DATA_CLICKED);
        // The navigation controller comes from the settings fragment itself.
        NavController navController = NavControllerProvider.findNavController((SettingsHomeFragment) target);
        // Opens the storage page from the settings home page with is_from_settings = true; its
        // view model reads the flag.
        NavigationHelper.navigateToSettingsPage(
            navController,
            R.id.keyboard,
            R.id.action_settings_home_fragment_to_clear_data_dialog,
            BundleKt.bundleOf(new Pair<>("is_from_settings", Boolean.TRUE)));
    }
  }
}
