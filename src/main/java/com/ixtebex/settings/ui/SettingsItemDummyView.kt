/*
 * A ConstraintLayout that inflates the settings_item_dummy layout into itself when constructed, so
 * it works from XML or code.
 */
package com.ixtebex.settings.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixtebex.R

class SettingsItemDummyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Passing this as the root attaches the inflated views as children of this view.
        View.inflate(context, R.layout.settings_item_dummy, this)
    }
}
