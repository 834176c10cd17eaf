/*
 * A FrameLayout that inflates the chooser menu layout into itself and exposes its binding. The
 * menu sizes are read once as whole pixels from dimension resources. Initializers run in
 * declaration order, so these sizes are read before inflation. menuView reads the header from the
 * binding on each access.
 */
package com.ixtebex.inputlayout.chooser

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.ixtebex.R
import app.ui.binding.InputSyreDorBinding

class InputSyreDorMenuView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
  @JvmField val binding: InputSyreDorBinding

  val keyOffsetPx =
    resources.getDimensionPixelSize(R.dimen.input_layout_chooser_menu_key_offset)

  val chooserMenuWidth =
    resources.getDimensionPixelSize(R.dimen.input_layout_chooser_menu_width)

  val chooserMenuItemHeight =
    resources.getDimensionPixelSize(R.dimen.input_layout_chooser_menu_item_height)

  val chooserMenuItemPadding =
    resources.getDimensionPixelSize(R.dimen.keyboard_space_views_margin_top_bottom)

  val chooserMenuPadding =
    resources.getDimensionPixelSize(R.dimen.input_layout_chooser_menu_padding)

  init {
    LayoutInflater.from(context).inflate(R.layout.input_layout_chooser_menu, this)
    // The bind call must come after inflate, because it looks up the children that inflate adds.
    binding = InputSyreDorBinding.bind(this)
  }

  val menuView: LinearLayout get() = binding.headerLayout

  companion object {
    /** Read by the chooser's click listeners; a constant of the view's class, as in the other chooser views. */
    const val INITIAL_VALUE = 0
  }
}
