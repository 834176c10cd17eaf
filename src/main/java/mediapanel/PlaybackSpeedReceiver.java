/*
 * Broadcast receiver that, on any broadcast, sets the preview's player volume to 1.0 when a player
 * exists; it reads neither the intent's action nor its extras.
 */
package mediapanel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class PlaybackSpeedReceiver extends BroadcastReceiver {
  public final ThemePreviewView previewView;

  public PlaybackSpeedReceiver(ThemePreviewView themePreviewView) {
    this.previewView = themePreviewView;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    androidx.media3.exoplayer.ExoPlayer player = this.previewView.player;
    if (player != null) {
      player.setVolume(1.0f);
    }
  }
}
