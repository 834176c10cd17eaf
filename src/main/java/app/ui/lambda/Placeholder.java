/*
 * Every constructor call throws NullPointerException through throw null, as do hashCode, toString
 * and equals against another Placeholder.
 */
package app.ui.lambda;

public final class Placeholder {
    public Placeholder() {
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Placeholder) {
            throw null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        throw null;
    }
}
