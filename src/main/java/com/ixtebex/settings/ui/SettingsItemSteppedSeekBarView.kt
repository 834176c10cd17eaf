/*
 * A settings row whose seek bar snaps to a fixed number of steps, with a small dot view marking
 * each inner step. The constructor inflates the card, reads the XML attributes, sets the seek bar
 * maximum from the named setting's step count and creates the dots; onLayout then slides each dot
 * along the track to its step. attach loads the current value from the view model, keeps the
 * stored value in lastSavedProgress, and installs the change and reset listeners. The reset label
 * shows only once a stored value is known and the progress differs from it.
 */
package com.ixtebex.settings.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.commit.SettingCommitListener as SettingCallback
import com.ixtebex.R
import com.ixtebex.settings.SeekBarSetting
import app.ui.binding.SeekBarCardBinding
import androidx.fragment.app.FragmentActivity as HostActivity
import androidx.lifecycle.LifecycleOwner as ViewLifecycleOwner
import app.settings.SettingsViewModel
import app.settings.SteppedSeekBarListener
import app.settings.SteppedSeekBarResetListener

class SettingsItemSteppedSeekBarView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    SeekBarSettingView(context, attrs, defStyleAttr) {

  private val binding: SeekBarCardBinding
  private val stepViews = ArrayList<View>()
  // Baseline for the reset label: -1 means no stored value is known yet, and setResetVisible keeps
  // the label hidden while it is -1.
  @JvmField var lastSavedProgress = -1

