package app.clipboard;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;


/**
 * Two tasks chosen by id: 0 deletes unreferenced clipboard media files, any other id sends a log
 * event.
 */
public final class MediaCleanupTask implements Runnable {

    public final int id;
    public final Object target;
    public final Object payload;

    /**
     * Argument order is target, id, payload, unlike the callback classes that take the id first.
     */
    public MediaCleanupTask(Object obj, int i, Object obj2) {
        this.id = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0: {
                ClipboardRepository repository = (ClipboardRepository) this.target;
                Set validPaths = (LinkedHashSet) this.payload;
                // Deletes cached media files that are no longer referenced
                File[] listFiles = new File(repository.context.getFilesDir(), "clipboard_media").listFiles();
                // listFiles gives null when the folder is missing or unreadable; nothing is
                // deleted then.
                if (listFiles != null) {
                    for (File file : listFiles) {
                        // Compares absolute paths, so validPaths must hold absolute paths like
                        // those prepareMedia builds.
                        if (!validPaths.contains(file.getAbsolutePath())) {
                            file.delete();
                        }
                    }
                }
                return;
            }
            default: {
                // The log-event task of this merged class has no sender class in the app; only id 0
                // (the clipboard media cleanup) is ever constructed.
                throw new IllegalArgumentException("Unknown task id " + this.id);
            }
        }
    }
}
