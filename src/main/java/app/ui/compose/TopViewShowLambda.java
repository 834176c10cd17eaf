package app.ui.compose;

import base.Unit;
import com.ixtebex.topview.TopViewController;
import functions.ActionCallback;

public final class TopViewShowLambda implements ActionCallback {
    public final TopViewController $topView;

    public TopViewShowLambda(TopViewController topViewController) {
        this.$topView = topViewController;
    }

    @Override
    public final Object invoke() {
        // Passes true to onVoiceClicked. This is the mic button's click action.
        this.$topView.onVoiceClicked(true);
        return Unit.INSTANCE;
    }
}
