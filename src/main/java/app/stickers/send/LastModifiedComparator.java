/*
 * Compares two files by the last-modified times held in a map built beforehand, so a sort sees
 * fixed values even if the files change meanwhile.
 */
package app.stickers.send;

import java.io.File;
import java.util.HashMap;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

// Orders files by their recorded last modified time, newest first.
public final class LastModifiedComparator implements Function2<Object, Object, Object> {
    public final HashMap lastModifiedByFile;

    public LastModifiedComparator(HashMap map) {
        this.lastModifiedByFile = map;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        File f1 = (File) first;
        File f2 = (File) second;
        // These calls throw NullPointerException for a null file, and the later ones throw for a
        // file missing from the map.
        f1.getClass();
        f2.getClass();
        HashMap map = this.lastModifiedByFile;
        Object valueOf = map.get(f2);
        valueOf.getClass();
        long longValue = ((Number) valueOf).longValue();
        Object valueOf2 = map.get(f1);
        valueOf2.getClass();
        // The second file's time is compared with the first's, which reverses the order. For
        // example, f1 at 100 and f2 at 200 give compare(200, 100) = 1, so f1 sorts after f2.
        return Intrinsics.compare(longValue, ((Number) valueOf2).longValue());
    }
}
