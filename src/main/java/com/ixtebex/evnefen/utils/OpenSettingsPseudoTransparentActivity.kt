/*
 * Sends the user to the system input method settings and waits behind this screen for the keyboard
 * to be enabled. onCreate starts a secure-settings observer with a five-minute give-up timer and
 * then opens settings. When the observer sees the keyboard enabled, it opens EvneFen on its
 * customize page and finishes. If the user comes back here before that happens, or the activity is
 * recreated from saved state, it simply finishes.
 */
package com.ixtebex.evnefen.utils

import android.content.Intent
import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import com.example.android.softkeyboard.evnefen.EvneFen
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.sql.Timestamp
import utils.IntentUtils

class OpenSettingsPseudoTransparentActivity : AppCompatActivity() {
  /** Handler for the setup timeout */
  private lateinit var handler: Handler

  private val settingsObserver: ContentObserver =
    object : ContentObserver(null) {
      override fun deliverSelfNotifications(): Boolean {
        return false
      }

      override fun onChange(selfChange: Boolean) {
        // Any secure setting change triggers onChange, so the enabled state is checked again
        // rather than assumed.
        if (isImeEnabled) {
          val data: HashMap<String, Any> =
            hashMapOf(
              "setup_completed_ts" to Timestamp(System.currentTimeMillis()),
              "setup_completed_from_easy_config" to false,
            )

          // Show easy config activity
          val intent = Intent()
          intent.setClass(this@OpenSettingsPseudoTransparentActivity, EvneFen::class.java)
          intent.putExtra("show_customize_page", true)
          // CLEAR_TOP with SINGLE_TOP reuses an existing EvneFen instance and drops the activities
          // above it, instead of stacking a new one.
          intent.flags =
            Intent.FLAG_ACTIVITY_SINGLE_TOP or
            Intent.FLAG_ACTIVITY_CLEAR_TOP or
            Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
          startActivity(intent)
          finish()
        }
      }
    }

  /**
   * onPause clears this flag. A later onResume that finds it false means the user came back from
   * settings, so the activity finishes.
   */
  private var resumed = true
  private val isImeEnabled: Boolean
    get() {
      val context = applicationContext
      return IntentUtils.isImeEnabled(context)
    }

  private fun startWatching() {
    // Stop watching if we were earlier.
    stopWatching()

    // Lets start watching for settings change.
    val resolver = contentResolver
    // Passing true also reports changes to URIs beneath the secure settings table.
    resolver.registerContentObserver(Settings.Secure.CONTENT_URI, true, settingsObserver)

    // Give up after 5 minutes if the keyboard was not enabled.
    handler.postDelayed({ finish() }, 300000L)
  }

  private fun stopWatching() {
    try {
      contentResolver.unregisterContentObserver(settingsObserver)
    } catch (e: Exception) {
      FirebaseCrashlytics.getInstance().recordException(e)
    }
    // onDestroy can run after the early finish in onCreate, before handler is assigned. This check
    // avoids reading the uninitialized lateinit.
    if (::handler.isInitialized) {
      handler.removeCallbacksAndMessages(null)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (savedInstanceState != null) {
      finish()
      return
    }
    resumed = true

    // Initialize properties
    handler = Handler()

    // Start watching for changes in keyboard enabled in background.
    startWatching()

    // Open the input method settings.
    val intent = Intent()
    intent.setAction(Settings.ACTION_INPUT_METHOD_SETTINGS)
    intent.addCategory(Intent.CATEGORY_DEFAULT)
    startActivity(intent)
  }

  override fun onDestroy() {
    super.onDestroy()

    // Always stop watching ime change.
    stopWatching()
  }

  override fun onPause() {
    super.onPause()
    resumed = false
  }

  override fun onResume() {
    super.onResume()
    if (!resumed) {
      finish()
    }
  }
}
