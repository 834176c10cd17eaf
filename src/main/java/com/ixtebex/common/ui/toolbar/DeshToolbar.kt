/*
 * Inflates a toolbar layout inside a FrameLayout and sets its title, leading icon, help icon and
 * optional menu button, either from XML attributes or at runtime through the public setters. The
 * init block reads the styled attributes and passes each one through the same setters that callers
 * use, so XML and code take one path. The back button sends a back press to the host activity's
 * dispatcher. The menu button gets a MenuOpenListener only when the given id resolves to a menu
 * resource. onMenuItemClickListener holds the handler for menu item clicks and defaults to a
 * lambda that returns false.
 */
package com.ixtebex.common.ui.toolbar

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.appcompat.app.AppCompatActivity
import com.ixtebex.R
import logging.ErrorLogger
import base.BaseActivity
import toolbar.MenuOpenListener
import app.keyboard.core.Callback
import app.keyboard.core.ViewListenerBinder
import app.ui.binding.DeshToolbarBinding

class DeshToolbar
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    @JvmField
    val binding: DeshToolbarBinding

    @JvmField
    var onMenuItemClickListener: (MenuItem) -> Boolean = { false }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.deshed_toolbar_2_layout, this, false)
        this.addView(view)
        // The binding is built from the inflated child view, not from this FrameLayout, because
        // the layout is added as a single child.
        binding = DeshToolbarBinding.bind(view)

        // The indexes 0 to 3 are positions in the deshToolbarAttrs styleable array. recycle must
        // come after the last read.
        context.obtainStyledAttributes(attrs, R.styleable.deshToolbarAttrs, 0, 0).apply {
            setTitle(getString(3) ?: "")
            // When the attribute is unset, -1 matches no ToolbarIcon, so the toolbar falls back to
            // LOGO.
            val iconValue = getInt(0, -1)
            setIcon(
                ToolbarIcon.entries.find { it.value == iconValue }
                    ?: ToolbarIcon.LOGO,
            )
            setHelpIconVisibility(getBoolean(2, false))
            // An unset menu attribute yields DEFAULT_VALUE (0), and setMenu then hides the menu
            // button.
            setMenu(getResourceId(1, DEFAULT_VALUE))
            recycle()
        }
        if (!isInEditMode && context is BaseActivity) {}

        // Because of the safe cast, the back button does nothing when the context is not an
        // AppCompatActivity.
        ViewListenerBinder.setNoHapticClickListener(binding.backButton) { (context as? AppCompatActivity)?.onBackPressedDispatcher?.onBackPressed() }
    }

    fun setHelpClickListener(clickListener: Callback) {
        ViewListenerBinder.setNoHapticClickListener(binding.iconView) { clickListener.onDone() }
    }

    fun setHelpIconVisibility(isVisible: Boolean) {
        binding.iconView.visibility = if (isVisible) VISIBLE else GONE
    }

    // BACK shows only the back button and LOGO shows only the logo card, so the two are never
    // visible together.
    fun setIcon(iconType: ToolbarIcon) = binding.run {
        menuBinding.cardView.isVisible = iconType == ToolbarIcon.LOGO
        backButton.isVisible = iconType == ToolbarIcon.BACK
    }

    fun setMenu(menuId: Int) {
        if (menuId == DEFAULT_VALUE) {
            setMenuVisibility(false)
            return
        }
        // getResourceTypeName throws for an unknown id. Mapping that to null sends the id to the
        // logging branch instead of crashing.
        val menuResourceType =
            try {
                context.resources.getResourceTypeName(menuId)
            } catch (e: Resources.NotFoundException) {
                null
            }

        if (menuResourceType == "menu") {
            setMenuVisibility(true)
            ViewListenerBinder.setNoHapticClickListener(binding.leftIcon, MenuOpenListener(this, menuId))
        } else {
            // In this branch the menu button's visibility and listener are left as they were.
            ErrorLogger.logError("Resource ID $menuId is not a valid menu resource")
        }
    }

    fun setMenuVisibility(isVisible: Boolean) {
        binding.leftIcon.visibility = if (isVisible) VISIBLE else GONE
    }

    fun setSettingsClickListener(clickListener: Callback) {
        ViewListenerBinder.setNoHapticClickListener(binding.rightIcon) { clickListener.onDone() }
    }

    fun setSettingsIconVisibility(isVisible: Boolean) {
        binding.rightIcon.visibility = if (isVisible) VISIBLE else GONE
    }

    fun setTitle(resId: Int) {
        binding.titleText.setText(resId)
    }

    fun setTitle(title: String?) {
        binding.titleText.text = title ?: ""
    }

    fun setOnMenuItemClickListener(listener: (MenuItem) -> Boolean) {
        onMenuItemClickListener = listener
    }

    companion object {
        /**
         * Zero is used as the marker for "no menu".
         */
        const val DEFAULT_VALUE = 0
    }

    enum class ToolbarIcon(val value: Int) {
        BACK(0),
        LOGO(1),
        ;

        companion object
    }
}
