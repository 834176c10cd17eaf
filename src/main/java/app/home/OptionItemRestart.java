package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.home.HomePageViewModel.InputLayoutItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restarts OptionItem with the captured arguments when its scope is invalidated.
 */
public final class OptionItemRestart implements Function2 {
    public final InputLayoutItem option;
    public final Function1 onSelect;
    public final boolean isSelected;
    public final long containerColor;
    public final int changed;

    public OptionItemRestart(InputLayoutItem option, Function1 onSelect, boolean isSelected, long containerColor, int changed) {
        this.option = option;
        this.onSelect = onSelect;
        this.isSelected = isSelected;
        this.containerColor = containerColor;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        OptionGroupKt.OptionItem(option, onSelect, isSelected, containerColor, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
