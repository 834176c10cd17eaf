/*
 * Orders LocalAppModel values by popularity, highest first, by swapping the arguments; a null
 * popularity sorts after any value.
 */
package app.bindings;

import com.ixtebex.vellabex.LocalAppModel;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class LocalAppRankComparator implements Comparator {
    @Override
    public final int compare(final Object o, final Object o2) {
        return ComparisonsKt.compareValues(((LocalAppModel) o2).popularity, ((LocalAppModel) o).popularity);
    }
}
