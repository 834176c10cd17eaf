package com.ixtebex.evnefen.utils

import a6.ErrorReporter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import b9.ViewFinder
import com.google.android.gms.internal.play_billing.o_2

class EvneFenAudioMuteButton
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    // x holds the inflated LinearLayout root and y holds the icon.
    val views: o_2

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.audio_mute_button, this, false)
        this.addView(view)
        // The icon is required, and a missing view is reported with its resource name.
        val icon = ViewFinder.findChildViewById(view, 2131428219) as ImageView?
        if (icon == null) {
            ErrorReporter.throwError(
                "Missing required view with ID: " + view.resources.getResourceName(2131428219),
            )
        }
        val layout = view as LinearLayout
        val holder = o_2()
        holder.x = layout
        holder.y = icon
        views = holder
    }

    // Clicks go to the inflated root layout, which fills this frame, rather than to the frame
    // itself.
    override fun setOnClickListener(onClickListener: OnClickListener?) {
        (views.x as LinearLayout).setOnClickListener(onClickListener)
    }
}
