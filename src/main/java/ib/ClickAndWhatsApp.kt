package ib

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.View

/** The WhatsApp app's launch intent, or null when WhatsApp is not installed. */
fun getWhatsAppIntent(context: Context): Intent? =
    context.packageManager.getLaunchIntentForPackage("com.whatsapp")

/** A click listener that ignores a second tap within a second of the last one handled. */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
  var lastClick = 0L
  setOnClickListener {
    val now = SystemClock.elapsedRealtime()
    if (lastClick == 0L || now - lastClick >= 1000L) {
      lastClick = now
      onSafeClick(it)
    }
  }
}
