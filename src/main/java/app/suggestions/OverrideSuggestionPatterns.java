/*
 * Loads override patterns from a string-array resource into a read-only map. Each even-indexed
 * entry is compiled into a Regex that ignores case and lets the dot match line breaks. That Regex
 * is then mapped to the entry that follows it.
 */
package app.suggestions;

import kotlin.collections.builders.MapBuilder;
import kotlin.collections.SetsKt;
import app.core.ImeService;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

import kotlin.internal.ProgressionUtilKt;

import java.util.Objects;

public final class OverrideSuggestionPatterns
{
  public final java.util.Map patterns;
  
  public OverrideSuggestionPatterns(ImeService paramImeService)
  {
    String[] arrayOfString = paramImeService.getResources().getStringArray(2130903047);
    MapBuilder localJsonMap = new MapBuilder();
    // The array holds pattern and replacement pairs one after the other.
    int last = ProgressionUtilKt.getProgressionLastElement(0, arrayOfString.length - 1, 2);
    // getProgressionLastElement gives the last even index up to length minus 1. For six entries
    // that is 4, so pairs start at 0, 2 and 4. For an empty array it is -1, so the map stays
    // empty.
    if (last >= 0)
    {
      int i = 0;
      for (;;)
      {
        Regex localPatternMatcher = new Regex(Objects.requireNonNull(arrayOfString[i]), SetsKt.setOf(new RegexOption[] { RegexOption.DOT_MATCHES_ALL, RegexOption.IGNORE_CASE }));
        localJsonMap.put(localPatternMatcher, arrayOfString[(i + 1)]);
        if (i == last) {
          break;
        }
        i += 2;
      }
    }
    this.patterns = localJsonMap.build();
  }
}
