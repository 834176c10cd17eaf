package emoji2;

import app.renvivo.EmojiData;

public final class EmojiCategory {
    public final int categoryId;
    public final int iconRes;
    public final EmojiData.EmojiCategory category;

    public EmojiCategory(int categoryId, int iconRes, EmojiData.EmojiCategory category) {
        this.categoryId = categoryId;
        this.iconRes = iconRes;
        this.category = category;
    }

    /**
     * Equality rests on category alone, and categoryId and iconRes are ignored. Only exact
     * EmojiCategory instances can compare equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            Class cls = other.getClass();
            if (EmojiCategory.class == cls) {
                EmojiCategory category = (EmojiCategory) other;
                if (this.category.equals(category.category)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return category != null ? category.hashCode() : 0;
    }

    @Override
    public final String toString() {
        // Prints category under the label id.
        return "EmojiCategoryIcons{id='" + category + "'}";
    }
}
