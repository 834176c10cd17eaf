/*
 * Detects when the user clears text and retypes it with only a few adjacent-key slips, counts the
 * backspaces spent on such fixes, and, when a config flag is on, shows a diff of the old and new
 * text. onTextChanged reads the newest TypoEntry in typoEntries, which must already hold the text
 * seen before clearing, and compares it with the retyped text using isSimilarChar and the
 * adjacentKeys map. Confirmed fixes add the entry's backspaceCount to the tracker's
 * backspaceCount. A separate check on previousChar counts single-key slips in singleKeyTypoCount.
 * buildDiffText formats each differing run that the diff finds.
 */
package app.typing.analytics;

import android.text.Spanned;

import appconfig.settings.AppConfig;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.builders.MapBuilder;

import kotlin.collections.ArrayDeque;
import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;


import androidx.core.text.HtmlCompat;

import ixvolor.IxvoLor;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class TypoTracker {
    /**
     * Running total of backspaces from entries confirmed as typo fixes; in this class it grows
     * only in onTextChanged.
     */
    public int backspaceCount;
    /**
     * Pending clear-and-retype attempts; onTextChanged only looks at and removes the last one, and
     * it leaves that entry in place while the new text is still shorter than the saved text.
     */
    public final ArrayDeque<TypoEntry> typoEntries;
    public final Map adjacentKeys;
    /**
     * Incremented when the char typed after previousChar differs from it but sits on a
     * neighbouring key.
     */
    public int singleKeyTypoCount;
    /**
     * Char to compare against the last char of the next text change; null means no comparison, and
     * onTextChanged resets it to null after one use.
     */
    public Character previousChar;

    public TypoTracker() {
        // Neighbouring keys of each key on a QWERTY layout
        MapBuilder jsonMap = new MapBuilder();
        jsonMap.put('q', SetsKt.hashSetOf(new Character[]{'w', 'a'}));
        jsonMap.put('w', SetsKt.hashSetOf(new Character[]{'q', 'e', 'a', 's'}));
        jsonMap.put('e', SetsKt.hashSetOf(new Character[]{'w', 'r', 's', 'd'}));
        jsonMap.put('r', SetsKt.hashSetOf(new Character[]{'e', 't', 'd', 'f'}));
        jsonMap.put('t', SetsKt.hashSetOf(new Character[]{'r', 'y', 'f', 'g'}));
        jsonMap.put('y', SetsKt.hashSetOf(new Character[]{'t', 'u', 'g', 'h'}));
        jsonMap.put('u', SetsKt.hashSetOf(new Character[]{'y', 'i', 'h', 'j'}));
        jsonMap.put('i', SetsKt.hashSetOf(new Character[]{'u', 'o', 'j', 'k'}));
        jsonMap.put('o', SetsKt.hashSetOf(new Character[]{'i', 'p', 'k', 'l'}));
        jsonMap.put('p', SetsKt.hashSetOf(new Character[]{'o', 'l'}));
        jsonMap.put('a', SetsKt.hashSetOf(new Character[]{'q', 'w', 's', 'z'}));
        jsonMap.put('s', SetsKt.hashSetOf(new Character[]{'w', 'e', 'a', 'd', 'z', 'x'}));
        jsonMap.put('d', SetsKt.hashSetOf(new Character[]{'e', 'r', 's', 'f', 'x', 'c', 'z'}));
        jsonMap.put('f', SetsKt.hashSetOf(new Character[]{'r', 't', 'd', 'g', 'c', 'v', 'x'}));
        jsonMap.put('g', SetsKt.hashSetOf(new Character[]{'t', 'y', 'f', 'h', 'v', 'b', 'c'}));
        jsonMap.put('h', SetsKt.hashSetOf(new Character[]{'y', 'u', 'g', 'j', 'b', 'n', 'v'}));
        jsonMap.put('j', SetsKt.hashSetOf(new Character[]{'u', 'i', 'h', 'k', 'n', 'm', 'b'}));
        jsonMap.put('k', SetsKt.hashSetOf(new Character[]{'i', 'o', 'j', 'l', 'm', 'n'}));
        jsonMap.put('l', SetsKt.hashSetOf(new Character[]{'o', 'p', 'k', 'm'}));
        jsonMap.put('z', SetsKt.hashSetOf(new Character[]{'a', 's', 'x', 'd', ','}));
        jsonMap.put('x', SetsKt.hashSetOf(new Character[]{'s', 'd', 'z', 'f', 'c', ',', ' '}));
        jsonMap.put('c', SetsKt.hashSetOf(new Character[]{'d', 'f', 'x', 'g', 'v', ' '}));
        jsonMap.put('v', SetsKt.hashSetOf(new Character[]{'f', 'g', 'h', 'c', 'b', ' '}));
        jsonMap.put('b', SetsKt.hashSetOf(new Character[]{'g', 'h', 'j', 'v', 'n', ' '}));
        jsonMap.put('n', SetsKt.hashSetOf(new Character[]{'h', 'j', 'k', 'b', 'm', ' ', '.'}));
        jsonMap.put('m', SetsKt.hashSetOf(new Character[]{'j', 'k', 'l', 'n', ' ', '.', '\n'}));
        jsonMap.put(',', SetsKt.hashSetOf(new Character[]{'z', 'x'}));
        jsonMap.put(' ', SetsKt.hashSetOf(new Character[]{'x', 'c', 'v', 'b', 'n', 'm', '.'}));
        jsonMap.put('.', SetsKt.hashSetOf(new Character[]{'n', 'm', '\n'}));
        jsonMap.put('\n', SetsKt.hashSetOf(new Character[]{'m', '.'}));
        // Keys are lowercase only; isSimilarChar lowercases both chars before the lookup, so
        // uppercase input still finds its set.
        this.adjacentKeys = jsonMap.build();
        this.typoEntries = new ArrayDeque<>();
    }

    /**
     * True when the two chars match ignoring case, or when c2 lies in c1's neighbour set. Chars
     * with no entry, such as digits, match only themselves: isSimilarChar('5','6') is false, while
     * isSimilarChar('H','j') is true because 'h' lists 'j'.
     */
    public final boolean isSimilarChar(char c1, char c2) {
        char c1LowerCase = Character.toLowerCase(c1);
        char c2LowerCase = Character.toLowerCase(c2);
        if (c1LowerCase == c2LowerCase) {
            return true;
        }
        HashSet hashSet = (HashSet) adjacentKeys.get(Character.valueOf(c1LowerCase));
        if (hashSet == null) {
            return false;
        }
        return hashSet.contains(Character.valueOf(c2LowerCase));
    }

    /**
     * Takes the full current text after each edit. An entry is judged only once the text is at
     * least as long as the saved text; shorter text means retyping is still in progress, so the
     * entry stays, though it is marked doneClearing at the first call.
     */
    public final void onTextChanged(String text) {
        TypoEntry last = typoEntries.lastOrNull();
        if (last != null) {
            String textBeforeClearing = last.textBeforeClearing;
            last.doneClearing = true;

            if (text.length() >= textBeforeClearing.length()) {
                typoEntries.removeLast();
                // Only the prefix as long as the saved text is compared, so chars typed past that
                // length are ignored.
                String textAfterClearing = StringsKt.take(text, textBeforeClearing.length());
                boolean isTypo = false;
                int typoCount = 0;
                int i = 0;
                int len = textBeforeClearing.length();

                // The retyped text counts as a typo fix when it differs only by one or two adjacent-key slips
                while (true) {
                    if (i < len) {
                        char c1 = textBeforeClearing.charAt(i);
                        char c2 = textAfterClearing.charAt(i);
                        // A mismatch ends the scan with isTypo false if the chars are not
                        // neighbours, or if it is the third mismatch; the pre-increment counts
                        // this slip before the limit test. Example: 'hello' retyped as 'jello'
                        // gives one slip, since h and j are neighbours, and passes, while 'cat' to
                        // 'bat' fails because 'c' does not list 'b'. A case-only change counts as
                        // a slip too.
                        if (c1 != c2 && (!isSimilarChar(c1, c2) || ++typoCount > 2)) {
                            break;
                        }
                        i++;
                    } else {
                        // Identical text leaves typoCount at 0, so a plain retype with no change
                        // is not counted.
                        isTypo = typoCount != 0;
                        break;
                    }
                }

                if (isTypo) {
                    // The entry's own backspaceCount is added to the total only for confirmed
                    // fixes; rejected entries are dropped without counting.
                    backspaceCount = backspaceCount + last.backspaceCount;
                    if (AppConfig.getBoolean("show_new_backspace_count_toast")) {
                        List chars1 = StringsKt.split(textBeforeClearing, new char[]{}, false, 0);
                        List chars2 = StringsKt.split(textAfterClearing, new char[]{}, false, 0);
                        IxvoLor.hide2();
                        int m2 = chars1.size();
                        int n = chars2.size();
                        // Longest common subsequence table
                        int[][] L = new int[m2 + 1][];
                        // Java zero-fills each row, so row 0 and column 0 give the empty-prefix
                        // base case; L[i][j] ends as the common-subsequence length of the first i
                        // elements of chars1 and the first j of chars2.
                        for (int j = 0; j < m2 + 1; L[j] = new int[n + 1], j++) ;
                        // The 1 <= m2 and 1 <= n guards skip filling when either list is empty,
                        // leaving the table all zero.
                        if (1 <= m2) {
                            int i2 = 1;
                            while (true) {
                                if (1 <= n) {
                                    int j2 = 1;
                                    while (true) {
                                        L[i2][j2] = Intrinsics.areEqual(chars1.get(i2 - 1), chars2.get(j2 - 1)) ? L[i2 - 1][j2 - 1] + 1 : Math.max(L[i2 - 1][j2], L[i2][j2 - 1]);
                                        if (j2 == n) break;
                                        j2++;
                                    }
                                }
                                if (i2 == m2) break;
                                i2++;
                            }
                        }
                        StringBuilder result = new StringBuilder();
                        ArrayList chunkStack = new ArrayList();
                        ArrayList chunkStack2 = new ArrayList();
                        int i3 = m2;
                        int j3 = n;
                        // Walks back from the table's far corner, collecting elements removed from
                        // the old text in chunkStack and elements added in chunkStack2. Each
                        // matching element closes the current run, which is rendered and prepended
                        // to result so the final text reads front to back.
                        while (i3 > 0 || j3 > 0) {
                            if (i3 > 0 && j3 > 0 && Intrinsics.areEqual(chars1.get(i3 - 1), chars2.get(j3 - 1))) {
                                if (!chunkStack.isEmpty() || !chunkStack2.isEmpty()) {
                                    result.insert(0, buildDiffText(chunkStack, chunkStack2) + " ");
                                    chunkStack.clear();
                                    chunkStack2.clear();
                                }
                                i3--;
                                j3--;
                            } else if (j3 > 0 && (i3 == 0 || L[i3][j3 - 1] >= L[i3 - 1][j3])) {
                                chunkStack2.add(chars2.get(j3 - 1));
                                j3--;
                            } else if (i3 > 0) {
                                chunkStack.add(chars1.get(i3 - 1));
                                i3--;
                            }
                        }

                        // A run that reaches the start of either list has no matching element
                        // before it, so it is flushed here.
                        if (!chunkStack.isEmpty() || !chunkStack2.isEmpty()) {
                            result.insert(0, buildDiffText(chunkStack, chunkStack2) + " ");
                        }

                        // Trimming drops the trailing space added after each run; the string is
                        // then parsed as HTML before it is shown.
                        String restoredText = StringsKt.trim(result.toString()).toString();
                        Spanned spanned = HtmlCompat.fromHtml(restoredText, 63);
                        IxvoLor.show(IxvoLor.INSTANCE, spanned, 6000L);
                    }
                }
            }
        }

        // Independent of the entry check: this part runs on every call, even when typoEntries is
        // empty.
        Character localPreviousChar = previousChar;
        if (localPreviousChar != null) {
            char previousChar = localPreviousChar.charValue();
            char s = StringsKt.last(text);
            // The first test is case-sensitive while isSimilarChar ignores case, so 'a' followed
            // by 'A' counts as a slip, whereas 'a' followed by 'a' does not.
            if (previousChar != s && isSimilarChar(previousChar, s)) {
                singleKeyTypoCount++;
            }
            this.previousChar = null;
        }
    }

    /**
     * Renders one differing run as the removed elements followed by the added ones, each joined by
     * spaces. The stacks were filled while walking backwards, so both are reversed first. An empty
     * side is dropped instead of leaving a stray space: ([b],[x]) gives 'b x', and ([],[x]) gives
     * 'x'.
     */
    public static String buildDiffText(ArrayList chunk1, ArrayList chunk2) {
        String join1 = String.join(" ", CollectionsKt.reversed(chunk1));
        String keptPart = join1.length() > 0 ? join1 : null;
        String join2 = String.join(" ", CollectionsKt.reversed(chunk2));
        String replacePart = join2.length() > 0 ? join2 : null;

        List parts = ArraysKt.filterNotNull(new String[]{
                keptPart != null ? "" + keptPart + "" : null,
                replacePart
        });
        return String.join(" ", parts);
    }

    /**
     * One clear-and-retype attempt: the text before clearing, the backspaces counted for it, and
     * whether any later text change has been seen.
     */
    public static final class TypoEntry {
        public final String textBeforeClearing;
        public int backspaceCount;
        public boolean doneClearing;

        public TypoEntry(String str) {
            this.textBeforeClearing = str;
            // Starts at 1; onTextChanged adds this value to the tracker's total when the entry is
            // confirmed.
            this.backspaceCount = 1;
            this.doneClearing = false;
        }

        /**
         * Compares all three fields; because backspaceCount and doneClearing are mutable, an
         * entry's equality and hash code change as it is updated.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (!(obj instanceof TypoEntry)) {
                return false;
            } else {
                TypoEntry other = (TypoEntry) obj;
                if (!this.textBeforeClearing.equals(other.textBeforeClearing)) {
                    return false;
                } else if (this.backspaceCount != other.backspaceCount) {
                    return false;
                } else {
                    return this.doneClearing == other.doneClearing;
                }
            }
        }

        @Override
        public final int hashCode() {
            int result = this.textBeforeClearing.hashCode();
            result = (result * 31 + this.backspaceCount) * 31;
            // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
            return result + (this.doneClearing ? 1231 : 1237);
        }

        @Override
        public final String toString() {
            String text = this.textBeforeClearing;
            int count = this.backspaceCount;
            boolean done = this.doneClearing;
            return "TypoEntry(textBeforeClearing=" + text + ", backspaceCount=" + count + ", doneClearing=" + done + ")";
        }
    }

    /**
     * Value pair of two backspace counts, with field-based equality, hash code and string form.
     */
    public static final class BackspaceCounts {
        public final int sentenceTypoBackspaceCount;
        public final int singleKeyTypoBackspaceCount;

        public BackspaceCounts(int sentenceTypoBackspaceCount, int singleKeyTypoBackspaceCount) {
            this.sentenceTypoBackspaceCount = sentenceTypoBackspaceCount;
            this.singleKeyTypoBackspaceCount = singleKeyTypoBackspaceCount;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (!(obj instanceof BackspaceCounts)) {
                return false;
            } else {
                BackspaceCounts other = (BackspaceCounts) obj;
                if (this.sentenceTypoBackspaceCount != other.sentenceTypoBackspaceCount) {
                    return false;
                } else {
                    return this.singleKeyTypoBackspaceCount == other.singleKeyTypoBackspaceCount;
                }
            }
        }

        @Override
        public final int hashCode() {
            return this.sentenceTypoBackspaceCount * 31 + this.singleKeyTypoBackspaceCount;
        }

        @Override
        public final String toString() {
            int sentenceCount = this.sentenceTypoBackspaceCount;
            int singleKeyCount = this.singleKeyTypoBackspaceCount;
            return "BackspaceCounts(sentenceTypoBackspaceCount=" + sentenceCount + ", singleKeyTypoBackspaceCount=" + singleKeyCount + ")";
        }
    }
}
