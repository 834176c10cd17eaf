/*
 * Shows a card with a title, subtitle, two dividers and an action button, set up once from XML
 * attributes in init and later bound to a SettingsViewModel by attach(). init stores the setting
 * name, type id and visibility setting name, and attach() reads them, so a view built without XML
 * attributes has no setting name and attach() throws. attach() hides the card when the setting is
 * unsupported and wires the button, which flips Boolean settings before telling the callback. When
 * a visibility setting is named, the second divider follows that boolean on each settings LiveData
 * emission.
 */
package com.ixtebex.settings.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.commit.SettingCommitListener as SettingsCallback
import com.ixtebex.R
import app.ui.binding.ActionCardLayoutBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner as ViewLifecycleOwner
import app.settings.Highlightable
import app.settings.SettingsViewModel
import settingsitem.settingTypeClass
import com.ixtebex.utils.setOnClick as setClickAction

/**
 * Custom view for displaying a settings item action button and associated title and subtitle text.
 */

class SettingsButtonItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Highlightable {

    /**
     * Stays null unless XML supplies settingsName, in which case the settingsName getter throws
     * IllegalStateException the first time attach() runs.
     */
    private var settingsNameAttr: String? = null

    private val binding: ActionCardLayoutBinding
    /**
     * Stays -1 when XML gives no settingType; it is passed to settingTypeClass each time
     * settingType is read, and the click handler compares the result with Boolean.
     */
    private var settingTypeId: Int = -1
    /**
     * Empty means no visibility setting is named, and attach() then skips both the first-divider
     * read and the LiveData observer.
     */
    private var visibilitySettingName: String = ""

    /**
     * Returns null whatever settingsName was given in XML, unlike the name attach() works with.
     */
    override fun getSettingsName2(): String? =
        null

    override fun getHighlightView(): View =
        binding.cardLayout

    override fun isHighlightable(): Boolean =
        false

    override fun getView(): View =
        this

    private val settingsName: String
        get() = settingsNameAttr ?: throw IllegalStateException("settingsName is required")

    private val settingType: Class<*>
        get() = settingTypeClass(settingTypeId)

    private lateinit var sharedViewModel: SettingsViewModel

    init {
        // Inflating with attachToRoot false returns the layout's own root, which is then added by
        // hand so the binding can be bound to that root.
        val wrapper =
            LayoutInflater.from(context).inflate(R.layout.action_card_layout, this, false).also {
                addView(it)
            }
        binding = ActionCardLayoutBinding.bind(wrapper)
        binding.actionButton.isSaveEnabled = false
        binding.firstDivider.isSaveEnabled = false
        this.isSaveEnabled = false

        // Without attrs no field is set here, so the title, subtitle and button text stay as the
        // layout defines them.
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.SettingsButtonItemView).apply {
                val attrTitle = getString(R.styleable.SettingsButtonItemView_title) ?: ""
                val attrSubtitle = getString(R.styleable.SettingsButtonItemView_subTitle) ?: ""
                // Both flags default to true, so the first divider and the button show unless XML
                // turns them off.
                val showDivider = getBoolean(R.styleable.SettingsButtonItemView_showDivider, true)
                val showDefaultButton =
                    getBoolean(R.styleable.SettingsButtonItemView_showDefaultButton, true)
                val shouldHighlight =
                    getBoolean(R.styleable.SettingsButtonItemView_shouldHighlight, true)
                settingsNameAttr = getString(R.styleable.SettingsButtonItemView_settingsName)
                settingTypeId = getInt(R.styleable.SettingsButtonItemView_settingType, -1)
                visibilitySettingName =
                    getString(R.styleable.SettingsButtonItemView_visibilitySettingName)
                        ?: ""
                val attrActionButton =
                    getString(R.styleable.SettingsButtonItemView_actionButton) ?: ""

                // Every attribute is read into locals before recycle(), so the TypedArray is never
                // touched after it is released.
                recycle()

                setTitle(attrTitle)
                setSubTitle(attrSubtitle)
                binding.firstDivider.isVisible = showDivider
                binding.actionButton.isVisible = showDefaultButton
                binding.actionButton.text = attrActionButton
                // shouldHighlight also defaults to true, so the second divider shows unless XML
                // sets it false.
                setHighlighted(shouldHighlight)
            }
        }
    }

    fun setTitle(value: CharSequence) {
        binding.titleView.run {
            text = value
            // An empty title hides the title view with GONE, so it takes no space in the card.
            isGone = value.isEmpty()
        }
    }

    fun setSubTitle(value: CharSequence) {
        binding.subtitleView.text = value
    }

    fun setOnClickListener(listener: (View) -> Unit) {
        binding.actionButton.setClickAction { listener(this) }
    }

    fun setTitleStartIcon(id: Int) {
        binding.titleView.setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0)
    }

    override fun attach(
        deckState: FragmentActivity?,
        viewModel: SettingsViewModel,
        shouldHighLightOwner: ViewLifecycleOwner,
        callback: SettingsCallback
    ): Boolean {
        sharedViewModel = viewModel
        // The same value sets the card's visibility and is what attach() returns.
        val isSupported = SettingsViewModel.isSettingSupported(settingsName)
        binding.root.isVisible = isSupported
        if (visibilitySettingName.isNotEmpty()) {
            // The first divider is set once here, while the second divider is set again on every
            // LiveData emission below.
            binding.firstDivider.isVisible = viewModel.getBooleanSetting(visibilitySettingName)
            // Each attach() call adds another observer, tied to the given lifecycle owner, and it
            // reads the visibility setting afresh rather than using the emitted value.
            viewModel.settingsLiveData.observe(shouldHighLightOwner) {
                val showHighlight = viewModel.getBooleanSetting(visibilitySettingName)
                setHighlighted(showHighlight)
            }
        }
        binding.actionButton.setClickAction {
            // Boolean settings are toggled before the callback is notified.
            if (settingType == Boolean::class.java) {
                // For example, a stored true is written back as false, and only then does the
                // callback hear of the change.
                sharedViewModel
                    .setSetting(
                        settingsName,
                        !sharedViewModel.getBooleanSetting(settingsName),
                    )
            }

            callback.onSettingChanged(settingsName)
        }
        return isSupported
    }

    override fun setHighlighted(isHighlighted: Boolean) {
        binding.secondDivider.isGone = !isHighlighted
    }

    private companion object {
        private const val DEFAULT_VALUE = 0
    }
}
