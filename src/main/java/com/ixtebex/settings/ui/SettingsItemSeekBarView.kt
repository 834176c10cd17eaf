package com.ixtebex.settings.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import callbacks.SettingsCallback
import com.ixtebex.R
import app.ui.binding.CounterLayoutBinding
import app.ui.binding.SeekBarPanelBinding
import host.LifecycleOwner
import host.ViewLifecycleOwner
import app.settings.MultiActionClickListener
import app.settings.SeekBarNameReporter
import com.ixtebex.settings.ui.SeekBarSettingView
import app.settings.SettingsSeekBarListener
import app.settings.SettingsViewModel

class SettingsItemSeekBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SeekBarSettingView(context, attrs, defStyleAttr) {

    private val binding: SeekBarPanelBinding

    override val subTitleView: TextView
        get() = binding.centerLabel

    override val seekBarContainer: ConstraintLayout
        get() = binding.controlLayout

    override val itemContainer: ConstraintLayout
        get() = binding.panelLayout

    override val titleView: TextView
        get() = binding.rightLabel

    override val seekBar: SeekBar
        get() = binding.seekBar

    override val divider: View
        get() = binding.spacerView

    override val highlightView: Void?
        get() = null

    override val seekBarLabels: CounterLayoutBinding
        get() = binding.includedControls

    /**
     * This is lazy, so the array is read from resources on first use, after construction.
     */
    override val seekBarLabelProgresses: IntArray by lazy {
        resources.getIntArray(R.array.seekbar_select_values)
    }

    // Variable to store the default progress
    private var defaultProgress: Int = -1


    init {
        val wrapper =
            LayoutInflater.from(context).inflate(R.layout.setting_seekbar_panel, this, false).also {
                addView(it)
            }

        binding = SeekBarPanelBinding.bind(wrapper)

        if (attrs != null) {
            SeekBarSettingsAttrs.AttrsReader.fromAttributes(context, attrs).apply {
                settingNameAttr = settingName
                settingTypeAttr = this.settingType
                setTitle(this.title)
                setSubTitle(this.subTitle)
                isVisible = this.itemVisibility
                setProgress(this.seekBarProgress)
                seekBarContainer.isVisible = this.showSeekBar
                // defaultProgress is still -1 during init, so this always hides the reset button
                // until attach() sets a default.
                setResetVisibility(this.showDefaultButton)
                setHighlighted(this.showDivider)
            }
        }
        // The labels are set up whether or not XML attributes were given.
        setupLabels()
        binding.resetButton.isSaveEnabled = false
    }

    override fun attach(
        deckState: LifecycleOwner?,
        viewModel: SettingsViewModel,
        shouldHighLightOwner: ViewLifecycleOwner,
        callback: SettingsCallback
    ): Boolean {
        when (settingType) {
            Int::class.java -> {
                // Set the progress and the default progress fetched from the viewModel
                setProgress(viewModel.getSeekBarValue(settingsName))
                // Only Int settings get a default; for other types defaultProgress stays -1 and
                // reset stays hidden.
                defaultProgress = viewModel.getIntSetting(settingsName)
            }
        }
        val isSupported = SettingsViewModel.isSettingSupported(settingsName)
        this.isVisible = isSupported

        seekBar.setOnSeekBarChangeListener(SettingsSeekBarListener(viewModel, this, callback))

        binding.resetButton.setOnClickListener(MultiActionClickListener(this, 0, callback))
        // For example, with default 3 and progress 5 the reset button is shown, and with progress
        // 3 it is hidden.
        setResetVisibility(seekBar.progress != defaultProgress)

        setLabelClickListeners(SeekBarNameReporter(callback, this))

        // Highlight the seekBarLabel corresponding to the current seekbar progress of seekbar.
        highlightSelectedLabel(seekBar.progress)

        return isSupported
    }

    fun setResetVisibility(value: Boolean) {
        // Reset button should be visible if seekBar progress is modified i.e.,
        // progress != defaultProgress, and a default progress is known.
        binding.resetButton.isVisible = defaultProgress != -1 && value
    }

    private companion object {
        const val DEFAULT_VALUE = 0
    }
}
