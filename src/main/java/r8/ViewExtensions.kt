@file:JvmName("ViewExtensions")

package r8

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import app.keyboard.core.DebouncedClickListener

/** A click listener debounced like the keyboard's other buttons (300 ms, with haptic feedback). */
fun View.setClickListener(listener: (View) -> Unit) {
    DebouncedClickListener.setDebouncedClickListener(this, View.OnClickListener { listener(it) })
}

/** The editor action handler of a text field; null removes it. */
fun TextView.setOnEditorAction(action: ((TextView, Int, KeyEvent?) -> Boolean)?) {
    setOnEditorActionListener(action?.let { TextView.OnEditorActionListener { v, id, event -> it(v, id, event) } })
}
