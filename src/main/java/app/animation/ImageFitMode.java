/*
 * Lists the two image fit modes an overlay animation config can name, each carrying the JSON
 * string Gson reads through @SerializedName. The static block builds a lookup map from string to
 * constant, and OverlayAnimationLottieConfig.getFitMode queries that map directly.
 */
package app.animation;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import com.google.gson.annotations.SerializedName;
import kotlin.enums.EnumEntriesKt;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public enum ImageFitMode {
    @SerializedName("center_inside") CENTER_INSIDE("center_inside"),
    @SerializedName("center_crop") CENTER_CROP("center_crop");

    private static final EnumEntries<ImageFitMode> ENTRIES;
    public static final Companion Companion = new Companion();
    /**
     * Keyed by each constant's value string, so "center_crop" maps to CENTER_CROP. It is
     * package-private so getFitMode can read it, and an unknown key returns null.
     */
    static final Map<String, ImageFitMode> map;
    private final String value;

    ImageFitMode(String str) {
        this.value = str;
    }

    public static EnumEntries<ImageFitMode> getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }

    static {
        ImageFitMode[] values = values();
        ENTRIES = EnumEntriesKt.enumEntries(values);
        Iterable entries = getEntries();
        // Capacity is sized from the entry count and raised to at least 16. With two constants the
        // computed size is below 16, so 16 is used.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            ImageFitMode imageFitMode = (ImageFitMode) next;
            // LinkedHashMap keeps declaration order. If two constants shared a value string, the
            // later one would overwrite the earlier.
            linkedHashMap.put(imageFitMode.value, next);
        }
        map = linkedHashMap;
    }

    public static final class Companion {
    }
}
