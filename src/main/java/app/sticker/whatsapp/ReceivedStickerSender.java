/*
 * Sends a WhatsAppSticker through the sticker pipeline. prepareFile copies the sticker into the
 * destination file, from a file path before Android Q and from a document URI on Q and later. If
 * the URI copy is refused, it logs context to the crash logger, and otherwise it hands the copy to
 * prepareSticker. send logs analytics, and when the file's bytes can be read and hashed it posts
 * an MD5-keyed stats request carrying those bytes. handleError forwards every error to the params
 * callback and shows a message for three known error kinds.
 */
package app.sticker.whatsapp;

import android.content.Context;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;


import com.ixtebex.media.senders.MediaSendTask;
import com.ixtebex.media.senders.MediaShareHelper;
import com.ixtebex.media.senders.SendMediaAsyncContinuation;
import com.ixtebex.settings.SettingsStore;

import app.appcontext.AppContextHolder;

import kotlin.text.Charsets;

import app.analytics.AnalyticsEvent;

import kotlin.Result;

import app.core.ImeService;

import kotlin.collections.builders.MapBuilder;

import app.logging.CrashLogger;

import ixvolor.IxvoLor;


import upload.UploadUrlCallback;

import app.keyboard.core.DeviceUtils;
import app.keyboard.core.WhatsappPath;

import app.stickers.send.StickerSender;
import app.media.MediaItem;

import app.net.json.ServiceLocator;
import app.net.json.JsonObjectRequest;

import app.analytics4.AnalyticsLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Objects;

/** Sends stickers shared through wa */
public final class ReceivedStickerSender extends StickerSender<WhatsAppSticker> {

  /**
   * Throws ClassCastException unless the item is a WhatsAppSticker, which lets item be used as one
   * below.
   */
  public ReceivedStickerSender(MediaItem item, MediaSendTask.Params model) {
    super((WhatsAppSticker) item, model);
  }

  /**
   * Streams the document's bytes into destination and overwrites it. A null stream from the
   * content resolver becomes an IOException, and both streams are closed even when copying fails.
   */
  public static void copyUriToFile(
      Context context,
      File destination,
      androidx.documentfile.provider.DocumentFile resolvedDocument)
      throws IOException {
    InputStream inputStream = context.getContentResolver().openInputStream(resolvedDocument.getUri());
    if (inputStream == null) {
      throw new IOException();
    }
    try {
      OutputStream outputStream = new FileOutputStream(destination);
      try {
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at the end of the stream, which ends the loop; each chunk is at most
        // 1024 bytes.
        while ((length = inputStream.read(buffer)) > 0) {
          outputStream.write(buffer, 0, length);
        }
      } finally {
        // The output stream closes in its own finally, before the input stream's, so a failing
        // write still releases both.
        outputStream.close();
      }
    } finally {
      inputStream.close();
    }
  }

