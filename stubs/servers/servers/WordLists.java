package servers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

/**
 * The app's word lists (src/main/assets), read the way the transliteration stand-ins need them:
 * native_words.db (Latin spelling, Devanagari word, frequency) and a transliteration model
 * (transliteration.db or reverse_transliteration.db: "w" known words, "c" letter groups).
 */
final class WordLists {
    static final File ASSETS = new File("src/main/assets");

    /** Latin spelling, Devanagari word, frequency: the native word list, most frequent first. */
    final List<String[]> nativeWords = new ArrayList<>();
    final List<String[]> knownWords = new ArrayList<>();
    final List<String[]> letterGroups = new ArrayList<>();

    WordLists(String model) throws IOException {
        for (String line : lines("native_words.db")) {
            String[] f = line.split("\t");
            if (f.length == 3) {
                nativeWords.add(f);
            }
        }
        nativeWords.sort((a, b) -> Integer.parseInt(b[2].trim()) - Integer.parseInt(a[2].trim()));
        for (String line : lines(model)) {
            String[] f = line.split("\t");
            if (f.length == 3 && f[0].equals("w")) {
                knownWords.add(new String[] {f[1], f[2]});
            } else if (f.length == 3 && f[0].equals("c")) {
                letterGroups.add(new String[] {f[1], f[2]});
            }
        }
    }

    static List<String> lines(String asset) throws IOException {
        List<String> lines = new ArrayList<>();
        for (String line : Files.readAllLines(new File(ASSETS, asset).toPath(), StandardCharsets.UTF_8)) {
            if (!line.startsWith("#") && !line.isBlank()) {
                lines.add(line);
            }
        }
        return lines;
    }

    /**
     * Candidates for a typed Latin word: the native words spelled so, the model's known words, the
     * word spelled from the longest letter groups, then the native words it begins (by frequency).
     */
    List<String> candidates(String typed, int max) {
        String word = typed.toLowerCase(Locale.ROOT);
        LinkedHashSet<String> found = new LinkedHashSet<>();
        for (String[] w : nativeWords) {
            if (w[0].equals(word)) {
                found.add(w[1]);
            }
        }
        for (String[] w : knownWords) {
            if (w[0].equals(word)) {
                found.add(w[1]);
            }
        }
        String spelled = spell(word);
        if (!spelled.isEmpty()) {
            found.add(spelled);
        }
        for (String[] w : nativeWords) {
            if (w[0].startsWith(word) && !w[0].equals(word)) {
                found.add(w[1]);
            }
        }
        List<String> list = new ArrayList<>(found);
        return list.subList(0, Math.min(max, list.size()));
    }

    /** The word spelled from the longest letter groups that match, left to right; a final virama goes. */
    String spell(String word) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < word.length()) {
            String[] best = null;
            for (String[] g : letterGroups) {
                if (word.startsWith(g[0], i) && (best == null || g[0].length() > best[0].length())) {
                    best = g;
                }
            }
            out.append(best == null ? word.substring(i, i + 1) : best[1]);
            i += best == null ? 1 : best[0].length();
        }
        if (out.length() > 0 && out.charAt(out.length() - 1) == '\u094d') {
            out.setLength(out.length() - 1);
        }
        return out.toString();
    }

    /** The word as the model gives it: a known word, else its letter-group spelling. */
    String convert(String word) {
        for (String[] w : knownWords) {
            if (w[0].equalsIgnoreCase(word)) {
                return w[1];
            }
        }
        return spell(word.toLowerCase(Locale.ROOT));
    }
}
