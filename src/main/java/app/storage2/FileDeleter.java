/*
 * Keeps a Context and a file name and removes that file from the app's private files through
 * Context.deleteFile; delete is synchronized on the instance.
 */
package app.storage2;

import android.content.Context;

import java.util.HashMap;

public final class FileDeleter {
    public static final HashMap registry = new HashMap();

    public final Context context;
    public final String fileName;

    public FileDeleter(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    public final synchronized void delete() {
        this.context.deleteFile(fileName);
    }
}
