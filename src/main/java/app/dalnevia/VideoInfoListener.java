/*
 * One-shot info handler installed once the demo video is prepared. On the first rendered frame, it
 * clears the video view's background, pauses playback through the activity, seeks to 1 ms and then
 * removes itself from the player.
 */
package app.dalnevia;

import android.media.MediaPlayer;

import app.ui.binding.ScrollFormBinding;

import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserNativeWordEntryActivity;

public final class VideoInfoListener implements MediaPlayer.OnInfoListener {
  public final UserNativeWordEntryActivity activity;
  public final MediaPlayer player;

  public VideoInfoListener(UserNativeWordEntryActivity activity, MediaPlayer player) {
    this.activity = activity;
    this.player = player;
  }

  @Override
  public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
    boolean handled = true;
    // 3: the first video frame has been rendered
    if (what == 3) {
      ScrollFormBinding binding = this.activity.binding;
      if (binding == null) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      } else {
        binding.demoVideo.setBackground(null);
        UserNativeWordEntryActivity.pauseVideo(this.activity);
        binding = this.activity.binding;
        if (binding == null) {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        } else {
          binding.demoVideo.seekTo(1);
          // With the listener removed, later render-start events, such as after a restart, are not
          // handled again.
          this.player.setOnInfoListener(null);
        }
      }
    } else {
      // Any other info code returns false, which tells the player the event was not handled.
      handled = false;
    }

    return handled;
  }
}
