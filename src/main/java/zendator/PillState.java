/*
 * Models what the pill shows: Off as one shared instance, CollapsedIcon with a flag and an icon
 * animation, or ExpandedPill with preview text, layout and loading flags and an icon animation.
 * IconAnim bundles a drawable, an animation type and two animation ids, and both non-Off states
 * hold one without it being a PillState itself. Every type compares by value, so states built
 * separately with equal fields are equal and hash alike.
 */
package zendator;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public interface PillState {

    public final class CollapsedIcon implements PillState {
        public final boolean isCricketQuickMessage;
        public final PillState.IconAnim iconAnim;

        public CollapsedIcon(boolean isCricketQuickMessage, PillState.IconAnim iconAnim) {
            this.isCricketQuickMessage = isCricketQuickMessage;
            this.iconAnim = iconAnim;
        }

        /**
         * iconAnim must be non-null because its equals is called directly; the flag compares as a
         * plain boolean.
         */
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PillState.CollapsedIcon)) {
                return false;
            }
            PillState.CollapsedIcon collapsedIcon = (PillState.CollapsedIcon) obj;
            return this.isCricketQuickMessage == collapsedIcon.isCricketQuickMessage && this.iconAnim.equals(collapsedIcon.iconAnim);
        }

        public final int hashCode() {
            // 1231 and 1237 are the values of Boolean.hashCode. Example: flag true with an
            // iconAnim hash of 5 gives 5 + 1231*31 = 38166.
            return this.iconAnim.hashCode() + ((this.isCricketQuickMessage ? 1231 : 1237) * 31);
        }

        public final String toString() {
            return "CollapsedIcon(isCricketQuickMessage=" + this.isCricketQuickMessage + ", iconAnim=" + this.iconAnim + ")";
        }
    }

    public final class ExpandedPill implements PillState {
        public final String previewText;
        public final boolean showCloseIcon;
        public final boolean hasIcon;
        public final boolean iconOnLeft;
        public final boolean isLoading;
        public final PillState.IconAnim iconAnim;

        public final PillState.IconAnim getIconAnim() {
            return iconAnim;
        }

        public final boolean getIsLoading() {
            return isLoading;
        }

        public final boolean getHasIcon() {
            return hasIcon;
        }

        public final boolean getIconOnLeft() {
            return iconOnLeft;
        }

        public final boolean getShowCloseIcon() {
            return showCloseIcon;
        }

        public ExpandedPill(String previewText, boolean showCloseIcon, boolean hasIcon, boolean iconOnLeft, boolean isLoading, PillState.IconAnim iconAnim) {
            this.previewText = previewText;
            this.showCloseIcon = showCloseIcon;
            this.hasIcon = hasIcon;
            this.iconOnLeft = iconOnLeft;
            this.isLoading = isLoading;
            this.iconAnim = iconAnim;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PillState.ExpandedPill)) {
                return false;
            }
            PillState.ExpandedPill expandedPill = (PillState.ExpandedPill) obj;
            // previewText compares null-safely through areEqual, but iconAnim must be non-null.
            return Intrinsics.areEqual(this.previewText, expandedPill.previewText) && this.showCloseIcon == expandedPill.showCloseIcon && this.hasIcon == expandedPill.hasIcon && this.iconOnLeft == expandedPill.iconOnLeft && this.isLoading == expandedPill.isLoading && this.iconAnim.equals(expandedPill.iconAnim);
        }

        public final int hashCode() {
            // Folds previewText, showCloseIcon, hasIcon, iconOnLeft and isLoading in that order,
            // multiplying by 31 at each step, then adds iconAnim's hash. Unlike equals, this calls
            // previewText.hashCode() directly, so a null previewText throws here.
            return this.iconAnim.hashCode() + ((((((((this.previewText.hashCode() * 31) + (this.showCloseIcon ? 1231 : 1237)) * 31) + (this.hasIcon ? 1231 : 1237)) * 31) + (this.iconOnLeft ? 1231 : 1237)) * 31) + (this.isLoading ? 1231 : 1237)) * 31;
        }

        public final String toString() {
            return "ExpandedPill(previewText=" + this.previewText + ", showCloseIcon=" + this.showCloseIcon + ", hasIcon=" + this.hasIcon + ", iconOnLeft=" + this.iconOnLeft + ", isLoading=" + this.isLoading + ", iconAnim=" + this.iconAnim + ")";
        }
    }

    public final class IconAnim {
        public final long animId;
        public final QuickMessage.QuickMessageLauncher.AnimationType animation;
        /**
         * May be null; equals and hashCode both handle a null icon.
         */
        public final Drawable icon;
        public final long seenAnimId;

        /**
         * The parameter order differs from the field order: drawable, animation type, animId, then
         * seenAnimId.
         */
        public IconAnim(Drawable drawable, QuickMessage.QuickMessageLauncher.AnimationType animationType, long animId, long seenAnimId) {
            this.icon = drawable;
            this.animation = animationType;
            this.animId = animId;
            this.seenAnimId = seenAnimId;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PillState.IconAnim)) {
                return false;
            }
            PillState.IconAnim iconAnim = (PillState.IconAnim) obj;
            // The animation compares by reference and the drawables through their own equals,
            // null-safely.
            return Intrinsics.areEqual(this.icon, iconAnim.icon) && this.animation == iconAnim.animation && this.animId == iconAnim.animId && this.seenAnimId == iconAnim.seenAnimId;
        }

        public final int hashCode() {
            Drawable drawable = this.icon;
            // A null icon contributes 0, but animation must be non-null because its hashCode is
            // called directly.
            return Long.hashCode(this.seenAnimId) + ((Long.hashCode(this.animId) + ((this.animation.hashCode() + ((drawable == null ? 0 : drawable.hashCode()) * 31)) * 31)) * 31);
        }

        public final String toString() {
            return "IconAnim(icon=" + this.icon + ", animation=" + this.animation + ", animId=" + this.animId + ", seenAnimId=" + this.seenAnimId + ")";
        }
    }

    public final class Off implements PillState {
        /**
         * Shared instance; equals also accepts any other Off, so callers may compare against
         * INSTANCE or test the type.
         */
        public static final PillState.Off INSTANCE = new PillState.Off();

        public final boolean equals(Object obj) {
            return this == obj || (obj instanceof PillState.Off);
        }

        public final int hashCode() {
            return -1394761729;
        }

        public final String toString() {
            return "Off";
        }
    }
}
