/*
 * Text view carrying a runnable that switches it off and straight back on, leaving it enabled.
 */
package com.ixtebex.voice.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MarqueeTextView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = android.R.attr.textViewStyle)
    : AppCompatTextView(context, attrs, defStyle) {

  // Does nothing until something posts or runs it.
  internal val marqueeRunner = Runnable {
    isEnabled = false
    isEnabled = true
  }
}
