/*
 * Coroutine body that lists status media, .mp4 videos and .jpg images, and returns them as
 * StickerData sorted newest first. When DeviceUtils.isAndroidQOrLater() is true, it reads the
 * document tree found by StatusFolderAccess.findGrantedUri for $appType through a
 * DocumentsContract child query, and returns an empty list without a grant. Otherwise it ignores
 * $appType and scans the ".Statuses" folder of the first of two fixed MessagingAppInfo entries
 * whose folder exists. Each item carries its last-modified time, a URI string or absolute path,
 * and the video flag.
 */
package app.whatsapp;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;


import app.core.ImeService;

import java.io.File;
import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import messaging.MessagingAppInfo;

import model.StickerData;

import statusaccess.StatusFolderAccess;

import app.keyboard.core.DeviceUtils;
import app.keyboard.core.WhatsappPath;

@DebugMetadata(
        c = "com.ixtebex.whatsapp_status.repository.WhatsAppStatusRepository$getStatuses$2",
        f = "WhatsappStatusRepository.kt",
        l = {},
        m = "invokeSuspend",
        v = 1)
public final class WhatsAppStatusesFetchJob extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final WhatsAppStatusRepository $holder;
    // Only the document-tree branch uses this; the folder-scan branch ignores it.
    public final MessagingAppInfo $appType;

    public WhatsAppStatusesFetchJob(
            WhatsAppStatusRepository serviceHolder, MessagingAppInfo messagingAppInfo, Continuation<? super WhatsAppStatusesFetchJob> continuation) {
        super(2, (Continuation) continuation);
        this.$holder = serviceHolder;
        this.$appType = messagingAppInfo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((WhatsAppStatusesFetchJob) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WhatsAppStatusesFetchJob(
                this.$holder, this.$appType, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        File statusFolder = null;
        if (DeviceUtils.isAndroidQOrLater()) {
            this.$holder.getClass();
            ContentResolver contentResolver =
                    ((ImeService) this.$holder.ime).getContentResolver();
            ImeService imeService = (ImeService) this.$holder.ime;
            MessagingAppInfo messagingAppInfo = this.$appType;
            messagingAppInfo.getClass();
            WhatsappPath whatsappPath = StatusFolderAccess.findGrantedUri(imeService, messagingAppInfo);
            // Without a granted folder the result is the shared immutable empty list.
            if (whatsappPath == null) {
                return EmptyList.INSTANCE;
            }
            Uri treeUri = whatsappPath.getTreeUri();
            Uri documentUri = whatsappPath.getDocumentUri();
            ArrayList arrayList = new ArrayList();
            // Targets the direct children of the granted folder within its tree.
            Uri buildChildDocumentsUriUsingTree =
                    DocumentsContract.buildChildDocumentsUriUsingTree(
                            treeUri, DocumentsContract.getDocumentId(documentUri));
            Cursor query = null;
            try {
                try {
                    // The projection makes column 0 document_id and column 1 last_modified, as
                    // read below; no selection or sort order is passed because sorting happens
                    // after the loop.
                    query =
                            contentResolver.query(
                                    buildChildDocumentsUriUsingTree,
                                    new String[]{"document_id", "last_modified"},
                                    null,
                                    null,
                                    null,
                                    null);
                    // A null cursor returns the empty list; the finally block still runs, with
                    // query null.
                    if (query == null) {
                        return arrayList;
                    }
                    while (query.moveToNext()) {
                        String string = query.getString(0);
                        long j = query.getLong(1);
                        String uri =
                                DocumentsContract.buildDocumentUriUsingTree(treeUri, string).toString();
                        uri.getClass();
                        boolean isVideo;
                        // The extension test is case-sensitive and runs on the whole document URI
                        // string, so a child ending in .MP4 or .jpeg is skipped.
                        if (StringsKt.endsWith(uri, ".mp4", false)) {
                            isVideo = true;
                        } else {
                            // Only videos and JPEG images are statuses
                            if (!StringsKt.endsWith(uri, ".jpg", false)) {
                                continue;
                            }
                            isVideo = false;
                        }
                        arrayList.add(new StickerData(j, uri, isVideo));
                    }
                } catch (Exception e) {
                    // Any query or cursor failure leaves the coroutine as a RuntimeException,
                    // after the finally block closes the cursor.
                    throw new RuntimeException("Error while querying WhatsApp statuses", e);
                }
            } finally {
                // Errors while closing the cursor are ignored
                if (query != null) {
                    try {
                        query.close();
                    } catch (Throwable ignored) {
                    }
                }
            }
            // Larger last_modified values come first.
            return CollectionsKt.sortedWith(arrayList, new DocumentStatusTimeComparator());
        }
        this.$holder.getClass();
        ArrayList arrayList2 = new ArrayList();
        // The first app whose status folder exists is used
        for (MessagingAppInfo messagingAppInfo2 :
                CollectionsKt.listOf(
                        new MessagingAppInfo[]{MessagingAppInfo.WhatsAppApp.WHATSAPP, MessagingAppInfo.WhatsAppBusinessApp.WHATSAPP_BUSINESS})) {
            messagingAppInfo2.getClass();
            WhatsappPath whatsappPath2 =
                    new WhatsappPath(messagingAppInfo2, false, false, ".Statuses");
            if (whatsappPath2.isFolderPresent()) {
                statusFolder = whatsappPath2.getFolderFile();
                break;
            }
        }
        if (statusFolder != null) {
            // listFiles returns null when the path is not a directory or cannot be read, which
            // leaves the result empty.
            File[] listFiles = statusFolder.listFiles();
            if (listFiles != null) {
                for (File file : listFiles) {
                    String name = file.getName();
                    name.getClass();
                    boolean isVideo;
                    // Applies the same case-sensitive filter as above to the bare file name.
                    if (StringsKt.endsWith(name, ".mp4", false)) {
                        isVideo = true;
                    } else {
                        if (!StringsKt.endsWith(name, ".jpg", false)) {
                            continue;
                        }
                        isVideo = false;
                    }
                    String absolutePath = file.getAbsolutePath();
                    absolutePath.getClass();
                    // File.lastModified gives epoch milliseconds, or 0 when the time is
                    // unavailable, so such files sort last.
                    arrayList2.add(new StickerData(file.lastModified(), absolutePath, isVideo));
                }
                return CollectionsKt.sortedWith(arrayList2, new StatusTimeDescComparator());
            }
        }
        // Reached when no status folder exists or it could not be listed; the list is then empty.
        return arrayList2;
    }
}
