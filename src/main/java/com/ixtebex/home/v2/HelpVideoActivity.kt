/*
 * Plays a help video from a URL passed in the intent, shown behind a thumbnail. A tap on the
 * thumbnail checks connectivity, replaces the thumbnail with the player, saves a preference keyed
 * by the feature id and starts playback. A connectivity receiver, registered in onResume and
 * unregistered in onPause, hides the player and pauses it when the network drops. The controller
 * is created in onCreate and released in onDestroy, and the mute flag and its icon always change
 * together.
 */
package com.ixtebex.home.v2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import utils.bindClick
import databinding.HelpVideoBinding
import player.VideoPlayerController
import app.AppController

class HelpVideoActivity : AppCompatActivity() {
  private lateinit var playerController: VideoPlayerController
  private lateinit var binding: HelpVideoBinding

  private var muted = false

  /**
   * Having no active network and having one that is not connected lead to the same hide-and-pause
   * steps. On reconnect only the thumbnail comes back, so playback waits for another tap.
   */
  private val connectivityReceiver =
    object : BroadcastReceiver() {
      override fun onReceive(context: Context, intent: Intent) {
        val cm =
          getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        activeNetwork?.let {
          if (it.isConnected) {
            binding.internetConnectionError.visibility = View.GONE
            binding.thumpLayout.visibility = View.VISIBLE
          } else {
            binding.internetConnectionError.visibility = View.VISIBLE
            binding.idExoPlayerVIew.visibility = View.GONE
            binding.audioControl.visibility = View.GONE
            playerController.pause()
          }
        }
          ?: kotlin.run {
            binding.internetConnectionError.visibility = View.VISIBLE
            binding.idExoPlayerVIew.visibility = View.GONE
            binding.audioControl.visibility = View.GONE
            playerController.pause()
          }
      }
    }

  private fun finishActivity() {
    finish()
  }

  private fun isNetworkConnected(): Boolean {
    val cm =
      getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // activeNetworkInfo is read twice; the null check guards the first read.
    return cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected
  }

  private fun showVideo(title: String?, featureId: String?) {
    // With no connection, a tap does nothing at all: the thumbnail stays and no preference is
    // written.
    if (!isNetworkConnected()) {
      return
    }
    binding.thumpLayout.visibility = View.GONE
    binding.idExoPlayerVIew.visibility = View.VISIBLE
    binding.audioControl.visibility = View.VISIBLE
    binding.featureTitle.text = title
    // True is saved under the feature id before playback starts.
    AppController.getInstance().setBooleanPref(featureId, true)

    // The title is reset to transparent and then fades in to full opacity over 300 ms.
    binding.featureTitle.alpha = 0F
    binding.featureTitle.animate()
      .alpha(1f)
      .setDuration(300)
      .start()

    // The warning is only advisory; playback starts either way.
    if (playerController.isVolumeBelow(25)) {
      Toast.makeText(this, "Please turn the volume up", Toast.LENGTH_SHORT).show()
    }
    playerController.play()
  }

  private fun toggleAudio() {
    muted = !muted
    // The icon follows the new state: the power icon while muted, the volume icon while sound is
    // on.
    if (muted) {
      binding.audioControl.let {
        Glide.with(this).load(R.drawable.ic_power_settings_new_black_48dp).into(it)
      }
    } else {
      binding.audioControl.let { Glide.with(this).load(R.drawable.ic_volume_up_black_24dp).into(it) }
    }

    playerController.setMuted(muted)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    binding = HelpVideoBinding.inflate(layoutInflater)
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    binding.titleText.text = intent.getStringExtra("title")
    binding.featureText.text =
      intent.getStringExtra("feature_key") + " is active"
    val videoUrl = intent.getStringExtra("url") as String
    // If the intent has no thumbnail extra, the placeholder drawable is used.
    val thumbnail = intent.getIntExtra("thumbnail", R.drawable.placeholderimage)
    // If construction or preparation throws, the activity shows an error and finishes.
    try {
      playerController = VideoPlayerController(this, binding.idExoPlayerVIew)
      playerController.prepare(videoUrl)
    } catch (e: Exception) {
      Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show()
      finish()
      return
    }
    Glide.with(this).load(thumbnail).into(binding.thumbnailImage)

    bindClick(binding.thumbnail) {
      // Both extras are read when the tap happens, not when the activity is created.
      val title = intent?.getStringExtra("title")
      showVideo(title, intent?.getStringExtra("feature_id"))
    }

    bindClick(binding.backPressBg) { finishActivity() }
    bindClick(binding.audioControlBg) { toggleAudio() }
  }

  override fun onDestroy() {
    super.onDestroy()
    // The check covers the early return in onCreate, where construction threw and the field was
    // never set.
    if (::playerController.isInitialized) {
      playerController.release()
    }
  }

  override fun onPause() {
    super.onPause()
    playerController.pause()
    // This matches the registration in onResume, so the receiver only listens while the activity
    // is in the foreground.
    unregisterReceiver(connectivityReceiver)
  }

  override fun onResume() {
    super.onResume()
    registerReceiver(
      connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
    )
  }
}
