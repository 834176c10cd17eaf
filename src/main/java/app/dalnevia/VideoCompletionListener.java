/*
 * Completion handler for the entry screen's demo video. When playback ends, it shows the second
 * image again, moves the video back to its start and logs a video-finished analytics event.
 */
package app.dalnevia;

import android.media.MediaPlayer;

import app.analytics4.AnalyticsLogger;

import app.analytics.AnalyticsEvent;
import app.ui.binding.ScrollFormBinding;

import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserNativeWordEntryActivity;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
  public final UserNativeWordEntryActivity activity;

  public VideoCompletionListener(UserNativeWordEntryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCompletion(MediaPlayer player) {
    ScrollFormBinding binding = this.activity.binding;
    if (binding == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    } else {
      // Showing secondImage reverses VideoTouchListener, which hides it when playback starts.
      binding.secondImage.setVisibility(0);
      binding = this.activity.binding;
      if (binding == null) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      } else {
        // seekTo takes milliseconds, so 1 returns the position to the start and the next start
        // plays from the beginning.
        binding.demoVideo.seekTo(1);
        AnalyticsLogger.logEvent(AnalyticsEvent.ADD_NEW_WORD_VIDEO_FINISHED);
      }
    }
  }
}
