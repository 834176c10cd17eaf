package app.files;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import app.keyboard.core.Callback;
import app.keyboard.core.ThreadChecks;

import com.ixtebex.vellabex.testing.UserDictViewerActivity;
import com.ixtebex.zendator.webview.QuickWebViewActivity;

import java.util.Set;

/** Shared callbacks; which one applies depends on the host passed in. */
public final class QuickWebCallbacks
    implements
    Callback,
    ActivityResultCallback {
  public final Object host;

  public QuickWebCallbacks(Object host) {
    this.host = host;
  }

  @Override
  public void onDone() {
    UserDictViewerActivity userDictViewerActivity = (UserDictViewerActivity) this.host;
    // Runs after the close task from ActionClickListener and posts the share step,
    // ShareDictionaryTask kind 0.
    ThreadChecks.post(new ShareDictionaryTask(0, userDictViewerActivity));
  }

  // R8 also merged a media3 listener event in here (the player's media metadata handed to a
  // listener); media3 provides it, and nothing in the app uses this object for it.

  @Override
  public void onActivityResult(Object granted) {
    QuickWebViewActivity quickWebViewActivity = (QuickWebViewActivity) this.host;
    // When granted, a download starts only if a URL is pending. When denied, a toast is shown
    // instead.
    if (((Boolean) granted)) {
      String pendingDownloadUrl = quickWebViewActivity.pendingDownloadUrl;
      if (pendingDownloadUrl != null) {
        quickWebViewActivity.startDownload(pendingDownloadUrl);
      }
    } else {
      Set<String> specialUrls = QuickWebViewActivity.specialUrls;
      Toast.makeText(quickWebViewActivity, 2132082951, 0).show();
    }
    // The pending URL is cleared on both paths, so a later result cannot start an old download.
    quickWebViewActivity.pendingDownloadUrl = null;
  }
}
