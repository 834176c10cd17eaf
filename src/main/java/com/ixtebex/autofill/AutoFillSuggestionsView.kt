/*
 * Inflates the suggestions bar layout into this ConstraintLayout, finds its horizontal scroll view
 * and the LinearLayout that holds the suggestions, and exposes them through a binding.
 * setSuggestions swaps the container's children for the views of the given suggestions and scrolls
 * back to the start. The item spacing is read once from a dimension resource during construction.
 */
package com.ixtebex.autofill

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.autofill.InflatedSuggestion
import app.ui.binding.AutoFillBinding
import com.ixtebex.R
import app.ui.extensions.removeFromParent

class AutoFillSuggestionsView
@JvmOverloads
constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
  ConstraintLayout(context, attributeSet, defStyleAttr) {

  @JvmField val binding: AutoFillBinding
  private val itemSpacing: Int

  init {
    // The layout is inflated with this view as root and attached to it, so the lookups below
    // search the inflated children directly.
    LayoutInflater.from(this.context).inflate(R.layout.autofill_suggestions_bar, this)
    val scrollView =
      ViewBindings.findChildViewById<InlineContentViewHorizontalScrollView>(this, R.id.scroll_view)
        ?: throw NullPointerException(
          "Missing required view with ID: " + resources.getResourceName(R.id.scroll_view)
        )
    val containerLayout =
      ViewBindings.findChildViewById<LinearLayout>(this, R.id.inline_suggestions_content_layout)
        ?: throw NullPointerException(
          "Missing required view with ID: " +
            resources.getResourceName(R.id.inline_suggestions_content_layout)
        )
    binding = AutoFillBinding(this, scrollView, containerLayout)

    itemSpacing = resources.getDimensionPixelSize(R.dimen.inline_suggestion_item_spacing)
  }

  fun setSuggestions(items: List<InflatedSuggestion>) {
    val currentLayout = binding.suggestionsContainer
    // Views are compared by identity, so distinct views with the same content still cause a
    // rebuild; an empty list against an empty container returns here.
    if (currentLayout.childCount == items.size &&
        items.withIndex().all { (index, value) -> currentLayout.getChildAt(index) === value.view }
    ) {
      // Same count and same views: skip rebuilding the view hierarchy.
      return
    }
    if (binding.suggestionsContainer.childCount != 0) {
      binding.suggestionsContainer.removeAllViews()
    }
    items.forEachIndexed { index, inflatedSuggestion ->
      LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        .apply {
          // Every item gets leading spacing and only the last also gets trailing spacing, so three
          // items give four gaps of itemSpacing.
          marginStart = itemSpacing
          topMargin = topMargin
          marginEnd = if (index == items.size - 1) itemSpacing else 0
          bottomMargin = bottomMargin
        }
        .also {
          // The view must lose its old parent first, because addView rejects a child that already
          // has one.
          inflatedSuggestion.view.removeFromParent()
          binding.suggestionsContainer.addView(inflatedSuggestion.view, it)
        }
    }
    // After a rebuild the bar shows from its first suggestion again.
    binding.inlineContentScrollView.scrollTo(0, 0)
  }
}
