package keyboard.featurebutton;

import com.ixtebex.topview.TopViewController;

import core.Unit;

import functions.ActionCallback;

/**
 * Click action that hands the pressed feature button to the top view controller.
 */
public final class TopViewClickAction implements ActionCallback {
    public final TopViewController topViewController;
    public final FeatureButtonState state;
    public TopViewClickAction(TopViewController topViewController, FeatureButtonState state) {
		this.topViewController = topViewController;
		this.state = state;
	}
    @Override
    public Object invoke() {
        FeatureButtonState.FeatureButton button = state.button;
        // Only the button is passed on. The icon state is not used here.
        topViewController.setSuggestionListener(button);
        return Unit.INSTANCE;
    }
}
