/*
 * Collects diagnostic info in a coroutine when the screen opens, writes it to a file on the IO
 * dispatcher, and sends that file with ACTION_SEND. A chooser is used when no number is given;
 * otherwise the share goes straight to one package, addressed by that number. The activity
 * finishes after sharing or on failure.
 */
package com.ixtebex.shortcuts.diagnosticinfo

import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import androidx.lifecycle.lifecycleScope
import app.appcontext.AppContextHolder
import base.BaseActivity
import app.diagnosticinfo.DiagnosticInfoCollector
import app.diagnosticinfo.ReportFileUriCreator
import app.keyboard.core.DeviceUtils
import com.ixtebex.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DiagnosticInfoActivity : BaseActivity() {

  override fun finish() {
    super.finish()
    // Every close uses this exit animation, including the finish calls after sharing and after a
    // failure.
    overridePendingTransition(R.anim.no_animation, R.anim.translate_from_right_to_left)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    DeviceUtils.setSystemBarsAppearance(this, true, true)
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_diagnostic_info)

    // This is null when the launch intent has no data URI or no "number" parameter, which leads to
    // the chooser path.
    val number = intent?.data?.getQueryParameter("number")
    val context = applicationContext
    lifecycleScope.launch {
      try {
        val diagnosticInfo = (DiagnosticInfoCollector(context, false, null) as suspend (kotlinx.coroutines.CoroutineScope) -> Map<String, Any?>)(this)
        // If the activity was destroyed while collecting, this stops the coroutine before anything
        // is shared.
        ensureActive()
        shareDiagnosticInfo(diagnosticInfo, number)
      } catch (e: CancellationException) {
        // Cancellation is rethrown so it is neither logged as a nonfatal error nor closes the
        // activity.
        throw e
      } catch (t: Exception) {
        AppContextHolder.crashLogger.logNonfatal(t)
        finish()
      }
    }
  }

  /** Writes the diagnostic info to a file and shares it, through WhatsApp when a number is given. */
  private suspend fun shareDiagnosticInfo(diagnosticInfo: Map<String, Any?>, number: String?) {
    val attachment = withContext(Dispatchers.IO) {
      (ReportFileUriCreator(this@DiagnosticInfoActivity, diagnosticInfo, null) as suspend (kotlinx.coroutines.CoroutineScope) -> android.net.Uri)(this)
    }

    val intent = Intent(Intent.ACTION_SEND)
    // This read grant lets the receiving app open the attachment URI.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    intent.putExtra(Intent.EXTRA_STREAM, attachment)

    // An empty or whitespace-only number also takes the chooser path.
    if (number.isNullOrBlank()) {
      intent.type = "text/plain"
      startActivity(Intent.createChooser(intent, "Share"))
      finish()
    } else {
      intent.setPackage("com.whatsapp")
      intent.type = "text/plain"
      intent.putExtra("jid", PhoneNumberUtils.stripSeparators(number) + "@s.whatsapp.net")
      startActivity(intent)
      finish()
    }
  }
}
