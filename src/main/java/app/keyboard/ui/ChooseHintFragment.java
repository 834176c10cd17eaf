/*
 * Shows a bottom sheet that plays a hint video and then offers to watch again or try again.
 * onCreateView binds the required views, onViewCreated builds a PlayerController for the URL
 * passed in the arguments and wires its progress, completion and error callbacks plus three click
 * listeners, and onDestroyView releases the player. The videoFinished and autoDismissing flags are
 * set by those callbacks and listeners and handed to the dismiss listener in onDismiss, which is
 * cleared afterwards.
 */
package app.keyboard.ui;

import errors.ErrorReporter;

import app.suggestion.ActionDispatcher;

import android.content.Context;
import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;

import app.keyboard.core.ViewListenerBinder;
import app.player.PlayerController;
import app.ui.binding.AnimatedButtonLayoutBinding;
import app.ui.binding.PlayerBinding;

import androidx.viewbinding.ViewBindings;

import com.ixtebex.R;
import com.ixtebex.settings.SettingsStore;

import com.google.android.material.card.MaterialCardView;

import setup.SetupBottomSheetFragment;

import ui.widgets.HintSheetCallback;

public final class ChooseHintFragment extends SetupBottomSheetFragment {
    /**
     * Non-null only between a successful onCreateView and onDestroyView; the callbacks and
     * listeners reach the views through this field.
     */
    public PlayerBinding binding;
    public ChooseHintDismissListener listener;
    /**
     * Set true by the completion callback; it stops progress updates and tells the dismiss
     * listener the video was watched to the end.
     */
    public boolean videoFinished;
    public PlayerController player;
    /**
     * Set by the try-again button just before dismissNow, so the dismiss listener logs no event.
     */
    public boolean autoDismissing;
    /**
     * Triggered 500 ms after the try-again click, but only if it has been set by the time that
     * delayed task runs.
     */
    public HintSheetCallback pendingCallback;

    public ChooseHintFragment() {
        super(0);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View layout = layoutInflater.inflate(2131624010, viewGroup, false);
        // i always holds the ID about to be looked up, so the error report below names the first
        // view that is missing.
        int i = R.id.button;
        View labelView = ViewBindings.findChildViewById(layout, R.id.button);
        if (labelView != null) {
            AnimatedButtonLayoutBinding bind = AnimatedButtonLayoutBinding.bind(labelView);
            i = R.id.controls;
            labelView = ViewBindings.findChildViewById(layout, R.id.controls);
            if (labelView != null) {
                AnimatedButtonLayoutBinding bind2 = AnimatedButtonLayoutBinding.bind(labelView);
                i = R.id.iconView;
                // The card and the two image views are only checked for presence; they are not
                // kept in the binding.
                if (((MaterialCardView) ViewBindings.findChildViewById(layout, R.id.iconView)) != null) {
                    i = R.id.imageView2;
                    if (((AppCompatImageView) ViewBindings.findChildViewById(layout, R.id.imageView2)) != null) {
                        i = R.id.iv_dismiss;
                        AppCompatImageButton imageView = (AppCompatImageButton) ViewBindings.findChildViewById(layout, R.id.iv_dismiss);
                        if (imageView != null) {
                            i = R.id.iv_setup_icon;
                            if (((AppCompatImageView) ViewBindings.findChildViewById(layout, R.id.iv_setup_icon)) != null) {
                                i = R.id.playerView;
                                PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(layout, R.id.playerView);
                                if (playerView != null) {
                                    i = R.id.player_container;
                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(layout, R.id.player_container);
                                    if (frameLayout != null) {
                                        i = R.id.titleText;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(layout, R.id.titleText);
                                        if (textView != null) {
                                            NestedScrollView root = (NestedScrollView) layout;
                                            this.binding = new PlayerBinding(root, bind, bind2, imageView, playerView, frameLayout, textView);
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any missing view falls through to here: its resource name is reported and null is
        // returned, so no view exists and onViewCreated is not called.
        String str = "Missing required view with ID: ";
        ErrorReporter.report(str.concat(layout.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        // Releasing before the field is cleared keeps playback from outliving the view.
        PlayerController playerController = player;
        if (playerController != null) {
            playerController.release();
        }
        player = null;
        binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Without arguments or without arg_video_url nothing is set up, leaving player null and no
        // listeners attached.
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            String string = arguments.getString("arg_video_url");
            if (string != null) {
                // VideoProgressListener later looks in this background for a layer with id
                // android.R.id.progress; if it is not a LayerDrawable, no progress is drawn.
                binding.controls.dividerView.setBackgroundResource(2131231638);
                binding.titleText.setText(getString(R.string.choose_hint_title, getString(R.string.evnefen_app_title)));
                Context c0 = requireContext();
                PlayerView playerView = binding.playerView;
                PlayerController playerController = new PlayerController(c0, playerView);
                playerController.playUrl(string);
                // Bound to this fragment as receiver; each report updates the progress bar until
                // videoFinished is set.
                playerController.progressListener = new VideoProgressListener(2, this, ChooseHintFragment.class, "onVideoProgressChanged", "onVideoProgressChanged(JJ)V", 0);
                // On completion this hides the controls row, shows the try-again row and the
                // container, and sets videoFinished.
                playerController.completionListener = new MultiActionFunction(0, this);
                playerController.errorListener = new ActionDispatcher(2, this);
                playerController.replay();
                // Kept so onDestroyView can release it.
                player = playerController;
                binding.secondaryControls.dividerView.setBackgroundResource(2131230933);
                binding.secondaryControls.labelView.setTextColor(requireContext().getColor(R.color.white_text));
                binding.secondaryControls.labelView.setText(getString(R.string.choose_hint_try_again));
                binding.controls.labelView.setText(getString(R.string.choose_hint_watch_again));
                // Try again (MultiClickListener kind 0) sets autoDismissing, schedules
                // pendingCallback 500 ms later and dismisses at once.
                ViewListenerBinder.setNoHapticClickListener(binding.secondaryControls.rootView, new MultiClickListener(0, this));
                ViewListenerBinder.setNoHapticClickListener(binding.button, new EvneFenMuteClickListener(this, playerController));
                // Hidden until the completion callback shows it; tapping it hides it again and
                // replays.
                binding.container.setVisibility(View.GONE);
                ViewListenerBinder.setNoHapticClickListener(binding.container, new TutorialHideClickListener(this, playerController));
                // Applies the saved mute setting before the user ever touches the mute button.
                applyMuteState(playerController);
            }
        }
    }

    /**
     * Volume is 0 when muted and 1 otherwise, and the button icon is picked from the same setting,
     * so calling this after the setting changes brings sound and icon back in line.
     */
    public final void applyMuteState(PlayerController playerController) {
        float f;
        SettingsStore settingsStore = SettingsStore.INSTANCE;
        Boolean isEvneFenAudioMuted = settingsStore.isEvneFenAudioMuted();
        if (isEvneFenAudioMuted.booleanValue()) {
            f = 0.0f;
        } else {
            f = 1.0f;
        }
        playerController.player.setVolume(f);
        PlayerBinding playerBinding = binding;
        playerBinding.button.setImageResource(settingsStore.isEvneFenAudioMuted().booleanValue() ? 2131231610 : 2131231611);
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        ChooseHintDismissListener chooseHintDismissListener = listener;
        if (chooseHintDismissListener != null) {
            // videoFinished goes first and autoDismissing second, the order
            // ChooseHintDismissListener reads them in.
            chooseHintDismissListener.invoke(this.videoFinished, this.autoDismissing);
        }
        // Cleared after one call, so a later onDismiss reports nothing.
        listener = null;
    }
}
