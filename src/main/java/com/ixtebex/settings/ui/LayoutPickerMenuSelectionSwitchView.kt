package com.ixtebex.settings.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.commit.SettingCommitListener as SettingsCallback
import com.ixtebex.R
import app.ui.binding.RadioChoiceBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner as ViewLifecycleOwner
import app.settings.Highlightable
import app.settings.LayoutPickerClickListener
import app.settings.SettingsViewModel
import settingsitem.settingTypeClass

/**
 * Custom view for displaying a settings item menu selection switch with a title.
 * This view toggles a boolean setting between two options.
 */
class LayoutPickerMenuSelectionSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Highlightable {

    /** Returns the ViewBinding for the layout. */
    private val binding: RadioChoiceBinding

    /** Regular Setting variables. */
    private var settingsNameAttr: String? = null
    private var settingTypeId: Int = -1

    /**
     * The layout is inflated without attaching and then added by hand, so the binding below is
     * bound to that single child rather than to this view.
     */
    init {
        val wrapper =
            LayoutInflater.from(context).inflate(R.layout.radio_choice, this, false).also {
                addView(it)
            }
        binding = RadioChoiceBinding.bind(wrapper)
        layoutParams = ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        binding.apply {
            // Saved state is off for every child and for this view itself. The checked state
            // therefore comes only from the XML attributes and from attach(), never from restored
            // instance state.
            rbOptionB.isSaveEnabled = false
            rbOptionA.isSaveEnabled = false
            radioGroup.isSaveEnabled = false
            cardView.isSaveEnabled = false
        }

        this.isSaveEnabled = false
        // Read the values given in XML, if any.
        if (attrs != null) {
            // All attributes are copied into locals before recycle(), so the typed array is never
            // read after it is released.
            context.obtainStyledAttributes(attrs, R.styleable.LayoutPickerMenuSelectionSwitchView)
                .apply {
                    val attrTitle = getString(R.styleable.LayoutPickerMenuSelectionSwitchView_title)
                    val attrSubtitle =
                        getString(R.styleable.LayoutPickerMenuSelectionSwitchView_subTitle)
                    val attrEnabledImage =
                        getResourceId(R.styleable.LayoutPickerMenuSelectionSwitchView_enabledImage, 0)
                    val attrDisabledImage =
                        getResourceId(R.styleable.LayoutPickerMenuSelectionSwitchView_disabledImage, 0)
                    val attrSwitchChecked =
                        getBoolean(R.styleable.LayoutPickerMenuSelectionSwitchView_isSwitchChecked, false)
                    settingsNameAttr =
                        getString(R.styleable.LayoutPickerMenuSelectionSwitchView_settingsName)
                    // -1 is kept when no settingType is given in XML.
                    settingTypeId =
                        getInt(R.styleable.LayoutPickerMenuSelectionSwitchView_settingType, -1)

                    recycle()

                    setTitle(attrTitle ?: "")
                    binding.rbOptionB.text = attrSubtitle ?: ""

                    if (attrEnabledImage != 0) {
                        setEnabledImage(attrEnabledImage)
                    }
                    if (attrDisabledImage != 0) {
                        setDisabledImage(attrDisabledImage)
                    }
                    // This is the initial display state only; attach() overwrites it for Boolean
                    // settings.
                    setSwitchChecked(attrSwitchChecked)
                }
        }

        binding.rbOptionA.text = resources.getString(
            R.string.deselected_option,
            resources.getString(R.string.layout_picker_edit_text)
        )

        // The two option rows are wired differently: optionB goes through
        // LayoutPickerClickListener, while optionA turns the setting off through
        // onSwitchChanged().
        binding.layoutBottom.setOnClickListener(LayoutPickerClickListener(this))
        binding.layoutTop.setOnClickListener { onSwitchChanged(false) }
    }

    /**
     * Throws when the settingsName attribute was not set; attach() and onSwitchChanged() both
     * depend on it.
     */
    private val settingsName: String
        get() = settingsNameAttr ?: throw IllegalStateException("settingsName is required")

