package ui.widgets;

import app.home.HomePageViewModel;
import app.home.KeyboardSetupFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The home page's layout selector callback (kind 1, the KeyboardSetupFragment as target): a tapped
 * layout item is handed to the fragment, which applies it.
 */
public final class WidgetLambda implements Function1 {
    public final int kind;
    public final Object target;

    public WidgetLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object item) {
        ((KeyboardSetupFragment) this.target).onLanguageStateChanged((HomePageViewModel.InputLayoutItem) item);
        return Unit.INSTANCE;
    }
}
