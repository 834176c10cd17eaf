package serialization;

import com.ixtebex.cylero.AssistantOption;
import com.ixtebex.cylero.CyleRoController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The click of an option in the writing assistant's options bar (CyleRoOptionsBinder makes it
 * with kind 3 and the assistant's controller): the picked option goes to the controller.
 */
public final class OptionSelectListener implements Function1<AssistantOption, Unit> {
    public final int kind;
    public final Object target;

    public OptionSelectListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke(AssistantOption option) {
        ((CyleRoController) target).onOptionSelected(option);
        return Unit.INSTANCE;
    }
}
