/*
 * Classifies clipboard text with regexes for email, URL, IFSC, phone, decimal and grouped numbers,
 * tried in that order. detect returns images and GIFs with no sub-clips. Otherwise each captured
 * first group becomes a typed sub-clip and is cut from the working text, and a match equal to the
 * whole clip retypes the returned clip instead. The returned main clip keeps its text, time,
 * shortcut and main flag.
 */
package app.detect;

import kotlin.text.MatchGroup;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import app.clip.ClipType;
import app.clip.ClipboardModel;
import app.clip.ExtractedClip;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class PatternDetector {
  /**
   * Typed as Object and cast back in detect; its iteration order decides which pattern runs first.
   */
  public static final Object PATTERNS;
  static {
    PATTERNS =
        MapsKt.mapOf(
            new Pair<>(ClipType.EMAIl, RegexPatterns.emailPattern),
            new Pair<>(ClipType.URL, RegexPatterns.urlPattern),
            new Pair<>(ClipType.IFSC, RegexPatterns.micCodePattern),
            new Pair<>(ClipType.PHONE, RegexPatterns.phonePattern),
            new Pair<>(ClipType.DECIMAL, RegexPatterns.decimalPattern),
            new Pair<>(ClipType.NUMBER, RegexPatterns.groupedNumberPattern));
  }

  public static ExtractedClip detect(ClipboardModel clip) {
    if (clip.isGifOrImage()) {
      return new ExtractedClip(clip, CollectionsKt.emptyList());
    }
    // Insertion-ordered set of typed sub-clips, each keeping the parent clip's time.
    Set<ClipboardModel> matches = new LinkedHashSet();
    String text = clip.text;
    ClipType type = clip.getType();
    for (Map.Entry<ClipType, Regex> entry : ((Map<ClipType, Regex>) PATTERNS).entrySet()) {
      ClipType k = entry.getKey();
      Regex pattern = entry.getValue();
      if (0 < 0 || 0 > text.length()) {
        StringBuilder sb = new StringBuilder();
        sb.append("Start index out of bounds: ");
        sb.append(0);
        sb.append(", input length: ");
        sb.append(text.length());
        throw new IndexOutOfBoundsException(sb.toString());
      }
      // findAll scans the text as it stood when this pattern began, so removals inside the loop
      // only affect later patterns.
      kotlin.sequences.Sequence<MatchResult> matchSequence = pattern.findAll(text, 0);
      Iterator<MatchResult> iterator = matchSequence.iterator();
      while (iterator.hasNext()) {
        MatchResult match = (MatchResult) iterator.next();
        // A match covering the whole clip decides its type
        if (Intrinsics.areEqual(clip.text, match.getValue())) {
          type = k;
          text = "";
          break;
        }
        MatchGroup match1 = match.getGroups().get(1);
        if (match1 != null) {
          String value = match1.getValue();
          matches.add(
              new ClipboardModel(value, clip.time, null, k, Boolean.FALSE));

          // Removes every occurrence, so after capturing "42" the text "a42b42" becomes "ab".
          text = text.replace(value, "");
        }
      }
    }
    // Sub-clips are ordered by their first index in the original clip text, and at most 10 are
    // kept.
    List<ClipboardModel> list = CollectionsKt.take(CollectionsKt.sortedWith(matches, new Comparator() {

      @Override
      public final int compare(Object t, Object t2) {
        ClipboardModel it = (ClipboardModel) t;
        int a = ComparisonsKt.compareValues(clip.text.indexOf(it.text), clip.text.indexOf(((ClipboardModel) t2).text));

        return a;
      }

    }), 10);

    return new ExtractedClip(new ClipboardModel(clip.text, clip.time, clip.shortcut, type, clip.isMainClip()), list);
  }
}
