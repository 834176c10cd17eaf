/*
 * Supplies a target File for sharing: it deletes and recreates a fixed subfolder of the cache
 * directory, so earlier files there are removed, and returns a File for fileName inside it without
 * creating that file.
 */
package app.ui.actions;

import com.ixtebex.zendator.webview.QuickWebViewActivity;
import kotlin.io.FilesKt;

import kotlin.jvm.functions.Function0;

import java.io.File;

public final class WhatsAppShareFileSupplier implements Function0 {

  public final QuickWebViewActivity activity;
  public final String fileName;

  public WhatsAppShareFileSupplier(QuickWebViewActivity activity, String str) {
    this.activity = activity;
    this.fileName = str;
  }

  @Override
  public Object invoke() {
    File file = new File(this.activity.getCacheDir(), "whatsapp_share");
    if (file.exists()) {
      FilesKt.deleteRecursively(file);
    }
    file.mkdirs();
    return new File(file, this.fileName);
  }
}
