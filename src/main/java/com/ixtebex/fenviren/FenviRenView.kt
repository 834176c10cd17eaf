/*
 * Inflates the feature prompt overlay layout into this FrameLayout and builds a
 * FeaturePromptOverlayBinding from the root, an image view and a text view. The init block checks
 * the children in order and stops at the first one that is missing. A LinearLayout is checked
 * between the icon and the text but is not kept in the binding. If any child is absent, the block
 * reports its resource name and throws, so binding is assigned only when all are found.
 */
package com.ixtebex.fenviren

import errors.ErrorReporter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings as ViewFinder
import app.ui.binding.FeaturePromptOverlayBinding
import com.ixtebex.R

/**
 * View that shows a feature prompt made of an icon and a text.
 */
class FenviRenView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_STYLE_ATTR) :
    FrameLayout(context, attrs, defStyleAttr) {

    // @JvmField exposes this as a plain field to Java callers, with no getter.
    @JvmField val binding: FeaturePromptOverlayBinding

    init {
        // Inflating with attachToRoot false and then calling addView makes the inflated layout a
        // child of this frame.
        val view = LayoutInflater.from(context).inflate(R.layout.dk_feature_prompt_overlay, this, false)
        addView(view)
        val root = view as ConstraintLayout
        // id of the first required child view that could not be found
        var missingId = 2131428124
        val icon = ViewFinder.findChildViewById(view, 2131428124) as AppCompatImageView?
        var text: TextView? = null
        if (icon != null) {
            // missingId is updated before each lookup, so the error message names the view that
            // failed.
            missingId = 2131428313
            if (ViewFinder.findChildViewById(view, 2131428313) as LinearLayout? != null) {
                missingId = 2131429156
                text = ViewFinder.findChildViewById(view, 2131429156) as TextView?
            }
        }
        // text stays null whenever the icon or the LinearLayout was missing, so this one check
        // covers all three lookups.
        if (icon == null || text == null) {
            ErrorReporter.throwNullPointer(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
            // This throw ensures init never finishes with binding unassigned.
            throw NullPointerException()
        }
        binding = FeaturePromptOverlayBinding(root, icon, text)
    }

    companion object {
        const val DEFAULT_STYLE_ATTR = 0
    }
}
