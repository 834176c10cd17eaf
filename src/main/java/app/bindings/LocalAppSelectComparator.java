/*
 * Comparator whose behaviour depends on mode: mode 0 orders LocalAppModel values by priority,
 * highest first, and any other mode orders AnnotatedString ranges by start offset, lowest first.
 */
package app.bindings;

import com.ixtebex.vellabex.LocalAppModel;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class LocalAppSelectComparator implements Comparator {
    public final int mode;

    public LocalAppSelectComparator(final int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        // The mode has to match the element type being sorted, or the casts below fail.
        switch (mode) {
            case 0:
                return ComparisonsKt.compareValues(((LocalAppModel) o2).priority, ((LocalAppModel) o).priority);
            default:
                return ComparisonsKt.compareValues(((androidx.compose.ui.text.AnnotatedString.Range) o).getStart(), ((androidx.compose.ui.text.AnnotatedString.Range) o2).getStart());
        }
    }
}
