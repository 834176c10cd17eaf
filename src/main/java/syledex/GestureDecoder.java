/*
 * Supports matching a swipe gesture against a word list. Words are stored by integer key in
 * wordTable and grouped in LetterIndex buckets by first and last letter; both fields stay null
 * until a loader assigns them from a WordIndexBuilder. GesturePath holds up to 300 points in
 * parallel arrays and can be built through key centers, measured, resampled to evenly spaced
 * points and centered on the origin. NearestKeysFinder picks the two keys closest to a touch
 * point, and an LRU cache of five entries maps a path and an integer to a word list.
 */
package syledex;

import android.util.SparseArray;


import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.collection.LruCache;
import androidx.collection.SparseArrayCompat;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import app.keyboard.attrs.KeyboardKey;

public final class GestureDecoder {
    /**
     * Inclusive range of the character codes 'a' to 'z'; only these count as letters when words
     * are bucketed.
     */
    public static final IntRange letterRange = new IntRange(97, 122);
    public final GesturePath path = new GesturePath();
    public SparseArrayCompat wordTable;
    public LetterIndex letterIndex;
    /**
     * Holds at most five entries; keys compare through GesturePath.equals, that is by point
     * contents rather than identity.
     */
    public final LruCache<Pair<GesturePath, Integer>, List<String>> cache = new LruCache<>(5);
    public int loadedCount;

    // Density of a zero-mean normal distribution with the given standard deviation.
    public static float gaussian(float value, float sigma) {
        // d is the normalizing factor 1/(sqrt(2π)·sigma); for example gaussian(0, 1) is about
        // 0.399 and gaussian(1, 1) is about 0.242.
        double d = 1.0d / (Math.sqrt(6.283185307179586d) * sigma);
        return (float) (Math.exp(Math.pow((value - 0.0f) / sigma, 2.0d) * (-0.5d)) * d);
    }

    /**
     * Inner class, so it is created through a decoder instance; size presizes both the word array
     * and the bucket map.
     */
    public final class WordIndexBuilder {
        public final SparseArrayCompat<String> words;
        public final LetterIndex index;

        public WordIndexBuilder(int size) {
            this.words = new SparseArrayCompat<>(size);
            this.index = new LetterIndex(size);
        }

        // Stores the word and buckets it by its first and last letter when both are a-z.
        public final void addWord(int i, String str) {
            // A null word throws NullPointerException before anything is stored.
            str.getClass();
            // Every word, including empty words and words outside a-z, goes into words under key
            // i.
            this.words.put(i, str);
            int length = str.length();
            Integer bucketKey = null;
            if (length != 0) {
                char firstChar = str.charAt(0);
                IntProgression range = GestureDecoder.letterRange;
                int first = range.getFirst();
                int last = range.getLast();
                Integer firstLetter;
                if (first <= firstChar && firstChar <= last) {
                    firstLetter = (int) firstChar;
                } else {
                    firstLetter = null;
                }
                if (firstLetter != null) {
                    int intValue = firstLetter;
                    char lastChar = str.charAt(str.length() - 1);
                    IntProgression range2 = GestureDecoder.letterRange;
                    int first2 = range2.getFirst();
                    int last2 = range2.getLast();
                    Integer lastLetter;
                    if (first2 <= lastChar && lastChar <= last2) {
                        lastLetter = (int) lastChar;
                    } else {
                        lastLetter = null;
                    }
                    if (lastLetter != null) {
                        // The key packs the first letter into the high byte and the last letter
                        // into the low byte: "ab" gives 97<<8|98 = 24930, and the one-letter "a"
                        // gives 24929.
                        bucketKey = intValue << 8 | lastLetter.intValue();
                    }
                }
            }
            // Words that are empty, or that start or end outside a-z (uppercase letters included),
            // stay out of the buckets.
            if (bucketKey != null) {
                HashMap<Integer, ArrayList<String>> hashMap = this.index.buckets;
                ArrayList<String> arrayList = hashMap.get(bucketKey);
                if (arrayList == null) {
                    arrayList = new ArrayList<>();
                    hashMap.put(bucketKey, arrayList);
                }
                arrayList.add(str);
            }
        }
    }

    public static final class LetterIndex {
        public final HashMap<Integer, ArrayList<String>> buckets;

        public LetterIndex(int size) {
            // Initial capacity follows the expected word count but never goes above 677.
            this.buckets = new HashMap<>(Math.min(size, 677));
        }

