package com.ixtebex.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.emoji2.widget.EmojiTextView
import com.ixtebex.R

/**
 * Selectable text with an empty action menu that reports every selection change to its listeners.
 */
class SelectableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : EmojiTextView(context, attrs, defStyleAttr) {

  private val selectionListeners: MutableList<(Int, Int) -> Unit> = mutableListOf()

  init {
    val callback = SelectionActionModeCallback()
    // The same callback is used for selection and insertion, so neither mode shows any actions.
    this.customSelectionActionModeCallback = callback
    this.customInsertionActionModeCallback = callback
    setTextIsSelectable(true)
    setBackgroundResource(R.drawable.ripple)
  }

  /* Remove suggestions from pop up when long press is done on text. */
  override fun isSuggestionsEnabled(): Boolean = false

  // Notifies every registered listener of the new selection.
  override fun onSelectionChanged(selStart: Int, selEnd: Int) {
    super.onSelectionChanged(selStart, selEnd)
    // Listeners run in registration order, after the base class has handled the change.
    selectionListeners.forEach { it.invoke(selStart, selEnd) }
  }

  /**
   * This adds a listener rather than replacing one. Listeners accumulate and are never removed.
   */
  fun setOnSelectionChangedListener(listener: (Int, Int) -> Unit) {
    selectionListeners.add(listener)
  }

  /** Removes all items from the TextView context menu. */
  private class SelectionActionModeCallback : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
      // Remove all actions from the contextual action bar.
      menu?.clear()
      // Returning true still starts the action mode, so selection works, but with an empty menu.
      return true
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
      // Clear the menu again before it is shown.
      menu?.clear()
      return true
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = true // Consume all action item clicks.

    override fun onDestroyActionMode(mode: ActionMode?) {}
  }
}
