package com.ixtebex.translation

import android.view.View
import app.keyboard.core.InflateListener

/**
 * Joins the translation bar to its controller once the bar's LazyView has inflated it: the bar then
 * renders the controller's states and shows the chosen languages.
 */
class TranslationViewBinder(private val dialog: TranslationDialog) : InflateListener<TranslationView> {
  override fun onAttached(view: View) {
    val bar = view as TranslationView
    bar.setController(dialog)
    bar.refreshLabels()
  }
}
