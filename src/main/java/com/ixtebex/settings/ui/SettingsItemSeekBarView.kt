/*
 * Seek bar settings row built on SeekBarWithLabels: the getter overrides hand the base class the
 * views of an inflated panel, and the label progress values come from a resource array. init reads
 * the XML attributes through SeekBarSettingsAttrs.AttrsReader and applies them to the base class
 * and views. attach() loads the stored progress and default for Int settings, hides the row when
 * unsupported, and gives the seek bar, the reset label and the labels listeners that each report
 * to the callback. The reset label, leftLabel, shows only while a default is known and the
 * progress differs from it.
 */
package com.ixtebex.settings.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.commit.SettingCommitListener as SettingsCallback
import com.ixtebex.R
import app.ui.binding.CounterLayoutBinding
import app.ui.binding.SeekBarPanelBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner as ViewLifecycleOwner
import app.settings.MultiActionClickListener
import app.settings.SeekBarNameReporter
import app.settings.SeekBarWithLabels
import app.settings.SettingsSeekBarListener
import app.settings.SettingsViewModel

class SettingsItemSeekBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SeekBarWithLabels(context, attrs, defStyleAttr) {

    private val binding: SeekBarPanelBinding

    override fun getSubTitleView(): TextView =
        binding.centerLabel

    override fun getSeekBarContainer(): ConstraintLayout =
        binding.controlLayout

    override fun getItemContainer(): ConstraintLayout =
        binding.panelLayout

    override fun getTitleView(): TextView =
        binding.rightLabel

    override fun getSeekBar(): SeekBar =
        binding.seekBar

    override fun getDivider(): View =
        binding.spacerView

    override fun getHighlightView(): View? =
        null

    override fun getSeekBarLabels(): CounterLayoutBinding =
        binding.includedControls

    /**
     * Reads the array from resources again on every call and hands it to the base class as the
     * progress of each label.
     */
    override fun getSeekBarLabelProgresses(): IntArray = run {
        resources.getIntArray(R.array.seekbar_select_values)
    }

    // Variable to store the default progress
    @JvmField var defaultProgress: Int = -1


    init {
        val wrapper =
            LayoutInflater.from(context).inflate(R.layout.setting_seekbar_panel, this, false).also {
                addView(it)
            }

        binding = SeekBarPanelBinding.bind(wrapper)

        if (attrs != null) {
            // Inside apply, the values read from XML are copied into the base class's setting name
            // and type and then applied to the views.
            SeekBarSettingsAttrs.AttrsReader.fromAttributes(context, attrs).apply {
                settingNameAttr = settingName
                settingTypeAttr = this.settingType
                setTitle(this.title)
                setSubTitle(this.subTitle)
                isVisible = this.itemVisibility
                setProgress(this.seekBarProgress)
                seekBarContainer.isVisible = this.showSeekBar
                // defaultProgress is still -1 here, so this call hides the reset label even when
                // showDefaultButton is true.
                setResetVisibility(this.showDefaultButton)
                setHighlighted(this.showDivider)
            }
        }
        labelSlots.value
        binding.leftLabel.isSaveEnabled = false
    }

    override fun attach(
        deckState: FragmentActivity?,
        viewModel: SettingsViewModel,
        shouldHighLightOwner: ViewLifecycleOwner,
        callback: SettingsCallback
    ): Boolean {
        // Only Int-typed settings load stored values; any other type keeps the XML progress, and
        // defaultProgress stays -1, so the reset label never shows.
        when (getSettingType()) {
            Int::class.java -> {
                // Set the progress and the default progress fetched from the viewModel
                setProgress(viewModel.getSeekBarValue(settingsName))
                defaultProgress = viewModel.getIntSetting(settingsName)
            }
        }
        val isSupported = SettingsViewModel.isSettingSupported(settingsName)
        this.isVisible = isSupported

        seekBar.setOnSeekBarChangeListener(SettingsSeekBarListener(viewModel, this, callback))

        binding.leftLabel.setOnClickListener(MultiActionClickListener(this, 0, callback))
        // For example, progress 5 with defaultProgress 3 shows the reset label, while progress 3
        // hides it.
        setResetVisibility(seekBar.progress != defaultProgress)

        setLabelClickListeners(SeekBarNameReporter(callback, this))

        // Highlight the seekBarLabel corresponding to the current seekbar progress of seekbar.
        highlightSelectedLabel(seekBar.progress)

        return isSupported
    }

    fun setResetVisibility(value: Boolean) {
        // Reset button should be visible if seekBar progress is modified i.e.,
        // progress != defaultProgress, and a default progress is known.
        binding.leftLabel.isVisible = defaultProgress != -1 && value
    }

    private companion object {
        const val DEFAULT_VALUE = 0
    }
}
