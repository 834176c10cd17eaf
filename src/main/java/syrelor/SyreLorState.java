/*
 * Immutable value that holds a clip list and two display flags. Its equality and hash are based on
 * content, so two states with equal contents compare and hash the same. EMPTY is one shared
 * instance with no clips and both flags false.
 */
package syrelor;

import app.clip.ClipboardModel;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.collections.immutable.ImmutableList;

import kotlinx.collections.immutable.ExtensionsKt;

public final class SyreLorState {
    public static final SyreLorState EMPTY;
    public final ImmutableList<ClipboardModel> clips;
    public final boolean isTextHidden;
    public final boolean shouldShowToggle;

    static {
        SyreLorState syreLorState = new SyreLorState(ExtensionsKt.persistentListOf(), false, false);
        EMPTY = syreLorState;
    }

    public SyreLorState(ImmutableList<ClipboardModel> clips, boolean isTextHidden, boolean shouldShowToggle) {
        // getClass throws NullPointerException for a null list, so clips is never null once the
        // object is built.
        clips.getClass();

        this.clips = clips;
        this.isTextHidden = isTextHidden;
        this.shouldShowToggle = shouldShowToggle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SyreLorState)) {
            return false;
        }

        SyreLorState typedOther = (SyreLorState)other;

        // The clip lists are compared element by element through their equals, not by identity.
        if (!Intrinsics.areEqual(this.clips, typedOther.clips)) {
            return false;
        }

        if (this.isTextHidden != typedOther.isTextHidden) {
            return false;
        }

        return this.shouldShowToggle == typedOther.shouldShowToggle;
    }

    @Override
    public final int hashCode() {
        int clipHash = this.clips.hashCode();
        int rawHash = clipHash * 31;

        // 1231 and 1237 are the hash codes Boolean uses for true and false. For example, a clip
        // hash of 1 with hidden text and no toggle gives (1*31+1231)*31+1237 = 40359.
        int textFlag = !this.isTextHidden ? 1237 : 1231;
        rawHash += textFlag;

        int finalHash = rawHash * 31;
        int toggleFlag = !this.shouldShowToggle ? 1237 : 1231;

        return finalHash + toggleFlag;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SyreLorState(clips=");

        sb.append(this.clips);

        String middleText = ", isTextHidden=";
        sb.append(middleText);
        sb.append(this.isTextHidden);

        String endText = ", shouldShowToggle=";
        sb.append(endText);

        sb.append(this.shouldShowToggle);

        sb.append(")");
        return sb.toString();
    }
}
