/*
 * Holds a selected pill and the key of the page to return to, with value equality, hashing and
 * text form over both fields.
 */
package app.bindings;

import com.ixtebex.vellabex.TilePillModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * A selected pill together with the key of the previous page.
 */
public final class PillSelection {

    /**
     * the selected pill
     */
    public final TilePillModel pill;

    /**
     * key of the previous page
     */
    public final String previousPage;

    public PillSelection(TilePillModel pill, String previousPage) {

        this.pill = pill;
        this.previousPage = previousPage;
    }

    @Override
    public final boolean equals(Object o) {

        if (this == o)
            return true;

        if (!(o instanceof PillSelection))
            return false;

        PillSelection other = (PillSelection) o;
        // The pill may be null, but previousPage is compared by calling its equals, so it must be
        // non-null.
        return Intrinsics.areEqual(pill, other.pill) && previousPage.equals(other.previousPage);
    }

    @Override
    public final int hashCode() {

        // A null pill hashes as 0; for example, a null pill and previousPage "home" hash to
        // "home".hashCode().
        int i = (pill == null ? 0 : pill.hashCode()) * 31;
        return previousPage.hashCode() + i;
    }

    @Override
    public final String toString() {

        return "PillSelection(pill=" + pill + ", previousPage=" + previousPage + ")";
    }
}
