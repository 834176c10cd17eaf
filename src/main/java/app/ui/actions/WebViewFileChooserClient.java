/*
 * Lets pages in the web view activity open the platform file chooser, storing the WebView callback
 * on the activity before the chooser activity is launched.
 */
package app.ui.actions;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.ixtebex.zendator.webview.QuickWebViewActivity;

public final class WebViewFileChooserClient extends WebChromeClient {

  public final QuickWebViewActivity activity;

  public WebViewFileChooserClient(QuickWebViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onShowFileChooser(
      WebView webView,
      ValueCallback<Uri[]> valueCallback,
      FileChooserParams fileChooserParams) {
    QuickWebViewActivity activity = this.activity;
    activity.filePathCallback = valueCallback;
    fileChooserParams.getClass();
    Intent intent = fileChooserParams.createIntent();
    try {
      intent.getClass();
      // Returning true tells the WebView the callback will be invoked later; on
      // ActivityNotFoundException a long toast is shown and false hands control back to the
      // WebView.
      activity.startActivityForResult(intent, 420);
      return true;
    } catch (ActivityNotFoundException e) {
      Toast.makeText(activity, "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
      return false;
    }
  }
}
