/*
 * Function whose b always returns e0_2.a. Kind 0 first requires a non-null Placeholder; any other
 * kind only casts its argument to t_2.a_2.
 */
package app.ui.lambda;

import androidx.compose.ui.layout.t_2;

import du.e0_2;

import ru.l_2;

public final class LayoutLambda implements l_2 {
    public final int kind;

    public LayoutLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object b(Object object) {
        switch (this.kind) {
            case 0: {
                ((Placeholder) object).getClass();
                return e0_2.a;
            }
            default: {
                t_2.a_2 scope = (t_2.a_2) object;
                return e0_2.a;
            }
        }
    }
}
