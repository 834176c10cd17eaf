/*
 * Coroutine body that copies one status item into the shared Downloads collection through
 * MediaStore and returns Boolean TRUE only when the bytes were copied. It checks that the source
 * document exists, inserts a Downloads row with a MIME type chosen from isVideo, and then streams
 * the source into that row. Every failure path deletes the inserted row so no empty entry is left.
 * invoke builds a fresh instance through create with the same repository and status and runs it.
 * Cancellation is rethrown after cleanup, and other exceptions are logged through
 * AppContextHolder.crashLogger as non-fatal and reported as FALSE.
 */
package app.whatsapp;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import app.appcontext.AppContextHolder;


import app.core.ImeService;

import androidx.documentfile.provider.DocumentFile;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.CancellationException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.logging.CrashLogger;

import model.StickerData;

@DebugMetadata(
        c = "com.ixtebex.whatsapp_status.repository.WhatsAppStatusRepository$saveStatusToDownloads$2",
        f = "WhatsappStatusRepository.kt",
        l = {},
        m = "invokeSuspend",
        v = 1)
public final class WhatsAppStatusSaveJob extends SuspendLambda
        implements Function2<Object, Object, Object> {
    // Supplies ime, which is cast to ImeService to reach the ContentResolver.
    public final WhatsAppStatusRepository $holder;
    public final StickerData $status;

    public WhatsAppStatusSaveJob(
            WhatsAppStatusRepository serviceHolder, StickerData stickerData, Continuation<? super WhatsAppStatusSaveJob> continuation) {
        // Arity 2 matches invoke's two arguments, the coroutine scope and the continuation.
        super(2, (Continuation) continuation);
        this.$holder = serviceHolder;
        this.$status = stickerData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // The body has no suspension point, so the Boolean result comes back directly from
        // invokeSuspend.
        return ((WhatsAppStatusSaveJob) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WhatsAppStatusSaveJob(
                this.$holder, this.$status, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = Boolean.FALSE;
        String mimeType;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Declared outside the try so the catch blocks can delete the row inserted below.
        Uri insert = null;
        try {
            // A source that no longer exists yields FALSE before any Downloads row is created.
            if (!DocumentFile.fromSingleUri(
                    (ImeService) this.$holder.ime, this.$status.getUri())
                    .exists()) {
                return Boolean.FALSE;
            }
            ContentResolver contentResolver =
                    ((ImeService) this.$holder.ime).getContentResolver();
            ContentValues contentValues2 = new ContentValues();
            // The display name is the current epoch milliseconds, not the source name, and no
            // extension is added here.
            contentValues2.put("_display_name", String.valueOf(System.currentTimeMillis()));
            if (this.$status.isVideo) {
                mimeType = "video/mp4";
            } else {
                if (this.$status.isVideo) {
                    throw new NoWhenBranchMatchedException();
                }
                mimeType = "image/jpeg";
            }
            contentValues2.put("mime_type", mimeType);
            contentValues2.put("relative_path", Environment.DIRECTORY_DOWNLOADS);
            // Inserts an empty row in the Downloads collection; relative_path places it under the
            // shared Download directory.
            insert = contentResolver.insert(
                    MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues2);
            if (insert == null) {
                return Boolean.FALSE;
            }
            InputStream openInputStream =
                    contentResolver.openInputStream(this.$status.getUri());
            if (openInputStream != null) {
                try {
                    OutputStream openOutputStream = contentResolver.openOutputStream(insert);
                    // If no output stream opens, obj2 stays FALSE and the row is deleted after the
                    // input stream closes.
                    if (openOutputStream != null) {
                        try {
                            // Copies through an 8192-byte buffer; obj2 becomes TRUE only after the
                            // whole copy returns.
                            kotlin.io.ByteStreamsKt.copyTo(openInputStream, openOutputStream, 8192);
                            obj2 = Boolean.TRUE;
                        } catch (Throwable th) {
                            // closeFinally closes the stream and keeps th as the primary
                            // exception; the rethrow reaches the outer catch, which deletes the
                            // row.
                            CloseableKt.closeFinally(openOutputStream, th);
                            throw th;
                        }
                        openOutputStream.close();
                    }
                } catch (Throwable th2) {
                    CloseableKt.closeFinally(openInputStream, th2);
                    throw th2;
                }
                openInputStream.close();
                if (!Boolean.TRUE.equals(obj2)) {
                    deleteRow(insert);
                }
                return obj2;
            }
            // The source could not be opened, so the empty row is removed.
            deleteRow(insert);
            return Boolean.FALSE;
        } catch (CancellationException e2) {
            deleteRow(insert);
            throw e2;
        } catch (Exception e3) {
            // Other failures are logged as non-fatal and reported as FALSE instead of being
            // thrown.
            deleteRow(insert);
            CrashLogger crashLogger = AppContextHolder.crashLogger;
            crashLogger.getClass();
            crashLogger.logNonfatal(e3);
            return Boolean.FALSE;
        }
    }

    // Accepts a null URI and swallows delete errors, so cleanup never replaces the result or
    // exception already chosen.
    private void deleteRow(Uri uri) {
        if (uri == null) {
            return;
        }
        try {
            ((ImeService) this.$holder.ime).getContentResolver().delete(uri, null, null);
        } catch (Exception ignored) {
        }
    }
}
