/*
 * Holds shared static state (currentWord and the isLocked switch) alongside stateless helpers: a
 * size and step argument check, a per-group bit transform, and zza_2, which returns
 * g5_2.y.get().o0().
 */
package language.layout;

import com.google.android.gms.internal.measurement.g5_2;
import com.google.android.gms.internal.measurement.i8_2;

import remote.TransactProxy;

import java.util.List;
import java.util.Set;

import analytics4.j0_2;
import analytics4.r0_2;

public final class SegmentHelper implements j0_2 {

    public static final SegmentHelper INSTANCE = new SegmentHelper();

    public static String currentWord;

    public static boolean isLocked;

    /**
     * A message is built only when size or step is not positive. Equal values give the short form:
     * (0, 0) yields "size 0 must be greater than zero.", while (0, 3) names both values.
     */
    public static final void requirePositiveSizeAndStep(int size, int step) {
        if (size > 0 && step > 0) return;
        String message = size != step ?
                "Both size " + size + " and step " + step + " must be greater than zero." :
                "size " + size + " must be greater than zero.";
        i8_2.c(message);
    }

    /**
     * Stores the longest suffix of the word that is in the known set, or null if there is none.
     */
    public static final void updateCurrentWord(String newWord) {
        // currentWord is cleared before the lock check, so every call made while isLocked is true
        // leaves it null. Suffixes are tried from the whole word down to its last character, and
        // the first one found in the set wins; for "cats" the order is cats, ats, ts, s. A null
        // word, an empty word or no match leaves currentWord null.
        String word = null;
        currentWord = null;
        if (isLocked) return;

        if (newWord != null) {
            String suffix = "";
            int end = newWord.length();
            for (int start = 0; start < end; start++) {
                String candidate = newWord.substring(start);

                if (TransactProxy.instance == null) {
                    TransactProxy.instance = new TransactProxy();
                }
                TransactProxy transactProxy = TransactProxy.instance;
                if (((Set) transactProxy.payload).contains(candidate)) {
                    suffix = candidate;
                    break;
                }
            }
            if (suffix.length() != 0) {
                word = suffix;
            }
        }

        currentWord = word;
    }

    /**
     * Normalizes each 3-bit group of a change-flags mask.
     */
    public static final int spreadBits(int value) {
        // Transforms each 3-bit group: the top bit moves to the middle, the middle bit stays, and
        // the top bit stays only if the middle bit was also set. For example, 4 (100) becomes 2
        // (010), while 6 and 1 are unchanged.
        int lowBits = value & 0x12492492;
        int highBits = value & 0x24924924;
        return (value & 0xC9249249) | ((highBits >> 1) | lowBits) | ((lowBits << 1) & highBits);
    }

    @Override
    public Object zza_2() {
        List list = r0_2.a;
        return g5_2.y.get().o0();
    }
}
