/*
 * Builds the lookup table that maps an emoji code sequence, written as comma-separated lowercase
 * hex, to a replacement sequence. It is a Function0 so EmojiSkinNormalizer can wrap it in a lazy
 * value and build the map only once.
 */
package emoji.data;

import kotlin.jvm.functions.Function0;

import java.util.HashMap;

public final class EmojiPresentationMap implements Function0 {
    @Override
    public final Object invoke() {
        // A new map is returned on every invoke; sharing one map depends on the caller caching it.
        HashMap hashMap = new HashMap();
        // These entries append fe0f after codes that lack it; for example, 270c becomes 270c,fe0f.
        hashMap.put("270c", "270c,fe0f");
        hashMap.put("261d", "261d,fe0f");
        hashMap.put("1f935,200d,2640", "1f935,200d,2640,fe0f");
        hashMap.put("1f935,200d,2642", "1f935,200d,2642,fe0f");
        hashMap.put("1f470,200d,2640", "1f470,200d,2640,fe0f");
        hashMap.put("1f470,200d,2642", "1f470,200d,2642,fe0f");
        hashMap.put("1f590", "1f590,fe0f");
        hashMap.put("270d", "270d,fe0f");
        hashMap.put("1f574", "1f574,fe0f");
        // These entries left-pad the first code to four hex digits: a9,fe0f becomes 00a9,fe0f. A
        // lookup matches only the unpadded spelling.
        hashMap.put("a9,fe0f", "00a9,fe0f");
        hashMap.put("ae,fe0f", "00ae,fe0f");
        hashMap.put("23,fe0f,20e3", "0023,fe0f,20e3");
        hashMap.put("2a,fe0f,20e3", "002a,fe0f,20e3");
        hashMap.put("30,fe0f,20e3", "0030,fe0f,20e3");
        hashMap.put("31,fe0f,20e3", "0031,fe0f,20e3");
        hashMap.put("32,fe0f,20e3", "0032,fe0f,20e3");
        hashMap.put("33,fe0f,20e3", "0033,fe0f,20e3");
        hashMap.put("34,fe0f,20e3", "0034,fe0f,20e3");
        hashMap.put("35,fe0f,20e3", "0035,fe0f,20e3");
        hashMap.put("36,fe0f,20e3", "0036,fe0f,20e3");
        hashMap.put("37,fe0f,20e3", "0037,fe0f,20e3");
        hashMap.put("38,fe0f,20e3", "0038,fe0f,20e3");
        hashMap.put("39,fe0f,20e3", "0039,fe0f,20e3");
        // Here fe0f is inserted in two places, after the first code and after the last.
        hashMap.put("1f3f3,200d,26a7", "1f3f3,fe0f,200d,26a7,fe0f");
        return hashMap;
    }
}
