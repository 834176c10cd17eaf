/*
 * Function1 that branches on kind. Kind 0 reads a float from the captured State and passes it to
 * both n and d of a j0_2 argument; any other kind tests whether the captured collection contains
 * the argument and returns a Boolean.
 */
package app.topview.candidate;

import kotlin.Unit;

import java.util.Collection;

import m1.j0_2;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.State;

public final class SliderOrContainsCallback implements Function1 {
    public final int kind;
    public final Object target;

    public SliderOrContainsCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                {
                    State state = (State) this.target;
                    j0_2 node = (j0_2) obj;
                    node.getClass();
                    // The state is read again for each call, so each call gets the value current
                    // at that moment.
                    node.n(((Number) state.getValue()).floatValue());
                    node.d(((Number) state.getValue()).floatValue());
                    return Unit.INSTANCE;
                }
            default:
                // Any non-zero kind reaches this branch, so target must then be a Collection or
                // the cast throws ClassCastException.
                return ((Collection) this.target).contains(obj);
        }
    }
}
