/*
 * Orders Library objects by name without regard to case, by lowercasing both names with
 * Locale.ROOT so the device locale has no effect. For example, "okio" sorts before "Retrofit".
 */
package app.licenses;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.Locale;

import com.mikepenz.aboutlibraries.entity.Library;

public final class LicenseNameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        Library first = (Library) t;
        Library second = (Library) t2;

        String normalized = first.getName().toLowerCase(Locale.ROOT);
        normalized.getClass();

        String normalized2 = second.getName().toLowerCase(Locale.ROOT);
        normalized2.getClass();
        return ComparisonsKt.compareValues(normalized, normalized2);
    }
}
