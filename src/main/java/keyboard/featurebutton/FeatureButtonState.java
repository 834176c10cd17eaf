/*
 * Pairs one of the built-in feature buttons with the state its icon is shown in. FeatureButton
 * fixes each button's drawable and English title, and the static constants give ready-made NORMAL
 * pairs. equals and hashCode make two pairs with the same button and state interchangeable, for
 * example as map keys or in list comparisons.
 */
package keyboard.featurebutton;

import app.topview.compose.ButtonState;

import com.ixtebex.R;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

/**
 * A feature button together with the state of its icon.
 */
public final class FeatureButtonState {
    public final FeatureButton button;
    public final ButtonState iconState;

    /**
     * Both arguments must be non-null; getClass() throws NullPointerException otherwise.
     */
    public FeatureButtonState(FeatureButton button, ButtonState iconState) {
        button.getClass();
        iconState.getClass();
        this.button = button;
        this.iconState = iconState;
    }

    /**
     * Shared NORMAL-state pairs for the number pad and themes buttons, built once when the class
     * initialises.
     */
    public static final FeatureButtonState numberPadState = new FeatureButtonState(
            FeatureButton.NUMBER_PAD,
            ButtonState.NORMAL
    );
    public static final FeatureButtonState themesState = new FeatureButtonState(
            FeatureButton.THEMES,
            ButtonState.NORMAL
    );

    static {
        new FeatureButtonState(
                FeatureButton.CLIPBOARD,
                ButtonState.NORMAL
        );
        new FeatureButtonState(
                FeatureButton.SETTINGS,
                ButtonState.NORMAL
        );
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FeatureButtonState)) return false;
        FeatureButtonState other = (FeatureButtonState) o;
        // Reference comparison is enough because both fields are enum constants, each of which
        // exists exactly once.
        if (button != other.button) return false;
        if (iconState != other.iconState) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Enum hashCode is identity-based, so this value can differ between process runs and must
        // not be persisted; within one run, equal pairs still get equal hashes.
        return 31 * button.hashCode()
                +iconState.hashCode();
    }

    @Override
    public final String toString() {
        FeatureButton button = this.button;
        ButtonState iconState = this.iconState;
        return "FeatureButtonState(button=" + button + ", iconState=" + iconState + ")";
    }

    /**
     * Built-in feature buttons with their icon and title.
     */
    public enum FeatureButton {
        TEXT_STICKER(R.drawable.tile_text_sticker, "Text Sticker"),
        EMOJI(R.drawable.tile_emoji, "Emoji"),
        GIF(R.drawable.tile_gif, "GIF"),
        TRANSLATION(R.drawable.tile_translation, "Translation"),
        NUMBER_PAD(R.drawable.tile_number_pad, "Number Pad"),
        THEMES(R.drawable.tile_themes, "Themes"),
        STICKERS(R.drawable.tile_sticker, "Stickers"),
        CLIPBOARD(R.drawable.tile_clipboard, "Clipboard"),
        CUSTOM_FONT(R.drawable.tile_font, "Custom Font"),
        ENGLISH_ASSISTANT(R.drawable.tile_english_assistant, "English Assistant"),
        SETTINGS(R.drawable.tb_keyboard_settings, "Settings");

        /**
         * Wraps values() in declaration order, TEXT_STICKER first and SETTINGS last, so
         * getEntries() lists all 11 buttons in that order.
         */
        private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
        private final int iconRes;
        private final String title;

        FeatureButton(int iconRes, String title) {
            this.iconRes = iconRes;
            this.title = title;
        }

        public static EnumEntries<FeatureButton> getEntries() {
            return ENTRIES;
        }

        public final int getIconRes() {
            return iconRes;
        }

        public final String getTitle() {
            return title;
        }
    }
}
