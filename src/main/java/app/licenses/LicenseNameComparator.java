package app.licenses;

import comparisons.ComparisonFunctions;

import java.util.Comparator;
import java.util.Locale;

import librarymodel.LibraryInfo;

/**
 * Orders libraries by name lowercased with Locale.ROOT, so the order does not depend on the device
 * language. Both names must be non-null.
 */
public final class LicenseNameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        LibraryInfo first = (LibraryInfo) t;
        LibraryInfo second = (LibraryInfo) t2;

        String normalized = first.name.toLowerCase(Locale.ROOT);
        normalized.getClass();

        String normalized2 = second.name.toLowerCase(Locale.ROOT);
        normalized2.getClass();
        return ComparisonFunctions.compareValues(normalized, normalized2);
    }
}
