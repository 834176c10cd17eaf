/*
 * Click callback for the microphone icon that calls onVoiceClicked(true) on the captured
 * TopViewController.
 */
package app.ui.compose;

import kotlin.Unit;
import com.ixtebex.topview.TopViewController;
import kotlin.jvm.functions.Function0;

public final class TopViewShowLambda implements Function0 {
    public final TopViewController $topView;

    public TopViewShowLambda(TopViewController topViewController) {
        this.$topView = topViewController;
    }

    @Override
    public final Object invoke() {
        this.$topView.onVoiceClicked(true);
        return Unit.INSTANCE;
    }
}
