package pd

import android.content.Context
import android.media.AudioManager
import androidx.media3.ui.PlayerView

/**
 * The help video's player: the app's ExoPlayer wrapper (app.player.PlayerController, which binds
 * the player to the view and reads through the shared ExoPlayer cache) with the calls the
 * help-video screen makes.
 */
class PlayerController(context: Context, playerView: PlayerView) {
  private val controller = app.player.PlayerController(context, playerView)

  var playWhenReady: Boolean
    get() = controller.player.playWhenReady
    set(value) {
      controller.player.playWhenReady = value
    }

  /** The listener gets every playback state (Player.STATE_*). */
  fun setTryInWhatsAppVisibilityListener(listener: (Int) -> Unit) {
    controller.stateListener = { state: Int -> listener(state) }
  }

  /** Loads the video at uri; with loop it starts again from the beginning when it ends. */
  fun prepare(uri: String, loop: Boolean) {
    controller.replayOnEnd = loop
    controller.playUrl(uri)
  }

  fun play() = controller.player.play()

  fun pause() = controller.player.pause()

  fun isPlaying(): Boolean = controller.player.isPlaying

  fun playbackState(): Int = controller.player.playbackState

  fun release() = controller.release()

  companion object {
    /** True when the media volume is below percent of its maximum. */
    @JvmStatic
    fun isVolumeTooLow(percent: Int, context: Context): Boolean {
      val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
      val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
      return max > 0 && audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max < percent
    }
  }
}
