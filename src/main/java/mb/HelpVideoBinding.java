/*
 * Inflates the help_video layout and looks up each of its views by id once, in the private
 * constructor, so callers read plain fields afterwards. inflate is the only way to build one, and
 * getRoot returns the FrameLayout root.
 */
package mb;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.ixtebex.R;

/**
 * Binding of help_video: the help-video screen of com.ixtebex.home.tutorials.HelpVideoActivity
 * (toolbar, titles, the player, its thumbnail layer, the play/pause control and the offline view).
 */
public final class HelpVideoBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final View backPressBg;
    public final TextView toolbarTitle;
    public final TextView titleText;
    public final TextView featureActiveText;
    public final PlayerView idExoPlayerView;
    public final View thumpLayout;
    public final ImageView thumbnailImage;
    public final View audioControlBg;
    public final ImageView playPauseButton;
    public final View internetConnectionError;

    /**
     * The lookups run once, so a view replaced later is not seen here, and a field is null if the
     * layout lacks that id.
     */
    private HelpVideoBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.backPressBg = rootView.findViewById(R.id.backPressBg);
        this.toolbarTitle = rootView.findViewById(R.id.toolbarTitle);
        this.titleText = rootView.findViewById(R.id.titleText);
        this.featureActiveText = rootView.findViewById(R.id.featureActiveText);
        this.idExoPlayerView = rootView.findViewById(R.id.idExoPlayerView);
        this.thumpLayout = rootView.findViewById(R.id.thumpLayout);
        this.thumbnailImage = rootView.findViewById(R.id.thumbnailImage);
        this.audioControlBg = rootView.findViewById(R.id.audioControlBg);
        this.playPauseButton = rootView.findViewById(R.id.playPauseButton);
        this.internetConnectionError = rootView.findViewById(R.id.internetConnectionError);
    }

    public static HelpVideoBinding inflate(LayoutInflater inflater) {
        // There is no parent and nothing is attached, so the caller must place the root itself.
        // The cast throws if the layout's root is not a FrameLayout.
        return new HelpVideoBinding((FrameLayout) inflater.inflate(R.layout.help_video, null, false));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
