package com.ixtebex.google_search.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import databinding.ChipItemBinding

class ChipItem(
  context: Context,
  attrs: AttributeSet,
) : FrameLayout(context, attrs) {
  private var binding: ChipItemBinding = ChipItemBinding.inflate(LayoutInflater.from(context), this, true)
  private var color: Int = 0

  init {
    val typed =
      context.obtainStyledAttributes(
        intArrayOf(com.ixtebex.google_search.R.attr.colorOnPrimaryContainer),
      )
    // Falls back to 0 when the theme does not define the attribute.
    color = typed.getColor(0, 0)
    // The TypedArray must be recycled once the value is read.
    typed.recycle()
  }
}
