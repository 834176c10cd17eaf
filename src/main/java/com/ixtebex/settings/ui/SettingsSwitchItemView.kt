/*
 * A settings row with a title, subtitle, optional icon and a switch, bound to a Boolean setting in
 * SettingsViewModel. The constructor inflates the row and copies the styled XML attributes into
 * fields: setting name, type id, dependency key and confirmation options. attach must run before
 * any toggle, because it stores the activity and view model that onToggleClicked and applyChecked
 * use later. It also loads the current value and, when dependsOnKey is set, shows the row only
 * while that other setting is true, following live updates. onToggleClicked flips the value and
 * either applies it at once or first asks in a dialog.
 */
package com.ixtebex.settings.ui

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import app.commit.SettingCommitListener as SettingCallback
import com.ixtebex.R
import app.ui.binding.SwitchRowBinding
import app.dialog2.AlertDialogRequest
import app.files.ActionClickListener
import app.keyboard.core.Callback
import androidx.fragment.app.FragmentActivity as HostActivity
import androidx.lifecycle.LifecycleOwner as ViewLifecycleOwner
import logging.ErrorLogger as Logger
import app.settings.Highlightable
import app.settings.SettingsViewModel
import app.settings.SwitchClickListener
import app.settings.SwitchTouchListener
import app.settings.SwitchUpdateAction
import com.ixtebex.R.styleable as Styleables

class SettingsSwitchItemView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), Highlightable {

  private val binding: SwitchRowBinding
  // Both lateinit fields are set only in attach; calling onToggleClicked or applyChecked before
  // that throws UninitializedPropertyAccessException.
  private lateinit var sharedViewModel: SettingsViewModel
  private lateinit var activity: HostActivity
  /** Setting type id, or `-1` if not set via XML. */
  private var settingTypeId = -1
  // Empty means the row has no dependency; attach checks for a non-empty key before observing.
  var dependsOnKey = ""
    set(value) {
      field = value
    }

  var confirmationTitle = ""
    set(value) {
      field = value
    }

  // Message displayed in confirmation dialog
  var confirmationMessage = ""
    set(value) {
      field = value
    }

  // null means never confirm. true or false means confirm only when the switch would move to that
  // value, because onToggleClicked compares it with the new checked state.
  var requireConfirmation: Boolean? = null
    set(value) {
      field = value
    }

  private var settingsName: String? = null
  override fun getSettingsName2(): String? =
    settingsName

