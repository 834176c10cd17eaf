/*
 * Handles three kinds of click, chosen by the kind and the target/payload pair given at
 * construction: kind 0 applies a language picked in the chooser list, kind 1 pastes clipboard text
 * into an edit field, and any other kind submits a search bar's text to a translation view. For
 * kind 0 the chooser is hidden and the language switched through LanguageModeController, and the
 * resulting state is then read back to log analytics and one session record that matches the
 * current keyboard layout. Target and payload are cast only at click time, so they must match the
 * kind.
 */
package syredor;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.analytics.AnalyticsEvent;

import kotlin.text.StringsKt;

import app.ui.binding.SearchBarBinding;

import kotlin.NoWhenBranchMatchedException;

import com.ixtebex.translation.TranslationView;

import app.core.ImeService;

import app.inputmode.KeyboardLayout;
import app.inputmode.LanguageModeController;

import app.obdelia.InputMode;

import app.keyboard.mode.LanguageSwitch;

import analytics2.KeyboardSessionLog;
import analytics2.SessionLogger;

import app.analytics4.AnalyticsLogger;

import logging.EventLogger;

public final class ClickAction implements View.OnClickListener {
    /**
     * Untyped on purpose of the dispatch: onClick casts target and payload as LanguageAdapter and
     * InputMode for kind 0, View and EditText for kind 1, and SearchBarBinding and TranslationView
     * otherwise.
     */
    public final Object target;
    public final int kind;
    public final Object payload;

    public ClickAction(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Stays null unless the kind 1 branch finds clip text; no other branch reads it.
        String str = null;
        switch (this.kind) {
            case 0:
                LanguageAdapter adapter = (LanguageAdapter) target;
                InputMode item = (InputMode) payload;
                InputSyreDor inputSyreDor = adapter.menu;
                inputSyreDor.hide();
                ImeService imeService = inputSyreDor.service;
                LanguageModeController.switchLanguage(item, imeService, LanguageSwitch.Source.KEYBOARD_CHOOSER_DIALOG);
                // Read after the switch, so it reflects the newly chosen mode and drives every
                // label logged below.
                boolean isLatinTypingActive = LanguageModeController.isLatinTypingActive();
                String str2 = isLatinTypingActive ? "native" : "english";
                AnalyticsLogger.logSettingChange("language", str2);
                AnalyticsEvent languageChange = AnalyticsEvent.LANGUAGE_CHANGE;
                String languageName = !isLatinTypingActive ? "Malayalam" : "English";
                AnalyticsLogger.logItemEvent(languageChange, languageName, null);
                AnalyticsEvent languageToggle = AnalyticsEvent.LANGUAGE_TOGGLE;
                InputMode currentMode = InputMode.InputModeCompanion.resolveSelectedMode();
                EventLogger.logEvent(languageToggle, "mode", currentMode.getRawAnalyticsUIEvent());
                // Each of the three layouts logs its own event and session record; any other value
                // throws NoWhenBranchMatchedException.
                KeyboardLayout currentMode1 = LanguageModeController.currentMode;
                switch (currentMode1) {
                    case LATIN:
                        // In the Latin layout, active Latin typing is logged as a transliteration
                        // change, otherwise as an English change.
                        AnalyticsEvent analyticsEvent = isLatinTypingActive ? AnalyticsEvent.LANGUAGE_CHANGE_TRANSLITERATION : AnalyticsEvent.LANGUAGE_CHANGE_ENGLISH;
                        String str4 = !isLatinTypingActive ? "Native" : "English";
                        AnalyticsLogger.logItemEvent(analyticsEvent, str4, null);
                        SessionLogger.onSessionData(new KeyboardSessionLog.LatinLanguageToggle(isLatinTypingActive));
                        return;
                    case HANDWRITING:
                        AnalyticsLogger.logItemEvent(AnalyticsEvent.LANGUAGE_CHANGE_HANDWRITING, !isLatinTypingActive ? "Native" : "English", null);
                        SessionLogger.onSessionData(new KeyboardSessionLog.HandwritingLanguageToggle(isLatinTypingActive));
                        return;
                    case NATIVE_LAYOUT:
                        AnalyticsLogger.logItemEvent(AnalyticsEvent.LANGUAGE_CHANGE_NATIVE_LAYOUT, !isLatinTypingActive ? "Native" : "English", null);
                        SessionLogger.onSessionData(new KeyboardSessionLog.NativeLayoutLanguageToggle(isLatinTypingActive));
                        return;
                    default:
                        throw new NoWhenBranchMatchedException();
                }

            case 1:
                View anchorView = (View) target;
                TextView text2 = (EditText) payload;

                Context context = anchorView.getContext();
                Object systemService = context.getSystemService("clipboard");
                // A service that is not a ClipboardManager is treated as no clipboard, which
                // leaves str null.
                ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
                if (clipboardManager != null) {
                    final ClipData primaryClip = clipboardManager.getPrimaryClip();
                    if (primaryClip != null) {
                        // Only the first item of the primary clip is read; an item without text
                        // also leaves str null.
                        ClipData.Item itemAt = primaryClip.getItemAt(0);
                        if (itemAt != null) {
                            CharSequence text = itemAt.getText();
                            if (text != null) {
                                str = text.toString();
                            }
                        }
                    }
                }
                // On null, or when it is blank, a toast is shown and the field keeps its text.
                if (str == null || StringsKt.isBlank(str)) {
                    String clipAdded = "No clip found";
                    Toast.makeText(anchorView.getContext(), clipAdded, Toast.LENGTH_SHORT).show();
                } else {
                    // Trimmed before use, so "  abc \n" is pasted as "abc"; setText replaces the
                    // field's whole text rather than inserting at the cursor.
                    String pasted = StringsKt.trim(str).toString();
                    text2.setText(pasted);
                }

                return;

            default:
                SearchBarBinding searchBarBinding = (SearchBarBinding) target;
                TranslationView translationView = (TranslationView) payload;
                // Delegates to the static helper with both the translation view and the binding
                // that holds the search field.
                TranslationView.submitEditText(translationView, searchBarBinding);
                return;
        }
    }
}
