package syledex;

import android.content.Context;
import android.util.SparseArray;

import app.core.ImeService;
import app.keyboard.attrs.KeyboardKey;
import app.keyboard.core.BackgroundExecutor;
import app.keyboard.mode.KeyboardState;
import app.suggestions2.TypingController;
import com.ixtebex.R;
import jalderex.KeyboardLayoutSet;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import prediction.Prediction;
import prediction.SuggestedWords;
import timber.log.Timber;

/**
 * SyleDex gesture (swipe) typing: the word list in the decoder and the search of a stroke in it.
 * The search starts from the words that begin near the stroke's first point and end near its last
 * (the two nearest keys of each), lays each word's path through its key centres, and ranks the
 * words by how close that path is to the stroke, in shape (both scaled to one size) and in place.
 */
public final class SyleDexWords {

    private SyleDexWords() {
    }

    /**
     * Reads the shipped word list (an int count, then per word a length byte, its letters and a slot
     * byte) into the manager's decoder, as SetWordDataJob does; ready once it is in.
     */
    public static void load(Context context, SyleDexManager manager) throws IOException {
        try (InputStream raw = context.getResources().openRawResource(R.raw.syledex_words);
             DataInputStream in = new DataInputStream(raw)) {
            int count = in.readInt();
            GestureDecoder decoder = manager.decoder;
            GestureDecoder.WordIndexBuilder builder = decoder.new WordIndexBuilder(count);
            for (int i = 0; i < count; i++) {
                byte[] word = new byte[in.readUnsignedByte()];
                in.readFully(word);
                builder.addWord(in.readUnsignedByte(), new String(word, StandardCharsets.UTF_8));
            }
            decoder.wordTable = builder.words;
            decoder.letterIndex = builder.index;
            decoder.loadedCount = count;
        }
        manager.ready = true;
    }

    /** Starts reading the word list in the background unless the decoder has it (or is reading it). */
    public static void loadInBackground(Context context) {
        SyleDexManager manager = SyleDexManager.getInstance();
        if (manager.ready || loading) {
            return;
        }
        loading = true;
        BackgroundExecutor.DEFAULT_RUNNER.execute(() -> {
            try {
                load(context, manager);
            } catch (IOException e) {
                Timber.Forest.e(e, "gesture word list");
            }
        });
    }

    private static volatile boolean loading;

    /**
     * A finished swipe over the keys (the points of the finger's stroke, in key-view coordinates):
     * its best word goes into the field, after a space when it follows a word, and the strip offers
     * the others in its place. False when the decoder has no word for it (or no word list yet).
     */
    public static boolean typeStroke(ImeService ime, GestureDecoder.GesturePath stroke) {
        SyleDexManager manager = SyleDexManager.getInstance();
        List<String> words = manager.ready
                ? decode(manager.decoder, stroke, ime.mKeyboardSwitcher.getMainKeyboardView().getKeyboard().keys, 4)
                : new ArrayList<>();
        if (words.isEmpty()) {
            return false;
        }
        TypingController logic = ime.inputLogic;
        logic.commitPendingWord();
        CharSequence before = logic.connection.getTextBeforeCursor(1);
        boolean afterWord = before.length() > 0 && !Character.isWhitespace(before.charAt(0));
        // While the letters are shifted the word takes a capital (under caps lock, all capitals), as typed keys do.
        String best = words.get(0);
        words.set(0, KeyboardState.currentElement == KeyboardLayoutSet.ALPHABET_SHIFT_LOCKED ? best.toUpperCase(Locale.ROOT)
                : ime.mKeyboardSwitcher.inputStateManager.shiftState.shifted ? Character.toUpperCase(best.charAt(0)) + best.substring(1) : best);
        logic.commitTypedTextWithoutLearning((afterWord ? " " : "") + words.get(0));
        // Then the shift follows the field, as after a typed key (a one-shot shift ends).
        ime.mKeyboardSwitcher.requestUpdatingShiftState(logic.computeCapsMode(ime.settings.keyboardSettings), logic.getRecapitalizeMode());
        List<SuggestedWords.SuggestedWordInfo> others = new ArrayList<>();
        for (String word : words.subList(1, words.size())) {
            Prediction prediction = new Prediction(Prediction.PredictionType.GESTURE_INPUT, word, word);
            others.add(new SuggestedWords.SuggestedWordInfo(word, word, Integer.MAX_VALUE, 0,
                    SuggestedWords.SuggestedWordInfo.kindToName(prediction.getType()), prediction, null, true, false,
                    false, false));
        }
        ime.updateSuggestions(new SuggestedWords(others, null, false, Collections.emptyMap()));
        return true;
    }

