package app.home;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Semantics of an option cell (kind 0, the only kind OptionItem creates): the cell reads as its
 * title and reports whether it is the selected layout.
 */
public final class OptionClickFeedback implements Function1 {
    public final int kind;
    public final String title;
    public final boolean isSelected;

    public OptionClickFeedback(int kind, String title, boolean isSelected) {
        this.kind = kind;
        this.title = title;
        this.isSelected = isSelected;
    }

    @Override
    public final Object invoke(Object o) {
        SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) o;
        SemanticsPropertiesKt.setContentDescription(semantics, title);
        SemanticsPropertiesKt.setSelected(semantics, isSelected);
        return Unit.INSTANCE;
    }
}
