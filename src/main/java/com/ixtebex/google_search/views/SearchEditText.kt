package com.ixtebex.google_search.views

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import app.suggestions2.TypingController

/**
 * The search card's field. While the keyboard types into it, cursor moves are reported to the
 * keyboard's input logic, as the app's own field reports them through onUpdateSelection.
 */
class SearchEditText(context: Context, attrs: AttributeSet?) : EditText(context, attrs) {
    private var inputLogic: TypingController? = null
    private var lastStart = 0
    private var lastEnd = 0

    fun setInputLogic(logic: TypingController?) {
        inputLogic = logic
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        inputLogic?.onUpdateSelection(lastStart, lastEnd, selStart, selEnd)
        lastStart = selStart
        lastEnd = selEnd
    }
}