  init {
    settingType = -1
    binding =
        SeekBarCardBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.settings_seekbar_with_border_and_steps, this, false)
                .also { addView(it) }
        )
    with(binding) {
      if (attrs != null) {
        val settingsAttrs = SeekBarSettingsAttrs.AttrsReader.fromAttributes(context, attrs)
        val settingName = settingsAttrs.settingName
        setSettingNameAttr(settingName)
        setSettingTypeAttr(settingsAttrs.settingType)
        // Positions run from 0 to steps-1, so 5 steps give max 4; this must precede the dot
        // drawing, whose loop bound reads max.
        seekBar.max = stepCountFor(settingName) - 1
        drawStepIndicatorsWorkOnlyWhenAddedProgrammatically(context)
        setTitle(settingsAttrs.title)
        setSubTitle(settingsAttrs.subTitle)
        visibility = if (settingsAttrs.itemVisibility) VISIBLE else GONE
        setProgress(settingsAttrs.seekBarProgress)
        controlLayout.visibility = if (settingsAttrs.showSeekBar) VISIBLE else GONE
        setResetVisible(settingsAttrs.showDefaultButton)
        setHighlighted(settingsAttrs.showDivider)
      }
      super.disableSaveState()
      leftLabel.isSaveEnabled = false
    }
  }

  // Any other name, null included, throws IllegalStateException, so the view cannot be built for a
  // setting without a branch here.
  private fun stepCountFor(settingsName: String?): Int =
      when (settingsName) {
        "key_font_size_multiplier" -> SeekBarSetting.SCALE_STEPS.size
        else ->
            error(
                "No step count defined for settingsName=$settingsName. " +
                    "Add a branch in SettingsItemSteppedSeekBarView.stepCountFor()."
            )
      }

  // For max 4 this creates dots tagged 1, 2 and 3; each is pinned to the seek bar's start and
  // vertical centre, so onLayout only has to shift it sideways, and the tag holds the step index
  // it reads back.
  private fun drawStepIndicatorsWorkOnlyWhenAddedProgrammatically(context: Context) {
    val density = context.resources.displayMetrics.density
    val dotSizePx = (DOT_DP * density).toInt()
    // One dot per inner step; the first and last positions are the track ends.
    for (i in 1 until binding.seekBar.max) {
      val dot =
          View(context).apply {
            background = context.getDrawable(R.drawable.stepped_seekbar_step_dot)
            layoutParams =
                ConstraintLayout.LayoutParams(dotSizePx, dotSizePx).apply {
                  topToTop = binding.seekBar.id
                  bottomToBottom = binding.seekBar.id
                  startToStart = binding.seekBar.id
                }
            tag = i
          }
      binding.controlLayout.addView(dot)
      stepViews.add(dot)
    }
  }

  // The thumb's centre cannot pass half a thumb inside the padding, so the track is measured
  // between those points. Example: left 0, padding 16 per side, thumb 20 wide, right 316 give
  // trackLeft 26 and trackWidth 264; with max 4 each step is 66, so dot 2 is centred at 158.
  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    super.onLayout(changed, l, t, r, b)
    val seekBar = binding.seekBar
    // Without a thumb drawable there is no centre reference, and the dots stay where their
    // constraints put them.
    val thumb = seekBar.thumb ?: return
    val thumbHalfWidth = thumb.intrinsicWidth / 2f
    val trackLeft = seekBar.left.toFloat() + seekBar.paddingLeft + thumbHalfWidth
    val trackWidth = seekBar.right - seekBar.paddingRight - thumbHalfWidth - trackLeft
    // Skips layout passes before the seek bar has a width, and avoids dividing by a zero max.
    if (trackWidth <= 0 || seekBar.max <= 0) {
      return
    }
    val stepWidth = trackWidth / seekBar.max
    stepViews.forEach { dot ->
      val index = dot.tag as Int
      // Subtracting the dot's own left and half its width puts the dot's centre, not its edge, on
      // the step position.
      dot.translationX = trackLeft + index * stepWidth - dot.left - dot.width / 2f
    }
  }

  override fun getSeekBar(): SeekBar =
    binding.seekBar

  override fun getTitleView(): TextView =
    binding.rightLabel

  override fun getSubTitleView(): TextView =
    binding.centerLabel

  // This row has no highlight view.
  override fun getHighlightView(): View? =
    null

  override fun getDivider(): View =
    binding.spacerView

  override fun getItemContainer(): ConstraintLayout =
    binding.panelLayout

  override fun getSeekBarContainer(): ConstraintLayout =
    binding.controlLayout

  // Only an Int setting loads values: progress comes from getSeekBarValue and the baseline from
  // getIntSetting. Returns whether the setting is supported, and the row is hidden when it is not.
  override fun attach(
      host: HostActivity,
      viewModel: SettingsViewModel,
      owner: ViewLifecycleOwner,
      settingChangedCallback: SettingCallback,
  ): Boolean {
    if (getSettingType() == Int::class.javaPrimitiveType) {
      setProgress(viewModel.getSeekBarValue(getSettingsName()))
      lastSavedProgress = viewModel.getIntSetting(getSettingsName())
    }

    val show = SettingsViewModel.isSettingSupported(getSettingsName())
    visibility = if (show) VISIBLE else GONE

    with(binding) {
      seekBar.setOnSeekBarChangeListener(
          SteppedSeekBarListener(viewModel, this@SettingsItemSteppedSeekBarView, settingChangedCallback)
      )
      leftLabel.setOnClickListener(
          SteppedSeekBarResetListener(this@SettingsItemSteppedSeekBarView, settingChangedCallback)
      )
      // Runs after setProgress above, so a freshly attached row whose progress matches the stored
      // value starts with the reset label hidden.
      setResetVisible(seekBar.progress != lastSavedProgress)
    }
    return show
  }

  // The caller's flag is ANDed with having a stored value, so calls made before attach sets
  // lastSavedProgress keep the label hidden.
  fun setResetVisible(visible: Boolean) {
    val show = lastSavedProgress != -1 && visible
    binding.leftLabel.visibility = if (show) VISIBLE else GONE
  }

  companion object {
    /**
     * Dot diameter in dp; at density 2.0 this becomes 12 px.
     */
    private const val DOT_DP = 6f
  }
}
