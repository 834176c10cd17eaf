package keyboard.state;

import app.db.SqlDatabase;
import app.db.SqlStatement;
import app.emoji.Unit;
import app.functional.Transformer;
import app.text.TextUtils2;

import prediction.SuggestedWords.SuggestedWordInfo;

import saveable.SaveableHelper;

import java.util.Date;
import java.util.Objects;

/**
 * Function object with two uses: kind 0 tells whether a suggestion's prediction equals the given
 * word, any other kind deletes the sessions older than the given date.
 */
public final class SuggestionFilter implements Transformer {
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
  public final Object apply(Object item) {
    try {
      switch (kind) {
          case 0:
              {
      String word = (String) arg;
      SuggestedWordInfo info = (SuggestedWordInfo) item;

              Objects.requireNonNull(info);
              String predictionText = info.manglishPrediction.getPrediction();

              return TextUtils2.isSameWord(predictionText, word, true);
          }
          default:
              {
                  Date date = (Date) arg;
          SqlDatabase db = (SqlDatabase) item;

          Objects.requireNonNull(db);
          SqlStatement statement = db.compileStatement("DELETE FROM Session WHERE date < ?");
          try {
              Long milliseconds = SaveableHelper.dateToLong(date);
              // A null date binds NULL, and date < NULL matches no row in SQL, so nothing is
              // deleted.
              if (milliseconds == null) {
                  statement.bindNull(1);
              } else {
                  statement.bindLong(1, milliseconds);
              }

              statement.executeUpdateDelete();
              return Unit.INSTANCE;
          } finally {
              // Closed in finally so the statement is released even when the delete throws.
              statement.close();
          }
      }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
