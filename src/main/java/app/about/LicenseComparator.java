/*
 * Orders Library objects by name, lowercased with Locale.ROOT so the order ignores case and device
 * locale; for example "alpha" sorts before "Beta".
 */
package app.about;

import app.entity.Library;

import java.util.Comparator;
import java.util.Locale;

import kotlin.comparisons.ComparisonsKt;

public final class LicenseComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        String firstName = ((Library)a).name;
        Locale locale = Locale.ROOT;

        String first = firstName.toLowerCase(locale);
        String second = ((Library)b).name.toLowerCase(locale);
        return ComparisonsKt.compareValues(first, second);
    }
}
