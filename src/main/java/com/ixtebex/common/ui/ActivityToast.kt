/*
 * A FrameLayout that inflates a toast layout as its only child, binds that layout's message text
 * view and hides itself once it has been inflated from XML.
 */
package com.ixtebex.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.ixtebex.R
import app.ui.binding.ToastBinding

class ActivityToast
@JvmOverloads
constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
  FrameLayout(context, attributeSet, defStyleAttr) {

  val binding: ToastBinding

  init {
    // The layout is inflated without attaching, so view is the inflated root rather than this, and
    // is then added by hand.
    val view = LayoutInflater.from(context).inflate(R.layout.toast_activity, this, false).also(::addView)
    val messageView =
      ViewBindings.findChildViewById<TextView>(view, R.id.message)
        ?: throw NullPointerException(
          "Missing required view with ID: " + view.resources.getResourceName(R.id.message)
        )
    // The cast requires the layout's root to be a FrameLayout.
    binding = ToastBinding(view as FrameLayout, messageView)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    // onFinishInflate only runs when this view comes from XML, so an instance built in code stays
    // visible.
    visibility = View.GONE
  }
}
