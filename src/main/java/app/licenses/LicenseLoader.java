package app.licenses;

import android.content.Context;

import app.keyboard.core.JsonProvider;

import bytestreams.BufferedByteSource;
import bytestreams.ByteSource;

import immutable.OrderedSet;
import immutable.OrderedSetBuilder;

import internal.TypeReflection;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import json.AdapterFunctions;
import json.JsonParser;
import json.TypedAdapter;

import librarymodel.LibraryInfo;
import librarymodel.LicenseInfo;

import resources.CloseableFunctions;

import kotlin.Unit;

import support.CapturingFunction;
import support.StreamSources;

import types.TypeProjection;

import vectors.ImmutableVector;

public final class LicenseLoader {
    public static final LicenseLoader INSTANCE = new LicenseLoader();

    /**
     * Parses the asset as a JSON array of objects with string keys.
     */
    public static final TypedAdapter<List<Map<String, Object>>> licensesType;

    static {
        JsonParser parser = JsonProvider.parser;
        int flags = TypeProjection.staticFlags;
        licensesType = AdapterFunctions.adapterFor(parser, TypeReflection.listTypeOf(TypeProjection.Companion.invariant(TypeReflection.genericTypeOf(Map.class, TypeProjection.Companion.invariant(TypeReflection.typeOf(String.class)), TypeProjection.Companion.invariant(TypeReflection.typeOf(Object.class))))));
    }

    /**
     * Reads embedded_lib_licenses.json from assets and passes one LibraryInfo per usable entry to
     * processor. Open and parse errors propagate to the caller.
     */
    public static void loadLicenses(Context context, final CapturingFunction processor) throws IOException {
        context.getClass();
        InputStream content = context.getAssets().open("embedded_lib_licenses.json");

        content.getClass();
        ByteSource byteSource = StreamSources.source(content);
        BufferedByteSource reader = new BufferedByteSource(byteSource);
        List licenses;
        try {
            licenses = (List) licensesType.fromJson(reader);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableFunctions.closeFinally(reader, e);
            }
        }
        reader.close();
        // A top-level JSON null gives no libraries.
        if (licenses != null) {
            Iterator iterator = licenses.iterator();
            while (iterator.hasNext()) {
                Map map = (Map) iterator.next();
                // Any failure in one entry, such as a missing key or a non-string value, only
                // skips that entry.
                try {
                    Object obj = map.get("lib_license");
                    // lib_license and lib_name are required. lib_license_url and
                    // lib_license_content default to "".
                    obj.getClass();
                    String licenseName = (String) obj;

                    Object obj2 = map.get("lib_license_url");
                    String licenseUrl = (obj2 == null) ? "" : (String) obj2;

                    Object obj3 = map.get("lib_license_content");
                    String licenseContent = (obj3 == null) ? "" : (String) obj3;

                    // The version and id come from the clock, so entries built within the same
                    // millisecond share a value.
                    String version = String.valueOf(System.currentTimeMillis());

                    LicenseInfo licenseEntry = new LicenseInfo(licenseName, licenseUrl, null, null, licenseContent, version);

                    Object obj4 = map.get("lib_name");
                    obj4.getClass();
                    String name = (String) obj4;

                    OrderedSet emptySmartSet = OrderedSet.EMPTY;

                    LicenseInfo[] entries = new LicenseInfo[]{licenseEntry};
                    Collection entriesList = Arrays.asList(entries);
                    entriesList.getClass();

                    emptySmartSet.getClass();
                    OrderedSet newSmartSet;
                    // entriesList always holds exactly one license here, so the builder branch is
                    // the one taken.
                    if (entriesList.isEmpty()) {
                        newSmartSet = emptySmartSet;
                    } else {
                        OrderedSetBuilder builder = new OrderedSetBuilder<>(emptySmartSet);
                        builder.addAll(entriesList);
                        newSmartSet = builder.build();
                    }

                    ImmutableVector emptyVector = ImmutableVector.EMPTY;

                    String id = String.valueOf(System.currentTimeMillis());
                    // Each embedded library gets exactly one license, and the second set stays
                    // empty.
                    LibraryInfo lib = new LibraryInfo(id, null, name, null, null, emptyVector, null, null, newSmartSet, emptySmartSet, null);
                    processor.invoke(lib);
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable e2) {
                }
            }
        }
    }
}
