/*
 * Routes a launch that comes from the input method settings screen. Once setup is complete it
 * always opens EvneFen; otherwise it drops a launch that repeats within a second of the last one,
 * logs the click and lets a remote-config option choose the next step. The options open EvneFen,
 * finish quietly, show a toggle toast or open the enable-toast screen. The debounce time is kept
 * in the companion object, so it is shared by every instance of this activity.
 */
package com.ixtebex.evnefen

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import analytics.Analytics
import com.ixtebex.evnefen.enabletoast.EnableToastActivity
import com.ixtebex.evnefen.options.EvneFenOption
import com.example.android.softkeyboard.evnefen.EvneFen
import events.SettingsEvent
import utils.AttributeUtils
import logging.AnalyticsLogger
import remoteconfig.RemoteConfig

class InputMethodSettingsActivity : AppCompatActivity() {

    /**
     * Finishing right after starting EvneFen keeps this activity from staying in the back stack
     * beneath it.
     */
    private fun openEvneFen() {
        startActivity(Intent(this, EvneFen::class.java))
        finish()
    }

    private fun openEnableToast() {
        val intent = Intent(this, EnableToastActivity::class.java)
        // The label is formatted with the app name, and the two extras use literal keys, so any
        // reader must spell them the same way.
        val enableButtonText = getString(R.string.enable_ixtebex_button_text,
                getString(R.string.app_name))
        intent.putExtra("enable_button_text_key", enableButtonText)
        intent.putExtra("ime_settings_flow_key", true)
        startActivity(intent)
        finish()
    }

    /**
     * The toast stays on screen after finish() because toasts are not tied to the activity's
     * window.
     */
    private fun showToggleToast() {
        Toast.makeText(this, getString(R.string.toggle_on_ixtebex), Toast.LENGTH_SHORT)
                .show()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Once setup is complete every launch goes straight to EvneFen, skipping the debounce
        // and analytics below.
        if (AttributeUtils.isSetupComplete(this)) {
            openEvneFen()
            return
        }

        // Not setup complete yet.
        if (System.currentTimeMillis() - lastLaunchTime < 1_000L) {
            // Ignore a launch that repeats within a second of the previous one.
            finish()
            return
        }

        // The time is saved only after the check passes. For launches at 0, 800 and 1500 ms, the
        // one at 800 is dropped and the one at 1500 is allowed, because 1500 - 0 ≥ 1000.
        lastLaunchTime = System.currentTimeMillis()

        // The same event goes to two separate logging paths.
        Analytics.logEvent(this, SettingsEvent.IME_SETTINGS_BEFORE_ENABLE_CLICKED)
        AnalyticsLogger.log(SettingsEvent.IME_SETTINGS_BEFORE_ENABLE_CLICKED)
        when (RemoteConfig["input_method_setting_option", EvneFenOption.values()]) {
            EvneFenOption.OPEN_EVNEFEN_ALWAYS -> openEvneFen()
            EvneFenOption.DO_NOTHING_IF_DISABLED_ELSE_EVNEFEN -> finish()
            EvneFenOption.SHOW_TOGGLE_TOAST_IF_DISABLED_ELSE_EVNEFEN -> showToggleToast()
            EvneFenOption.SHOW_ENABLE_TOAST_IF_DISABLED_ELSE_EVNEFEN -> openEnableToast()
            else -> {}
        }
    }

    /**
     * lastLaunchTime starts at 0, so the first launch after the process starts always passes the
     * one-second check.
     */
    companion object {

        // Time of the last launch that went past the setup check.
        private var lastLaunchTime = 0L
    }
}
