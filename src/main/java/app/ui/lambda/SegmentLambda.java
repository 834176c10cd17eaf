/*
 * Casts its argument to Placeholder, throwing on null or another type, and returns e0_2.a.
 */
package app.ui.lambda;

import du.e0_2;

import ru.l_2;

public final class SegmentLambda implements l_2 {
    @Override
    public final Object b(Object object) {
        ((Placeholder) object).getClass();
        return e0_2.a;
    }
}
