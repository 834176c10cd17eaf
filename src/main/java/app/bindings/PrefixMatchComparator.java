/*
 * Sorts LocalAppModel values with the given comparator first. On a tie, it puts apps whose
 * trimmed, lower-cased name starts with prefix ahead of those that don't.
 */
package app.bindings;

import kotlin.text.StringsKt;

import com.ixtebex.vellabex.LocalAppModel;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.Locale;

public final class PrefixMatchComparator implements Comparator {
    public final LocalAppSelectComparator base;
    public final String prefix;

    public PrefixMatchComparator(final LocalAppSelectComparator base, final String prefix) {
        this.base = base;
        this.prefix = prefix;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        final int compare = base.compare(o, o2);
        if (compare != 0) {
            return compare;
        }
        final String string = StringsKt.trim(((LocalAppModel)o2).name).toString();
        final Locale rOOT = Locale.ROOT;
        rOOT.getClass();
        final String lowerCase = string.toLowerCase(rOOT);
        lowerCase.getClass();
        final String prefix = this.prefix;
        // The match is case-sensitive, and prefix is not lower-cased here, so it must already be
        // lower case. Example: with prefix "ma", o named "Maps" and o2 "Camera",
        // compareValues(false, true) is negative, so Maps comes first.
        final Boolean startsWith = StringsKt.startsWith(lowerCase, prefix, false);
        final String lowerCase2 = StringsKt.trim(((LocalAppModel)o).name).toString().toLowerCase(rOOT);
        lowerCase2.getClass();
        return ComparisonsKt.compareValues(startsWith, StringsKt.startsWith(lowerCase2, prefix, false));
    }
}
