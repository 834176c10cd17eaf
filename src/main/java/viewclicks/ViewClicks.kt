@file:JvmName("ViewClicks")

package viewclicks

import android.view.View
import app.keyboard.core.ViewListenerBinder

/** Kotlin form of ViewListenerBinder.setNoHapticClickListener: a debounced click without haptic feedback. */
fun View.setNoHapticClickListener(onClick: (View) -> Unit) {
    ViewListenerBinder.setNoHapticClickListener(this, View.OnClickListener { onClick(it) })
}
