/*
 * Function1 callback whose kind picks one of three jobs for the object in data. Kind 0 copies a
 * Progress value into the activity's progress bar, 1 opens the settings page from the typing
 * screen and logs it, and any other value finishes a handwriting model download. invoke returns
 * Unit in each case.
 */
package app.ui.actions;

import android.view.View;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.settings.NavigationHelper;
import app.ui.binding.WebPanelBinding;

import com.ixtebex.R;
import com.ixtebex.zendator.webview.QuickWebViewActivity;
import com.ixtebex.settings.SettingsStore;
import com.ixtebex.settings.ui.TypingFragment;

import kotlin.jvm.functions.Function1;

import handwriting.ModelManager;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import fenlenor.NavControllerProvider;

public final class MultiStepCallback implements Function1 {

  public final int kind;

  public final Object data;

  public MultiStepCallback(int kind, Object data) {
    this.kind = kind;
    this.data = data;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (kind) {
      case 0:
        {
          QuickWebViewActivity quickWebViewActivity = ((QuickWebViewActivity) data);
          Progress progress = (Progress) obj;
          WebPanelBinding webViewBinding = quickWebViewActivity.binding;
          // With no binding, the helper throws UninitializedPropertyAccessException naming
          // binding, so no progress is written.
          if (webViewBinding != null) {
            webViewBinding.firstProgress.setProgress(progress.progress);
            break;
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
        }
      case 1:
        {
          TypingFragment fragment = ((TypingFragment) data);
          ((View) obj).getClass();
          NavigationHelper.navigateToSettingsPage(
              NavControllerProvider.findNavController(fragment),
              R.id.typing,
              R.id.settingsFragment,
              null);
          // The same event goes to both loggers, each tagged with the from_settings source.
          AnalyticsEvent event = AnalyticsEvent.ADD_NEW_NATIVE_WORD_OPENED;
          AnalyticsLogger.logItemEvent(event, null, "from_settings");
          logging.EventLogger.logEvent(event, "from", "from_settings");
          break;
        }
      default:
        {
          ModelManager modelManager = ((ModelManager) data);
          // The download flags are cleared first; the prefs then record the fixed tag mr-IN and
          // the current time in milliseconds, written asynchronously by apply.
          modelManager.downloading = false;
          modelManager.downloadProgress = 0.0f;
          SettingsStore.INSTANCE
              .localPrefs
              .edit()
              .putString("handwriting_model_ready_tag", "mr-IN")
              .putLong(
                  "handwriting_model_downloaded_time",
                  System.currentTimeMillis())
              .apply();
          AnalyticsLogger.logItemEvent(
              AnalyticsEvent.HANDWRITING_DOWNLOAD_SUCCESS,
              null,
              null);
          logging.EventLogger.logEvent(
              AnalyticsEvent.HANDWRITING_DOWNLOADED);
          // The listener is optional; with none set, the download still counts as complete in
          // prefs and analytics.
          ModelManager.Listener listener = modelManager.getListener();
          if (listener == null) {
            break;
          }
          listener.onReady();
          break;
        }
    }
    return Unit.INSTANCE;
  }
}
