/*
 * Copies SuggestionsInfo.RESULT_ATTR_HAS_RECOMMENDED_SUGGESTIONS into a plain int at class load by
 * reflection, falling back to 0 when it cannot be found or read.
 */
package app.keyboard.compat;

import android.text.TextUtils;
import android.view.textservice.SuggestionsInfo;

import java.lang.reflect.Field;

import timber.log.Timber;

/**
 * A helper class to control access to the {@link SuggestionsInfo}'s
 * "RESULT_ATTR_HAS_RECOMMENDED_SUGGESTIONS" attribute.
 */
public final class SuggestionsInfoCompat {
    /**
     * Holds 0 when the attribute is unavailable.
     */
    public static final int resultAttrHasRecommendedSuggestions;

    static {
        Field resultAttrHasRecommendedSuggestionsField = null;
        if (!TextUtils.isEmpty("RESULT_ATTR_HAS_RECOMMENDED_SUGGESTIONS")) {
            try {
                // A missing field or a refused lookup is ignored without logging and leaves the
                // field reference null, while failures in the read below are logged.
                resultAttrHasRecommendedSuggestionsField =
                        SuggestionsInfo.class.getField("RESULT_ATTR_HAS_RECOMMENDED_SUGGESTIONS");
            } catch (SecurityException | NoSuchFieldException ignoredException) {
            }
        }
        Object value = null;
        if (resultAttrHasRecommendedSuggestionsField != null) {
            try {
                value = resultAttrHasRecommendedSuggestionsField.get(null);
            } catch (IllegalAccessException | IllegalArgumentException e) {
                Timber.e(e, "Exception in getFieldValue", new Object[0]);
            }
        }
        final Integer intValue = (Integer) value;
        // Unboxes only when the read produced an Integer; a null value, from either failed step,
        // becomes 0.
        resultAttrHasRecommendedSuggestions = intValue != null ? intValue : 0;
    }
}
