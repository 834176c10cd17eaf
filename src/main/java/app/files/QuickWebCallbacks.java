package app.files;

import android.widget.Toast;

import androidx.lifecycle.l0_2;

import app.keyboard.core.Callback;
import app.keyboard.core.ThreadChecks;

import com.ixtebex.vellabex.testing.UserDictViewerActivity;
import com.ixtebex.zendator.webview.QuickWebViewActivity;

import java.util.Set;

/** Shared callbacks; which one applies depends on the host passed in. */
public final class QuickWebCallbacks
    implements
    Callback,
    f.b,
    l5.s_2.a_2 {
  public final Object host;

  public QuickWebCallbacks(Object host) {
    this.host = host;
  }

  @Override
  public void onComplete() {
    UserDictViewerActivity userDictViewerActivity = (UserDictViewerActivity) this.host;
    l0_2<Long> lastRefreshTime = UserDictViewerActivity.lastRefreshTime;
    // Runs after the close task from ActionClickListener and posts the share step,
    // ShareDictionaryTask kind 0.
    ThreadChecks.post(new ShareDictionaryTask(0, userDictViewerActivity));
  }

  @Override
  public void b(Object event) {
    i5.v_2 metadata = (i5.v_2) this.host;
    ((i5.a0_2.c_2) event).L(metadata);
  }

  @Override
  public void c(Object granted) {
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
