/*
 * Relays system package add and remove broadcasts to registered PackageListener objects. register
 * listens dynamically for the two actions. onReceive turns a data string such as "package:com.foo"
 * into "com.foo" and hands the action and name to each listener in the order they were added.
 */
package com.ixtebex.broadcasts

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.rentevik.PackageListener

class SystemBroadcastReceiver : BroadcastReceiver() {
  private val listeners = mutableListOf<PackageListener>()
  private val actions =
    listOf(
      Intent.ACTION_PACKAGE_ADDED,
      Intent.ACTION_PACKAGE_REMOVED,
    )

  fun addListener(listener: PackageListener) {
    listeners.add(listener)
  }

  fun register(context: Context) {
    val intent =
      IntentFilter().apply {
        actions.forEach { addAction(it) }
        // These broadcasts carry a package: URI, so without this scheme the filter would match
        // none of them.
        addDataScheme("package")
      }
    context.registerReceiver(this, intent)
  }

  fun unregister(context: Context) {
    context.unregisterReceiver(this)
  }

  override fun onReceive(
    context: Context,
    intent: Intent?,
  ) {
    if (intent?.action !in actions) {
      return
    }

    val packageScheme = "package:"
    intent?.dataString?.also { dataString ->
      if (!dataString.startsWith(packageScheme)) {
        return
      }

      val packageName = dataString.substring(packageScheme.length)
      listeners.forEach { listener -> listener.onPackageEvent(intent.action, packageName) }
    }
  }
}
