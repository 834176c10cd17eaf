/*
 * Lists the keyboard's five input modes and maps each to its picker title, icons, native layout
 * variant and analytics names. The companion builds the modes offered in the picker, gated by
 * voice capability flags, and derives the active mode from the language controller's current
 * layout, its isManglishActive flag and the stored native layout variant. isSelected compares
 * against that derived mode on each call, with nothing cached. Every per-mode getter switches on
 * ordinal(), so the declaration order of the constants is part of each mapping.
 */
package app.obdelia;

import android.content.Context;

import app.analytics.AnalyticsEvent;
import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import app.inputmode.KeyboardLayout;
import app.inputmode.LanguageModeController;
import app.voice.capabilities.VoiceCapabilities;

import com.ixtebex.settings.SettingsStore;


import language.layout.KeyboardLayoutVariant;

import java.util.ArrayList;
import java.util.Locale;

public enum InputMode {
    ENGLISH,
    TRANSLITERATION,
    HANDWRITING,
    NATIVE_LAYOUT,
    NATIVE_LAYOUT_ALT_1;
    
    /**
     * Wraps values() once; getEntries returns this same instance.
     */
    private static final EnumEntries<InputMode> ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final InputModeCompanion Companion = new InputModeCompanion();

    public static final InputMode getCurrentSelectedMode() {
        return InputModeCompanion.resolveSelectedMode();
    }

    public static final class InputModeCompanion {

        /**
         * Offered order differs from declaration order: TRANSLITERATION, ENGLISH, each enabled
         * native layout, then HANDWRITING, giving three to five entries.
         */
        public static ArrayList<InputMode> getAvailableModes() {
            ArrayList<InputMode> arrayList = new ArrayList<>();
            arrayList.add(InputMode.TRANSLITERATION);
            arrayList.add(InputMode.ENGLISH);
            if (VoiceCapabilities.isCapabilityEnabled(VoiceCapabilities.Capability.NATIVE_LAYOUT)) {
                arrayList.add(InputMode.NATIVE_LAYOUT);
            }
            if (VoiceCapabilities.isCapabilityEnabled(VoiceCapabilities.Capability.NATIVE_LAYOUT_ALT_1)) {
                arrayList.add(InputMode.NATIVE_LAYOUT_ALT_1);
            }
            arrayList.add(InputMode.HANDWRITING);
            return arrayList;
        }

