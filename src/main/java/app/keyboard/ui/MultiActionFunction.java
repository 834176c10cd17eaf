package app.keyboard.ui;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Behavior depends on kind, and the type of target must match it: 0 expects a ChooseHintFragment,
 * 1 expects a text node, and any other value expects an ObjectSet.
 */
public final class MultiActionFunction implements Function1 {
    public final int kind;
    public final Object target;

    public MultiActionFunction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Kind 0 is the player's completion listener. It swaps the primary controls for the
            // secondary ones, shows the container and sets videoFinished, which stops later
            // progress updates and makes dismissal report a completed video.
            case 0:
                final ChooseHintFragment chooseHintFragment = (ChooseHintFragment) this.target;
                chooseHintFragment.binding.controls.getRoot().setVisibility(View.GONE);
                chooseHintFragment.binding.secondaryControls.getRoot().setVisibility(View.VISIBLE);
                chooseHintFragment.binding.container.setVisibility(View.VISIBLE);
                chooseHintFragment.videoFinished = true;
                return Unit.INSTANCE;
            default:
                // R8 merged two Compose lambdas in here (kind 1: the text node's layout-result
                // getter, other kinds: the snapshot observer set's add); Compose provides them,
                // so nothing here handles them.
                return Unit.INSTANCE;
        }
    }
}