        public static final class NearestKeysFinder {
            // Returns the lower-cased codes of the two keys closest to the given point.
            public static final ArrayList findNearestKeys(float f, float f2, ArrayList arrayList) {
                HashMap hashMap = new HashMap();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    KeyboardKey keyboardKey = (KeyboardKey) it.next();
                    float keyX = keyboardKey.getCenterX();
                    hashMap.put(keyboardKey, Float.valueOf((float) Math.sqrt(((float) Math.pow(keyX - f, 2.0d)) + ((float) Math.pow(keyboardKey.getCenterY() - f2, 2.0d)))));
                }
                Set entries = hashMap.entrySet();
                EntryDistanceComparator entryDistanceComparator = new EntryDistanceComparator();
                // sortedWith is stable, so keys at equal distance keep the HashMap iteration
                // order.
                Iterable nearest = CollectionsKt.take(CollectionsKt.sortedWith(entries, new ComparatorAdapter(entryDistanceComparator)), 2);
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(nearest, 10));
                Iterator it2 = nearest.iterator();
                while (it2.hasNext()) {
                    // Codes are lower-cased, so an uppercase key code comes back as its lowercase
                    // letter.
                    arrayList2.add(Integer.valueOf(Character.toLowerCase(((KeyboardKey) ((Map.Entry) it2.next()).getKey()).code)));
                }
                return arrayList2;
            }
        }
    }

    public static final class GesturePath {
        /**
         * xs and ys are parallel coordinate arrays, and only the first count slots belong to the
         * path.
         */
        public final float[] xs;
        public final float[] ys;
        public int count;

        public static final class WordPathBuilder {
            // Builds the path through the key centers of a word; a doubled letter also yields a
            // second path that circles around that key.
            public static List buildPath(String str, SparseArray sparseArray) {
                // Letters are looked up in lowercase. A character with no key is skipped and does
                // not reset previous, so if such a character sits between two equal letters, the
                // second letter still counts as doubled.
                str.getClass();
                GesturePath plainPath = new GesturePath();
                GesturePath loopPath = new GesturePath();
                int length = str.length();
                int hasDoubleLetter = 0;
                char previous = '\0';
                for (int i = 0; i < length; i++) {
                    char lower = Character.toLowerCase(str.charAt(i));
                    KeyboardKey keyboardKey = (KeyboardKey) sparseArray.get(lower);
                    if (keyboardKey != null) {
                        int height = keyboardKey.height;
                        int width = keyboardKey.width;
                        // For a repeated letter the loop path gets four corners set a quarter of
                        // the key size from the center: a 40x60 key centered at (100,200) gives
                        // dx=10, dy=15 and the corners (110,215), (110,185), (90,185), (90,215).
                        if (previous == lower) {
                            float centerX = keyboardKey.getCenterX();
                            float dx = width / 4.0f;
                            float centerY = keyboardKey.getCenterY();
                            float dy = height / 4.0f;
                            loopPath.addPoint(centerX + dx, centerY + dy);
                            loopPath.addPoint(keyboardKey.getCenterX() + dx, keyboardKey.getCenterY() - dy);
                            loopPath.addPoint(keyboardKey.getCenterX() - dx, keyboardKey.getCenterY() - dy);
                            loopPath.addPoint(keyboardKey.getCenterX() - dx, keyboardKey.getCenterY() + dy);
                            // The plain path repeats the center, so "aa" yields two identical
                            // points there.
                            plainPath.addPoint(keyboardKey.getCenterX(), keyboardKey.getCenterY());
                            hasDoubleLetter = 1;
                        } else {
                            plainPath.addPoint(keyboardKey.getCenterX(), keyboardKey.getCenterY());
                            loopPath.addPoint(keyboardKey.getCenterX(), keyboardKey.getCenterY());
                        }
                        previous = lower;
                    }
                }
                // Only 0 or 1 is ever assigned, so the exception below is not reached.
                if (hasDoubleLetter == 1) {
                    return CollectionsKt.listOf(new GesturePath[]{plainPath, loopPath});
                }
                if (hasDoubleLetter == 0) {
                    return CollectionsKt.listOf(plainPath);
                }
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }

        /**
         * Stores the given arrays without copying, so the caller shares them; addPoint writes up
         * to index 299, so both arrays need at least 300 slots.
         */
        public GesturePath(float[] fArr, float[] fArr2, int i) {
            fArr.getClass();
            fArr2.getClass();
            this.xs = fArr;
            this.ys = fArr2;
            this.count = i;
        }

        // Resamples the path into points spaced evenly along its length.
        public final GesturePath resample() {
            // Spacing is one two-hundredth of the total length: a path from (0,0) to (100,0) has
            // length 100 and step 0.5, so its one segment yields 200 points after the start point,
            // 201 in all.
            float step = length() / 200;
            GesturePath gesturePath = new GesturePath();
            float[] fArr = this.xs;
            // With count 0 the start point is read from slot 0 of the arrays, and the result is
            // that single point.
            float f = fArr[0];
            float[] fArr2 = this.ys;
            gesturePath.addPoint(f, fArr2[0]);
            float f2 = fArr[0];
            float f3 = fArr2[0];
            float f4 = 0.0f;
            // A path with no length, such as a single point, is repeated 200 times, which gives
            // 201 points.
            if (this.count >= 1 && step == 0.0f) {
                for (int i2 = 0; i2 < 200; i2++) {
                    gesturePath.addPoint(fArr[0], fArr2[0]);
                }
            }
            int i3 = this.count;
            for (int i4 = 0; i4 < i3 - 1; i4++) {
                float f5 = fArr[i4 + 1] - fArr[i4];
                float f6 = fArr2[i4 + 1] - fArr2[i4];
                float sqrt = (float) Math.sqrt((f5 * f5) + (f6 * f6));
                // Unit direction of this segment; new points advance from the running position
                // (f2, f3), not from the segment's own start.
                float f7 = f5 / sqrt;
                float f8 = f6 / sqrt;
                float f9 = sqrt / step;
                int i5 = (int) f9;
                // f4 carries the fractional parts of the per-segment counts: two segments of 2.6
                // steps each give 2 points and then 3 points, with 0.2 left over. A zero-length
                // segment adds no points, and when step is 0 each count is NaN, which casts to 0.
                f4 = (f9 - i5) + f4;
                if (f4 > 1.0f) {
                    i5 += (int) f4;
                    f4 %= 1.0f;
                }
                for (int i6 = 0; i6 < i5; i6++) {
                    f2 += f7 * step;
                    f3 += f8 * step;
                    gesturePath.addPoint(f2, f3);
                }
            }
            return gesturePath;
        }

        public final void addPoint(float f, float f2) {
            int i = this.count;
            // Points past the 300-slot capacity are dropped without error, so long input is cut
            // short.
            if (i >= 300) {
                return;
            }
            this.xs[i] = f;
            this.ys[i] = f2;
            this.count = i + 1;
        }

        // Scales the path by its larger side and centers it on the origin.
        public final GesturePath normalized() {
            // Example: x spanning 0..200 and y spanning 0..100 give max 200 and offsets 0.5 and
            // 0.25, so x maps to -0.5..0.5 and y to -0.25..0.25, which keeps the aspect ratio.
            GesturePath gesturePath = new GesturePath();
            int i = this.count;
            float f = -1.0f;
            float f2 = 10000.0f;
            float f3 = 10000.0f;
            float f4 = -1.0f;
            for (int i2 = 0; i2 < i; i2++) {
                f = Math.max(this.xs[i2], f);
                f4 = Math.max(this.ys[i2], f4);
                f2 = Math.min(this.xs[i2], f2);
                f3 = Math.min(this.ys[i2], f3);
            }
            float f5 = f - f2;
            float f6 = f4 - f3;
            // When all points coincide, max is 0 and every output coordinate becomes NaN.
            float max = Math.max(f5, f6);
            float f7 = ((f5 / 2) + f2) / max;
            float f8 = ((f6 / 2) + f3) / max;
            int i3 = this.count;
            for (int i4 = 0; i4 < i3; i4++) {
                gesturePath.addPoint((this.xs[i4] / max) - f7, (this.ys[i4] / max) - f8);
            }
            return gesturePath;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            Class cls = obj != null ? obj.getClass() : null;
            // null or any object of another class returns false.
            if (!GesturePath.class.equals(cls)) {
                return false;
            }
            obj.getClass();
            GesturePath gesturePath = (GesturePath) obj;
            int i = this.count;
            if (i != gesturePath.count) {
                return false;
            }
            // Only the first count points are compared, using float ==, so a NaN coordinate never
            // matches.
            for (int i2 = 0; i2 < i; i2++) {
                if (this.xs[i2] != gesturePath.xs[i2] || this.ys[i2] != gesturePath.ys[i2]) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            return (((Arrays.hashCode(this.xs) * 31) + Arrays.hashCode(this.ys)) * 31) + this.count;
        }

        public GesturePath() {
            // Default path: two fresh 300-slot arrays and no points.
            this(new float[300], new float[300], 0);
        }

        public final float length() {
            // Sum of the straight-line distances between consecutive points, and 0 for fewer than
            // two points; for example (0,0), (3,4), (3,10) gives 5 + 6 = 11.
            int i = this.count;
            float f = 0.0f;
            for (int i2 = 1; i2 < i; i2++) {
                int i3 = i2 - 1;
                float[] fArr = this.xs;
                f += (float) Math.sqrt(((float) Math.pow(fArr[i3] - fArr[i2], 2.0d)) + ((float) Math.pow(this.ys[i3] - this.ys[i2], 2.0d)));
            }
            return f;
        }

        public final GesturePath copy() {
            // Clones both arrays, so later addPoint calls on either path leave the other
            // unchanged.
            return new GesturePath((float[]) this.xs.clone(), (float[]) this.ys.clone(), this.count);
        }
    }
}
