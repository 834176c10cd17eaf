/*
 * Handles the custom tab's "Copy Link" menu action. The browser delivers the page URL as the
 * intent's data, which is put on the clipboard as plain text labelled "url" and confirmed with a
 * toast. Any failure is only logged through Timber.
 */
package com.ixtebex.google_search.utils

import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import timber.log.Timber

class CopyUrlFromChromTabReceiver : BroadcastReceiver() {
  override fun onReceive(
    context: Context?,
    intent: Intent?,
  ) {
    var urlString: String? = null
    try {
      urlString = intent?.dataString
      val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
      val clip = ClipData.newPlainText("url", urlString)
      clipboard.setPrimaryClip(clip)
      context?.let { Toast.makeText(it, "copied", Toast.LENGTH_SHORT).show() }
    } catch (e: Exception) {
      Timber.d(e)
    }
  }
}
