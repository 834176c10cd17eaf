package com.ixtebex.utils

import android.view.View

/** Runs action on a tap of this view. */
fun View.setOnClick(action: () -> Unit) {
  setOnClickListener { action() }
}

/**
 * Runs action on a tap of this view and keeps the tap from reaching the views behind it (a
 * clickable view consumes its touches).
 */
fun View.setOnClickConsumed(action: () -> Unit) {
  isClickable = true
  setOnClickListener { action() }
}
