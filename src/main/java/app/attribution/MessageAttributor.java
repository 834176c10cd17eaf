/*
 * Appends an attribution line to the text being typed when the editor's package is in
 * WHATSAPP_PACKAGES and enough words are present. attach runs a chain of early-return checks
 * (remote flag, already applied, user removal setting, blank message, premium status, editor
 * package, word limit, cursor at end, message already present). Only after all of them pass does
 * it commit the text and log the added event. appliedType records the committed type, so after one
 * success every later call returns at that check. countWords supplies the word count for the
 * second limit check.
 */
package app.attribution;

import android.view.inputmethod.EditorInfo;

import kotlin.text.StringsKt;

import com.ixtebex.billing.SubscriptionManager;
import com.ixtebex.settings.SettingsStore;

import app.analytics4.AnalyticsLogger;
import app.core.ImeService;
import app.keyboard.core.DeviceUtils;
import app.suggestions2.TypingController;
import input.EditorConnection;

import appconfig.settings.AppConfig;


import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class MessageAttributor {
    public static final Set<String> WHATSAPP_PACKAGES = ArraysKt.toSet(new String[]{"com.whatsapp", "com.whatsapp.w4b", "com.gbwhatsapp"});
    public final ImeService keyboard;
    public int wordCount;
    public AttributionType appliedType;
    public boolean voiceEnabled;
    public AttributionType attributionType;
    public AttributionType attributionVoice;
    public boolean attributionRemoved;

    public MessageAttributor(ImeService imeService) {
        this.keyboard = imeService;
    }

    /**
     * The parameter attributionType shadows the field of the same name, so every use of
     * attributionType inside this method reads the parameter.
     */
    public final void attach(AttributionType attributionType) {
        ImeService imeService = this.keyboard;
        TypingController typingController = imeService.inputLogic;
        boolean isFeatureEnabled = AppConfig.getBoolean("enable_message_attribution");
        if (!isFeatureEnabled) {
            return;
        }
        if (appliedType != null) return;

        boolean removedByUser = SettingsStore.INSTANCE.prefs.getBoolean("message_attribution_removed", false);
        if (removedByUser && AppConfig.getBoolean("message_attribution_disable_on_remove")) {
            return;
        }

        if (!attributionType.hasAttributionMessage) return;

        if (SubscriptionManager.isPremium()) return;

        EditorInfo currentInputEditorInfo = imeService.getCurrentInputEditorInfo();
        String packageName;
        // A missing editor or package name becomes the empty string, which is not in
        // WHATSAPP_PACKAGES, so the method returns.
        if (currentInputEditorInfo == null || (packageName = currentInputEditorInfo.packageName) == null) {
            packageName = "";
        }

        if (!WHATSAPP_PACKAGES.contains(packageName)) return;

        long wordLimit = AppConfig.getLong("attribution_word_limit");
        // wordCount, as it stands when attach is called, must reach the limit first; countWords
        // then checks the actual text further down.
        boolean isBelowThreshold = wordCount < wordLimit;
        if (isBelowThreshold) {
            return;
        }

        // Only attach when the cursor is at the end of the text.
        CharSequence afterCursor = typingController.connection.getTextAfterCursor(1, 0);
        // A null result stops here too.
        if (afterCursor == null || afterCursor.length() > 0) return;

        // Only the last 1024 characters before the cursor are searched and counted, so earlier
        // text does not add to the word count.
        CharSequence fullText = typingController.connection.getTextBeforeCursor(1024);
        CharSequence currentText = fullText == null ? "" : fullText;

        // When voiceEnabled is set but attributionVoice is null, this check uses the parameter,
        // yet the branch below then throws.
        AttributionType checkType = voiceEnabled && attributionVoice != null ? attributionVoice : attributionType;
        boolean alreadyAttached = StringsKt.contains(currentText, checkType.attributionMessage, false);
        if (alreadyAttached) {
            return;
        }

        if (countWords(currentText) < wordLimit) {
            return;
        }

        AttributionType useType = attributionType;
        if (voiceEnabled) {
            useType = attributionVoice;
            if (useType == null) {
                Intrinsics.throwUninitializedPropertyAccessException("attributionVoice");
                throw null;
            }
        }
        if (!useType.hasAttributionMessage) return;

        // For a message "msg" the committed text is two newlines followed by "_msg_".
        String message = "\n\n_" + useType.attributionMessage + "_";
        EditorConnection selection = typingController.connection;
        // The cursor position is saved before commitText and restored after it, so the caret goes
        // back to where it was, before the appended line.
        int cursorPosition = selection.cursorPosition;
        selection.commitText(message);
        typingController.connection.setSelection(cursorPosition, cursorPosition);
        appliedType = useType;
        AnalyticsLogger.logEvent(useType.addedEventName);
    }


    // Counts the space-separated words of the trimmed text that pass DeviceUtils.hasNonLatinCharacters.
    public static int countWords(CharSequence text) {
        CharSequence trimmed = StringsKt.trim(text);
        // For example "  a  b c " trims to "a  b c" and splits into a, b and c; text with no space
        // yields one element, so blank input gives one empty string that is still filtered.
        Pattern pattern = Pattern.compile(" +");
        pattern.getClass();
        int index = 0;
        Matcher matcher = pattern.matcher(trimmed);
        Iterable iterable;
        if (!matcher.find()) {
            iterable = CollectionsKt.listOf(trimmed.toString());
        } else {
            ArrayList list = new ArrayList<>(10);
            do {
                list.add(trimmed.subSequence(index, matcher.start()).toString());
                index = matcher.end();
            } while (matcher.find());

            list.add(trimmed.subSequence(index, trimmed.length()).toString());
            iterable = list;
        }

        ArrayList filteredWords = new ArrayList<>();
        for (Object word : iterable) {
            if (DeviceUtils.hasNonLatinCharacters((String) word)) {
                filteredWords.add(word);
            }
        }

        return filteredWords.size();
    }
}
