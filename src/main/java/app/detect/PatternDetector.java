package app.detect;

import av.FirstMatchSupplier;
import av.MatchGroup;
import av.MatchResult;
import av.NextMatchFunction;
import av.PatternMatcher;
import av.StringUtils;
import av.TextUtils2;

import du.EmojiVariant;

import eu.CollectionsKt;
import eu.EmptyList;
import eu.ImmutableLists;

import app.clip.ClipType;
import app.clip.ClipboardModel;
import app.clip.ExtractedClip;

import gu.NameComparison;

import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import su.Intrinsics;

import zu.GeneratorSequence;

public final class PatternDetector {
  public static final Object PATTERNS;
  static {
    // Patterns are tried in map iteration order. Text taken by an earlier pattern is removed
    // before later patterns search it.
    PATTERNS =
        ImmutableLists.mapOf(
            new EmojiVariant<>(ClipType.EMAIl, RegexPatterns.emailPattern),
            new EmojiVariant<>(ClipType.URL, RegexPatterns.urlPattern),
            new EmojiVariant<>(ClipType.IFSC, RegexPatterns.ifscPattern),
            new EmojiVariant<>(ClipType.PHONE, RegexPatterns.phonePattern),
            new EmojiVariant<>(ClipType.DECIMAL, RegexPatterns.decimalPattern),
            new EmojiVariant<>(ClipType.NUMBER, RegexPatterns.groupedNumberPattern));
  }

  public static ExtractedClip detect(ClipboardModel clip) {
    // GIFs and images get no extracted items and keep their type.
    if (clip.isGifOrImage()) {
      return new ExtractedClip(clip, EmptyList.INSTANCE);
    }
    // Duplicate models collapse to one, and first-seen order is kept until sorting.
    Set<ClipboardModel> matches = new LinkedHashSet();
    String text = clip.text;
    ClipType type = clip.getType();
    for (Map.Entry<ClipType, PatternMatcher> entry : ((Map<ClipType, PatternMatcher>) PATTERNS).entrySet()) {
      ClipType k = entry.getKey();
      PatternMatcher pattern = entry.getValue();
      if (0 < 0 || 0 > text.length()) {
        StringBuilder sb = new StringBuilder();
        sb.append("Start index out of bounds: ");
        sb.append(0);
        sb.append(", input length: ");
        sb.append(text.length());
        throw new IndexOutOfBoundsException(sb.toString());
      }
      GeneratorSequence matchSequence = new GeneratorSequence<>(new FirstMatchSupplier(pattern, 0, text), NextMatchFunction.INSTANCE);
      GeneratorSequence.SequenceIterator iterator = new GeneratorSequence.SequenceIterator(matchSequence);
      while (iterator.hasNext()) {
        MatchResult match = (MatchResult) iterator.next();
        // A match covering the whole clip decides its type
        if (Intrinsics.areEqual(clip.text, match.getValue())) {
          type = k;
          text = "";
          break;
        }
        // A partial match contributes only its group 1; without that group it adds nothing.
        MatchGroup match1 = match.getGroups().get(1);
        if (match1 != null) {
          String value = match1.value;
          matches.add(
              new ClipboardModel(value, clip.time, null, k, Boolean.FALSE, 4, null));

          // Removing every occurrence stops later patterns from matching the same substring again.
          text = TextUtils2.replace(text, value, "");
        }
      }
    }
    // Items are ordered by first position in the original text and capped at 10. Case-sensitive
    // search is used.
    List<ClipboardModel> list = CollectionsKt.take(CollectionsKt.sortedWith(matches, new Comparator() {

      @Override
      public final int compare(Object t, Object t2) {
        ClipboardModel it = (ClipboardModel) t;
        int a = NameComparison.compareValues(StringUtils.indexOf(clip.text, it.text, 0, false, 6), StringUtils.indexOf(clip.text, ((ClipboardModel) t2).text, 0, false, 6));

        return a;
      }

    }), 10);

    // If no full match occurred, the clip keeps its original type.
    return new ExtractedClip(ClipboardModel.copy(clip, null, 0L, type, 23), list);
  }
}
