/*
 * Builds a dialog that tells the user how to turn off another keyboard app, and later checks
 * whether that app is gone. createGboardDialog returns null unless the device gate passes and the
 * caller's canShowDialog accepts the built DialogDisplay. The caller shows the returned display.
 * Its two buttons and its cancel listener log events tagged by where the prompt came from, then
 * call the caller's callbacks. finishGboardDisable runs as the keyboard's input view starts and
 * consumes a flag kept in local prefs.
 */
package app.gboard

import app.analytics.AnalyticsEvent
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.IBinder
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.core.content.edit
import com.ixtebex.R
import com.ixtebex.databinding.GboardPromptBinding
import com.ixtebex.settings.SettingsStore
import appconfig.settings.AppConfig
import app.dialog2.DialogDisplay
import app.core.ImeService
import setup.InputEventLogger
import setup.InputEventLogger.EventType
import app.analytics4.AnalyticsLogger
import app.keyboard.core.DeviceUtils
import app.keyboard.core.Manufacturer
import app.keyboard.core.ViewListenerBinder

/**
 * Displays an instruction dialog that guides users on turning off the Gboard app.
 */
fun createGboardDialog(
    context: Context,
    inputEventLogger: InputEventLogger,
    fromKeyboard: Boolean,
    windowToken: IBinder,
    theme: Int,
    windowGravity: Int,
    canShowDialog: (DialogDisplay) -> Boolean,
    onDialogDisplayed: (DialogDisplay) -> Unit,
    onCompleted: () -> Unit,
    onDialogCancelled: () -> Unit
): DialogDisplay? {
    // When the gate fails, nothing is inflated and no event is logged.
    if (!shouldShowXiaomiInstruction(context)) {
        return null
    }

    val binding = GboardPromptBinding.inflate(LayoutInflater.from(context))
    val rootView = binding.root

    val gboardSkipBtn = binding.gboardSkipBtn
    val instructionDontShowAgainBtn = binding.instructionDontShowAgainBtn
    val topMostLayout = binding.topmostLayout
    val gboardInstructionBody = binding.gboardInstructionBody

    // The cast assumes the topmost layout sits in a FrameLayout. Setting the gravity places the
    // card where the caller's windowGravity asks.
    val layoutParams = topMostLayout.layoutParams as FrameLayout.LayoutParams
    layoutParams.gravity = windowGravity
    topMostLayout.layoutParams = layoutParams

    // The step text names the app only when the prompt opens from the keyboard. The insets
    // callback is set up only when it opens elsewhere.
    if (fromKeyboard) {
        val instruction = context.getString(R.string.step_1_instruction_from_keyboard, context.getString(R.string.gboard))
        gboardInstructionBody.text = instruction
    } else {
        DeviceUtils.setupInsetsCallback(rootView)
    }

    val contextWrapper = ContextThemeWrapper(context, theme)
    // Because the dialog is not cancelable, back and outside taps do nothing. The cancel listener
    // below then fires only on an explicit cancel().
    val dialog = Dialog(contextWrapper, theme).apply {
        setContentView(rootView)
        setCancelable(false)
    }
    val dialogDisplay = DialogDisplay(dialog, windowToken, fromKeyboard, null, null, 248)

    // The _KB events are used from the keyboard and the _EC events otherwise. The skip button and
    // the cancel listener share the skip event.
    val skipAction = if (fromKeyboard) {
        AnalyticsEvent.DISABLE_GBOARD_SKIPPED_KB
    } else {
        AnalyticsEvent.DISABLE_GBOARD_SKIPPED_EC
    }
    val onClickAction =
        if (fromKeyboard) AnalyticsEvent.DISABLE_GBOARD_CLICKED_KB else AnalyticsEvent.DISABLE_GBOARD_CLICKED_EC
    ViewListenerBinder.setOptionalClickListener(
        instructionDontShowAgainBtn,
        GboardConfirmClickListener(onClickAction, onDialogDisplayed, dialogDisplay, onCompleted)
    )
    ViewListenerBinder.setOptionalClickListener(
        gboardSkipBtn,
        GboardCancelClickListener(skipAction, onDialogDisplayed, dialogDisplay, onDialogCancelled)
    )

    dialog.setOnCancelListener(GboardDialogCancelListener(skipAction, onDialogCancelled))

    // The opening event is logged only when canShowDialog accepts. A refusal returns null, and the
    // built dialog goes unused.
    if (canShowDialog(dialogDisplay)) {
        InputEventLogger.playWithDefaults(inputEventLogger, EventType.DISABLE_GBOARD_CLICKED)
        return dialogDisplay
    }
    return null
}

/**
 * All four checks must hold. Since && stops at the first false, the install lookup runs only after
 * the maker, API level and remote flag pass.
 */
fun shouldShowXiaomiInstruction(context: Context): Boolean {
    return Manufacturer.CompanionClass.getCurrent() == Manufacturer.XIAOMI
        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM
        && AppConfig.getBoolean("xiaomi_disable_gboard_instruction")
        && DeviceUtils.hasGboardInstalled(context)
}

fun finishGboardDisable(imeService: ImeService, info: EditorInfo) {
    // While the settings app is the bound editor, the flag is kept, so the check waits until the
    // user is back in another app.
    if (info.packageName == "com.android.settings") {
        return
    }
    val prefs: SharedPreferences = SettingsStore.INSTANCE.localPrefs
    val clickedFromKb = prefs.getBoolean("disable_gboard_turn_off_clicked_from_kb", false)
    if (clickedFromKb) {
        // The flag is removed before the install check. Completion is then logged at most once per
        // flag, and the flag is gone even if the app is still installed.
        prefs.edit {
            remove("disable_gboard_turn_off_clicked_from_kb")
        }
        if (!DeviceUtils.hasGboardInstalled(imeService)) {
            AnalyticsLogger.logEvent(AnalyticsEvent.DISABLE_GBOARD_COMPLETED_KB)
        }
    }
}
