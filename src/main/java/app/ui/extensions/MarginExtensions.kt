package app.ui.extensions

import android.view.View
import android.view.ViewGroup

/**
 * Sets the given margins and keeps the current value of every side passed as null. With
 * non-margin layout params the call does nothing.
 */
fun View.setMarginsKeepingUnset(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null,
) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(
        left ?: params.leftMargin,
        top ?: params.topMargin,
        right ?: params.rightMargin,
        bottom ?: params.bottomMargin,
    )
    layoutParams = params
}
