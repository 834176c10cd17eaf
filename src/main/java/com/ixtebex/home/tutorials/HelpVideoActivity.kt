/*
 * Plays a full-screen help video for one feature. Depending on the "auto_play" extra it either
 * starts playing at once or shows a thumbnail, and it swaps in an error panel while the device is
 * offline. onCreate reads the intent extras, builds the PlayerController, wires the click handlers
 * and runs updateVideoLayout once. After that, the connectivity receiver, registered in onResume
 * and unregistered in onPause, reruns updateVideoLayout only when the connected flag flips.
 * startPlayback marks the feature as seen, warns once about low volume and starts the player.
 * refreshTryInWhatsAppButtonUI restyles the overlay for the given playback state.
 */
package com.ixtebex.home.tutorials

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.media3.common.Player
import com.bumptech.glide.Glide
import com.ixtebex.R
import ha.AnalyticsTracker
import ib.getWhatsAppIntent
import ib.setSafeOnClickListener
import mb.HelpVideoBinding
import pd.PlayerController
import rd.FeatureId
import sa.FeatureFlags
import w9.Analytics
import xf.AppSettings
import xq.ErrorReporter
import app.analytics.AnalyticsEvent

class HelpVideoActivity : AppCompatActivity() {
    private lateinit var connectivityManager: ConnectivityManager
    private lateinit var playerController: PlayerController

    private lateinit var binding: HelpVideoBinding
    /**
     * Set from the "auto_play" extra in onCreate; when true, every online layout pass calls
     * startPlayback instead of loading the thumbnail.
     */
    private var autoPlay = false
    /**
     * Keeps the low-volume toast to at most one per activity instance, even when startPlayback
     * runs again after a reconnect or a thumbnail tap.
     */
    private var volumeWarningShown = false
    /**
     * Last known network state, overwritten in onCreate before the first layout pass so the
     * receiver has a real value to compare against.
     */
    private var connected = true

