/*
 * Settings row for the keyboard bottom padding: a header with an on/off switch above a body
 * holding a four-label seek bar. The constructor inflates the layout and copies XML attributes
 * into the title, subtitle, switch, header visibility and highlight. attach first loads a value
 * from the view model by setting type, then overrides both switch and progress from
 * SettingsStore.keyboardBottomPadding. Only after that does it install the switch, seek bar, label
 * and header listeners, which report changes to the SettingsClearer.
 */
package com.ixtebex.settings.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import callbacks.SettingsClearer
import com.ixtebex.R
import com.ixtebex.settings.SettingsStore
import app.ui.binding.CounterLayoutBinding
import app.ui.binding.SettingsDetailLayoutBinding
import host.SettingsHost
import host.ViewLifecycleOwner
import app.keyboard.core.ViewListenerBinder
import app.settings.BottomSpaceCheckListener
import app.settings.BottomSpaceSeekBarListener
import app.settings.SeekBarWithLabels
import app.settings.SettingsViewModel

class BottomSpaceBaseSettingsItemView : SeekBarWithLabels {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // Inflated with attachToRoot false and then added explicitly, so the binding gets the
        // inflated root itself.
        val contentView = LayoutInflater.from(context).inflate(R.layout.settings_detail_layout, this, false)
        addView(contentView)
        binding = SettingsDetailLayoutBinding.bind(contentView)
        disableSaveState()

        // The switch neither saves nor restores instance state, so its checked state comes only
        // from attributes and attach.
        binding.toggleSwitch.isSaveEnabled = false

        if (attrs != null) {
            val reader = SeekBarSettingsAttrs.AttrsReader.fromAttributes(context, attrs)
            settingNameAttr = reader.settingName
            settingTypeAttr = reader.settingType

            setTitle(reader.title)
            setSubTitle(reader.subTitle)
            switchChecked = reader.switchChecked
            itemVisibility = reader.itemVisibility
            binding.toggleSwitch.visibility = if (reader.showSwitch) VISIBLE else GONE
            // The showDivider attribute drives the highlighted state rather than a separate
            // divider flag.
            highlighted = reader.showDivider
        }
    }

    private var itemVisibility: Boolean
        get() = binding.headerLayout.visibility == VISIBLE
        set(visible) {
            binding.headerLayout.visibility = if (visible) VISIBLE else GONE
        }

    private var switchChecked: Boolean
        get() = binding.toggleSwitch.isChecked
        set(isChecked) {
            binding.toggleSwitch.isChecked = isChecked
        }

    override fun attach(
        host: SettingsHost,
        viewModel: SettingsViewModel,
        viewLifecycleOwner: ViewLifecycleOwner,
        settingsClearer: SettingsClearer,
    ): Boolean {
        if (settingType == Boolean::class.javaPrimitiveType) {
            // The values loaded here for boolean or int settings are overwritten below by the
            // stored padding.
            switchChecked = viewModel.getBooleanSetting(settingsName)
        } else if (settingType == Int::class.javaPrimitiveType) {
            progress = viewModel.getSeekBarValue(settingsName)
        }
        // A padding of 0 means the feature is off: the seek bar body is hidden and the switch is
        // unchecked.
        val isSeekBarContainerVisible = settings.keyboardBottomPadding != 0
        binding.bodyLayout.visibility = if (isSeekBarContainerVisible) VISIBLE else GONE
        switchChecked = settings.keyboardBottomPadding != 0
        // Progress is the padding minus one, so padding 1 gives progress 0 (first label) and
        // padding 4 gives progress 3 (last label).
        progress = settings.keyboardBottomPadding - 1
        val toggleSwitch = binding.toggleSwitch
        val seekBar = binding.seekBar
        // Listeners are installed only after the initial values are set, so on a first attach
        // those assignments reach no listener.
        toggleSwitch.setOnCheckedChangeListener(
            BottomSpaceCheckListener(this, settingsClearer, viewModel)
        )
        seekBar.setOnSeekBarChangeListener(
            BottomSpaceSeekBarListener(this, settingsClearer, viewModel)
        )

        setLabelClickListeners {
            settingsClearer.onSettingChanged(settingsName)
        }
        // Marks the label that matches the progress just loaded from the store.
        highlightSelectedLabel(seekBar.progress)

        // Clicking the header toggles the switch.
        ViewListenerBinder.setNoHapticClickListener(binding.headerLayout) {
            // Flipping the switch here goes through the check listener installed above, just like
            // a direct tap on the switch.
            switchChecked = !binding.toggleSwitch.isChecked
        }
        return true
    }

    override fun getDivider(): View = binding.firstDivider

    override fun getHighlightView(): View = binding.secondDivider

    override fun getItemContainer(): ConstraintLayout = binding.headerLayout

    override fun getSeekBar(): SeekBar {
        return binding.seekBar
    }

    override fun getSeekBarContainer(): ConstraintLayout = binding.bodyLayout

    override fun getSeekBarLabelProgresses(): IntArray = labelProgresses

    override fun getSeekBarLabels(): CounterLayoutBinding = binding.itemBinding

    override fun getSubTitleView(): TextView = binding.primaryText

    override fun getTitleView(): TextView = binding.secondaryText

    companion object {
        private const val DEFAULT_FLAGS = 0
    }

    private lateinit var binding: SettingsDetailLayoutBinding

    /**
     * The label positions 0 to 3 line up with progress = padding - 1 for paddings 1 to 4.
     */
    private val labelProgresses = intArrayOf(0, 1, 2, 3)

    /**
     * Points at the SettingsStore object itself, so each attach reads the current padding.
     */
    private val settings = SettingsStore
}
