/*
 * Shares a finished file from the web view activity. It logs the share first, then builds an
 * ACTION_SEND intent with a FileProvider URI, optional text and the given MIME type. With no
 * target packages it opens the system chooser; when packages are given, or when the chooser cannot
 * start, it tries each listed package in order. The activity finishes on success and shows a toast
 * when nothing accepted the intent.
 */
package app.ui.actions;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import kotlin.collections.EmptyList;

import com.ixtebex.R;
import com.ixtebex.zendator.webview.QuickWebViewActivity;

import kotlin.jvm.functions.Function1;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import timber.log.Timber;

import quickmessage.QuickMessageAnalytics;

import kotlin.text.StringsKt;

public final class ShareFileCallback implements Function1 {
  public final QuickWebViewActivity activity;
  public final String sourceName;
  public final Integer count;
  public final String text;
  public final String mimeType;
  public final List packages;

  public ShareFileCallback(
          QuickWebViewActivity activity,
          String sourceName,
          Integer count,
          String text,
          String mimeType,
          List packages) {
    this.activity = activity;
    this.sourceName = sourceName;
    this.count = count;
    this.text = text;
    this.mimeType = mimeType;
    this.packages = packages;
  }

  @Override
  public Object invoke(Object obj) {
    File file = (File) obj;
    QuickWebViewActivity activity = this.activity;
    String groupId = activity.quickMessageGroupId;
    // quickMessageGroupId must be set before invoke; without it the helper throws before anything
    // is logged or shared.
    if (groupId == null) {
      Intrinsics.throwUninitializedPropertyAccessException("quickMessageGroupId");
      throw null;
    }
        QuickMessageAnalytics.logContentShared(
            activity, sourceName, groupId, count);
    Uri uri =
        FileProvider.getUriForFile(
                    activity,
                    activity.getString(R.string.file_provider_authority),
                    file);
    Intent intent = new Intent("android.intent.action.SEND");
    // Lets the receiving app read the FileProvider URI.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    intent.putExtra("android.intent.extra.STREAM", uri);
    // Null or blank text adds no EXTRA_TEXT, so only the stream is shared.
    if (text != null && !StringsKt.isBlank(text)) {
      intent.putExtra("android.intent.extra.TEXT", text);
    }
    intent.setType(mimeType);
    // z starts as whether a non-empty package list was given; true skips the chooser and goes
    // straight to the package loop.
    boolean z = false;
    if (packages == null ||
            packages.isEmpty()) {
    } else {
        z = true;
    }
    if (!z) {
        Intent intentCreateChooser = Intent.createChooser(intent, "Share");
        intentCreateChooser.getClass();
        boolean started = true;
        try {
          activity.startActivity(intentCreateChooser);
        } catch (Exception e) {
          Timber.Forest.e(e);
          started = false;
        }
        // If the chooser throws, control falls through to the package loop, which ends with the
        // toast when the list is null or empty.
        if (started) {
          activity.finish();
          return Unit.INSTANCE;
        }
    }
    // Try each target package until one accepts the share intent
    Iterator it = (packages != null ? packages : EmptyList.INSTANCE).iterator();
    while (true) {
      if (it.hasNext()) {
        String pkg = (String) it.next();
        // The same intent is narrowed to one package at a time; a failure is logged and the next
        // package is tried, so the first package that starts is used.
        intent.setPackage(pkg);
        try {
          activity.startActivity(intent);
          z = true;
          break;
        } catch (Exception e2) {
          Timber.Forest.e(e2);
        }
      } else {
        z = false;
        break;
      }
    }
    if (z) {
      activity.finish();
    } else {
      Toast.makeText(activity, R.string.whatsapp_not_installed_toast, Toast.LENGTH_SHORT).show();
    }
    return Unit.INSTANCE;
  }
}
