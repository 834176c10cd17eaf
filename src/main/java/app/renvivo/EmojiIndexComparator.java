/*
 * Orders SkinTonePrefs.SkinTone values by ascending getIndex(); both arguments are cast to
 * SkinTone, so any other element type throws ClassCastException.
 */
package app.renvivo;

import java.util.Comparator;

import emoji.skintone.SkinTonePrefs;

public final class EmojiIndexComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        Integer valueOf = Integer.valueOf(((SkinTonePrefs.SkinTone) obj).getIndex());
        Integer valueOf2 = Integer.valueOf(((SkinTonePrefs.SkinTone) obj2).getIndex());
        return kotlin.comparisons.ComparisonsKt.compareValues(valueOf, valueOf2);
    }
}
