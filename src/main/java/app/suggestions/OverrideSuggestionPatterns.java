package app.suggestions;

import app.collect.JsonMap;
import app.collections.SetsKt;
import app.core.ImeService;
import app.text.PatternMatcher;
import app.text.PatternOption;

import com.google.android.gms.internal.play_billing.q5_2;

import java.util.Objects;

public final class OverrideSuggestionPatterns
{
  public final JsonMap patterns;
  
  public OverrideSuggestionPatterns(ImeService paramImeService)
  {
    String[] arrayOfString = paramImeService.getResources().getStringArray(2130903047);
    JsonMap localJsonMap = new JsonMap();
    // The array holds pattern and replacement pairs one after the other.
    int last = q5_2.a(0, arrayOfString.length - 1, 2);
    // A negative bound skips the loop and leaves the map empty.
    if (last >= 0)
    {
      int i = 0;
      for (;;)
      {
        // Each pattern matches case-insensitively and lets dot match line breaks. A null pattern
        // entry throws.
        PatternMatcher localPatternMatcher = new PatternMatcher(Objects.requireNonNull(arrayOfString[i]), SetsKt.setOf(new PatternOption[] { PatternOption.DOT_MATCHES_ALL, PatternOption.IGNORE_CASE }));
        // The compiled pattern is the key, and the entry right after it is its replacement.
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
