/*
 * Prepared handler that attaches a VideoInfoListener bound to the same activity and player, so
 * first-frame handling begins only after preparation.
 */
package app.dalnevia;

import android.media.MediaPlayer;

import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserNativeWordEntryActivity;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
  public final UserNativeWordEntryActivity activity;

  public VideoPreparedListener(UserNativeWordEntryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onPrepared(MediaPlayer player) {
    player.setOnInfoListener(new VideoInfoListener(this.activity, player));
  }
}
