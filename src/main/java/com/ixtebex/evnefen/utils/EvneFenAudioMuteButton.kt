/*
 * Inflates a mute-button layout and keeps its LinearLayout root and icon as a pair. Click
 * listeners set on this view are forwarded to that inner root.
 */
package com.ixtebex.evnefen.utils

import errors.ErrorReporter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.ixtebex.R

class EvneFenAudioMuteButton
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    // first holds the inflated LinearLayout root and second holds the icon.
    val views: Pair<LinearLayout, ImageView?>

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.audio_mute_button, this, false)
        this.addView(view)
        // Looks up the icon among the inflated children by id. A missing icon is reported through
        // ErrorReporter.
        val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.audio_mute_icon) as ImageView?
        if (icon == null) {
            ErrorReporter.throwError(
                "Missing required view with ID: " + view.resources.getResourceName(2131428219),
            )
        }
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException.
        val layout = view as LinearLayout
        views = Pair(layout, icon)
    }

    // Forwarding makes the inflated root the clickable area rather than this wrapper.
    override fun setOnClickListener(onClickListener: OnClickListener?) {
        views.first.setOnClickListener(onClickListener)
    }
}
