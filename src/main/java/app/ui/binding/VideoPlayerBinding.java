/*
 * Holds a video screen's views under a FrameLayout root: a Media3 PlayerView, a preview image, a
 * progress bar, a Lottie animation, a toolbar LinearLayout, two dividers and two nested bindings,
 * ProgressStatusBinding and RootOnlyBinding. The constructor stores each argument in declared
 * order, and no playback is set up here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class VideoPlayerBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  @NonNull public final LottieAnimationView lottieAnimationView;

  /**
   * This is a nested binding object rather than a View, as is videoInfoIncludeId, so their views
   * are reached through those objects.
   */
  @NonNull public final ProgressStatusBinding overlayIncludeId;

  @NonNull public final ImageView previewImage;

  @NonNull public final ProgressBar progressSeekbar;

  @NonNull public final LinearLayout toolbarHeader;

  @NonNull public final View viewDivider1;

  @NonNull public final View viewDivider2;

  @NonNull public final RootOnlyBinding videoInfoIncludeId;

  /**
   * Media3's PlayerView shows a Player only after one is attached to it, and this binding attaches
   * none.
   */
  @NonNull public final PlayerView videoViewExo;

  public VideoPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView lottieAnimationView,
      @NonNull ProgressStatusBinding overlayIncludeId, @NonNull ImageView previewImage,
      @NonNull ProgressBar progressSeekbar, @NonNull LinearLayout toolbarHeader,
      @NonNull View viewDivider1, @NonNull View viewDivider2,
      @NonNull RootOnlyBinding videoInfoIncludeId, @NonNull PlayerView videoViewExo) {
    this.rootView = rootView;
    this.lottieAnimationView = lottieAnimationView;
    this.overlayIncludeId = overlayIncludeId;
    this.previewImage = previewImage;
    this.progressSeekbar = progressSeekbar;
    this.toolbarHeader = toolbarHeader;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.videoInfoIncludeId = videoInfoIncludeId;
    this.videoViewExo = videoViewExo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
