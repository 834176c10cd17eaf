/*
 * Models each kind of slot in the top-view icon bar as an immutable IconState value: a collapsed
 * quick-message pill, a hidden state drawn as a banner, a feature icon, a promoted item, the
 * microphone and the assistant button. IconStateContent switches on the concrete class to pick
 * what to draw. Compose compares states through equals to decide whether a slot must be redrawn,
 * so every field that should trigger a redraw has to take part in equals and hashCode. The nested
 * enums supply the drawable and the content description for the feature and microphone icons.
 */
package app.ui.compose;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;
import app.topview.compose.ButtonState;
import kotlin.enums.EnumEntriesKt;
import com.ixtebex.R;
import com.ixtebex.promoteditem.PromotedItem;
import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Intrinsics;
import zendator.PillState;

public interface IconState {
    /**
     * Wraps a collapsed pill icon so the bar can render it through the quick-message content.
     * collapsedIcon must be non-null, because equals and hashCode call methods on it directly.
     */
    final class QuickMessageCollapsedIconState implements IconState {
        public final PillState.CollapsedIcon collapsedIcon;

        public QuickMessageCollapsedIconState(PillState.CollapsedIcon collapsedIcon) {
            this.collapsedIcon = collapsedIcon;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof QuickMessageCollapsedIconState that)) return false;