        /**
         * LATIN gives TRANSLITERATION when isManglishActive is true and ENGLISH otherwise;
         * NATIVE_LAYOUT splits by the stored variant, e.g. a stored ALT_1 gives
         * NATIVE_LAYOUT_ALT_1; any other layout value throws NoWhenBranchMatchedException.
         */
        public static InputMode resolveSelectedMode() {
            boolean z11 = LanguageModeController.isManglishActive();
            KeyboardLayout keyboardLayout = LanguageModeController.currentMode;
            int i11 = 0;
            // The stored variant is read on every call, even when the current layout is not
            // native.
            if (SettingsStore.INSTANCE.getNativeLayoutType() == KeyboardLayoutVariant.ALT_1) {
                i11 = 1;
            }
            switch (keyboardLayout) {
                case LATIN:
                    if (z11) {
                        return InputMode.TRANSLITERATION;
                    }
                    return InputMode.ENGLISH;
                case HANDWRITING:
                    return InputMode.HANDWRITING;
                case NATIVE_LAYOUT:
                    if (i11 != 0) {
                        return InputMode.NATIVE_LAYOUT_ALT_1;
                    }
                    return InputMode.NATIVE_LAYOUT;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }

    public static EnumEntries<InputMode> getEntries() {
        return ENTRIES;
    }

    /**
     * Ordinals 0–4 follow the declared order ENGLISH, TRANSLITERATION, HANDWRITING, NATIVE_LAYOUT,
     * NATIVE_LAYOUT_ALT_1; only ENGLISH uses fixed text, and TRANSLITERATION puts "abc" and an
     * arrow before its string resource.
     */
    public final String getTitle(Context context) {
        switch (ordinal()) {
            case 0:
                return "English";
            case 1:
                return "abc \u279e " + context.getString(2132083051);
            case 2:
                return context.getString(2132083016);
            case 3:
                return context.getString(2132083017);
            case 4:
                return context.getString(2132083181);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Only NATIVE_LAYOUT gets a picker-specific label; every other mode reuses getTitle.
     */
    public final String getTitleForCustomInputMethodPicker(Context context) {
        if (this != NATIVE_LAYOUT) {
            return getTitle(context);
        }
        String string = context.getString(2132083182);
        // without a dedicated picker label, build one from the language and layout titles
        if (string.length() == 0) {
            String string2 = context.getString(2132083051);
            String string3 = context.getString(2132083017);
            // Lowercasing under Locale.ROOT gives the same result whatever the device locale.
            Locale locale = Locale.ROOT;
            String lowerCase = string3.toLowerCase(locale);
            return string2 + ' ' + lowerCase;
        }
        return string;
    }

    /**
     * NATIVE_LAYOUT and NATIVE_LAYOUT_ALT_1 fix their variant; the other three modes fall back to
     * the variant stored in settings.
     */
    public final KeyboardLayoutVariant getNativeLayoutType() {
        switch (ordinal()) {
            case 3:
                return KeyboardLayoutVariant.PRIMARY;
            case 4:
                return KeyboardLayoutVariant.ALT_1;
            default:
                KeyboardLayoutVariant nativeLayoutType = SettingsStore.INSTANCE.getNativeLayoutType();
                return nativeLayoutType;
        }
    }

    /**
     * Recomputes the active mode on each call, so a picker rebind reflects any mode change made
     * since the last one.
     */
    public final boolean isSelected() {
        return InputModeCompanion.resolveSelectedMode() == this;
    }

    /**
     * ENGLISH and TRANSLITERATION share one icon here and also in getDrawableIdSingleLine; each
     * other mode has its own.
     */
    public final int getDrawableIdWide() {
        int ordinal = ordinal();
        if (ordinal == 0) {
            return 2131231355;
        }
        if (ordinal == 1) {
            return 2131231355;
        }
        if (ordinal == 2) {
            return 2131231353;
        }
        if (ordinal == 3) {
            return 2131231359;
        }
        if (ordinal == 4) {
            return 2131231358;
        }
        throw new NoWhenBranchMatchedException();
    }

    public final int getDrawableIdSingleLine() {
        int ordinal = ordinal();
        if (ordinal == 0) {
            return 2131231354;
        }
        if (ordinal == 1) {
            return 2131231354;
        }
        if (ordinal == 2) {
            return 2131231352;
        }
        if (ordinal == 3) {
            return 2131231356;
        }
        if (ordinal == 4) {
            return 2131231357;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Each result is the constant's name in lowercase.
     */
    public final String getRawAnalyticsUIEvent() {
        int ordinal = ordinal();
        if (ordinal == 0) {
            return "english";
        }
        if (ordinal == 1) {
            return "transliteration";
        }
        if (ordinal == 2) {
            return "handwriting";
        }
        if (ordinal == 3) {
            return "native_layout";
        }
        if (ordinal == 4) {
            return "native_layout_alt_1";
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Each mode maps to its own event here and in getCustomInputMethodPickerEventName; with
     * exactly five constants, the final throw cannot be reached.
     */
    public final AnalyticsEvent getInputLayoutSelectorFirebaseEvent() {
        int ordinal = ordinal();
        if (ordinal == 0) {
            return AnalyticsEvent.INPUT_LAYOUT_LATIN_EN_CLICKED;
        }
        if (ordinal == 1) {
            return AnalyticsEvent.INPUT_LAYOUT_LATIN_CLICKED;
        }
        if (ordinal == 2) {
            return AnalyticsEvent.INPUT_LAYOUT_HANDWRITING_CLICKED;
        }
        if (ordinal == 3) {
            return AnalyticsEvent.INPUT_LAYOUT_NATIVE_CLICKED;
        }
        if (ordinal == 4) {
            return AnalyticsEvent.INPUT_LAYOUT_NATIVE_ALT_1_CLICKED;
        }
        throw new NoWhenBranchMatchedException();
    }

    public final AnalyticsEvent getCustomInputMethodPickerEventName() {
        int ordinal = ordinal();
        if (ordinal == 0) {
            return AnalyticsEvent.CUSTOM_INPUT_PICKER_ENGLISH;
        }
        if (ordinal == 1) {
            return AnalyticsEvent.CUSTOM_INPUT_PICKER_TRANSLITERATION;
        }
        if (ordinal == 2) {
            return AnalyticsEvent.CUSTOM_INPUT_PICKER_HANDWRITING;
        }
        if (ordinal == 3) {
            return AnalyticsEvent.CUSTOM_INPUT_PICKER_NATIVE_TYPING;
        }
        if (ordinal == 4) {
            return AnalyticsEvent.CUSTOM_INPUT_PICKER_NATIVE_TYPING_ALT_1;
        }
        throw new NoWhenBranchMatchedException();
    }
}
