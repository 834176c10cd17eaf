/*
 * Listens to the preview's media3 player and reacts to only one event: when playback becomes
 * ready, it swaps the loading seek bar for the video view. Every other callback has an empty body,
 * so those events leave the preview unchanged. The listener holds only a reference to the preview
 * and reads its binding again on each state change, so the binding must be in place before the
 * player reports its first state.
 */
package mediapanel;

import android.view.View;

import app.ui.binding.CoordinatorScreenBinding;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.VideoSize;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.AudioAttributes;

import java.util.List;

public final class PlayerEventListener implements Player.Listener {
  public final ThemePreviewView previewView;

  public PlayerEventListener(ThemePreviewView themePreviewView) {
    this.previewView = themePreviewView;
  }

  /**
   * From here to the end, each override except onPlaybackStateChanged is empty, so handling
   * another player event means filling in its matching method here.
   */
  @Override
  public final void onIsLoadingChanged(boolean z) {}

  @Override
  public final void onAvailableCommandsChanged(Player.Commands value) {}

  @Override
  public final void onMediaMetadataChanged(MediaMetadata u) {}

  @Override
  public final void onRepeatModeChanged(int i) {}

  @Override
  public final void onPlaybackParametersChanged(PlaybackParameters v) {}

  @Override
  public final void onAudioAttributesChanged(AudioAttributes z) {}

  @Override
  public final void onPlaybackSuppressionReasonChanged(int i) {}

  @Override
  public final void onCues(androidx.media3.common.text.CueGroup value) {}

  @Override
  public final void onRenderedFirstFrame() {}

  @Override
  public final void onIsPlayingChanged(boolean z) {}

  @Override
  public final void onCues(List list) {}

  @Override
  public final void onDeviceVolumeChanged(int i, boolean z) {}

  @Override
  public final void onDeviceInfoChanged(androidx.media3.common.DeviceInfo value) {}

  @Override
  public final void onVideoSizeChanged(VideoSize value) {}

  @Override
  public final void onSurfaceSizeChanged(int i, int i2) {}

  @Override
  public final void onMediaItemTransition(MediaItem value, int i) {}

  @Override
  public final void onTracksChanged(Tracks value) {}

  @Override
  public final void onPlayerErrorChanged(PlaybackException value) {}

  @Override
  public final void onShuffleModeEnabledChanged(boolean z) {}

  @Override
  public final void onPlayerError(PlaybackException value) {}

  @Override
  public final void onAudioSessionIdChanged(int i) {}

  @Override
  public final void onPositionDiscontinuity(Player.PositionInfo first, Player.PositionInfo second, int i) {}

  @Override
  public final void onTrackSelectionParametersChanged(TrackSelectionParameters value) {}

  @Override
  public final void onSkipSilenceEnabledChanged(boolean z) {}

  @Override
  public void onPlayWhenReadyChanged(boolean z, int i) {

  }

  @Override
  public final void onVolumeChanged(float f) {}

  @Override
  public final void onPositionDiscontinuity(int i) {}

  /**
   * Only STATE_READY (3) acts here. Idle, buffering and ended leave the views as they are, so
   * nothing in this listener shows the seek bar again after a later rebuffer.
   */
  @Override
  public void onPlaybackStateChanged(int i) {
    CoordinatorScreenBinding coordinatorScreenBinding = this.previewView.binding;
    // 3: the player is ready to play
    if (i == 3) {
      coordinatorScreenBinding.bodyInclude.videoViewExo.setVisibility(View.VISIBLE);
      // HideViewsAction hides this same seek bar; both paths use GONE, so the bar also gives up
      // its layout space.
      coordinatorScreenBinding.bodyInclude.progressSeekbar.setVisibility(View.GONE);
    }
    return;
  }
}