            return collapsedIcon.equals(that.collapsedIcon);
        }

        @Override
        public int hashCode() {
            return collapsedIcon.hashCode();
        }

        @Override
        public String toString() {
            return "QuickMessageCollapsedIconState(collapsedIcon=" + collapsedIcon + ")";
        }
    }

    /**
     * Carries no data, so equals treats any two HiddenState instances as the same state.
     */
    final class HiddenState implements IconState {
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o instanceof HiddenState) return true;
            return false;
        }

        @Override
        public int hashCode() {
            throw null;
        }

        @Override
        public String toString() {
            throw null;
        }
    }

    /**
     * A feature icon drawn as an action button. hasLongClickAction decides whether
     * IconStateContent wires a long-click that passes this icon to onMenuItemSelected.
     */
    final class NormalIconState implements IconState {
        public final NormalIconType icon;
        public final ButtonState iconState;
        public final boolean hasLongClickAction;

        /** Bit 8 of {@code defaultsMask} turns the long-click action off. */
        public NormalIconState(NormalIconType icon, ButtonState iconState, int defaultsMask) {
            // A set 8 bit clears the flag. Mask 12 gives 12 & 8 = 8, so there is no long-click;
            // mask 4 gives 4 & 8 = 0, so long-click is on. The other bits of the mask are ignored
            // here.
            boolean hasLongClickAction = (defaultsMask & 8) == 0;
            this.icon = icon;
            this.iconState = iconState;
            this.hasLongClickAction = hasLongClickAction;
        }

        /**
         * Each constant pairs a drawable resource with the content description that
         * IconStateContent hands to the button.
         */
        public enum NormalIconType {
            STICKER(R.drawable.ic_action_sticker, "Stickers"),
            CLIPBOARD(R.drawable.ic_action_clipboard, "Clipboard"),
            CUSTOM_FONT(R.drawable.ic_action_personalisation, "Custom font"),
            TRANSLATION(R.drawable.ic_action_translate_text, "Translation"),
            SETTINGS(R.drawable.ic_action_settings, "Settings"),
            GUIDE_VIDEO(R.drawable.ic_action_play, "Guide videos");

            /**
             * Built once from values(), so getEntries returns the same list on every call instead
             * of a fresh array copy.
             */
            private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

            @DrawableRes private final int iconRes;

            @NonNull private final String contentDescription;

            NormalIconType(@DrawableRes int iconRes, @NonNull String contentDescription) {
                this.iconRes = iconRes;
                this.contentDescription = contentDescription;
            }

            @NonNull
            public static EnumEntries<NormalIconType> getEntries() {
                return $ENTRIES;
            }

            @NonNull
            public String getContentDescription() {
                return contentDescription;
            }

            @DrawableRes
            public int getIconRes() {
                return iconRes;
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof NormalIconState normalIconState)) return false;

            // Compares all three stored fields. The hasRoundedBg shown by toString is a constant,
            // so it needs no comparison.
            return icon == normalIconState.icon
                    && iconState == normalIconState.iconState
                    && hasLongClickAction == normalIconState.hasLongClickAction;
        }

        @Override
        public int hashCode() {
            // Combines the fields in declaration order with the usual multiplier 31, so two states
            // that are equal by equals also hash the same.
            int result = icon.hashCode();
            result = 31 * result + iconState.hashCode();
            // 1237 is Boolean.hashCode(false) for hasRoundedBg
            result = 31 * result + 1237;
            // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
            result = 31 * result + (hasLongClickAction ? 1231 : 1237);
            return result;
        }

        @Override
        public String toString() {
            return "NormalIconState(icon="
                    + icon
                    + ", iconState="
                    + iconState
                    + ", hasRoundedBg=false, hasLongClickAction="
                    + hasLongClickAction
                    + ")";
        }

        /**
         * These are shared instances. The clipboard icon has mask 12, so it gets no long-click,
         * while settings has mask 4 and keeps it.
         */
        public static final NormalIconState clipboardState =
                new NormalIconState(NormalIconType.CLIPBOARD, ButtonState.NORMAL, 12);
        public static final NormalIconState settingsState =
                new NormalIconState(NormalIconType.SETTINGS, ButtonState.NORMAL, 4);
    }

    /** A single icon that displays promoted item */
    final class PromotedItemState implements IconState {
        /**
         * Both fields are nullable. equals, hashCode and toString handle null without throwing,
         * and EMPTY is the state where both are null.
         */
        @Nullable public final PromotedItem promotedItem;
        @Nullable public final LottieComposition lottieComposition;

        /** An empty promoted item state */
        public static final PromotedItemState EMPTY = new PromotedItemState(null, null);

        public PromotedItemState(
                @Nullable PromotedItem promotedItem,
                @Nullable LottieComposition lottieComposition) {
            this.promotedItem = promotedItem;
            this.lottieComposition = lottieComposition;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof PromotedItemState that)) return false;

            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
            // first value. So EMPTY equals any other PromotedItemState built from two nulls.
            if (!Intrinsics.areEqual(promotedItem, that.promotedItem)) return false;
            return Intrinsics.areEqual(lottieComposition, that.lottieComposition);
        }

        @Override
        public int hashCode() {
            // A null field contributes 0, so EMPTY hashes to 31 * 0 + 0 = 0.
            int result = promotedItem != null ? promotedItem.hashCode() : 0;
            result = 31 * result + (lottieComposition != null ? lottieComposition.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "PromotedItemState(promotedItem="
                    + promotedItem
                    + ", lottieComposition="
                    + lottieComposition
                    + ")";
        }
    }

    /**
     * The microphone button. IconStateContent reads only iconType's description and iconState, and
     * gives both types the same drawable.
     */
    final class MicIconState implements IconState {
        @NonNull public final ButtonState iconState;
        @NonNull public final MicIconType iconType;

        public MicIconState(@NonNull MicIconType iconType, @NonNull ButtonState iconState) {
            this.iconType = iconType;
            this.iconState = iconState;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof MicIconState that)) return false;

            // iconType is an enum, so == is exact equality here, while iconState is compared by
            // reference.
            return iconType == that.iconType && iconState == that.iconState;
        }

        @Override
        public int hashCode() {
            int result = iconType.hashCode();
            result = 31 * result + iconState.hashCode();
            // 1237 is Boolean.hashCode(false) for hasRoundedBg
            result = 31 * result + 1237;
            return result;
        }

        @Override
        public String toString() {
            return "MicIconState("
                    + "iconType="
                    + iconType
                    + ", iconState="
                    + iconState
                    + ", hasRoundedBg="
                    + false
                    + ")";
        }

        /**
         * Selects only the description; NORMAL and TRANSLATION share one drawable in
         * IconStateContent.
         */
        public enum MicIconType {
            NORMAL("Voice typing"),
            TRANSLATION("Translate with voice");

            private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

            private final String contentDescription;

            MicIconType(String contentDescription) {
                this.contentDescription = contentDescription;
            }

            @NonNull
            public static EnumEntries<MicIconType> getEntries() {
                return $ENTRIES;
            }

            @NonNull
            public String getContentDescription() {
                return contentDescription;
            }
        }
    }

    /**
     * The assistant button state. IconStateContent draws it from iconState alone, but equals and
     * hashCode cover all three fields. So a change in the AI-option flag or the nudge type alone
     * still counts as a new state when Compose compares it.
     */
    final class CyleRoState implements IconState {
        public final ButtonState iconState;

        public final boolean showAiOptionInsteadOfTranslationIcon;
        public final NudgeType nudgeType;

        public CyleRoState(
                ButtonState iconState,
                boolean showAiOptionInsteadOfTranslationIcon,
                NudgeType nudgeType) {
            this.iconState = iconState;
            this.showAiOptionInsteadOfTranslationIcon = showAiOptionInsteadOfTranslationIcon;
            this.nudgeType = nudgeType;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof CyleRoState that)) return false;

            return iconState == that.iconState
                    && showAiOptionInsteadOfTranslationIcon
                            == that.showAiOptionInsteadOfTranslationIcon
                    && nudgeType == that.nudgeType;
        }

        @Override
        public int hashCode() {
            // iconState and nudgeType must be non-null here, since hashCode is called on both.
            int result = iconState.hashCode();
            result = 31 * result + (showAiOptionInsteadOfTranslationIcon ? 1231 : 1237);
            result = 31 * result + nudgeType.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "CyleRoState(iconState="
                    + iconState
                    + ", showAiOptionInsteadOfTranslationIcon="
                    + showAiOptionInsteadOfTranslationIcon
                    + ", nudgeType="
                    + nudgeType
                    + ")";
        }

        /**
         * Kinds of nudge tied to the assistant button, with NONE as an explicit constant so the
         * field need not be null.
         */
        public enum NudgeType {
            NONE,
            TYPING_ICON,
            OPTIONS_BAR;

            /**
             * Cached once, as in the other enums, so getEntries hands back a shared list.
             */
            private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

            @NonNull
            public static EnumEntries<NudgeType> getEntries() {
                return $ENTRIES;
            }
        }
    }
}
