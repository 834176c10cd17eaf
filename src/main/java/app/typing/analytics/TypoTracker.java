package app.typing.analytics;

import android.text.Spanned;

import appconfig.settings.AppConfig;

import checks.Intrinsics;

import app.collect.JsonMap;

import collections.ArrayDeque;
import collections.CollectionUtils;
import collections.CollectionsKt;
import collections.SetsKt;

import cropHandler.MessageBuilder;

import html.SpannableFactory;

import ixvolor.IxvoLor;

import text.CharSequenceUtils;
import text.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class TypoTracker {
    public int backspaceCount;
    public final ArrayDeque<TypoEntry> typoEntries;
    public final JsonMap adjacentKeys;
    public int singleKeyTypoCount;
    public Character previousChar;

    public TypoTracker() {
        // Neighbouring keys of each key on a QWERTY layout
        JsonMap jsonMap = new JsonMap();
        jsonMap.put('q', CollectionUtils.hashSetOf(new Character[]{'w', 'a'}));
        jsonMap.put('w', CollectionUtils.hashSetOf(new Character[]{'q', 'e', 'a', 's'}));
        jsonMap.put('e', CollectionUtils.hashSetOf(new Character[]{'w', 'r', 's', 'd'}));
        jsonMap.put('r', CollectionUtils.hashSetOf(new Character[]{'e', 't', 'd', 'f'}));
        jsonMap.put('t', CollectionUtils.hashSetOf(new Character[]{'r', 'y', 'f', 'g'}));
        jsonMap.put('y', CollectionUtils.hashSetOf(new Character[]{'t', 'u', 'g', 'h'}));
        jsonMap.put('u', CollectionUtils.hashSetOf(new Character[]{'y', 'i', 'h', 'j'}));
        jsonMap.put('i', CollectionUtils.hashSetOf(new Character[]{'u', 'o', 'j', 'k'}));
        jsonMap.put('o', CollectionUtils.hashSetOf(new Character[]{'i', 'p', 'k', 'l'}));
        jsonMap.put('p', CollectionUtils.hashSetOf(new Character[]{'o', 'l'}));
        jsonMap.put('a', CollectionUtils.hashSetOf(new Character[]{'q', 'w', 's', 'z'}));
        jsonMap.put('s', CollectionUtils.hashSetOf(new Character[]{'w', 'e', 'a', 'd', 'z', 'x'}));
        jsonMap.put('d', CollectionUtils.hashSetOf(new Character[]{'e', 'r', 's', 'f', 'x', 'c', 'z'}));
        jsonMap.put('f', CollectionUtils.hashSetOf(new Character[]{'r', 't', 'd', 'g', 'c', 'v', 'x'}));
        jsonMap.put('g', CollectionUtils.hashSetOf(new Character[]{'t', 'y', 'f', 'h', 'v', 'b', 'c'}));
        jsonMap.put('h', CollectionUtils.hashSetOf(new Character[]{'y', 'u', 'g', 'j', 'b', 'n', 'v'}));
        jsonMap.put('j', CollectionUtils.hashSetOf(new Character[]{'u', 'i', 'h', 'k', 'n', 'm', 'b'}));
        jsonMap.put('k', CollectionUtils.hashSetOf(new Character[]{'i', 'o', 'j', 'l', 'm', 'n'}));
        jsonMap.put('l', CollectionUtils.hashSetOf(new Character[]{'o', 'p', 'k', 'm'}));
        jsonMap.put('z', CollectionUtils.hashSetOf(new Character[]{'a', 's', 'x', 'd', ','}));
        jsonMap.put('x', CollectionUtils.hashSetOf(new Character[]{'s', 'd', 'z', 'f', 'c', ',', ' '}));
        jsonMap.put('c', CollectionUtils.hashSetOf(new Character[]{'d', 'f', 'x', 'g', 'v', ' '}));
        jsonMap.put('v', CollectionUtils.hashSetOf(new Character[]{'f', 'g', 'h', 'c', 'b', ' '}));
        jsonMap.put('b', CollectionUtils.hashSetOf(new Character[]{'g', 'h', 'j', 'v', 'n', ' '}));
        jsonMap.put('n', CollectionUtils.hashSetOf(new Character[]{'h', 'j', 'k', 'b', 'm', ' ', '.'}));
        jsonMap.put('m', CollectionUtils.hashSetOf(new Character[]{'j', 'k', 'l', 'n', ' ', '.', '\n'}));
        jsonMap.put(',', CollectionUtils.hashSetOf(new Character[]{'z', 'x'}));
        jsonMap.put(' ', CollectionUtils.hashSetOf(new Character[]{'x', 'c', 'v', 'b', 'n', 'm', '.'}));
        jsonMap.put('.', CollectionUtils.hashSetOf(new Character[]{'n', 'm', '\n'}));
        jsonMap.put('\n', CollectionUtils.hashSetOf(new Character[]{'m', '.'}));
        this.adjacentKeys = jsonMap.build();
        this.typoEntries = new ArrayDeque<>();
    }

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

    public final void onTextChanged(String text) {
        TypoEntry last = typoEntries.lastOrNull();
        if (last != null) {
            String textBeforeClearing = last.textBeforeClearing;
            last.doneClearing = true;

            if (text.length() >= textBeforeClearing.length()) {
                typoEntries.removeLast();
                String textAfterClearing = CharSequenceUtils.take(textBeforeClearing.length(), text);
                boolean isTypo = false;
                int typoCount = 0;
                int i = 0;
                int len = textBeforeClearing.length();

                // The retyped text counts as a typo fix when it differs only by one or two adjacent-key slips
                while (true) {
                    if (i < len) {
                        char c1 = textBeforeClearing.charAt(i);
                        char c2 = textAfterClearing.charAt(i);
                        if (c1 != c2 && (!isSimilarChar(c1, c2) || ++typoCount > 2)) {
                            break;
                        }
                        i++;
                    } else {
                        isTypo = typoCount != 0;
                        break;
                    }
                }

                if (isTypo) {
                    backspaceCount = backspaceCount + last.backspaceCount;
                    if (AppConfig.getBoolean("show_new_backspace_count_toast")) {
                        List chars1 = StringUtils.split(textBeforeClearing, new char[]{});
                        List chars2 = StringUtils.split(textAfterClearing, new char[]{});
                        IxvoLor.hide2();
                        int m2 = chars1.size();
                        int n = chars2.size();
                        // Longest common subsequence table
                        int[][] L = new int[m2 + 1][];
                        for (int j = 0; j < m2 + 1; L[j] = new int[n + 1], j++) ;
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

                        if (!chunkStack.isEmpty() || !chunkStack2.isEmpty()) {
                            result.insert(0, buildDiffText(chunkStack, chunkStack2) + " ");
                        }

                        String restoredText = StringUtils.trim(result.toString()).toString();
                        Spanned spanned = SpannableFactory.fromHtml(63, restoredText);
                        IxvoLor.show(IxvoLor.INSTANCE, spanned, 6000L);
                    }
                }
            }
        }

        Character localPreviousChar = previousChar;
        if (localPreviousChar != null) {
            char previousChar = localPreviousChar.charValue();
            char s = CharSequenceUtils.last(text);
            if (previousChar != s && isSimilarChar(previousChar, s)) {
                singleKeyTypoCount++;
            }
            this.previousChar = null;
        }
    }

    public static String buildDiffText(ArrayList chunk1, ArrayList chunk2) {
        String join1 = CollectionsKt.joinToString(CollectionsKt.reversed(chunk1), " ", null, null, null, 62);
        String keptPart = join1.length() > 0 ? join1 : null;
        String join2 = CollectionsKt.joinToString(CollectionsKt.reversed(chunk2), " ", null, null, null, 62);
        String replacePart = join2.length() > 0 ? join2 : null;

        List parts = SetsKt.filterNotNull(new String[]{
                keptPart != null ? MessageBuilder.build("", keptPart, "") : null,
                replacePart
        });
        return CollectionsKt.joinToString(parts, " ", null, null, null, 62);
    }

    public static final class TypoEntry {
        public final String textBeforeClearing;
        public int backspaceCount;
        public boolean doneClearing;

        public TypoEntry(String str) {
            this.textBeforeClearing = str;
            this.backspaceCount = 1;
            this.doneClearing = false;
        }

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
