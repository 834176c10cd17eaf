/*
 * Holds a layout resource that LazyInflater inflates only on demand, and attaches the resulting
 * view to this frame. The layout id is read from the first LazyView styleable attribute at
 * construction. inflate forces inflation, while findInflated returns a view only if one already
 * exists. Both add the view at full size (-1 is MATCH_PARENT) only when it has no parent yet, so
 * repeated calls never add it twice.
 */
package com.ixtebex.common.ui.inflate

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.ixtebex.R
import app.inputview.LazyInflater
import app.keyboard.core.InflateListener
import app.keyboard.core.ThreadChecks

class LazyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val inflater: LazyInflater
    init {
        val handle = context.obtainStyledAttributes(attrs, R.styleable.LazyView)
        // A missing attribute yields 0, which is passed to LazyInflater unchanged.
        val layoutId = handle.getResourceId(0, 0)
        handle.recycle()
        inflater = LazyInflater(context, layoutId)
    }
    /**
     * The !! throws NullPointerException if getViewInternal returns null even when asked to
     * inflate.
     */
    fun <T : View> inflate(clazz: Class<T>?): T {
        val view = inflater.getViewInternal(clazz, true)!!
        if (view.parent == null) {
            addView(view, -1, -1)
        }
        return view
    }
    // Returns the view only if it has already been inflated.
    fun <T : View> findInflated(clazz: Class<T>?): T? {
        val view = inflater.getViewInternal(clazz, false)
        if (view != null && view.parent == null) {
            addView(view, -1, -1)
        }
        return view
    }
    /**
     * Each call replaces inflater.listener, so only the last listener is kept; a call off the main
     * thread throws IllegalStateException before anything changes.
     */
    fun <T: View> setInflateListener(clazz: Class<T>?, listener: InflateListener<T>) {
        if (ThreadChecks.isMainThread()) {
            inflater.listener = { view ->
                @Suppress("UNCHECKED_CAST")
                listener.onAttached(view as T)
            }
        } else {
            throw IllegalStateException("LazyView setInflateListener can only be called on main thread")
        }
    }
}
