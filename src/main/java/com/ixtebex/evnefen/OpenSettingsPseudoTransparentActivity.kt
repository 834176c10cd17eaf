/*
 * Sends the user to the system input method settings while watching secure settings. When the
 * keyboard reports as enabled, it opens EvneFen on its customize page and finishes. onCreate
 * registers the observer and a five-minute finish timer before it launches settings, and
 * stopObserving undoes both when the activity is destroyed. The resumed flag makes the activity
 * finish when the user comes back to it without enabling the keyboard.
 */
package com.ixtebex.evnefen

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import com.example.android.softkeyboard.evnefen.EvneFen
import com.google.firebase.crashlytics.FirebaseCrashlytics
import utils.AttributeUtils
import java.sql.Timestamp
import java.util.HashMap

/**
 * Opens system settings while watching secure settings, and jumps to EvneFen once the keyboard
 * becomes enabled.
 */
class OpenSettingsPseudoTransparentActivity : AppCompatActivity() {

  private lateinit var pollHandler: Handler
  /**
   * Every change under secure settings reaches onChange, including unrelated ones. These are
   * ignored while isKeyboardEnabled() is false.
   */
  private val settingsObserver: ContentObserver =
    object : ContentObserver(null) {
      override fun deliverSelfNotifications(): Boolean {
        return false
      }

      override fun onChange(selfChange: Boolean) {
        if (isKeyboardEnabled()) {
          val extras: MutableMap<String, Any> =
            HashMap()
          extras["setup_completed_ts"] = Timestamp(System.currentTimeMillis())
          extras["setup_completed_from_easy_config"] = false
          val intent = Intent()
          intent.setClass(
            this@OpenSettingsPseudoTransparentActivity, EvneFen::class.java)
          intent.putExtra("show_customize_page", true)
          // Clear-top with single-top reuses an existing EvneFen instance instead of stacking a
          // new one.
          intent.setFlags(
            Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
          startActivity(intent)
          this@OpenSettingsPseudoTransparentActivity.finish()
        }
      }
    }

  private fun isKeyboardEnabled(): Boolean {
    return AttributeUtils.isImeEnabled(applicationContext)
  }

  private fun startObserving() {
    // Clearing first means a repeated call cannot register the observer twice or leave two timers
    // pending.
    stopObserving()
    val resolver: ContentResolver = this.contentResolver

    // Passing true also delivers changes to any URI below CONTENT_URI, which covers the individual
    // secure setting entries.
    resolver.registerContentObserver(
      Settings.Secure.CONTENT_URI, true, settingsObserver)
    // Give up after five minutes.
    pollHandler.postDelayed(
      { finish() },
      (60 * 1000 * 5).toLong())
  }

  private fun stopObserving() {
    try {
      this.contentResolver.unregisterContentObserver(settingsObserver)
    } catch (e: Exception) {
      // The failure is recorded rather than thrown, so onDestroy can still go on to clear the
      // handler.
      FirebaseCrashlytics.getInstance().recordException(e)
    }
    // pollHandler is set only on the path where there is no saved state. When the activity is
    // recreated, onDestroy reaches this point without it, and the check avoids an
    // uninitialized-property error.
    if (::pollHandler.isInitialized) {
      pollHandler.removeCallbacksAndMessages(null)
    }
  }

  private var resumed = true

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Finish when recreated from a saved state.
    if (savedInstanceState != null) {
      finish()
    } else {
      resumed = true
      // The no-argument Handler binds to the current thread's Looper, which is the main thread
      // inside onCreate.
      pollHandler = Handler()
      startObserving()
      val intent = Intent()
      // This action string is the value of Settings.ACTION_INPUT_METHOD_SETTINGS.
      intent.setAction("android.settings.INPUT_METHOD_SETTINGS")
      intent.addCategory(Intent.CATEGORY_DEFAULT)
      startActivity(intent)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    stopObserving()
  }

  override fun onPause() {
    super.onPause()
    resumed = false
  }

  override fun onResume() {
    super.onResume()
    // The first onResume after onCreate sees true. Once settings covers the activity, onPause sets
    // the flag to false, so the user's return lands here and finishes.
    if (!resumed) {
      finish()
    }
  }

  companion object {
    /**
     * Starts this activity, which opens the input method settings.
     */
    @JvmStatic
    fun launch(activity: Activity) {
      activity.startActivity(
        Intent(activity, OpenSettingsPseudoTransparentActivity::class.java))
    }
  }
}
