/*
 * A LinearLayout that, when constructed, inflates its check-mark layout binding and attaches the
 * inflated views directly to itself as children.
 */
package com.ixtebex.inputlayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import databinding.InputLayoutSelectedCheckMarkBinding

class InputLayoutSelectedCheckMark @JvmOverloads constructor(
    cxt: Context,
    attrs: AttributeSet?
) : LinearLayout(cxt, attrs) {
    init {
        InputLayoutSelectedCheckMarkBinding.inflate(LayoutInflater.from(cxt), this, true)
    }
}
