package com.ixtebex.translation

import android.view.View
import app.keyboard.core.InflateListener

/**
 * Joins the translation bar to its controller once the bar's LazyView has inflated it: the bar then
 * renders the controller's states and shows the chosen languages, and the keys type into it.
 */
class TranslationViewBinder(private val dialog: TranslationDialog) : InflateListener<TranslationView> {
  override fun onAttached(view: View) {
    val bar = view as TranslationView
    bar.setController(dialog)
    bar.refreshLabels()
    // The keys type into the bar's field while the bar is open.
    dialog.service.attachEditText(bar.editText)
  }
}
