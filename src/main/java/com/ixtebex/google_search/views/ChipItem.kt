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
        intArrayOf(com.google.android.material.R.attr.colorOnPrimaryContainer),
      )
    // Falls back to 0 when the theme does not define the attribute.
    color = typed.getColor(0, 0)
    // The TypedArray must be recycled once the value is read.
    typed.recycle()
  }

  /** Shows the chip's icon and title; a tap runs the chip's action. */
  fun bind(
    chip: xa.SearchChip,
    selected: Boolean,
  ) {
    binding.chipIcon.setImageResource(chip.iconRes)
    binding.chipTitle.text = chip.title
    setOnClickListener { chip.onClick() }
    if (selected) select() else deselect()
  }

  /** The selected chip is drawn in the theme's on-primary-container colour. */
  fun select() {
    // A theme without the attribute gives 0 (transparent): black keeps the chip readable.
    val selectedColor = if (color != 0) color else android.graphics.Color.BLACK
    binding.root.isSelected = true
    binding.chipTitle.setTextColor(selectedColor)
    binding.chipIcon.setColorFilter(selectedColor)
  }

  fun deselect() {
    binding.root.isSelected = false
    binding.chipTitle.setTextColor(android.graphics.Color.DKGRAY)
    binding.chipIcon.setColorFilter(android.graphics.Color.DKGRAY)
  }
}
