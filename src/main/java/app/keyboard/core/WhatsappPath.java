/*
 * Describes where a messaging app keeps a media subfolder in shared storage and derives locations
 * from it: a File under external storage, a Storage Access Framework tree URI and document URI,
 * and a permission check. getMediaPath is the base for all of them and switches to the
 * Android/media layout when hasMigratedToSAF is set. useMediaFolderForPermission decides whether
 * the tree and the file point at the Media folder or at the named subfolder. equals, hashCode and
 * toString cover all four fields, giving value semantics.
 */
package app.keyboard.core;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

public final class WhatsappPath {
    public final messaging.MessagingAppInfo appVariant;
    public final boolean hasMigratedToSAF;
    public final boolean useMediaFolderForPermission;
    public final String folderName;

    public WhatsappPath(
            messaging.MessagingAppInfo appVariant,
            boolean hasMigratedToSAF,
            boolean useMediaFolderForPermission,
            String folderName) {
        this.appVariant = appVariant;
        this.hasMigratedToSAF = hasMigratedToSAF;
        this.useMediaFolderForPermission = useMediaFolderForPermission;
        this.folderName = folderName;
    }

    public final boolean isFolderPresent() {
        final File folderFile = this.getFolderFile();
        return folderFile.exists();
    }

    /**
     * Example: displayName "Chat", not migrated, folder "Images", flag off gives a URI ending in
     * tree/primary%3AChat%2FMedia%2FImages, since Uri.encode escapes ':' and '/'.
     */
    public final Uri getTreeUri() {
        String mediaPath;
        if (this.useMediaFolderForPermission) {
            mediaPath = this.getMediaPath();
        } else {
            mediaPath = this.getMediaPath() + "/" + this.folderName;
        }
        return Uri.parse("content://com.android.externalstorage.documents/tree/primary" + Uri.encode(":".concat(mediaPath)));
    }

    /**
     * Example: displayName "Chat" and package "pkg" give "Chat/Media", or
     * "Android/media/pkg/Chat/Media" once hasMigratedToSAF is true.
     */
    public final String getMediaPath() {
        String s = this.appVariant.displayName;
        s = s.concat("/Media");
        if (!this.hasMigratedToSAF) {
            return s;
        }
        return "Android/media/" + this.appVariant.packageName + "/" + s;
    }

    /**
     * Uses the same path choice as getTreeUri, so isFolderPresent checks the folder that the tree
     * URI names.
     */
    public final File getFolderFile() {
        final File externalStorageDirectory = Environment.getExternalStorageDirectory();
        String s;
        if (this.useMediaFolderForPermission) {
            s = this.getMediaPath();
        } else {
            s = this.getMediaPath() + "/" + this.folderName;
        }
        return new File(externalStorageDirectory.getAbsolutePath() + File.separator + s);
    }

    /**
     * Unlike the tree and the file, the document part always appends folderName, so with
     * useMediaFolderForPermission set it names the subfolder inside the Media tree.
     */
    public final Uri getDocumentUri() {
        final StringBuilder sb = new StringBuilder();
        sb.append(this.getTreeUri().toString());
        sb.append("/document/primary");
        sb.append(Uri.encode(":".concat(this.getMediaPath() + "/" + this.folderName)));
        final Uri parse = Uri.parse(sb.toString());
        return parse;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WhatsappPath)) {
            return false;
        }
        final WhatsappPath other = (WhatsappPath) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.appVariant, other.appVariant) && this.hasMigratedToSAF == other.hasMigratedToSAF && this.useMediaFolderForPermission == other.useMediaFolderForPermission && kotlin.jvm.internal.Intrinsics.areEqual(this.folderName, other.folderName);
    }

    /**
     * Before Android Q this reduces to the READ_EXTERNAL_STORAGE runtime permission, where 0 is
     * PERMISSION_GRANTED.
     */
    public final boolean hasPermission(final Context context) {
        if (!DeviceUtils.isAndroidQOrLater()) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                return true;
            }
        } else {
            Uri documentUri;
            int checkCallingOrSelfUriPermission;
            ContentResolver contentResolver;
            Cursor cursor;
            Uri treeUri = this.getTreeUri();
            // Resolves the document for the tree's root, so the check applies to the folder the
            // tree URI names.
            documentUri = android.provider.DocumentsContract.buildDocumentUriUsingTree(treeUri, android.provider.DocumentsContract.getTreeDocumentId(treeUri));
            // Mode 1 is FLAG_GRANT_READ_URI_PERMISSION, so only read access is required.
            checkCallingOrSelfUriPermission = context.getApplicationContext().checkCallingOrSelfUriPermission(documentUri, 1);
            if (checkCallingOrSelfUriPermission == 0) {
                // The grant only counts if the tree can actually be queried for its MIME type
                contentResolver = context.getApplicationContext().getContentResolver();
                final String[] projection = {"mime_type"};
                String s = null;
                cursor = null;
                try {
                    // A null cursor or any query failure lands in the catch, is logged and leaves
                    // s null, so the method returns false.
                    cursor = contentResolver.query(documentUri, projection, null, null, null);
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        s = cursor.getString(0);
                    }
                } catch (java.lang.Exception ex) {
                    Log.w("DocumentFile", "Failed query: " + ex);
                } finally {
                    if (cursor != null) cursor.close();
                }
                if (TextUtils.isEmpty(s)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = this.appVariant.hashCode() * 31;
        int n2;
        if (this.hasMigratedToSAF) {
            // 1231 and 1237 are the values Boolean.hashCode gives for true and false; they are
            // combined by the usual multiply-by-31 scheme over the same fields that equals
            // compares.
            n2 = 1231;
        } else {
            n2 = 1237;
        }
        int result2 = (result + n2) * 31;
        if (this.useMediaFolderForPermission) {
            n2 = 1231;
        } else {
            n2 = 1237;
        }
        return (result2 + n2) * 31 + this.folderName.hashCode();
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("WhatsappPath(appVariant=");
        sb.append(this.appVariant);
        sb.append(", hasMigratedToSAF=");
        sb.append(this.hasMigratedToSAF);
        sb.append(", useMediaFolderForPermission=");
        sb.append(this.useMediaFolderForPermission);
        sb.append(", folderName=");
        sb.append(this.folderName);
        sb.append(")");
        return sb.toString();
    }
}
