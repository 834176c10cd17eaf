package keyboard.state;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import prediction.SuggestedWords.SuggestedWordInfo;


import java.util.Objects;

/**
 * Function object with two uses: kind 0 tells whether a suggestion's prediction equals the given
 * word, any other kind deletes the sessions older than the given date.
 */
public final class SuggestionFilter implements Function1 {
  public final Object arg;
  public final int kind;

  public SuggestionFilter(int kind, Object arg) {
    this.kind = kind;
    this.arg = arg;
  }

  /**
   * Kind 0 expects a word argument and a SuggestedWordInfo item, and returns a Boolean. Any other
   * kind expects a Date argument and a SqlDatabase item. Every Throwable is rethrown unchanged.
   */
  @Override
  public final Object invoke(Object item) {
    try {
      switch (kind) {
          case 0:
              {
      String word = (String) arg;
      SuggestedWordInfo info = (SuggestedWordInfo) item;

              Objects.requireNonNull(info);
              String predictionText = info.manglishPrediction.getPrediction();

              return StringsKt.equals(predictionText, word, true);
          }
      }
      return null;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
