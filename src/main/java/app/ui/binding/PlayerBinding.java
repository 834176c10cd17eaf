package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

/**
 * adsContainer and noAcLayout are nested SectionBinding objects, not views. Their views are
 * reached through each binding.
 */
public final class PlayerBinding implements ViewBinding {
    public final NestedScrollView rootView;

    public final AppCompatImageButton addButton;

    public final SectionBinding adsContainer;

    public final SectionBinding noAcLayout;

    public final PlayerView playerView;

    public final FrameLayout subCat;

    public final TextView title;

    /**
     * Both SectionBinding arguments come before addButton. They share a type, so only their order
     * decides which is which.
     */
    public PlayerBinding(NestedScrollView rootView, SectionBinding adsContainer,
            SectionBinding noAcLayout, AppCompatImageButton addButton, PlayerView playerView,
            FrameLayout subCat, TextView title) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.adsContainer = adsContainer;
        this.noAcLayout = noAcLayout;
        this.playerView = playerView;
        this.subCat = subCat;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