    private val connectivityReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent,
            ) {
                val previousConnected = connected
                connected = hasActiveNetwork()
                // Broadcasts can arrive with no change in state; returning here keeps them from
                // rerunning updateVideoLayout, which would restart playback when autoPlay is set.
                if (connected == previousConnected) return
                updateVideoLayout()
            }
        }

    /**
     * False when there is no active network (activeNetworkInfo is null) or when it exists but is
     * not connected.
     */
    private fun hasActiveNetwork(): Boolean =
        connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected

    private fun startPlayback() {
        binding.audioControlBg.visibility = View.VISIBLE
        binding.thumpLayout.visibility = View.GONE

        // Mark this feature as seen
        AppSettings.getInstance().setFeatureSeen(
            FeatureId.fromKey(intent?.getStringExtra("feature_id"))!!,
            true,
        )

        // Check volume level
        if (!volumeWarningShown && PlayerController.isVolumeTooLow(25, applicationContext)) {
            // Shown only on the first start where the volume is too low; the flag set next
            // suppresses it after that.
            Toast.makeText(this, "Please turn the volume up", Toast.LENGTH_SHORT).show()
            volumeWarningShown = true
        }
        playerController.play()
        // Applies the overlay style for the state right after play(): STATE_ENDED gets the
        // highlighted style, and any other state gets the default one.
        refreshTryInWhatsAppButtonUI(playerController.playbackState())
    }

    private fun updateVideoLayout() {
        // Offline pauses the player and hides the audio controls but leaves the thumbnail layout
        // as it was.
        if (!connected) {
            binding.internetConnectionError.visibility = View.VISIBLE
            binding.audioControlBg.visibility = View.INVISIBLE
            playerController.pause()
            return
        }
        binding.internetConnectionError.visibility = View.GONE
        binding.audioControlBg.visibility = View.INVISIBLE
        binding.thumpLayout.visibility = View.VISIBLE

        // Online, the thumbnail layout is shown first; startPlayback then hides it again,
        // otherwise the "thumbnail" drawable extra (default thumbnail_how_to_use) is loaded into
        // it.
        if (autoPlay) {
            startPlayback()
        } else {
            Glide
                .with(this)
                .load(
                    intent.getIntExtra(
                        "thumbnail",
                        R.drawable.thumbnail_how_to_use,
                    ),
                )
                .into(binding.thumbnailImage)
        }
    }

    private fun refreshTryInWhatsAppButtonUI(playbackState: Int) {
        // For example, STATE_ENDED makes the controller auto-show and gives the light background,
        // white text and arrow, and a white80 controller background; playing or buffering gives
        // bg_25d366, black text and arrow, and black20.
        val shouldShow = playbackState == Player.STATE_ENDED
        binding.idExoPlayerView.controllerAutoShow = shouldShow
        val backgroundRes = if (shouldShow) R.drawable.bg_91dd85_rounded_10 else R.drawable.bg_25d366_rounded_10
        // requireViewById throws if the overlay views are not present in the player view's layout.
        binding.idExoPlayerView
            .requireViewById<View>(R.id.tryInWhatsAppBackground)
            .setBackgroundResource(backgroundRes)

        val textColorRes = if (shouldShow) R.color.white else R.color.pure_black
        (binding.idExoPlayerView.findViewById<View>(R.id.tryInWhatsAppText) as TextView)
            .setTextColor(ContextCompat.getColor(this, textColorRes))

        val drawableId = if (shouldShow) R.drawable.ic_white_arrow_right else R.drawable.ic_black_arrow_right
        (binding.idExoPlayerView.findViewById<View>(R.id.tryInWhatsAppText) as TextView)
            .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, drawableId), null)

        val widgetColorRes = if (shouldShow) R.color.white80 else R.color.black20
        binding.idExoPlayerView
            .requireViewById<View>(R.id.controllerBackground)
            .setBackgroundResource(widgetColorRes)
    }

    private fun togglePlayback() {
        val playing = playerController.isPlaying()
        // Inverts the current state: if the player was playing, playWhenReady becomes false and
        // the icon switches to ic_audio_play; otherwise playback resumes and the icon becomes
        // ic_audio_pause.
        playerController.playWhenReady = !playing
        Glide
            .with(this)
            .load(if (playing) R.drawable.ic_audio_play else R.drawable.ic_audio_pause)
            .into(binding.playPauseButton)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HelpVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must be assigned before hasActiveNetwork runs below and before onResume registers the
        // receiver.
        connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        autoPlay = intent.getBooleanExtra("auto_play", false)
        binding.titleText.text = intent.getStringExtra("title")
        binding.toolbarTitle.text = getIntent()?.getStringExtra("title")
        binding.featureActiveText.text = intent.getStringExtra("feature_key") + " is active"

        // The "url" extra is required; the cast throws if it is absent, and this happens outside
        // the try below.
        val uri = intent.getStringExtra("url") as String
        connected = hasActiveNetwork()

        // If building or preparing the player fails, the error is reported, a toast is shown and
        // the activity finishes before any handler is attached.
        try {
            playerController = PlayerController(this, binding.idExoPlayerView)
            // The controller receives the restyling method as a callback that takes a playback
            // state int.
            playerController.setTryInWhatsAppVisibilityListener(::refreshTryInWhatsAppButtonUI)
            playerController.prepare(uri, loop = true)
        } catch (e: Exception) {
            ErrorReporter.report(e)
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show()
            finish()
            return
        }

        binding.thumpLayout.setSafeOnClickListener {
            startPlayback()
        }

        binding.backPressBg.setSafeOnClickListener {
            finish()
        }

        binding.audioControlBg.setSafeOnClickListener {
            togglePlayback()
        }

        // Handler with no body, so a tap on the error panel runs no action.
        binding.internetConnectionError.setSafeOnClickListener { }

        binding.idExoPlayerView
            .requireViewById<View>(R.id.widgetView)
            .requireViewById<View>(R.id.tryInWhatsAppButton)
            .apply {
                setOnClickListener {
                    // A null intent from getWhatsAppIntent shows a toast instead. Analytics are
                    // sent only when a player is attached, with an extra end event when the video
                    // has ended.
                    getWhatsAppIntent(this@HelpVideoActivity)?.let {
                        val player: Player? = binding.idExoPlayerView.player
                        if (player != null) {
                            val clickedEvent = AnalyticsEvent.HELP_VIDEO_TRY_IN_WHATSAPP_CLICKED
                            Analytics.logEvent(this@HelpVideoActivity, clickedEvent)
                            AnalyticsTracker.track(clickedEvent)
                            val playbackState: Int = player.playbackState
                            if (playbackState == Player.STATE_ENDED) {
                                val endClickedEvent = AnalyticsEvent.HELP_VIDEO_END_TRY_IN_WHATSAPP_CLICKED
                                Analytics.logEvent(this@HelpVideoActivity, endClickedEvent)
                                AnalyticsTracker.track(endClickedEvent)
                            }
                        }
                        startActivity(it)
                    } ?: run {
                        Toast.makeText(this@HelpVideoActivity, "WhatsApp not installed", Toast.LENGTH_SHORT).show()
                    }
                }
                visibility =
                    if (FeatureFlags.isEnabled("show_try_in_whatsapp_in_help_video")) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }

        // First layout pass, using the connected and autoPlay values set above.
        updateVideoLayout()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check covers the case where the PlayerController constructor threw in onCreate and
        // the field was never assigned.
        if (::playerController.isInitialized) playerController.release()
    }

    override fun onPause() {
        super.onPause()
        playerController.pause()
        // Paired with the registration in onResume, so connectivity changes are handled only while
        // the activity is in the foreground.
        unregisterReceiver(connectivityReceiver)
    }

    override fun onResume() {
        super.onResume()
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(connectivityReceiver, filter)
    }

    companion object
}
