/*
 * Splits text around regex matches in the way String.split does, but for Spanned input it returns
 * subSequences, so the spans are kept.
 */
package app.text;

import android.text.Spanned;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TextSplitter {

    public static CharSequence[] split(CharSequence text, String regex, boolean preserveTrailingEmptySegments) {
        if (!(text instanceof Spanned)) {
            // Plain text goes through String.split: a limit of -1 keeps trailing empty segments
            // and a limit of 0 drops them.
            return text.toString().split(regex, preserveTrailingEmptySegments ? -1 : 0);
        }
        ArrayList arrayList = new ArrayList();
        boolean pattern = false;
        int i = 0;
        for (Matcher matcher = Pattern.compile(regex).matcher(text); matcher.find(); ) {
            int start = matcher.start();
            int end = matcher.end();
            arrayList.add(text.subSequence(i, start));
            i = end;
            pattern = true;
        }
        // When nothing matches, the original text comes back as the only element, even if it is
        // empty.
        if (!pattern) {
            return new CharSequence[]{text};
        }
        arrayList.add(text.subSequence(i, text.length()));
        // Example: "a,b,," split on "," gives "a", "b", "", "", and the trailing empties are then
        // removed, leaving "a", "b". Input "," leaves an empty array.
        if (!preserveTrailingEmptySegments) {
            int size = arrayList.size() - 1;
            while (size >= 0 && TextUtils.isEmpty((CharSequence) arrayList.get(size))) {
                arrayList.remove(size);
                size--;
            }
        }
        return (CharSequence[]) arrayList.toArray(new CharSequence[arrayList.size()]);
    }
}