  @Override
  public final Object prepareFile(
      File destination, SendMediaAsyncContinuation continuation)
      throws MediaSendTask.PostErrorArgs.FileError {
    // Before Android Q the sticker URI holds a plain file path. A null path becomes "", which does
    // not exist and so fails here.
    if (!DeviceUtils.isAndroidQOrLater()) {
      String path = this.item.getUri().getPath();
      File file = new File(path == null ? "" : path);
      if (!file.exists()) {
        throw new MediaSendTask.PostErrorArgs.FileError(null);
      }
      if (!MediaShareHelper.copyFile(file, destination)) {
        throw new MediaSendTask.PostErrorArgs.FileError(null);
      }
    } else {
      Uri stickerUri = this.item.getUri();
      // The document URI is captured before the existence check so that the failure logs below can
      // record it.
      androidx.documentfile.provider.DocumentFile resolvedDocument = androidx.documentfile.provider.DocumentFile.fromSingleUri(ime, stickerUri);
      Uri originalUri = resolvedDocument.getUri();
      if (!resolvedDocument.exists()) {
        throw new MediaSendTask.PostErrorArgs.FileError(null);
      }
      try {
        copyUriToFile(ime, destination, resolvedDocument);
      } catch (IOException e) {
        e.printStackTrace();
        AppContextHolder.crashLogger.logNonfatal(e);
        throw new MediaSendTask.PostErrorArgs.FileError(null);
      } catch (SecurityException e) {
        CrashLogger crashLogger = AppContextHolder.crashLogger;
        crashLogger.crashlytics.log("Uri : " + originalUri);
        crashLogger = AppContextHolder.crashLogger;
        crashLogger.crashlytics.log("Recent sticker : ".concat(WhatsAppStickerUtils.stickerDirPath(
            ime)));
        crashLogger = AppContextHolder.crashLogger;
        WhatsappPath childRoot = WhatsAppStickerUtils.findAnyRoot();
        crashLogger.crashlytics.log(
            "Child uri : " + String.valueOf(childRoot != null ? childRoot.getDocumentUri() : null));
        crashLogger = AppContextHolder.crashLogger;
        WhatsappPath parentRoot = WhatsAppStickerUtils.findRootDocument(ime);
        crashLogger.crashlytics.log(
            "Parent uri : " + String.valueOf(parentRoot != null ? parentRoot.getTreeUri() : null));
        crashLogger = AppContextHolder.crashLogger;
        EditorInfo editorInfo = ime.getCurrentInputEditorInfo();
        crashLogger.crashlytics.log(
            "App package : " + (editorInfo != null ? editorInfo.packageName : null));
        crashLogger = AppContextHolder.crashLogger;
        crashLogger.logNonfatal(new Exception("StickerFileNotDecendant"));
        throw new MediaSendTask.PostErrorArgs.FileError(null);
      } catch (IllegalArgumentException e) {
        CrashLogger crashLogger = AppContextHolder.crashLogger;
        crashLogger.crashlytics.log("Uri : " + originalUri);
        crashLogger = AppContextHolder.crashLogger;
        crashLogger.crashlytics.log("Recent sticker : ".concat(WhatsAppStickerUtils.stickerDirPath(
            ime)));
        crashLogger = AppContextHolder.crashLogger;
        WhatsappPath childRoot = WhatsAppStickerUtils.findAnyRoot();
        crashLogger.crashlytics.log(
            "Child uri : " + String.valueOf(childRoot != null ? childRoot.getDocumentUri() : null));
        crashLogger = AppContextHolder.crashLogger;
        WhatsappPath parentRoot = WhatsAppStickerUtils.findRootDocument(ime);
        crashLogger.crashlytics.log(
            "Parent uri : " + String.valueOf(parentRoot != null ? parentRoot.getTreeUri() : null));
        crashLogger = AppContextHolder.crashLogger;
        EditorInfo editorInfo = ime.getCurrentInputEditorInfo();
        crashLogger.crashlytics.log(
            "App package : " + (editorInfo != null ? editorInfo.packageName : null));
        crashLogger = AppContextHolder.crashLogger;
        crashLogger.logNonfatal(new Exception("StickerFileUriInvalid"));
        throw new MediaSendTask.PostErrorArgs.FileError(null);
      }
    }

    return prepareSticker(ime, destination, "whatsapp", true, continuation);
  }

  /**
   * onError is invoked first for every error. Rejected and FileError show fixed string resources,
   * ResourceError shows its own resId, and any other error type shows nothing.
   */
  @Override
  public final void handleError(MediaSendTask.PostErrorArgs error) {
    int errorRes;
    params.onError.invoke(error);
    if (error instanceof MediaSendTask.PostErrorArgs.Rejected) {
      errorRes = 2132083383;
    } else if (error instanceof MediaSendTask.PostErrorArgs.FileError) {
      errorRes = 2132083389;
    } else if (error instanceof MediaSendTask.PostErrorArgs.ResourceError) {
      errorRes = ((MediaSendTask.PostErrorArgs.ResourceError) error).resId;
    } else {
      return;
    }
    IxvoLor.show(errorRes);
  }