  init {
    binding =
        SwitchRowBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.settings_switch_row, this, false).also {
                addView(it)
            }
        )
    settingTypeId = -1
    dependsOnKey = ""
    confirmationTitle = ""
    confirmationMessage = ""

    with(binding) {
      // With saving off, the framework does not restore the checked state on recreation, so the
      // shown state is whatever attach loads.
      switchView.isSaveEnabled = false
      rowLayout.isSaveEnabled = false
      // Disable default save state for the whole item
      super.setSaveEnabled(false)

      if (attrs != null) {
        val typedArray =
            context.obtainStyledAttributes(attrs, Styleables.SettingsSwitchItemView)
        // Each number is the attribute's position in the styleable array, and the second argument
        // is the default used when the attribute is absent.
        val title = typedArray.getString(11) ?: ""
        val switchIcon = typedArray.getResourceId(12, DEFAULT_VALUE)
        val subTitle = typedArray.getString(9) ?: ""
        val switchState = typedArray.getBoolean(10, false)
        val itemVisibility = typedArray.getBoolean(3, true)
        val switchVisibility = typedArray.getBoolean(8, true)
        val highlight = typedArray.getBoolean(7, true)

        val settingsName = typedArray.getString(5)
        val settingTypeId = typedArray.getInt(6, -1)
        val dependsOnKey = typedArray.getString(2)
        // hasValue separates a missing attribute (null, no confirmation) from an explicit false.
        val requireConfirmationFor =
          if (typedArray.hasValue(4)) {
            typedArray.getBoolean(4, false)
          } else null
        val confirmationTitle = typedArray.getString(1) ?: ""
        val confirmationMessage = typedArray.getString(0) ?: ""

        // Every read happens above, because the array must not be touched after recycle.
        typedArray.recycle()

        this@SettingsSwitchItemView.settingsName = settingsName
        this@SettingsSwitchItemView.settingTypeId = settingTypeId

        if (dependsOnKey != null) {
          this@SettingsSwitchItemView.dependsOnKey = dependsOnKey
        }

        requireConfirmation = requireConfirmationFor
        this@SettingsSwitchItemView.confirmationTitle = confirmationTitle
        this@SettingsSwitchItemView.confirmationMessage = confirmationMessage

        setTitle(title)
        setTitleStartIcon(switchIcon)
        setSubTitle(subTitle)
        setSwitchChecked(switchState)
        rowLayout.visibility = if (itemVisibility) VISIBLE else GONE
        if (!switchVisibility) {
          // Switch has visibility of type 'invisible' which occupies the view
          switchView.visibility = INVISIBLE
        } else {
          switchView.visibility = VISIBLE
        }
        setHighlighted(highlight)
      }
    }
  }

  // Read again on every access from settingTypeId; only the primitive Boolean class enables
  // loading and toggling.
  private val settingType: Class<*>
    get() = settingsitem.settingTypeClass(settingTypeId)

  // Logs an error on every call while the name is missing and returns null, which callers pass on
  // to the view model as it is.
  private fun getSettingsName(): String? =
      settingsName ?: run {
        Logger.logError("settingsName is required")
        null
      }

  private fun setSwitchChecked(checked: Boolean) {
    binding.switchView.isChecked = checked
  }

  override fun getHighlightView(): View =
    binding.secondDivider

  override fun isHighlightable(): Boolean =
    false

  override fun attach(
      host: HostActivity,
      viewModel: SettingsViewModel,
      owner: ViewLifecycleOwner,
      settingChangedCallback: SettingCallback,
  ): Boolean {
    activity = host
    sharedViewModel = viewModel
    // For any other type the switch keeps the state set from XML.
    if (settingType == Boolean::class.javaPrimitiveType) {
      setSwitchChecked(viewModel.getBooleanSetting(getSettingsName()))
    }
    val show = SettingsViewModel.isSettingSupported(getSettingsName())
    with(binding) {
      // root hides the whole item when unsupported, while rowLayout is driven separately by the
      // dependency, so both must be visible for the row to show.
      root.visibility = if (show) VISIBLE else GONE
      switchView.setOnTouchListener(SwitchTouchListener())
      if (dependsOnKey.isNotEmpty()) {
        // The dependency must be a Boolean setting, because each update's newValue is cast to
        // Boolean. The observer is tied to owner's lifecycle, and every attach call adds another
        // one.
        rowLayout.visibility = if (viewModel.getBooleanSetting(dependsOnKey)) VISIBLE else GONE
        viewModel.settingsLiveData.observe(
            owner,
            Observer {
              if (it.settingName == dependsOnKey) {
                rowLayout.visibility = if (it.newValue as Boolean) VISIBLE else GONE
              }
            },
        )
      }
      // The setOnClickListener overload below replaces this listener on the same rowLayout.
      rowLayout.setOnClickListener(SwitchClickListener(this@SettingsSwitchItemView, settingChangedCallback))
    }
    return show
  }

  override fun setHighlighted(highlighted: Boolean) {
    binding.firstDivider.visibility = if (highlighted) VISIBLE else GONE
  }

  override fun clearHighlight() {
    setHighlighted(false)
  }

  // Example: with requireConfirmation true and the switch off, checked becomes true and the dialog
  // opens; turning it off is applied at once. callback is notified in every case, even before the
  // dialog is answered and even for non-Boolean types.
  fun onToggleClicked(callback: SettingCallback) {
    if (settingType == Boolean::class.javaPrimitiveType) {
      // The switch is not changed yet; checked is the state it is about to take.
      val checked = !binding.switchView.isChecked

      if (requireConfirmation == checked) {
        // Preparing data for confirmation dialog
        val action = SwitchUpdateAction(this, checked)

        val factory = AlertDialogRequest.Factory.createForActivity(activity)
        factory.dialog2.setTitle(confirmationTitle)
        factory.setMessage(confirmationMessage)
        factory.setButton(
            resources.getString(R.string.yes),
            DialogInterface.BUTTON_POSITIVE,
            Callback { action.invoke() },
        )
        factory.setButton(
            resources.getString(R.string.no),
            DialogInterface.BUTTON_NEGATIVE,
            Callback {},
        )
        factory.show()
      } else {
        applyChecked(checked)
      }
    }
    callback.onSettingChanged(getSettingsName())
  }

  // Updates the switch and writes the value through the view model stored by attach.
  fun applyChecked(checked: Boolean) {
    setSwitchChecked(checked)
    sharedViewModel.setSetting(getSettingsName(), checked)
  }

  fun setConfirmationDialogMessage(message: String) {
    confirmationMessage = message
  }

  fun setOnClickListener(listener: (View) -> Unit) {
    // Replaces the listener that attach installed on rowLayout.
    binding.rowLayout.setOnClickListener(ActionClickListener(listener, 1, this))
  }

  fun setRequireConfirmationFor(requireConfirmation: Boolean?) {
    this.requireConfirmation = requireConfirmation
  }

  fun setSubTitle(title: CharSequence) {
    with(binding.subtitleText) {
      text = title
      // An empty text is GONE rather than blank, so it takes no space in the row.
      visibility = if (title.isNotEmpty()) VISIBLE else GONE
    }
  }

  fun setTitle(title: CharSequence) {
    with(binding.titleText) {
      text = title
      visibility = if (title.isNotEmpty()) VISIBLE else GONE
    }
  }

  fun setTitleStartIcon(switchIconResource: Int) {
    // Clears the other three drawable slots; resource 0, the DEFAULT_VALUE used when no icon is
    // set, removes the icon.
    binding.titleText.setCompoundDrawablesWithIntrinsicBounds(switchIconResource, 0, 0, 0)
  }

  override fun getView(): View =
    this

  companion object {
    public const val DEFAULT_VALUE = 0
  }
}
