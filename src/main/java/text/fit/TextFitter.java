/*
 * Breaks text into lines and lays them out vertically, measuring with one Paint. splitIntoLines
 * cuts text at character boundaries into chunks with even segment counts, sized from how many
 * leading segments fit within 482 pixels. layoutLines then measures each line at a given typeface
 * and size, stacking baselines with 28 pixels between lines and padding above and below. paint,
 * bounds and breakIterator are reused by every call, so one instance carries mutable state between
 * calls.
 */
package text.fit;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import kotlin.collections.IntIterator;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ranges.IntRange;

/** Text fitter that splits text into lines with a break iterator. */
public final class TextFitter {
  public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public final Rect bounds = new Rect();
  /**
   * A character instance puts boundaries between user-perceived characters, not between words.
   */
  public final BreakIterator breakIterator = BreakIterator.getCharacterInstance();

  public TextFitter() {
    paint.setTextAlign(Paint.Align.CENTER);
    paint.setStyle(Paint.Style.STROKE);
  }

  public final int[] getWordBoundaries(String str) {
    breakIterator.setText(str);
    // The result holds every boundary, including 0 and the text length; "abc" gives [0, 1, 2, 3]
    // and an empty string gives [0].
    List<Integer> boundaries = CollectionsKt.mutableListOf(new Integer[] {0});
    for (int next = breakIterator.next();
        next != -1;
        next = breakIterator.next()) {
      boundaries.add(Integer.valueOf(next));
    }
    return CollectionsKt.toIntArray(boundaries);
  }

  public final FittedText layoutLines(List<String> list, Typeface typeface, float fontSize) {
    paint.setTypeface(typeface);
    paint.setTextSize(fontSize);
    // Example: fontSize 30 gives a scaled size of 2 and padding of 1.
    float scaledSize = fontSize / 15.0f;
    float padding = scaledSize / 2;
    int size = list.size();
    ArrayList arrayList = new ArrayList(size);
    Iterator<String> it = list.iterator();
    float offset = padding;
    int index = 0;
    while (it.hasNext()) {
      Object next = it.next();
      int nextIndex = index + 1;
      if (index >= 0) {
        String str = (String) next;
        paint.getTextBounds(str, 0, str.length(), bounds);
        // bounds.top is negative for glyphs above the baseline, so the glyph top lands at offset;
        // offset 1 and top -20 put the baseline at 21.
        float top = offset - bounds.top;
        arrayList.add(new FittedLine(str, top));
        // With baseline 21 and bottom 5 the offset becomes 26, then 54 if more lines follow; two
        // such lines end at 79, giving a total height of (int)(79 + 1) = 80.
        offset = top + bounds.bottom;
        if (index < list.size() - 1) {
          offset += 28;
        }
        index = nextIndex;
      } else {
        // Reached only if the index counter overflows to a negative value.
        CollectionsKt.throwIndexOverflow();
        throw null;
      }
    }
    return new FittedText(arrayList, fontSize, (int) (offset + padding));
  }

  public final ArrayList splitIntoLines(String text) {
    int[] wordBoundaries = getWordBoundaries(text);
    // The segment count, one less than the number of boundaries.
    int widthPx = wordBoundaries.length - 1;
    int itemCount = 0;
    for (int index = 1; index < wordBoundaries.length; index++) {
      // Stops at the first prefix wider than 482, leaving itemCount as the largest number of
      // leading segments that fit.
      if (paint.measureText(text, 0, wordBoundaries[index]) > 482.0f) {
        break;
      }
      itemCount = index;
    }
    // Empty text, such as what follows a last segment wider than 482px, has no segments.
    if (widthPx == 0) {
      return new ArrayList();
    }
    // The first segment alone is too wide, so it becomes a line by itself and the rest of the text
    // is split recursively.
    if (itemCount == 0) {
      return new ArrayList(CollectionsKt.plus(
          CollectionsKt.listOf(text.substring(0, wordBoundaries[1])),
          splitIntoLines(text.substring(wordBoundaries[1]))));
    }
    // Spreads segments evenly: lines = ceil(n / itemCount), then cols = ceil(n / lines); for n = 9
    // and itemCount 4 this gives 3 lines of 3 instead of 4, 4 and 1.
    int cols =
        (int) Math.ceil(widthPx / (double) ((int) Math.ceil((double) widthPx / itemCount)));
    IntProgression progression = RangesKt.step(RangesKt.until(0, widthPx), cols);
    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(progression, 10));
    Iterator it = progression.iterator();
    while (it.hasNext()) {
      int start = ((IntIterator) it).nextInt();
      String substring =
          text.substring(wordBoundaries[start], wordBoundaries[Math.min(start + cols, widthPx)]);
      arrayList.add(substring);
    }
    return arrayList;
  }
}
