/*
 * A ViewPager whose swiping can be switched off. While the flag is off, both touch hooks return
 * false, so drags are not taken from child views and do not turn pages. Swiping starts enabled.
 */
package com.ixtebex.home.common.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class CustomViewPager(context: Context, attr: AttributeSet) : ViewPager(context, attr) {
    private var swipingEnabled = true
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (swipingEnabled) {
            super.onInterceptTouchEvent(event)
        } else false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (swipingEnabled) {
            super.onTouchEvent(event)
        } else false
    }

    /**
     * Only the touch hooks read this flag, so paging by other means still works while it is off.
     */
    fun setSwipingBehavior(enabled: Boolean) {
        swipingEnabled = enabled
    }
}
