/*
 * Holds the parsed list of libraries and set of licenses, builds them from a JSON document, and
 * reads or writes them through kotlinx.serialization. Builder.build parses the licenses object
 * first and keys each License by its hash field. It passes that map to LibraryParser for every
 * library entry, sorts the libraries by lowercase name with LicenseComparator, and freezes both
 * collections as immutable ones. LibsSerializer shares the lazily created element serializers in
 * the static serializers array, and the descriptor's element order must match that array. Decoding
 * goes through the bitmask constructor, which rejects input that lacks either field.
 */
package app.about;

import android.util.Log;

import androidx.datastore.preferences.protobuf.g_2;

import app.entity.Library;
import app.entity.License;
import app.factories.LicensesSerializerFactory;
import app.parsing.LibraryParser;
import app.parsing.LibsData;
import app.serializers.LibrariesSerializerFactory;
import app.views.ViewHelper;

import com.google.android.gms.internal.measurement.o2_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.ImmutableSet;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Libs {
    public static final LibsCompanion Companion = new LibsCompanion();
    /**
     * Index 0 serializes libraries and index 1 serializes licenses; LibsSerializer reads these
     * positions directly, so reordering the array breaks both encoding and decoding.
     */
    public static final Lazy<KSerializer<Object>>[] serializers;

    public final ImmutableList<Library> libraries;

    public final ImmutableSet<License> licenses;

    // Used by the generated serializer; both fields must have been decoded
    public Libs(int seen, ImmutableList list, ImmutableSet set) {
        // Bit 1 marks libraries and bit 2 marks licenses, so 3 means both arrived; for example
        // seen = 1 (libraries only) gives 1 & 3 = 1, which goes to throwMissingField with this
        // serializer's descriptor.
        if ((seen & 3) != 3) {
            ViewHelper.throwMissingField(seen, 3, Libs.LibsSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.libraries = list;
            this.licenses = set;
        }
    }

    public Libs(ImmutableList<Library> libraries, ImmutableSet<License> licenses) {
        this.libraries = libraries;
        this.licenses = licenses;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Libs)) {
            return false;
        } else {
            Libs otherLibs = (Libs)other;
            if (!Intrinsics.areEqual(this.libraries, otherLibs.libraries)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.licenses, otherLibs.licenses);
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes with the usual multiplier 31, matching equals, which
        // compares exactly these two fields.
        int librariesHash = this.libraries.hashCode();
        return librariesHash * 31 + this.licenses.hashCode();
    }

    @Override
    public String toString() {
        return "Libs(libraries=" + this.libraries + ", licenses=" + this.licenses + ")";
    }

    static {
        // Serializers for the libraries and licenses fields, created on first use
        Lazy[] lazies = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LibrariesSerializerFactory(2)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LicensesSerializerFactory(2))};
        serializers = lazies;
    }

    @du.d_2
    public static final class LibsSerializer implements GeneratedSerializer {
        public static final LibsSerializer INSTANCE;
        private static final SerialDescriptor descriptor;

        @Override
        public KSerializer<?>[] childSerializers() {
            Lazy<KSerializer<Object>>[] lazies = serializers;
            // Order must match the descriptor's element indices: libraries first, licenses second.
            return new KSerializer[]{lazies[0].getValue(), lazies[1].getValue()};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public Object deserialize(Decoder decoder) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            Lazy<KSerializer<Object>>[] lazies = serializers;
            // The return value is ignored, so fields are read through the index loop below, which
            // accepts them in any order.
            composite.decodeSequentially();
            ImmutableList libraries = null;
            ImmutableSet licenses = null;
            boolean reading = true;
            int seen = 0;

            while(reading) {
                // -1 signals the end of the structure; a field that appears twice is decoded
                // again, with the earlier value passed in as the previous one.
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        libraries = (ImmutableList)composite.decodeSerializableElement(descriptor, 0, lazies[0].getValue(), libraries);
                        seen |= 1;
                        break;
                    case 1:
                        licenses = (ImmutableSet)composite.decodeSerializableElement(descriptor, 1, lazies[1].getValue(), licenses);
                        seen |= 2;
                        break;
                    default:
                        // Any index beyond the two declared elements fails the whole decode.
                        throw new UnknownFieldException(index);
                }
            }

            composite.endStructure(descriptor);
            // Missing fields are not checked here; the bitmask constructor rejects them.
            return new Libs(seen, libraries, licenses);
        }

        @Override
        public void serialize(g_2 encoder, Object value) {
            Libs libs = (Libs)value;
            SerialDescriptor descriptor = LibsSerializer.descriptor;
            CompositeEncoder composite = encoder.a(descriptor);
            Lazy<KSerializer<Object>>[] lazies = serializers;
            // Writes both fields every time, in descriptor order, since neither element is
            // optional.
            composite.encodeSerializableElement(descriptor, 0, lazies[0].getValue(), libs.libraries);
            composite.encodeSerializableElement(descriptor, 1, lazies[1].getValue(), libs.licenses);
            composite.endStructure(descriptor);
        }

        static {
            LibsSerializer serializer = new LibsSerializer();
            INSTANCE = serializer;
            // Declares two elements, both registered as required (false), which is why the
            // decoding constructor demands both bits of the mask.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.mikepenz.aboutlibraries.Libs", serializer, 2);
            generatedDescriptor.addElement("libraries", false);
            generatedDescriptor.addElement("licenses", false);
            descriptor = generatedDescriptor;
        }
    }

    public static final class Builder {
        /**
         * Raw JSON text that build parses; it must be assigned before build is called.
         */
        public String json;

        public Builder() {
        }

        public final Libs build() {
            String json = this.json;
            // Without JSON, build reports a message through o2_2.e and returns null instead of a
            // Libs.
            if (json == null) {
                o2_2.e("Please provide the required library data via the available APIs.\nDepending on the platform this can be done for example via `Libs.Builder().withJson()`.\nFor Android there exists an `Libs.Builder().withContext(context).build()`, automatically loading the `aboutlibraries.json` file from the `raw` resources folder.\nWhen using compose or other parent modules, please check their corresponding APIs.");
                return null;
            }
            LibsData libsData;
            try {
                JSONObject jsonObjectData = new JSONObject(json);
                // org.json's getJSONObject throws when the key is missing or is not an object,
                // which lands in the catch below and yields an empty result.
                JSONObject jsonObjectLicenses = jsonObjectData.getJSONObject("licenses");
                Iterable licensesMapped;
                if (jsonObjectLicenses == null) {
                    licensesMapped = EmptyList.INSTANCE;
                } else {
                    Collection licensesList = new ArrayList();
                    Iterator licensesIterator = jsonObjectLicenses.keys();
                    while (licensesIterator.hasNext()) {
                        final String licenseKey = (String)licensesIterator.next();
                        // Each key of the licenses object becomes the License's last constructor
                        // argument; name is required through getString, while the other fields use
                        // optString and fall back to its default when absent.
                        JSONObject jsonObject = jsonObjectLicenses.getJSONObject(licenseKey);
                        String name = jsonObject.getString("name");
                        String url = jsonObject.optString("url");
                        String year = jsonObject.optString("year");
                        String spdxId = jsonObject.optString("spdxId");
                        String content = jsonObject.optString("content");
                        licensesList.add(new License(name, url, year, spdxId, content, licenseKey));
                    }
                    licensesMapped = (Iterable)licensesList;
                }

                // Sizes the map so it holds every license without rehashing: 30 licenses give 30 /
                // 0.75 + 1 = 41, while 5 licenses give 7, which the floor raises to 16.
                int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(licensesMapped, 10));
                int capacity = mapCapacity < 16 ?  16 : mapCapacity;
                LinkedHashMap licensesHashMapped = new LinkedHashMap(capacity);
                for (Object item : licensesMapped) {
                    // Licenses that share a hash overwrite earlier entries here, leaving the later
                    // one in the map, though licensesMapped still holds both.
                    licensesHashMapped.put(((License)item).hash, item);
                }

                JSONArray jsonObjectLibraries = jsonObjectData.getJSONArray("libraries");
                // The parser receives the keyed license map, so licenses must be parsed before any
                // library.
                LibraryParser libraryParser = new LibraryParser(licensesHashMapped);
                Iterable libsRaw;
                if (jsonObjectLibraries == null) {
                    libsRaw = EmptyList.INSTANCE;
                } else {
                    Collection librariesList = new ArrayList();
                    // Libraries keep their array order here; a failure in any one entry aborts the
                    // whole parse through the catch.
                    for (int index = 0; index < jsonObjectLibraries.length(); ++index) {
                        final int i = index;
                        var jsonObjectsLibrary = jsonObjectLibraries.getJSONObject(i);
                        var library = libraryParser.parse(jsonObjectsLibrary);
                        librariesList.add(library);
                    }
                    libsRaw = (Iterable) librariesList;
                }
                libsData = new LibsData(libsRaw, licensesMapped);
            } catch (Throwable t) {
                Log.e("AboutLibraries", "Failed to parse the meta data *.json file: " + t);
                Iterable empty = EmptyList.INSTANCE;
                libsData = new LibsData(empty, empty);
            }

            Object companion = Companion;

            Iterable libraries = (Iterable)libsData.libraries;

            // Sorts by lowercase name; the sort is stable, so libraries with equal names keep
            // their JSON order.
            Iterable sortedLibraries = CollectionsKt.sortedWith(libraries, new LicenseComparator());

            ImmutableList immutableLibraries = ExtensionsKt.toImmutableList(sortedLibraries);
            // Converting to a set drops any license that is equal to an earlier one.
            ImmutableSet immutableLicenses = ExtensionsKt.toImmutableSet((Iterable)libsData.licenses);

            return new Libs(immutableLibraries, immutableLicenses);
        }
    }

    public static final class LibsCompanion {
        /**
         * Returns the single LibsSerializer instance for use with kotlinx.serialization formats.
         */
        public final KSerializer<Libs> serializer() {
            return LibsSerializer.INSTANCE;
        }
    }
}
