/*
 * Click action bound to one feature button state. Invoking it passes that button's enum constant
 * to the top view controller's setSuggestionListener and returns Unit.
 */
package keyboard.featurebutton;

import com.ixtebex.topview.TopViewController;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Click action that hands the pressed feature button to the top view controller.
 */
public final class TopViewClickAction implements Function0 {
    public final TopViewController topViewController;
    public final FeatureButtonState state;
    public TopViewClickAction(TopViewController topViewController, FeatureButtonState state) {
		this.topViewController = topViewController;
		this.state = state;
	}
    @Override
    public Object invoke() {
        // The button comes from the final state captured at construction, so every click reports
        // that same button.
        FeatureButtonState.FeatureButton button = state.button;
        topViewController.setSuggestionListener(button);
        return Unit.INSTANCE;
    }
}
