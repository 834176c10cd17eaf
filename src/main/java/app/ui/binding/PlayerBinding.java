package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

/**
 * controls and secondaryControls are nested AnimatedButtonLayoutBinding objects, not views. Their views are
 * reached through each binding.
 */
public final class PlayerBinding implements ViewBinding {
    public final NestedScrollView rootView;

    public final AppCompatImageButton button;

    public final AnimatedButtonLayoutBinding secondaryControls;

    public final AnimatedButtonLayoutBinding controls;

    public final PlayerView playerView;

    public final FrameLayout container;

    public final TextView titleText;

    /**
     * Both AnimatedButtonLayoutBinding arguments come before button. They share a type, so only their order
     * decides which is which.
     */
    public PlayerBinding(NestedScrollView rootView, AnimatedButtonLayoutBinding secondaryControls,
            AnimatedButtonLayoutBinding controls, AppCompatImageButton button, PlayerView playerView,
            FrameLayout container, TextView titleText) {
        this.rootView = rootView;
        this.button = button;
        this.secondaryControls = secondaryControls;
        this.controls = controls;
        this.playerView = playerView;
        this.container = container;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
