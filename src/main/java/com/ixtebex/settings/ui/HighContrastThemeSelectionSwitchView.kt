/*
 * Settings row with a switch that, while checked, reveals a two-column grid of high-contrast
 * themes. The constructor inflates the layout, turns off state saving and reads XML attributes; a
 * click on the content layout flips a boolean setting through the view model and then calls
 * onItemClicked. attach must run before any such click, because it assigns the lateinit
 * sharedViewModel and onItemClicked. attach also loads the switch state, hides the row when the
 * setting is unsupported, and installs the theme adapter. Choosing a theme stores it and rewrites
 * the boolean setting with the switch state.
 */
package com.ixtebex.settings.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import callbacks.SettingsClearer
import com.ixtebex.R
import com.ixtebex.settings.SettingsStore
import com.ixtebex.themes.Theme
import com.ixtebex.themes.ThemeRegistry
import com.google.gson.e_2
import app.ui.binding.SwitchListBinding
import errors.ErrorLogger
import host.SettingsHost
import host.ViewLifecycleOwner
import res.Styleables
import app.settings.Highlightable
import app.settings.SettingsViewModel
import app.settings.ThemeListAdapter
import app.settings.ThemeTouchListener

class HighContrastThemeSelectionSwitchView : ConstraintLayout, Highlightable {
    constructor(context: Context) : this(context, null, DEFAULT_FLAGS)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, DEFAULT_FLAGS)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle,
    ) {
        binding = SwitchListBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.high_contrast_theme_list_switch_layout, this, false)
                .also { addView(it) },
        )
        val contentLayout = binding.contentLayout
        val toggleSwitch = binding.toggleSwitch
        val rvLayout =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // The row always fills the parent's width and wraps its content's height.
        this.layoutParams = rvLayout
        toggleSwitch.setSaveEnabled(false)
        contentLayout.isSaveEnabled = false

        // The switch, content layout and this view neither save nor restore instance state, so
        // what they show comes only from attributes and attach.
        isSaveEnabled = false
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(
                    attrs,
                    Styleables.HighContrastSwitch,
                )
            // Absent attributes fall back to an empty title and subtitle, unchecked, visible,
            // switch shown, no name and a type of -1.
            val title = typedArray.getString(6) ?: ""
            val subTitle = typedArray.getString(4) ?: ""
            val isChecked =
                typedArray.getBoolean(5, false)
            val isVisible =
                typedArray.getBoolean(0, true)
            val showSwitch =
                typedArray.getBoolean(3, true)
            this.settingNameAttr =
                typedArray.getString(1)
            this.settingTypeAttr =
                typedArray.getInt(2, -1)
            // Recycled right after the last read, before any value is applied to the views.
            typedArray.recycle()

            this.title = title
            this.subTitle = subTitle
            // Goes through the switchChecked setter, so the theme grid is also shown or hidden to
            // match.
            this.switchChecked = isChecked
            this.itemVisibility = isVisible
            binding.toggleSwitch.visibility = if (showSwitch) VISIBLE else GONE
        }

        // Toggles a boolean setting and reports the click.
        contentLayout.setOnClickListener {
            // Only boolean settings flip and persist the switch; onItemClicked runs for every
            // click and fails if attach has not run yet.
            if (settingType == Boolean::class.javaPrimitiveType) {
                val isChecked = !binding.toggleSwitch.isChecked
                switchChecked = isChecked
                sharedViewModel.setBooleanSetting(settingsName, isChecked)
            }
            onItemClicked()
        }
    }

    private val settingType: Class<*>
        get() = e_2.a(settingTypeAttr)

    private var settingTypeAttr: Int = -1
    private var settingNameAttr: String? = null

    private val settingsName: String?
        get() =
            settingNameAttr ?: run {
                ErrorLogger.log("settingsName is required")
                null
            }

    /**
     * Always null for this view.
     */
    override val settingsName2: String?
        get() = null

    private var itemVisibility: Boolean
        get() = binding.root.visibility == VISIBLE
        set(visible) {
            binding.root.visibility = if (visible) VISIBLE else GONE
        }

    /** Sets the switch and shows the theme list only while it is checked. */
    private var switchChecked: Boolean
        get() = binding.toggleSwitch.isChecked
        set(isChecked) {
            binding.toggleSwitch.isChecked = isChecked
            binding.listView.let {
                it.visibility = if (isChecked) VISIBLE else GONE
                // Before attach the adapter is null, so the refresh is skipped.
                it.adapter?.notifyDataSetChanged()
            }
        }

    var title: CharSequence
        get() = binding.subtitleText.text
        set(title) {
            binding.subtitleText.text = title
        }

    var subTitle: CharSequence
        get() = binding.titleText.text
        set(subTitle) {
            binding.titleText.text = subTitle
        }

    override fun attach(
        host: SettingsHost,
        viewModel: SettingsViewModel,
        viewLifecycleOwner: ViewLifecycleOwner,
        settingsClearer: SettingsClearer,
    ): Boolean {
        sharedViewModel = viewModel
        // Click reports name the setting to the clearer, including a null name.
        onItemClicked = { settingsClearer.onSettingChanged(settingsName) }
        // Initialize UI.
        if (settingType == Boolean::class.javaPrimitiveType) {
            switchChecked = viewModel.getBooleanSetting(settingsName)
        }
        val isSettingSupported =
            SettingsViewModel.isSettingSupported(settingsName)
        // The same flag hides the row and is the return value.
        itemVisibility = isSettingSupported
        val toggleSwitch = binding.toggleSwitch
        val listView = binding.listView
        toggleSwitch.setOnTouchListener(ThemeTouchListener())
        listView.let {
            // After a theme is stored, the boolean setting is written again with the switch's
            // current state. A checked switch therefore sends setBooleanSetting(name, true). The
            // grid is then rebound so it shows the new choice.
            it.adapter =
                ThemeListAdapter(ThemeRegistry.getHighContrastThemes()) { theme: Theme ->
                    SettingsStore.setHighContrastTheme(theme)
                    viewModel.setBooleanSetting(settingsName, binding.toggleSwitch.isChecked)
                    binding.listView.adapter?.notifyDataSetChanged()
                }
            // Two vertical columns of themes.
            it.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        }
        return isSettingSupported
    }

    fun setOnClickListener(listener: (View) -> Unit) {
        // Replaces the listener set in the constructor, so after this call a content click no
        // longer toggles the setting or calls onItemClicked.
        binding.contentLayout.setOnClickListener { listener(this) }
    }

    fun setTitleStartIcon(drawable: Int) {
        // The drawable is a resource id placed at the start of subtitleText; the zeros leave the
        // other sides without icons.
        binding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(
            drawable,
            0,
            0,
            0,
        )
    }

    // The divider of this view always stays hidden.
    override var highlighted: Boolean
        get() = false
        set(value) {
        binding.dividerView.visibility = GONE
    }

    override fun clearHighlight() = e_2.b(this)

    /**
     * The highlight view is separatorView, distinct from the dividerView that the highlighted
     * setter hides.
     */
    override fun getHighlightView() = binding.separatorView

    override fun getView(): View = this

    companion object {
        private const val DEFAULT_FLAGS = 0
    }

    private lateinit var binding: SwitchListBinding

    private lateinit var sharedViewModel: SettingsViewModel
    private lateinit var onItemClicked: () -> Unit
}