    /** Up to count words for the stroke (key-view coordinates), best first. */
    public static List<String> decode(GestureDecoder decoder, GestureDecoder.GesturePath stroke, List<KeyboardKey> keys,
            int count) {
        List<String> words = new ArrayList<>();
        if (decoder.letterIndex == null || stroke.count < 2) {
            return words;
        }
        SparseArray<KeyboardKey> byLetter = new SparseArray<>();
        float keyWidth = 1;
        for (KeyboardKey key : keys) {
            if (GestureDecoder.letterRange.contains(Character.toLowerCase(key.code))) {
                byLetter.put(Character.toLowerCase(key.code), key);
                keyWidth = key.width;
            }
        }
        ArrayList<KeyboardKey> letterKeys = new ArrayList<>();
        for (int i = 0; i < byLetter.size(); i++) {
            letterKeys.add(byLetter.valueAt(i));
        }
        int last = stroke.count - 1;
        List<?> firsts = GestureDecoder.LetterIndex.NearestKeysFinder.findNearestKeys(stroke.xs[0], stroke.ys[0], letterKeys);
        List<?> lasts = GestureDecoder.LetterIndex.NearestKeysFinder.findNearestKeys(stroke.xs[last], stroke.ys[last], letterKeys);
        Set<String> candidates = new LinkedHashSet<>();
        for (Object first : firsts) {
            for (Object end : lasts) {
                List<String> bucket = decoder.letterIndex.buckets.get((Integer) first << 8 | (Integer) end);
                if (bucket != null) {
                    candidates.addAll(bucket);
                }
            }
        }
        GestureDecoder.GesturePath drawn = stroke.resample();
        GestureDecoder.GesturePath drawnShape = drawn.normalized();
        List<float[]> scored = new ArrayList<>();
        List<String> order = new ArrayList<>(candidates);
        for (int w = 0; w < order.size(); w++) {
            float best = 0;
            for (Object path : GestureDecoder.GesturePath.WordPathBuilder.buildPath(order.get(w), byLetter)) {
                GestureDecoder.GesturePath ideal = ((GestureDecoder.GesturePath) path).resample();
                // A one-key word has no shape; its place alone decides.
                float shape = ideal.length() == 0 ? 0 : distance(drawnShape, ideal.normalized());
                float place = distance(drawn, ideal) / keyWidth;
                best = Math.max(best, GestureDecoder.gaussian(shape, 0.25f) * GestureDecoder.gaussian(place, 0.5f));
            }
            scored.add(new float[] {best, w});
        }
        // Best first; equal scores keep the list's order (more frequent words first).
        scored.sort((a, b) -> a[0] != b[0] ? Float.compare(b[0], a[0]) : Float.compare(a[1], b[1]));
        for (int i = 0; i < scored.size() && words.size() < count; i++) {
            words.add(order.get((int) scored.get(i)[1]));
        }
        return words;
    }

    /** Mean distance of the points at the same position along both paths. */
    private static float distance(GestureDecoder.GesturePath a, GestureDecoder.GesturePath b) {
        int n = Math.min(a.count, b.count);
        float sum = 0;
        for (int i = 0; i < n; i++) {
            sum += (float) Math.hypot(a.xs[i] - b.xs[i], a.ys[i] - b.ys[i]);
        }
        return n == 0 ? Float.MAX_VALUE : sum / n;
    }
}
