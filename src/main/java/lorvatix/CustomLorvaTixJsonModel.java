/*
 * Gson model for the custom photo theme that copies a CustomLorvaTix into JSON-named fields and
 * rebuilds one from them. blurRadius and topSectionColor are boxed Integers and may be null.
 * toThemeData substitutes -1 for a null, so a theme read from JSON that lacks those keys still
 * gets plain int values.
 */
package lorvatix;


import kotlin.jvm.internal.Intrinsics;

/** Json model class to read/write {@link com.ixtebex.themes.CustomLorvaTix} */
public final class CustomLorvaTixJsonModel {
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("theme_id")
    private final String themeId;
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("left")
    private final int left;
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("top")
    private final int top;
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("right")
    private final int right;
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("bottom")
    private final int bottom;
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("opacity")
    private final float opacity;
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("blur_radius")
    private Integer blurRadius;
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("top_section_color")
    private Integer topSectionColor;

    public CustomLorvaTixJsonModel(
            String themeId,
            int left,
            int top,
            int right,
            int bottom,
            float opacity,
            Integer blurRadius,
            Integer topSectionColor) {
        // Rejects a null themeId with NullPointerException; hashCode calls themeId.hashCode() and
        // relies on it being non-null.
        themeId.getClass();

        this.themeId = themeId;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.opacity = opacity;
        this.blurRadius = blurRadius;
        this.topSectionColor = topSectionColor;
    }

    /**
     * Maps the theme's alpha to opacity; every other value is copied under the same meaning.
     */
    public static CustomLorvaTixJsonModel fromThemeData(
            com.ixtebex.themes.CustomLorvaTix themeData) {
        return new CustomLorvaTixJsonModel(
                themeData.themeId,
                themeData.left,
                themeData.top,
                themeData.right,
                themeData.bottom,
                themeData.alpha,
                themeData.blurRadius,
                themeData.topSectionColor);
    }

    public String getThemeId() {
        return themeId;
    }

    /**
     * A null topSectionColor or blurRadius is passed as -1, so the rebuilt theme always receives
     * int values. Note that the two are passed with topSectionColor first.
     */
    public com.ixtebex.themes.CustomLorvaTix toThemeData() {
        return new com.ixtebex.themes.CustomLorvaTix(
                themeId,
                left,
                top,
                right,
                bottom,
                opacity,
                topSectionColor != null ? topSectionColor : -1,
                blurRadius != null ? blurRadius : -1);
    }

    /**
     * Compares every field. opacity uses Float.compare, so two NaN opacities count as equal while
     * 0.0 and -0.0 do not. The nullable fields compare through areEqual, where two nulls are
     * equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CustomLorvaTixJsonModel)) return false;
        CustomLorvaTixJsonModel cpt = (CustomLorvaTixJsonModel) other;
        return Intrinsics.areEqual(themeId, cpt.themeId)
                && left == cpt.left
                && top == cpt.top
                && right == cpt.right
                && bottom == cpt.bottom
                && Float.compare(opacity, cpt.opacity) == 0
                && Intrinsics.areEqual(blurRadius, cpt.blurRadius)
                && Intrinsics.areEqual(topSectionColor, cpt.topSectionColor);
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, letting int arithmetic wrap on
        // overflow. The extra factor of 31 around opacity and blurRadius only shifts weights, so
        // equal models still hash equally. A null Integer adds 0.
        int result = themeId.hashCode();
        result = 31 * result + left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        result = (31 * result + Float.hashCode(opacity)) * 31;
        result = 31 * (result + (blurRadius == null ? 0 : blurRadius.hashCode()));
        result += topSectionColor != null ? topSectionColor.hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        // Labels themeId as id and opacity as alpha; null Integers print as null.
        StringBuilder sb = new StringBuilder("CustomLorvaTixJsonModel(id=");
        sb.append(themeId);
        sb.append(", left=");sb.append(left);
        sb.append(", top=");sb.append(top);
        sb.append(", right=");sb.append(right);
        sb.append(", bottom=");sb.append(bottom);
        sb.append(", alpha=");sb.append(opacity);
        sb.append(", blurRadius=");sb.append(blurRadius);
        sb.append(", topSectionColor=");sb.append(topSectionColor);
        sb.append(")");
        return sb.toString();
    }
}
