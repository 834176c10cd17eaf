/*
 * Shows an uninstall prompt with a message built from string resources and rendered as HTML, then
 * wires its buttons. Tapping outside the content or pressing Cancel closes the prompt. Uninstall
 * opens the system delete screen for this package, and opens the app settings screen instead if
 * launching it throws. Analytics events record when the prompt is shown and which button is
 * pressed.
 */
package com.ixtebex.shortcuts.uninstallprompt

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import com.ixtebex.R
import app.analytics4.AnalyticsLogger as Analytics
import app.analytics.AnalyticsEvent
import com.ixtebex.databinding.UninstallPromptBinding
import com.ixtebex.utils.ActivityUtils
import app.logging.CrashLogger
import com.ixtebex.utils.setOnClick
import com.ixtebex.utils.setOnClickConsumed

class UninstallPromptActivity : AppCompatActivity() {

    private lateinit var binding: UninstallPromptBinding

    private fun setupListeners() {
        // Taps on the backdrop root close the prompt.
        binding.root.setOnClick { finish() }
        binding.btnCancel.setOnClick {
            Analytics.log(AnalyticsEvent.UNINSTALL_PROMPT_CANCEL_CLICKED)
            finish()
        }
        // Swallow clicks on the dialog content so they don't reach the dismissing root
        binding.content.setOnClickConsumed {}

        binding.btnUninstall.setOnClick {
            try {
                val intent = Intent(Intent.ACTION_DELETE)
                // An ACTION_DELETE intent with a package URI asks the system to uninstall this
                // app.
                intent.data = Uri.parse("package:${packageName}")
                Analytics.log(AnalyticsEvent.UNINSTALL_PROMPT_UNINSTALL_CLICKED)
                startActivity(intent)
                // This is reached only if startActivity did not throw; on failure the prompt stays
                // open behind the settings screen.
                finish()
            } catch (e: Exception) {
                CrashLogger().logNonfatal(e)
                ActivityUtils.openAppSettings(this, packageName)
            }
        }
    }

    private fun setupMessage() {
        val appName = getString(R.string.app_name)
        val supportEmail = getString(R.string.support_email)
        // The format string takes the app name and the support email as its two arguments.
        val raw = getString(R.string.uninstall_prompt_message, appName, supportEmail)
        binding.message.text = HtmlCompat.fromHtml(raw, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated before super.onCreate, so insets are applied to its root before
        // setContentView.
        binding = UninstallPromptBinding.inflate(layoutInflater)
        ActivityUtils.enableEdgeToEdge(this, lightSystemBars = false, lightNavigationBar = false)
        ActivityUtils.applyRootInsets(binding.root)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupMessage()
        setupListeners()
        Analytics.log(AnalyticsEvent.UNINSTALL_PROMPT_SHOWN)
    }
}