    private val settingType: Class<*>
        get() = settingTypeClass(settingTypeId)

    /**
     * This is null when no settingsName attribute was given.
     */
    override fun getSettingsName2(): String? =
        settingsNameAttr

    override fun getHighlightView(): View =
        binding.divider
    override fun isHighlightable(): Boolean =
        false
    override fun getView(): View =
        this

    /**
     * Both lateinit values are assigned only in attach(), so onSwitchChanged() before attach()
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var sharedViewModel: SettingsViewModel
    internal lateinit var onItemClicked: () -> Unit

    /**
     * Sets the image resource of the option that enables the setting.
     */
    private fun setEnabledImage(value: Int) {
        binding.end.setImageResource(value)
    }

    /**
     * Sets the image resource of the option that disables the setting.
     */
    private fun setDisabledImage(value: Int) {
        binding.icon.setImageResource(value)
    }

    /**
     * Shows the state of the switch.
     */
    private fun setSwitchChecked(value: Boolean) {
        // Each branch leaves exactly one option checked and the background on exactly one icon.
        this.binding.apply {
            if (value) {
                end.setBackgroundResource(R.drawable.icon_background)
                icon.background = null
                rbOptionB.isChecked = true
                rbOptionA.isChecked = false
            } else {
                icon.setBackgroundResource(R.drawable.icon_background)
                end.background = null
                rbOptionB.isChecked = false
                rbOptionA.isChecked = true
            }
        }
    }

    /**
     * Sets the visibility of this item view.
     *
     * @param value True if the item is visible; false otherwise.
     */
    private fun setItemVisibility(value: Boolean) {
        binding.root.visibility = if (value) View.VISIBLE else View.GONE
    }

    /**
     * Updates the state of the switch, stores the new value and notifies the click callback.
     *
     * @param newValue True if the switch is checked; false otherwise.
     */
    fun onSwitchChanged(newValue: Boolean) {
        // The display is updated first, then the value is stored, then the click callback runs.
        setSwitchChecked(newValue)
        sharedViewModel.setSetting(settingsName, newValue)
        onItemClicked()
    }

    /**
     * Attaches the item to the settings and updates its visibility and behavior.
     *
     * @param deckState Not used by this item.
     * @param viewModel The shared ViewModel for managing settings.
     * @param shouldHighLightOwner Not used by this item.
     * @param callback Callback for handling settings-related actions.
     */
    override fun attach(
        deckState: FragmentActivity?,
        viewModel: SettingsViewModel,
        shouldHighLightOwner: ViewLifecycleOwner,
        callback: SettingsCallback
    ): Boolean {
        sharedViewModel = viewModel
        onItemClicked = { callback.onSettingChanged(settingsName) }
        // Only Boolean setting types load a stored value; any other type keeps the state from XML.
        when (settingType) {
            Boolean::class.java -> setSwitchChecked(viewModel.getBooleanSetting(settingsName))
        }
        // The item is hidden when the setting is unsupported, and the same flag is returned to the
        // caller.
        return SettingsViewModel.isSettingSupported(settingsName).also { setItemVisibility(it) }
    }

    override fun setHighlighted(isHighlighted: Boolean) {
        binding.footer.visibility = View.GONE
    }

    fun setOnClickListener(listener: (View) -> Unit) {
        binding.cardView.setOnClickListener { listener(this) }
    }

    /**
     * The subtitle is not shown by this item.
     * @param text The subtitle text.
     */
    fun setSubTitle(text: CharSequence) {
    }

    /**
     * Sets the title text of the item.
     * @param text The title text to set.
     */
    fun setTitle(text: CharSequence) {
        binding.label.text = text
    }

    fun setTitleStartIcon(id: Int) {
        binding.label.setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0)
    }

    private companion object {
        const val DEFAULT_VALUE = 0
    }
}
