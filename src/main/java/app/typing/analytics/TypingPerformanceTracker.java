/*
 * Tracks one typing session at a time through the static session field and reports it as a JSON
 * POST when the input view finishes. Code inputs and the singleton voice, handwriting and other
 * actions go through updateTypingMode. That method marks the session as typed, classifies the
 * input as a TypingMode and merges successive modes into a MIXED variant. onCodeInput also counts
 * keystrokes, backspaces and custom-font emoji. sendSessionAnalytics snapshots and clears the
 * session, derives the final mode, and sends a payload only when a sampling config accepts that
 * mode. Every entry point returns early while session is null.
 */
package app.typing.analytics;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import app.fonts2.FontStore;
import app.inputmode.KeyboardLayout;
import app.inputmode.LanguageModeController;
import app.keyboard.core.GsonHolder2;
import app.keyboard.core.KeyedCache;
import app.net.json.FixedTimeoutRetryPolicy;
import app.net.json.JsonObjectRequest;
import app.net.json.ServiceLocator;
import app.storage.ElapsedDays;
import com.android.volley.Request;
import com.squareup.moshi.Types;
import kotlin.collections.SetsKt;
import kotlin.collections.builders.MapBuilder;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import timber.log.Timber;
import java.util.Map;
import app.text.TextSource;
import app.voice2.VoiceRecognitionLanguage;
import appconfig.settings.AppConfig;

import com.ixtebex.analytics.common.SamplingConfig;
import com.ixtebex.settings.SettingsStore;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

public final class TypingPerformanceTracker {
    // Reads the sampling configs as a JSON list of SamplingConfig
    public static final KeyedCache<List<SamplingConfig>> samplingConfigs = new KeyedCache<>(
            GsonHolder2.serializer.adapter(Types.newParameterizedType(List.class, SamplingConfig.class)));
    /**
     * onCodeInput accepts these code points even when they are not positive. updateTypingMode
     * treats them like word separators when deciding whether to keep a mode that has no dedicated
     * layout.
     */
    public static final Set<Integer> imeCodes = SetsKt.setOf(new Integer[]{-5, 10, -12});
    /**
     * Typo tracker for the current session. updateTypingMode sets it to null for any input that is
     * not a code input typed with transliteration disabled. sendSessionAnalytics reads its counts
     * when it is non-null.
     */
    public static TypoTracker wordBuffer = null;
    /**
     * The running session, null between sessions. sendSessionAnalytics nulls it before building
     * the report, so each session is reported at most once.
     */
    public static SessionData session = null;