  @Override
  public final void send(MediaSendTask.SendResultEvent event) {
    super.send(event);
    WhatsAppSticker sticker = (WhatsAppSticker) this.item;
    String source = sticker.source;
    // sentInline sets both the boolean in the sent-sticker event and the "SentInline" or
    // "SentNormal" label.
    boolean shouldCommitSuccess = event.sentInline;
    EditorInfo editorInfo = this.ime.getCurrentInputEditorInfo();
    AnalyticsLogger.logStickerSent(
        "received-sticker",
        source,
        shouldCommitSuccess,
        false,
        editorInfo != null ? editorInfo.packageName : null);
    AnalyticsLogger.logItemEvent(
        AnalyticsEvent.STICKERS,
        "received-sticker",
        shouldCommitSuccess ? "SentInline" : "SentNormal");
    upload.AppContextHolder appContext = new upload.AppContextHolder(Objects.requireNonNull(ime.getApplicationContext()));
    File stickerFile = event.file;
    boolean isAnimated = event.isAnimated;
    Object readResult;
    // The read follows Kotlin's runCatching: any Throwable becomes a Result.Failure, which is then
    // mapped to null so that no stats request is made.
    try {
      readResult = kotlin.io.FilesKt.readBytes(stickerFile);
    } catch (Throwable e) {
      readResult = new Result.Failure(e);
    }
    byte[] stickerBytes = (byte[]) (readResult instanceof Result.Failure ? null : readResult);
    if (stickerBytes != null) {
      String stickerMD5;
      try {
        // Hash the data after the 8-byte header, stopping before an EXIF chunk if one is found.
        boolean exifFound = false;
        int exifIndex = -1;
        // Animated stickers skip the search and are hashed up to the end of the data.
        if (!isAnimated) {
          // Scanning downward from length minus 5 finds the last "EXIF" occurrence; index 0 is
          // never checked.
          for (int index = stickerBytes.length - 5; index > 0; index--) {
            byte[] chunk = Arrays.copyOfRange(stickerBytes, index, index + 4);
            if (new String(chunk, Charsets.UTF_8).equals("EXIF")) {
              exifFound = true;
              exifIndex = index;
              break;
            }
          }
        }
        MessageDigest digest = MessageDigest.getInstance("MD5");
        stickerBytes[20] |= 8;
        // Example: for 100 bytes with "EXIF" at index 60, indices 8 through 58 are hashed; with no
        // match, indices 8 through 98 are hashed.
        digest.update(Arrays.copyOfRange(
            stickerBytes, 8, (exifFound ? exifIndex : stickerBytes.length) - 1));
        byte[] hash = digest.digest();
        // Signum 1 keeps the digest positive. The hex string carries no leading zeros, so it can
        // be shorter than 32 characters.
        stickerMD5 = new BigInteger(1, hash).toString(16);
      } catch (NoSuchAlgorithmException e) {
        AppContextHolder.crashLogger.logNonfatal(new Throwable("sticker to md5 failed"));
        // The empty string marks a failed hash and makes the check below skip the stats request.
        stickerMD5 = "";
      }
      if (!stickerMD5.equals("")) {
        // The request body carries the stored unique id, plus whether the sticker is animated
        // under the "compressed" key.
        MapBuilder jsonMap = new MapBuilder<>();
        jsonMap.put("uid", SettingsStore.INSTANCE.getUniqueId());
        jsonMap.put("compressed", isAnimated);
        java.util.Map params = jsonMap.build();
        // The MD5 is appended to the request path, UploadUrlCallback receives the sticker bytes,
        // and the empty lambda ignores errors.
        JsonObjectRequest request = new JsonObjectRequest(
            1,
            "https://sticker-analytics.example/v3/marathi/sticker/stats/" + stickerMD5,
            params,
            new UploadUrlCallback(appContext, stickerBytes), error -> { }, null, 96);
        ServiceLocator serviceLocator = ServiceLocator.Companion.getInstance(appContext.context);
        serviceLocator.requestQueue.add(request);
      }
    }
    // These two events are logged even when the file could not be read or hashed. The source is
    // "recent" for recent stickers and "received" otherwise.
    AnalyticsLogger.logItemEvent(AnalyticsEvent.RECEIVED_STICKER_SENT, null, null);
    AnalyticsLogger.logEvent(
        AnalyticsEvent.STICKER_SENT_RECEIVED,
        "source",
        sticker.recent ? "recent" : "received");
  }
}
