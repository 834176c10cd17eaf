/*
 * Shows a keyboard page for picking an input layout. show builds the list from LATIN, plus the
 * native and handwriting layouts when the current AppController settings enable them. It then
 * sizes the page to the keyboard height and marks the current layout as selected. Tapping an item
 * logs analytics and tells the keyboard to switch to it, while the back button switches to the
 * selected layout. setDeshSoftKeyboard must be called before show or any click, because the
 * keyboard is a lateinit field.
 */
package com.ixtebex.inputlayout

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import analytics.Analytics
import com.ixtebex.R
import controller.AppController
import databinding.InputLayoutSelectorBinding
import keyboard.DeshSoftKeyboard
import layoutlist.InputLayoutListFactory
import layoutmodel.InputLayout
import layoutmodel.InputLayoutAdapter
import tracking.AnalyticsEvent
import tracking.AnalyticsLogger
import utils.AttributeUtils
import utils.ViewClickBinder

@SuppressLint("CustomViewStyleable")
class InputLayoutSelectorView(cxt: Context, attrs: AttributeSet) : LinearLayout(cxt, attrs) {
    private val binding = InputLayoutSelectorBinding.inflate(LayoutInflater.from(cxt), this, true)

    private lateinit var mDeshSoftKeyboard: DeshSoftKeyboard

    /**
     * Item clicks log to both analytics channels before switching. Text colors come from the
     * view's styleable attributes, including a disabled-state color.
     */
    private var adapter = InputLayoutAdapter({
        Analytics.logEvent(mDeshSoftKeyboard, it.firebaseAnalyticsEvent)
        AnalyticsLogger.log(AnalyticsEvent.UiEvent(it.rawAnalyticsUIEvent))
        mDeshSoftKeyboard.switchToInputLayout(it)
    }, AttributeUtils.getColorStateList(cxt, attrs, R.styleable.IxteBexView_keyTextColor, R.styleable.IxteBexView_keyTextColorDisabled))

    init {
        ViewClickBinder.setClickListener(binding.biInputLayoutSelector) {
            handleBackClick(it)
        }
        binding.tvInputLayoutTitle.text = context.resources.getString(R.string.select_input_mode ,context.getString(R.string.hinglish))
        // Stable ids are enabled before the adapter is attached, since RecyclerView rejects this
        // change once observers are registered.
        adapter.setHasStableIds(true)
        binding.rvInputLayouts.adapter = adapter
    }

    private fun setHeightOfPage(height: Int) {
        layoutParams = layoutParams.apply {
            this.height = height
        }
    }

    fun hide() {
        visibility = View.GONE
    }

    fun setDeshSoftKeyboard(deshSoftKeyboard: DeshSoftKeyboard) {
        this.mDeshSoftKeyboard = deshSoftKeyboard
    }

    fun show() {
        val items = InputLayoutListFactory.createList(listOf(InputLayout.LATIN))
        if (AppController.getInstance().current.nativeLayoutEnabled) {
            items.add(InputLayout.NATIVE_LAYOUT)
        }
        if (AppController.getInstance().current.handwritingEnabled) {
            items.add(InputLayout.HANDWRITING)
        }
        adapter.setItems(items)
        // The span count equals the item count, so with default one-span items every layout sits
        // in a single row.
        binding.rvInputLayouts.layoutManager = GridLayoutManager(context, items.size)

        setHeightOfPage(mDeshSoftKeyboard.mKeyboardSwitcher.getKeyboardHeight())
        visibility = View.VISIBLE

        adapter.setSelectedLayout(AppController.getInstance().current.currentInputLayout)
        binding.rvInputLayouts.layoutManager!!.x1(adapter.getSelectedPosition())
    }

    private fun handleBackClick(view: View) {
        AnalyticsLogger.log(AnalyticsEvent.UiEvent("input_layout_back"))
        // Back applies the adapter's selected layout, which show set from the app's current
        // layout.
        mDeshSoftKeyboard.switchToInputLayout(adapter.selectedLayout)
        AppController.getInstance().performKeyFeedback(0, view)
    }
}
