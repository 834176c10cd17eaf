@file:JvmName("ViewClicks")

package app.keyboard.core

import android.view.View

/** Kotlin form of ViewListenerBinder.setOptionalClickListener: 300 ms debounce and haptic; null clears. */
fun View.setOptionalClickListener(listener: View.OnClickListener?) {
  ViewListenerBinder.setOptionalClickListener(this, listener)
}
