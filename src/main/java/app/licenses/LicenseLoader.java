/*
 * Loads extra license entries that ship as a JSON asset and turns each one into an aboutlibraries
 * Library. The JSON adapter is built once, in the static initializer, from the shared Moshi
 * instance. loadLicenses parses the whole file and closes the stream, then converts the entries
 * one at a time and hands each Library to the caller's processor.
 */
package app.licenses;

import android.content.Context;

import app.keyboard.core.GsonHolder2;

import okio.BufferedSource;
import okio.Source;

import kotlinx.collections.immutable.PersistentSet;
import kotlinx.collections.immutable.ExtensionsKt;

import com.squareup.moshi.Types;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;

import com.mikepenz.aboutlibraries.entity.Library;
import com.mikepenz.aboutlibraries.entity.License;

import kotlin.io.CloseableKt;

import kotlin.Unit;

import support.CapturingFunction;
import okio.Okio;


import kotlinx.collections.immutable.PersistentList;

public final class LicenseLoader {
    public static final LicenseLoader INSTANCE = new LicenseLoader();

    /**
     * Reads the top-level JSON shape, an array of objects, as a List of string-keyed maps.
     */
    public static final JsonAdapter<List<Map<String, Object>>> licensesType;

    static {
        Moshi parser = GsonHolder2.serializer;
        licensesType = parser.adapter(Types.newParameterizedType(List.class, Types.newParameterizedType(Map.class, String.class, Object.class)));
    }

    /**
     * Reads embedded_lib_licenses.json from assets and passes one Library per usable entry to
     * processor. Open and parse errors propagate to the caller.
     */
    public static void loadLicenses(Context context, final CapturingFunction processor) throws IOException {
        context.getClass();
        InputStream content = context.getAssets().open("embedded_lib_licenses.json");

        content.getClass();
        Source byteSource = Okio.source(content);
        BufferedSource reader = Okio.buffer(byteSource);
        List licenses;
        try {
            // On a parse failure the reader is closed through closeFinally, which attaches any
            // error from closing to e, and then e is rethrown. On success the reader is closed
            // just below, before the entries are converted.
            licenses = (List) licensesType.fromJson(reader);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(reader, e);
            }
        }
        reader.close();
        // A JSON document that is literally null parses to null, and then processor is never
        // called.
        if (licenses != null) {
            Iterator iterator = licenses.iterator();
            while (iterator.hasNext()) {
                Map map = (Map) iterator.next();
                // Each entry has its own try block. A missing lib_license or lib_name (a
                // NullPointerException from getClass), a non-String value (a ClassCastException)
                // or a failure inside processor skips only that entry.
                try {
                    Object obj = map.get("lib_license");
                    obj.getClass();
                    String licenseName = (String) obj;

                    Object obj2 = map.get("lib_license_url");
                    // An absent URL or content becomes an empty string, not null, so the blank
                    // checks in LicenseDetailLauncher leave it out.
                    String licenseUrl = (obj2 == null) ? "" : (String) obj2;

                    Object obj3 = map.get("lib_license_content");
                    String licenseContent = (obj3 == null) ? "" : (String) obj3;

                    String version = String.valueOf(System.currentTimeMillis());

                    License licenseEntry = new License(licenseName, licenseUrl, null, null, licenseContent, version);

                    Object obj4 = map.get("lib_name");
                    obj4.getClass();
                    String name = (String) obj4;

                    PersistentSet emptySmartSet = ExtensionsKt.persistentSetOf();

                    License[] entries = new License[]{licenseEntry};
                    Collection entriesList = Arrays.asList(entries);
                    entriesList.getClass();

                    emptySmartSet.getClass();
                    PersistentSet newSmartSet;
                    // entriesList always holds exactly one license here, so the builder branch
                    // runs and yields a one-element set. The untouched empty set is passed as the
                    // Library's second set argument.
                    if (entriesList.isEmpty()) {
                        newSmartSet = emptySmartSet;
                    } else {
                        PersistentSet.Builder builder = emptySmartSet.builder();
                        builder.addAll(entriesList);
                        newSmartSet = builder.build();
                    }

                    PersistentList emptyVector = ExtensionsKt.persistentListOf();

                    String id = String.valueOf(System.currentTimeMillis());
                    Library lib = new Library(id, null, name, null, null, emptyVector, null, null, newSmartSet, emptySmartSet, null);
                    processor.invoke(lib);
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable e2) {
                }
            }
        }
    }
}