    /**
     * Records one key input. It updates the typing mode first, then the keystroke and backspace
     * counters, the typo tracker and the custom-font emoji flag.
     */
    public static void onCodeInput(int codePoint, TextSource textSource) {
        // && binds tighter than ||, so the method returns when there is no session, or when
        // codePoint is zero or negative and not in imeCodes. For example, -12 passes and -3
        // returns.
        if (session == null || codePoint <= 0 && !imeCodes.contains(codePoint)) {
            return;
        } else {
            Timber.Forest.d("Code input: %s", Integer.valueOf(codePoint));
        }

        // This runs before the typo-tracker step below because it may set wordBuffer to null, and
        // the backspace branch must see that result.
        updateTypingMode(textSource, new InputAction.CodeInput(codePoint));

        SessionData sessionData = session;

        if (sessionData != null) {
            sessionData.keyStrokeCount++;
        }

        // A code point of -5 is counted in the session's backspaceCount. When the current text is
        // non-empty, it is also counted in the typo tracker.
        if (codePoint == -5) {
            SessionData sessionData2 = session;

            if (sessionData2 != null) {
                sessionData2.backspaceCount++;
            }

            String text = textSource.getText();
            if (text.length() > 0) {
                TypoTracker typoTracker = wordBuffer;
                if (typoTracker != null) {
                    // A new entry holding the current text starts when there is no entry yet or
                    // the last one is done clearing. Otherwise the backspace is added to the open
                    // entry, so a run of backspaces accumulates in one entry.
                    TypoTracker.TypoEntry typoEntry = typoTracker.typoEntries.lastOrNull();

                    if (typoEntry == null || typoEntry.doneClearing) {
                        typoTracker.typoEntries.addLast(new TypoTracker.TypoEntry(text));
                    } else {
                        typoEntry.backspaceCount++;
                    }

                    typoTracker.previousChar = typoTracker.previousChar == null && text.length() != 0 ? Character.valueOf(text.charAt(text.length() - 1)) : null;
                }
            }
        }

        // The code point is cast to one char and passed through FontStore.formatText. If any
        // resulting char is emoji by WordCounter.isEmojiChar, the session is flagged, and
        // sendSessionAnalytics later reports the mode as MIXED.
        if (FontStore.fontsLoaded) {
            String formattedText = FontStore.formatText(String.valueOf((char) codePoint));
            for (int i = 0; i < formattedText.length(); i++) {
                if (WordCounter.isEmojiChar(formattedText.charAt(i))) {
                    SessionData sessionData3 = session;
                    if (sessionData3 != null) {
                        sessionData3.hasUsedEmojiCustomFont = true;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Marks the session as typed, classifies the action into a TypingMode and merges it with the
     * previous mode. It then feeds the typo tracker or drops it.
     */
    public static void updateTypingMode(TextSource textSource, InputAction inputAction) {
        if (session == null) {
            return;
        }

        TypingMode typingMode;
        Timber.Forest.d("Type action: %s", inputAction);
        SessionData sessionData = session;

        if (sessionData != null) {
            sessionData.hasTyped = true;
        }

        if (sessionData != null) {
            typingMode = sessionData.typingMode;
        } else {
            typingMode = null;
        }

        boolean isCodeInput = inputAction instanceof InputAction.CodeInput;

        // Example: with the previous mode VOICE_ENGLISH, a code point found in wordSeparators
        // leaves the mode unchanged. The same input after LATIN_ENGLISH is classified normally.
        // Arrays.binarySearch needs wordSeparators sorted in ascending order to find a match.
        if (isCodeInput
                && (imeCodes.contains(((InputAction.CodeInput) inputAction).codePoint) || Arrays.binarySearch(SettingsStore.INSTANCE.keyboardSettings.editorInfo.wordSeparators, ((InputAction.CodeInput) inputAction).codePoint) >= 0)
                && typingMode != null && typingMode.getDoesNotHaveDedicatedLayout()) {
            // The typing mode is kept for these inputs since they can come from
            // layouts without a dedicated keyboard, such as voice or gesture typing.
        } else {

            TypingMode currentTypingMode;
            if (isCodeInput) {
                // Code inputs take their mode from the active layout. On the Latin layout, loaded
                // custom fonts take priority over the isManglishActive check. A new KeyboardLayout
                // value reaches the default branch and throws, so it must be added here.
                KeyboardLayout keyboardLayout = LanguageModeController.currentLayout;
                switch (keyboardLayout) {
                    case LATIN:
                        currentTypingMode = FontStore.fontsLoaded
                                ? TypingMode.CUSTOM_FONT
                                : LanguageModeController.isManglishActive()
                                ? TypingMode.LATIN_NATIVE
                                : TypingMode.LATIN_ENGLISH;
                        break;
                    case HANDWRITING:
                        currentTypingMode = TypingMode.HANDWRITING;
                        break;
                    case NATIVE_LAYOUT:
                        currentTypingMode = TypingMode.NATIVE_LAYOUT;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else if (inputAction.equals(InputAction.SyleDexAction.INSTANCE)) {
                currentTypingMode = TypingMode.GESTURE_TYPING;
            } else if (inputAction.equals(InputAction.HandwritingAction.INSTANCE)) {
                currentTypingMode = TypingMode.HANDWRITING;
            } else {
                // Non-code actions match only their INSTANCE singletons, because those classes
                // keep Object.equals. Any other action or instance throws.
                if (!inputAction.equals(InputAction.VoiceAction.INSTANCE)) {
                    throw new NoWhenBranchMatchedException();
                }

                // Voice input takes its mode from the configured voice typing language, not from
                // the keyboard layout.
                VoiceRecognitionLanguage voiceRecognitionLanguage = SettingsStore.INSTANCE.keyboardSettings.voiceTypingLanguage;

                switch (voiceRecognitionLanguage) {
                    case ENGLISH:
                        currentTypingMode = TypingMode.VOICE_ENGLISH;
                        break;
                    case NATIVE:
                        currentTypingMode = TypingMode.VOICE_NATIVE;
                        break;
                    case ROMANIZED:
                        currentTypingMode = TypingMode.VOICE_ROMANIZED;
                        break;
                    case OTHER:
                        currentTypingMode = TypingMode.VOICE_OTHER;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }

            // The previous mode is replaced outright only when there is none or it is UNTOUCHED.
            // Any other differing previous mode is merged instead.
            if (typingMode != null && typingMode != TypingMode.UNTOUCHED && currentTypingMode != TypingMode.TOUCHED_BUT_NOT_TYPED) {
                Timber.Forest.d("previousTypingMode : %s currentTypingMode : %s", typingMode, currentTypingMode);

                if (typingMode != currentTypingMode) {
                    SessionData sessionData2 = session;
                    if (sessionData2 != null) {
                        boolean isPreviousLatin = typingMode.isLatin();
                        TypingMode mixed = TypingMode.MIXED;

                        // Two different Latin modes merge into LATIN_MIXED and two different voice
                        // modes into VOICE_MIXED; any other pair becomes MIXED. Example:
                        // LATIN_ENGLISH then LATIN_NATIVE gives LATIN_MIXED. LATIN_MIXED then
                        // HANDWRITING gives MIXED, and MIXED stays MIXED after any other different
                        // mode.
                        if (isPreviousLatin && currentTypingMode.isLatin()) {
                            mixed = TypingMode.LATIN_MIXED;
                        } else if (typingMode.isVoice() && currentTypingMode.isVoice()) {
                            mixed = TypingMode.VOICE_MIXED;
                        }

                        sessionData2.typingMode = mixed;
                    }

                    SessionData sessionData4 = session;

                    Timber.Forest.d("Typing mode updated to : %s", sessionData4 != null ? sessionData4.typingMode : null);
                }
            } else {
                SessionData sessionData2 = session;

                if (sessionData2 != null) {
                    sessionData2.typingMode = currentTypingMode;
                }

                SessionData sessionData3 = session;

                Timber.Forest.d("Typing mode updated to : %s", sessionData3 != null ? sessionData3.typingMode : null);
            }
        }

        // Only code inputs typed with transliteration disabled feed the typo tracker. Any other
        // input drops wordBuffer, and the typo-backspace fields of that session's report are then
        // sent as null.
        if (isCodeInput && LanguageModeController.isTransliterationDisabled()) {
            // Backspaces are left to onCodeInput's typo entries. Other code inputs pass the
            // current text to onTextChanged, unless the text is empty.
            if (((InputAction.CodeInput) inputAction).codePoint != -5) {
                String textBefore = textSource.getText();
                if (textBefore.length() <= 0) {
                    return;
                }

                TypoTracker typoTracker = wordBuffer;

                if (typoTracker != null) {
                    typoTracker.onTextChanged(textBefore);
                }
            }
        } else {
            wordBuffer = null;
        }
    }

    /**
     * Ends the current session and returns the payload map it queued. It returns null when there
     * is no session or no sampling config accepts the final mode. A returned map shows only that
     * the request was queued, not that it was delivered.
     */
    public static Map sendSessionAnalytics(Context context) {
        TypoTracker.BackspaceCounts backspaceCounts = null;
        TypoTracker typoTracker = wordBuffer;
        if (typoTracker != null) {
            // Typo counts are captured here; wordBuffer itself is not cleared by this method.
            backspaceCounts = new TypoTracker.BackspaceCounts(typoTracker.backspaceCount, typoTracker.singleKeyTypoCount);
        }

        SessionData sessionData = session;
        if (sessionData != null) {
            String packageName = sessionData.packageName;
            List<SamplingConfig> samplingConfigs = sessionData.samplingConfigs;
            long onStartInputViewUptime = sessionData.onStartInputViewUptime;
            boolean hasTyped = sessionData.hasTyped;
            long sessionFirstTouchUptime = sessionData.sessionFirstTouchUptime;
            String textBefore = sessionData.textBefore;
            int notBelatedCount = sessionData.notBelatedCount;
            int keyStrokeCount = sessionData.keyStrokeCount;
            int backspaceCount = sessionData.backspaceCount;
            TypingMode typingMode = sessionData.typingMode;
            boolean hasUsedEmojiCustomFont = sessionData.hasUsedEmojiCustomFont;
            Set<String> tags = sessionData.tags;

            // The session is cleared after its fields are copied into locals, so a second call
            // returns null without sending again.
            session = null;
            // Example: start 10000 and now 25000 gives a duration of 15000 ms.
            long sessionDuration = SystemClock.elapsedRealtime() - onStartInputViewUptime;
            // A missing touch stays -1; otherwise the offset is touch minus start, for example
            // 10400 - 10000 = 400 ms.
            long sessionFirstTouchOffset = sessionFirstTouchUptime == -1L ? -1L : sessionFirstTouchUptime - onStartInputViewUptime;
            // Precedence: no touch gives UNTOUCHED, a touch without typing gives
            // TOUCHED_BUT_NOT_TYPED, and any custom-font emoji forces MIXED. Only after those
            // checks is the tracked mode used.
            TypingMode updatedTypingMode = sessionFirstTouchOffset == -1L ? TypingMode.UNTOUCHED : (!hasTyped ? TypingMode.TOUCHED_BUT_NOT_TYPED : (hasUsedEmojiCustomFont ? TypingMode.MIXED : typingMode));
            Set<String> exclusiveFields = new HashSet<>();

            // Each config that accepts the final mode's string value adds its samplingKey. The
            // HashSet drops duplicate keys, and an empty set means nothing is sent.
            for (SamplingConfig samplingConfig : samplingConfigs) {
                if (samplingConfig.isAllowed(updatedTypingMode.getValue())) {
                    exclusiveFields.add(samplingConfig.samplingKey);
                }
            }

            if (!exclusiveFields.isEmpty()) {
                WordCounter.WordStats perfWordStats = WordCounter.computeWordStats(textBefore);

                MapBuilder jsonMap = new MapBuilder<>();
                jsonMap.put("language", "marathi");
                // experiment_group and exp1_group are both filled from the same group config
                // value.
                jsonMap.put("experiment_group", AppConfig.getString("group"));
                jsonMap.put("exp1_group", AppConfig.getString("group"));
                jsonMap.put("exp2_group", AppConfig.getString("exp2_group"));
                jsonMap.put("exp3_group", AppConfig.getString("exp3_group"));
                jsonMap.put("exp4_group", AppConfig.getString("exp4_group"));
                jsonMap.put("sampling_buckets", exclusiveFields);
                jsonMap.put("package_name", packageName);
                jsonMap.put("backspace_count", backspaceCount);
                // Both typo counts are null when no typo tracker was active at the end of the
                // session.
                jsonMap.put("single_key_typo_backspace_count", backspaceCounts != null ? Integer.valueOf(backspaceCounts.singleKeyTypoBackspaceCount) : null);
                jsonMap.put("sentence_typo_backspace_count", backspaceCounts != null ? Integer.valueOf(backspaceCounts.sentenceTypoBackspaceCount) : null);
                jsonMap.put("keystroke_count", keyStrokeCount);
                jsonMap.put("word_count", perfWordStats.wordCount);
                jsonMap.put("native_word_count", perfWordStats.nativeWordCount);
                jsonMap.put("sentence_length", perfWordStats.sentenceLength);
                jsonMap.put("not_belated_count", notBelatedCount);
                // Tags are joined with commas in the set's iteration order; an empty set gives an
                // empty string.
                jsonMap.put("tags", String.join(",", tags));
                jsonMap.put("session_duration_ms", sessionDuration);
                jsonMap.put("session_first_touch_offset_ms", sessionFirstTouchOffset);
                jsonMap.put("typing_mode", updatedTypingMode.getValue());
                jsonMap.put("android_sdk", Build.VERSION.SDK_INT);

                SettingsStore settingsStore = SettingsStore.INSTANCE;
                jsonMap.put("installation_id", settingsStore.getInstallationId());
                jsonMap.put("user_uuid", settingsStore.getUniqueId());
                jsonMap.put("first_open_ms", settingsStore.getRetentionStartTime());
                jsonMap.put("user_now_ms", System.currentTimeMillis());
                long retentionStartTime = settingsStore.getRetentionStartTime();
                // Whole days since first open, using a day length of 86,400,000 ms. A retention
                // start of -1 is sent as -1.
                jsonMap.put("day_from_first_open", retentionStartTime != -1 ? ElapsedDays.daysSince(retentionStartTime, 86_400_000L) : -1L);
                jsonMap.put("current_app_version_code", 11763);
                jsonMap.put("first_app_version_code", settingsStore.getFirstAppVersionCode(0));

                // The built map is both the request body and the method's return value.
                jsonMap = (MapBuilder) jsonMap.build();

                Request req = new JsonObjectRequest(
                        1, // POST
                        AppConfig.getString("performance_analytics_url"),
                        jsonMap,
                        null,
                        error -> {
                        },
                        null,
                        96
                );

                // Each attempt uses a fixed 20,000 ms timeout. The tag lets Volley's
                // RequestQueue.cancelAll cancel all of these requests as a group.
                req.setRetryPolicy(new FixedTimeoutRetryPolicy(20000));
                req.setTag("TypingAnalytics");
                ServiceLocator.Companion.getInstance(context.getApplicationContext()).requestQueue.add(req);

                return jsonMap;
            }
        }

        return null;
    }

    /**
     * Called when the input view goes away (also on screen off): the running session ends and is
     * reported.
     */
    public static void finishInputView(Context context) {
        // Any payload returned here is discarded.
        sendSessionAnalytics(context);
    }

    /**
     * The kinds of input updateTypingMode classifies. CodeInput carries a code point and compares
     * by value. The three action singletons compare by identity and must be passed as their
     * INSTANCE.
     */
    public abstract static class InputAction {
        public static final class CodeInput extends InputAction {
            public final int codePoint;

            public CodeInput(int codePoint) {
                super();
                this.codePoint = codePoint;
            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof CodeInput)) {
                    return false;
                } else {
                    CodeInput codeInput = (CodeInput) other;
                    return this.codePoint == codeInput.codePoint;
                }
            }

            public int hashCode() {
                return this.codePoint;
            }

            public String toString() {
                StringBuilder builder = new StringBuilder();
                builder.append("CodeInput(codePoint=");
                builder.append(this.codePoint);
                builder.append(")");
                return builder.toString();
            }
        }

        public static final class HandwritingAction extends InputAction {
            public static final HandwritingAction INSTANCE = new HandwritingAction();
        }

        public static final class SyleDexAction extends InputAction {
            public static final SyleDexAction INSTANCE = new SyleDexAction();
        }

        public static final class VoiceAction extends InputAction {
            public static final VoiceAction INSTANCE = new VoiceAction();
        }
    }

    @JsonClass(generateAdapter = false)
    public enum TypingMode {
        @Json(name = "latin_native")
        LATIN_NATIVE("latin_native"),
        @Json(name = "latin_english")
        LATIN_ENGLISH("latin_english"),
        @Json(name = "latin_mixed")
        LATIN_MIXED("latin_mixed"),
        @Json(name = "handwriting")
        HANDWRITING("handwriting"),
        @Json(name = "native_layout")
        NATIVE_LAYOUT("native_layout"),
        @Json(name = "voice_native")
        VOICE_NATIVE("voice_native"),
        @Json(name = "voice_english")
        VOICE_ENGLISH("voice_english"),
        @Json(name = "voice_romanized")
        VOICE_ROMANIZED("voice_romanized"),
        @Json(name = "voice_other")
        VOICE_OTHER("voice_other"),
        @Json(name = "voice_mixed")
        VOICE_MIXED("voice_mixed"),
        @Json(name = "gesture_typing")
        GESTURE_TYPING("gesture_typing"),
        @Json(name = "custom_font")
        CUSTOM_FONT("custom_font"),
        @Json(name = "mixed")
        MIXED("mixed"),
        @Json(name = "untouched")
        UNTOUCHED("untouched"),
        @Json(name = "touched_but_not_typed")
        TOUCHED_BUT_NOT_TYPED("touched_but_not_typed");

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
        private final String value;

        public static EnumEntries<TypingMode> getEntries() {
            return $ENTRIES;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * Voice modes and gesture typing count as having no dedicated layout. This lets
         * updateTypingMode keep them across separator keys.
         */
        public final boolean getDoesNotHaveDedicatedLayout() {
            return this.isVoice() || this == GESTURE_TYPING;
        }

        /**
         * LATIN_MIXED counts as Latin, so further Latin modes keep it LATIN_MIXED. CUSTOM_FONT
         * does not count, so CUSTOM_FONT followed by LATIN_ENGLISH gives MIXED.
         */
        public final boolean isLatin() {
            return this == LATIN_NATIVE || this == LATIN_ENGLISH || this == LATIN_MIXED;
        }

        /**
         * VOICE_MIXED counts as voice, so further voice modes keep it VOICE_MIXED.
         */
        public final boolean isVoice() {
            return this == VOICE_NATIVE || this == VOICE_ENGLISH || this == VOICE_ROMANIZED || this == VOICE_OTHER || this == VOICE_MIXED;
        }

        private TypingMode(String value) {
            this.value = value;
        }
    }
}
