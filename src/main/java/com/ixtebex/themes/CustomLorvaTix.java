/*
 * Describes a keyboard theme built from a custom photo: a theme id, four edge values, an alpha, a
 * top-section color and a blur radius, with icon, label and non-dark status fixed by
 * ResourceTheme. It passes between Android components as a Parcelable: writeToParcel writes the
 * eight fields in one order, and CustomLorvaTixCreator reads them back in that same order into the
 * constructor. Equality and hashing compare those eight fields one by one instead of using Theme's
 * id-or-label matching.
 */
package com.ixtebex.themes;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/** A Theme for the keyboard based on the colors of a custom photo. */
public final class CustomLorvaTix extends ResourceTheme implements Parcelable {

    public final String themeId;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final float alpha;
    public final int topSectionColor;
    public final int blurRadius;
    /**
     * Always empty, so getDisplayName returns "" and the name is left out of equals, hashCode and
     * the parcel.
     */
    public final String name = "";

    public static final Parcelable.Creator<CustomLorvaTix> CREATOR = new CustomLorvaTixCreator();

    public CustomLorvaTix(String themeId, int left, int top, int right, int bottom, float alpha,
                            int topSectionColor, int blurRadius) {
        super();
        this.themeId = themeId;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.alpha = alpha;
        this.topSectionColor = topSectionColor;
        this.blurRadius = blurRadius;
    }

    @Override
    public final int resolveColor(Context context) {
        // Returns the stored color value as is and ignores the context, unlike ColorResourceTheme
        // subclasses, which pass their color to Context.getColor as a resource id.
        return topSectionColor;
    }

    @Override
    public final String getThemeId() {
        return themeId;
    }

    @Override
    public final String getKey() {
        // All custom photo themes share the same key.
        return "custom";
    }

    @Override
    public final String getDisplayName() {
        return name;
    }

    @Override
    public final float getAlpha() {
        return alpha;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CustomLorvaTix)) return false;
        CustomLorvaTix lhs = (CustomLorvaTix) other;

        if (!Intrinsics.areEqual(themeId, lhs.themeId)) return false;
        if (left != lhs.left) return false;
        if (top != lhs.top) return false;
        if (right != lhs.right) return false;
        if (bottom != lhs.bottom) return false;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, matching the
        // floatToIntBits value used in hashCode.
        if (Float.compare(alpha, lhs.alpha) != 0) return false;
        if (topSectionColor != lhs.topSectionColor) return false;
        return blurRadius == lhs.blurRadius;
    }

    @Override
    public final int hashCode() {
        int result = themeId.hashCode();
        result = 31 * result + left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        result = 31 * result + Float.floatToIntBits(alpha);
        result = 31 * result + topSectionColor;
        result = 31 * result + blurRadius;
        return result;
    }

    @Override
    public final String toString() {
        return "CustomLorvaTix("
                + "id="
                + themeId
                + ", "
                + "left="
                + left
                + ", "
                + "top="
                + top
                + ", "
                + "right="
                + right
                + ", "
                + "bottom="
                + bottom
                + ", "
                + "alpha="
                + alpha
                + ", "
                + "topSectionColor="
                + topSectionColor
                + ", "
                + "blurRadius="
                + blurRadius
                + ")";
    }

    @Override
    public final int describeContents() {
        // 0 tells Parcel that the written data holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The write order here must be the read order in createFromParcel; writing alpha before
        // bottom, for example, would make the reader take the float's bits as bottom and shift
        // every later field.
        dest.writeString(themeId);
        dest.writeInt(left);
        dest.writeInt(top);
        dest.writeInt(right);
        dest.writeInt(bottom);
        dest.writeFloat(alpha);
        dest.writeInt(topSectionColor);
        dest.writeInt(blurRadius);
    }

    public static final class CustomLorvaTixCreator implements Parcelable.Creator<CustomLorvaTix> {
        @Override
        public final CustomLorvaTix createFromParcel(Parcel source) {
            String id = source.readString();
            int left = source.readInt();
            int top = source.readInt();
            int right = source.readInt();
            int bottom = source.readInt();
            float alpha = source.readFloat();
            int topSectionColor = source.readInt();
            int blurRadius = source.readInt();
            return new CustomLorvaTix(
                    id, left, top, right, bottom, alpha, topSectionColor, blurRadius
            );
        }

        @Override
        public final CustomLorvaTix[] newArray(int size) {
            // Parcelable.Creator requires this so that Parcel can build typed arrays of this
            // class.
            return new CustomLorvaTix[size];
        }
    }
}
