/*
 * Kotlin function-reference object of arity one whose bound receiver is a CyleRoFieldTooltipView.
 * FieldTooltipController builds one on each reposition and invokes it with the arrow placement it
 * chose.
 */
package app.cylero.ui;

import com.ixtebex.common.ui.TooltipView;
import com.ixtebex.cylero.CyleRoFieldTooltipView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function object bound to one CyleRoFieldTooltipView; b passes its argument on to that
 * view's setArrowPosition.
 */
public final class ArrowPositionFunction extends FunctionReferenceImpl implements Function1 {

    public ArrowPositionFunction(
            int i,
            Object obj,
            Class cls,
            String str,
            String str2,
            int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        TooltipView.Position position = (TooltipView.Position) obj;
        // getClass() serves as the null check: a null position throws NullPointerException before
        // the view is touched.
        position.getClass();
        ((CyleRoFieldTooltipView) this.receiver).setArrowPosition(position);
        return Unit.INSTANCE;
    }
}
