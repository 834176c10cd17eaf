package emoji.search;

/**
 * How alike two words are, from 0 (nothing in common) to 1 (equal, ignoring case): one minus the
 * edit distance divided by the length of the longer word. Emoji search also looks up the tags
 * that are close enough to the query.
 */
public final class WordSimilarity {

    public double similarity(String first, String second) {
        String a = first.toLowerCase();
        String b = second.toLowerCase();
        int longer = Math.max(a.length(), b.length());
        if (longer == 0) {
            return 1.0;
        }
        int[] previous = new int[b.length() + 1];
        int[] current = new int[b.length() + 1];
        for (int j = 0; j <= b.length(); j++) {
            previous[j] = j;
        }
        for (int i = 1; i <= a.length(); i++) {
            current[0] = i;
            for (int j = 1; j <= b.length(); j++) {
                int cost = a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1;
                current[j] = Math.min(Math.min(current[j - 1] + 1, previous[j] + 1), previous[j - 1] + cost);
            }
            int[] swap = previous;
            previous = current;
            current = swap;
        }
        return 1.0 - (double) previous[b.length()] / longer;
    }
}
