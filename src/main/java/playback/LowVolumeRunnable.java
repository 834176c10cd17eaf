package playback;

import android.content.Context;
import android.media.AudioManager;

/**
 * Posted when the media volume is 30% or less while the permission instructions play: raises the
 * media volume one step and shows the system volume panel, so the user can hear the instructions.
 */
public final class LowVolumeRunnable implements Runnable {
  public final int kind;
  public final Context context;

  public LowVolumeRunnable(int kind, Context context) {
    this.kind = kind;
    this.context = context;
  }

  @Override
  public void run() {
    AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    audioManager.adjustStreamVolume(
        AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
  }
}
