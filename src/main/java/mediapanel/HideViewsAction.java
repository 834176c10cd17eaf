/*
 * When invoked, hides both the owning preview's progress seek bar and the preview image of the
 * given video-player binding, using View.GONE (8) so neither keeps its layout space, then returns
 * Unit.
 */
package mediapanel;

import app.ui.binding.VideoPlayerBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideViewsAction implements Function0 {
  public final ThemePreviewView owner;
  public final VideoPlayerBinding sheetBinding;

  public HideViewsAction(ThemePreviewView themePreviewView, VideoPlayerBinding videoPlayerBinding) {
    this.owner = themePreviewView;
    this.sheetBinding = videoPlayerBinding;
  }

  @Override
  public final Object invoke() {
    this.owner.binding.bodyInclude.progressSeekbar.setVisibility(8);
    this.sheetBinding.previewImage.setVisibility(8);
    return Unit.INSTANCE;
  }
}
