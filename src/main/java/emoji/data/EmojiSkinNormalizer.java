/*
 * Normalizes emoji code strings by removing the codes listed in skinToneModifiers, then replacing
 * the result with its entry in the EmojiPresentationMap table if it has one. The table is held in
 * a static lazy value, so all callers share one map, built on the first lookup.
 */
package emoji.data;

import kotlin.collections.CollectionsKt;

import app.core.ImeService;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.text.StringsKt;

public final class EmojiSkinNormalizer {
    /**
     * Each entry carries its leading comma, so removing it also removes the separator: 1f590,1f3fb
     * becomes 1f590, which the table maps to 1f590,fe0f.
     */
    public static final List<String> skinToneModifiers = CollectionsKt.listOf(new String[]{",1f3fb", ",1f3fc", ",1f3fd", ",1f3fe", ",1f3ff"});
    public static final Lazy variantLazy = LazyKt.lazy(new EmojiPresentationMap());
    public boolean modified;
    public final ImeService source;

    public EmojiSkinNormalizer(ImeService context) {
        this.source = context;
    }

    public static final class Lookup {
        // Strips skin tone modifiers, then maps the code to its presentation form if one is known.
        public static String normalize(String str) {
            for (String str2 : skinToneModifiers) {
                // Matching is case-sensitive, so uppercase hex is neither stripped nor found in
                // the table.
                if (StringsKt.contains(str, str2, false)) {
                    str = StringsKt.replace(str, str2, "", false);
                }
            }
            String str3 = (String) ((HashMap) variantLazy.getValue()).get(str);
            return str3 == null ? str : str3;
        }
    }
}
