/*
 * Spell-check helpers: a shared empty result, a finder that scans text by code point using the
 * keyboard config's separator test, an empty sentence-result array, and a span over a TextInfo.
 */
package app.suggest;

import android.content.res.Resources;
import android.view.textservice.SentenceSuggestionsInfo;
import android.view.textservice.SuggestionsInfo;
import android.view.textservice.TextInfo;

import app.keyboard.mode.KeyboardConfig;

public final class SuggestionsProvider {

  public static final SuggestionsInfo EMPTY_SUGGESTIONS = new SuggestionsInfo(0x0, null);
  public final SuggestionsProvider.WordBoundaryFinder boundaries;

  public SuggestionsProvider(final Resources resources) {
    boundaries = new WordBoundaryFinder(resources);
  }

  public static final class WordBoundaryFinder {
    public final KeyboardConfig classifier;

    public WordBoundaryFinder(Resources resources) {
      classifier = new KeyboardConfig(resources);
    }

    /**
     * Scanning starts one code point after start, or at 0 when start is negative, and returns the
     * first non-separator index, or -1. For example, with "a, b", start 0, and comma and space as
     * separators, the checks at 1 and 2 fail and 3 is returned.
     */
    public final int indexOfNonWordChar(CharSequence text, int start) {
      final int length = text.length();
      if (start >= length) return -1;
      int offset = start < 0 ? 0 : Character.offsetByCodePoints(text, start, 1);
      while (offset < length) {
        final int c = Character.codePointAt(text, offset);
        if (!classifier.isWordSeparator(c)) {
          return offset;
        }
        offset += Character.charCount(c);
      }
      return -1;
    }

    /**
     * Returns the first separator index after start, or length if there is none. For example, with
     * "e.g. x", start 0, and period and space as separators, the period at 1 is skipped because
     * 'g' follows it, and 3 is returned.
     */
    public final int indexOfWordBoundary(CharSequence text, int start) {
      final int length = text.length();
      // There is no start >= length guard here, and offsetByCodePoints throws
      // IndexOutOfBoundsException when stepping past the end.
      int offset = start < 0 ? 0 : Character.offsetByCodePoints(text, start, 1);
      while (offset < length) {
        final int c = Character.codePointAt(text, offset);
        if (classifier.isWordSeparator(c)) {
          if ('.' != c) {
            return offset;
          }
          // A period only ends the word when another separator follows it.
          int nextIndex = offset + Character.charCount(c);
          if (nextIndex < length) {
            int nextC = Character.codePointAt(text, nextIndex);
            if (classifier.isWordSeparator(nextC)) {
              return offset;
            }
          }
        }
        offset += Character.charCount(c);
      }
      return offset;
    }
  }

  public static final class SentenceSuggestionsHolder {
    public static final SentenceSuggestionsInfo[] EMPTY_SENTENCE_SUGGESTIONS =
        new SentenceSuggestionsInfo[0];
  }

  public static final class TextSpan {
    public final TextInfo textInfo;
    public final int start;
    public final int length;

    public TextSpan(TextInfo textInfo, int start, int end) {
      this.textInfo = textInfo;
      this.start = start;
      // Start 4 and end 9 give length 5; an end below start is not checked and gives a negative
      // length.
      length = end - start;
    }
  }
}
