package app.stickers.send;

import java.io.File;
import java.util.HashMap;

import app.functions.BinaryFunction;

import app.runtime.RuntimeHelpers;

// Orders files by their recorded last modified time, newest first.
public final class LastModifiedComparator implements BinaryFunction {
    public final HashMap lastModifiedByFile;

    public LastModifiedComparator(HashMap map) {
        this.lastModifiedByFile = map;
    }

    /**
     * The arguments are swapped, so larger timestamps sort first. Every file must be a key in the
     * map, or getClass throws NullPointerException.
     */
    @Override
    public final Object compareFiles(Object first, Object second) {
        File f1 = (File) first;
        File f2 = (File) second;
        f1.getClass();
        f2.getClass();
        HashMap map = this.lastModifiedByFile;
        Object valueOf = map.get(f2);
        valueOf.getClass();
        long longValue = ((Number) valueOf).longValue();
        Object valueOf2 = map.get(f1);
        valueOf2.getClass();
        return RuntimeHelpers.compare(longValue, ((Number) valueOf2).longValue());
    }
}
