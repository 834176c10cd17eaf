/*
 * Reads one JSON object into a CropLayoutBinding of arch, libraryName and buildId. The class also
 * fills two listener roles with near-empty bodies: matches never accepts, and onEvent only casts
 * its payload. parse walks the fields, keeps the three known strings, skips every other value, and
 * after endObject checks that all three were seen.
 */
package app.json;

import android.app.usage.StorageStatsManager;
import android.util.JsonReader;

import storage.FileStoreOwner;

import com.google.android.gms.internal.measurement.o2_2;

import model.CropLayoutBinding;

import java.io.IOException;

import errors.ErrorReporter;

import events.Listeners;

import payload.Payload;

import cache.LocalAppCache;

public final class NativeLibraryInfoParser implements JsonParsers.Loaded, Listeners.Listener, LocalAppCache.Filter {
    /**
     * Unchecked cast: an argument of any other type throws ClassCastException.
     */
    public static StorageStatsManager asStorageStatsManager(Object obj) {
        return (StorageStatsManager) obj;
    }

    /**
     * Ignores all five ints and rejects every input.
     */
    @Override
    public final boolean matches(int first, int second, int third, int fourth, int fifth) {
        return false;
    }

    @Override
    public final void onEvent(Object payload) {
        // Only checks that the payload is present and of the expected type
        ((Payload) payload).getClass();
    }

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        String buildId = null;
        String libraryName = null;
        String arch = null;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            // Keys are matched exactly. A repeated key overwrites the earlier value, so the last
            // occurrence wins.
            switch (name) {
                case "arch":
                    arch = jsonReader.nextString();
                    if (arch == null) {
                        ErrorReporter.reportNull("Null arch");
                        return null;
                    }
                    break;
                case "libraryName":
                    libraryName = jsonReader.nextString();
                    if (libraryName == null) {
                        ErrorReporter.reportNull("Null libraryName");
                        return null;
                    }
                    break;
                case "buildId":
                    buildId = jsonReader.nextString();
                    if (buildId == null) {
                        ErrorReporter.reportNull("Null buildId");
                        return null;
                    }
                    break;
                default:
                    // skipValue consumes a whole nested object or array, which keeps the reader
                    // aligned on the next name.
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // For example, an object with only arch and buildId leaves sb holding " libraryName". That
        // text is joined to the prefix and passed to o2_2.e before null is returned.
        if (arch == null || libraryName == null || buildId == null) {
            StringBuilder sb = new StringBuilder();
            if (arch == null) {
                sb.append(" arch");
            }
            if (libraryName == null) {
                sb.append(" libraryName");
            }
            if (buildId == null) {
                sb.append(" buildId");
            }
            o2_2.e(FileStoreOwner.concat("Missing required properties:", sb));
            return null;
        }
        // The argument order is arch, libraryName, buildId, which differs from the order of the
        // local declarations.
        return new CropLayoutBinding(arch, libraryName, buildId);
    }
}
