/*
 * Touch handler for the demo video that toggles playback on each finger-down. A playing video is
 * paused through the activity; a stopped one starts, hides the second image and logs a
 * video-started event.
 */
package app.dalnevia;

import android.view.MotionEvent;
import android.view.View;

import app.analytics4.AnalyticsLogger;

import app.analytics.AnalyticsEvent;
import app.ui.binding.ScrollFormBinding;

import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserNativeWordEntryActivity;

public final class VideoTouchListener implements View.OnTouchListener {
  public final UserNativeWordEntryActivity activity;

  public VideoTouchListener(UserNativeWordEntryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    // 0: ACTION_DOWN toggles playback
    if (event.getAction() == 0) {
      ScrollFormBinding binding = this.activity.binding;
      if (binding == null) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }

      // The playing state is read from the video view at the moment of each touch, so repeated
      // taps alternate between pause and start.
      if (binding.demoVideo.isPlaying()) {
        UserNativeWordEntryActivity.pauseVideo(this.activity);
      } else {
        binding = this.activity.binding;
        if (binding == null) {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }

        binding.demoVideo.start();
        binding = this.activity.binding;
        if (binding == null) {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }

        binding.secondImage.setVisibility(8);
        AnalyticsLogger.logEvent(AnalyticsEvent.ADD_NEW_WORD_VIDEO_STARTED);
      }
    }

    // Every event is consumed, including moves and lifts, so the view's own click and long-click
    // handling never receives these touches.
    return true;
  }
}
