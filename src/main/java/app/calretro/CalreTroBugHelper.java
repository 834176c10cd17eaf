/*
 * Detects and reacts to a keyboard-switch problem on Xiaomi devices at API level 35 or later,
 * keeping its counters in SettingsStore's local SharedPreferences. recordSwitchBugDetected raises
 * the occurrence count, and recordDialogShown raises the shown count and remembers the occurrence
 * count at that moment. maybeShowSwitchDialog reads all three values to decide whether to act.
 * When it acts, either the gboard callback does the work or an AlertDialog builder is assembled
 * and handed to its last callback. onInputStarted runs that check only on the first input start,
 * then logs an analytics event when the focused editor is the MIUI bug-report form.
 */
package app.calretro;

import errors.ErrorReporter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.about.listeners.MultiActionClickListener;
import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.core.ImeService;
import app.keyboard.core.Manufacturer;
import app.keyboard.core.ViewListenerBinder;
import app.stickers.importing.ViewClickAction;
import app.work.WorkSpecLoader;

import appconfig.settings.AppConfig;

import kotlin.text.StringsKt;

import androidx.viewbinding.ViewBindings;

import com.ixtebex.settings.SettingsStore;

import kotlin.collections.SetsKt;

import promoted.apps.KeyboardApp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import serialization.DescriptorFactory;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public final class CalreTroBugHelper {

    public static boolean isSwitchBugFixEnabled = true;

    /**
     * True until the first onInputStarted call, so the dialog check there runs only on that first
     * call unless something sets it back.
     */
    public static boolean isFirstInputPending = true;

    /**
     * Chooses which MIUI feedback event onInputStarted logs; onInputStarted resets it to false at
     * the end of every call.
     */
    public static boolean dialogShownThisSession;

    public static boolean switchCheckScheduled;

    public static boolean switchMarkerSet;

    public static final Set<KeyboardApp> unsupportedKeyboards = SetsKt.setOf(
            new KeyboardApp[]{KeyboardApp.GBOARD, KeyboardApp.SWIFTKEY, KeyboardApp.FACEMOJI, KeyboardApp.EMOJI_FONT_KEYBOARD});

    public static final Set<String> blockedPaymentApps = SetsKt.setOf(
            new String[]{
                    "com.phonepe.app",
                    "com.google.android.apps.nbu.paisa.user",
                    "com.google.android.apps.nbu.paisa.merchant",
                    "com.mobikwik_new",
                    "in.org.npci.upiapp",
                    "net.one97.paytm",
                    "com.samsung.android.spay",
                    "com.hdfcbank.payzapp",
                    "com.freecharge.android",
                    "money.super.payments",
                    "com.postpe.app"
            }
    );

    /**
     * Counts one more showing and stores the current occurrence count, which maybeShowSwitchDialog
     * compares against so the dialog waits for a new occurrence; e.g. occurred 2 and shown 0
     * become shown 1 with last-shown-at 2.
     */
    public static void recordDialogShown() {
        SettingsStore settings = SettingsStore.INSTANCE;
        int occurredCount = settings.localPrefs.getInt("keyboard_switch_bug_occurred_count", 0);
        SharedPreferences prefs = settings.localPrefs;
        prefs.getClass();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("keyboard_switch_bug_dialog_shown_count", settings.localPrefs.getInt("keyboard_switch_bug_dialog_shown_count", 0) + 1);
        editor.putInt("keyboard_switch_bug_dialog_last_shown_at_times", occurredCount);
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following getInt already sees the new counts.
        editor.apply();
    }

    /**
     * Counts one occurrence of the bug, clears the switched-marker preference and logs the
     * detection event; at least two occurrences are needed before maybeShowSwitchDialog can show
     * anything.
     */
    public static void recordSwitchBugDetected() {
        SettingsStore settings = SettingsStore.INSTANCE;
        SharedPreferences prefs = settings.localPrefs;
        prefs.getClass();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("keyboard_switch_bug_switched_marker", false);
        editor.putInt("keyboard_switch_bug_occurred_count", settings.localPrefs.getInt("keyboard_switch_bug_occurred_count", 0) + 1);
        editor.apply();
        AnalyticsLogger.logEvent(AnalyticsEvent.KB_SWITCH_BUG_DETECTED);
    }

    /**
     * Tries the dialog before inspecting the editor, and resets the session flags last so the
     * analytics choice still sees the value from before this call.
     */
    public static final void onInputStarted(ImeService imeService) {
        if (isFirstInputPending) {
            // Passes this service as the context and builds callbacks bound to it; the report
            // callback shows the auto-switch report dialog through the service's dialog manager.
            maybeShowSwitchDialog(imeService, new DescriptorFactory(1, imeService), new ShowReportDialogAction(imeService), new WorkSpecLoader(2, imeService));
        }
        EditorInfo editorInfo = imeService.getCurrentInputEditorInfo();
        if (editorInfo != null && Intrinsics.areEqual(editorInfo.packageName, "com.miui.bugreport")) {
            CharSequence hintText = editorInfo.hintText;
            // The third argument makes the match ignore case.
            if (hintText != null && StringsKt.contains(hintText, "Describe the issue you've encountered", true)) {
                AnalyticsLogger.logEvent(dialogShownThisSession ? AnalyticsEvent.KB_SWITCH_DIALOG_MIUI_FEEDBACK_KB_OPEN : AnalyticsEvent.MIUI_FEEDBACK_KB_OPEN);
            }
        }

        dialogShownThisSession = false;
        isFirstInputPending = false;
    }

    /**
     * Returns true when it acted, either because the gboard check returned true or because a
     * builder was handed to onDismissed; returns false on other devices, when the limits or config
     * flags block it, or when a required view is missing.
     */
    public static final boolean maybeShowSwitchDialog(
            Context context,
            Function0 gboardCheck,
            Function0 onReportBug,
            Function1 onDismissed) {

        Manufacturer.CompanionClass companion = Manufacturer.Companion;
        companion.getClass();

        // Only Xiaomi devices at API level 35 or higher go further.
        if (Manufacturer.Companion.getCurrent() == Manufacturer.XIAOMI && Build.VERSION.SDK_INT >= 35) {
            SettingsStore settings = SettingsStore.INSTANCE;
            // Shown at most twice, and only when the bug recurred since the last showing.
            if (settings.localPrefs.getInt("keyboard_switch_bug_dialog_shown_count", 0) < 2) {
                int occurredCount = settings.localPrefs.getInt("keyboard_switch_bug_occurred_count", 0);
                // The default of -1 lets the first comparison pass. Example: occurred 3 with last
                // shown at 2 goes on; occurred 2 with last shown at 2 is skipped.
                if (occurredCount >= 2 && occurredCount != settings.localPrefs.getInt("keyboard_switch_bug_dialog_last_shown_at_times", -1)) {

                    // With this remote flag on, the gboard callback alone decides; if it returns
                    // false nothing is recorded, and the else-if keeps the report dialog below
                    // from being tried.
                    if (AppConfig.getBoolean("xiaomi_disable_gboard_instruction")) {
                        if (((Boolean) gboardCheck.invoke()).booleanValue()) {
                            recordDialogShown();
                            AnalyticsLogger.logEvent(AnalyticsEvent.DISABLE_GBOARD_DIALOG_SHOWN_KB);
                            return true;
                        }
                    } else if (AppConfig.getBoolean("show_xiaomi_android_15_keyboard_switch_report_dialog")) {
                        // Recorded before the layout is inflated, so a missing view below still
                        // uses up one of the two allowed showings.
                        recordDialogShown();
                        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, 2132148600));
                        View inflated = LayoutInflater.from(context).inflate(2131624172, null, false);

                        // Each required child is looked up in turn and, if absent, reported with
                        // its resource name before returning false.
                        Button btnDone = (Button) ViewBindings.findChildViewById(inflated, 2131427577);
                        if (btnDone == null) {
                            ErrorReporter.report("Missing required view with ID: " + inflated.getResources().getResourceName(2131427577));
                            return false;
                        }

                        Button btn = (Button) ViewBindings.findChildViewById(inflated, 2131427605);
                        if (btn == null) {
                            ErrorReporter.report("Missing required view with ID: " + inflated.getResources().getResourceName(2131427605));
                            return false;
                        }

                        TextView message = (TextView) ViewBindings.findChildViewById(inflated, 2131427762);
                        if (message == null) {
                            ErrorReporter.report("Missing required view with ID: " + inflated.getResources().getResourceName(2131427762));
                            return false;
                        }

                        // The layout root is treated as a FrameLayout and becomes both the
                        // dialog's view and a click target wrapping onReportBug.
                        FrameLayout letsGetStarted = (FrameLayout) inflated;

                        TextView title = (TextView) ViewBindings.findChildViewById(inflated, 2131428940);
                        if (title == null) {
                            ErrorReporter.report("Missing required view with ID: " + inflated.getResources().getResourceName(2131428940));
                            return false;
                        }

                        letsGetStarted.setOnClickListener(new ViewClickAction(2, onReportBug));

                        title.setText(context.getString(2132083026, context.getString(2132082729)));
                        message.setText(context.getString(2132083025, context.getString(2132082729)));
                        // The done button runs onReportBug through ReportDialogClickListener.
                        ViewListenerBinder.setOptionalClickListener(btnDone, new ReportDialogClickListener(onReportBug));
                        ViewListenerBinder.setOptionalClickListener(btn, new MultiActionClickListener(context, onReportBug, 1));
                        builder.setView(letsGetStarted);
                        // Nothing is shown here; onDismissed receives the builder and must create
                        // and show the dialog itself.
                        onDismissed.invoke(builder);
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
