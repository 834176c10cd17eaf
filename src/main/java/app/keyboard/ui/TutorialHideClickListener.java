/*
 * Hides the overlay container and restarts the video when the container is tapped after playback
 * ends.
 */
package app.keyboard.ui;

import android.view.View;

import app.player.PlayerController;
import app.ui.binding.PlayerBinding;

public final class TutorialHideClickListener implements View.OnClickListener {
    public final ChooseHintFragment fragment;
    public final PlayerController player;

    public TutorialHideClickListener(ChooseHintFragment chooseHintFragment, PlayerController playerController) {
        this.fragment = chooseHintFragment;
        this.player = playerController;
    }

    @Override
    public final void onClick(View view) {
        PlayerBinding playerBinding = this.fragment.binding;
        // Hiding it first uncovers the player before replay begins.
        playerBinding.container.setVisibility(View.GONE);
        this.player.replay();
    }
}
