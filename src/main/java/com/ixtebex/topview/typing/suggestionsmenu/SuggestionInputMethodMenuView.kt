/*
 * A FrameLayout that shows a list of SuggestionMode entries in a RecyclerView, which the caller
 * can move to absolute coordinates and cap in height. Calling show attaches a new adapter and
 * layout manager, scrolls to the selected entry, and makes a tap on the root ask the controller to
 * dismiss.
 */
package com.ixtebex.topview.typing.suggestionsmenu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.SuggestionMenuBinding
import listeners.ClickBinder
import suggestions.SuggestionController
import suggestions.SuggestionMode
import suggestions.SuggestionModeAdapter
import views.RecyclerHelper

class SuggestionInputMethodMenuView
@JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

  private val binding: SuggestionMenuBinding

  init {
    binding = SuggestionMenuBinding.inflate(LayoutInflater.from(context), this)
  }

  fun limitListHeight(height: Int) {
    // This only ever shrinks the list. If the list is 400 px tall and the cap is 600, nothing
    // changes. Before layout, height reads 0, so the call does nothing.
    if (binding.rvItems.height > height) {
      // Limit the height of the list
      RecyclerHelper.setHeight(binding.rvItems, height)
    }
  }

  fun show(
    controller: SuggestionController,
    list: List<SuggestionMode>,
    selectedItem: Int,
  ) {
    // Each call replaces any earlier adapter and layout manager, so the view can be shown again
    // with a new list.
    val adapter = SuggestionModeAdapter(controller, list)
    binding.rvItems.adapter = adapter
    binding.rvItems.layoutManager = LinearLayoutManager(binding.rvItems.context)
    binding.rvItems.itemAnimator = null

    RecyclerHelper.scrollToPosition(binding.rvItems, selectedItem)

    ClickBinder.setOnTap(binding.root) { v -> onRootClick(controller, v) }
  }

  private fun onRootClick(
    controller: SuggestionController,
    v: View?,
  ) {
    controller.dismiss()
  }

  // x and y are in this view's own coordinate space, because rvItems is its child.
  fun setMenuPosition(x: Float, y: Float) {
    binding.rvItems.x = x
    binding.rvItems.y = y
  }

  val menuView: RecyclerView
    get() = binding.rvItems
}
