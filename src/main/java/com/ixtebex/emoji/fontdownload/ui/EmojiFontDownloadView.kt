/*
 * Inflates the font-download layout as a child of this LinearLayoutCompat. It then builds a
 * ProgressListLayoutBinding by hand from the layout's child views, passed in the binding
 * constructor's argument order. Any lookup that finds nothing reports the missing resource name
 * through ErrorReporter and throws, so construction fails instead of yielding a binding that holds
 * nulls. presenter is lateinit and must be assigned before it is read.
 */
package com.ixtebex.emoji.fontdownload.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import com.ixtebex.R
import app.ui.binding.ProgressListLayoutBinding
import app.emoji.fontdownload.EmojiFontDownloadViewModel
import errors.ErrorReporter

// A custom view that loads the progress UI & controls.
class EmojiFontDownloadView
@JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    @JvmField val binding: ProgressListLayoutBinding

    // Reading this before assignment throws UninitializedPropertyAccessException.
    lateinit var presenter: EmojiFontDownloadViewModel

    init {
        // attachToRoot is false so that inflate returns the layout's own root rather than this
        // view; addView then attaches it. That root is the view later cast to LinearLayoutCompat.
        val view = LayoutInflater.from(context).inflate(R.layout.emoji_font_download_view, this, false)
        addView(view)

        // Each lookup searches the inflated root's children; a null result goes to missingView, so
        // every local below is typed non-null.
        val rowProgress = ViewBindings.findChildViewById<TextView>(view, R.id.row_progress) ?: missingView(view, R.id.row_progress)
        val row1 = ViewBindings.findChildViewById<TextView>(view, R.id.row1) ?: missingView(view, R.id.row1)
        val row2 = ViewBindings.findChildViewById<TextView>(view, R.id.row2) ?: missingView(view, R.id.row2)
        val row1Layout = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.row_1_layout) ?: missingView(view, R.id.row_1_layout)
        val row2Layout = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.row_2_layout) ?: missingView(view, R.id.row_2_layout)
        val rawStateDivider = ViewBindings.findChildViewById<FrameLayout>(view, R.id.raw_state_divider) ?: missingView(view, R.id.raw_state_divider)
        val innerLayout = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.inner_layout) ?: missingView(view, R.id.inner_layout)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar) ?: missingView(view, R.id.progress_bar)
        val action = ViewBindings.findChildViewById<TextView>(view, R.id.action) ?: missingView(view, R.id.action)

        // The cast throws ClassCastException if the layout's root element is not a
        // LinearLayoutCompat.
        binding = ProgressListLayoutBinding(
                view as LinearLayoutCompat,
                rowProgress,
                row1,
                row2,
                row1Layout,
                row2Layout,
                rawStateDivider,
                innerLayout,
                progressBar,
                action
        )
    }


    // Returning Nothing lets this call sit on the right of ?: while the left side keeps its
    // non-null type; it reports first and then always throws.
    private fun missingView(view: View, id: Int): Nothing {
        ErrorReporter.report("Missing required view with ID: " + view.getResources().getResourceName(id))
        throw NullPointerException()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
