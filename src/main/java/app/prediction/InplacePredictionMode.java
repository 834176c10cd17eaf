/*
 * Logs analytics for an applied inplace suggestion, with the event chosen by the type of
 * prediction it carries; a null suggestion or one without a prediction logs nothing.
 */
package app.prediction;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import prediction.Prediction;
import prediction.SuggestedWords;

/** Logs which kind of inplace prediction was applied. */
public final class InplacePredictionMode {

  public static boolean enabled;

  public static void applyInplacePrediction(
          SuggestedWords.SuggestedWordInfo predictionSuggestionInfo) {
    if (predictionSuggestionInfo == null) {
      return;
    }
    Prediction prediction = predictionSuggestionInfo.manglishPrediction;
    if (prediction == null) {
      return;
    }
    // LOCAL logs the same-word event, SPELL_CORRECTION logs both the spell-correct and the offline
    // events, and every other type logs only the offline event.
    if (prediction.getType() == Prediction.PredictionType.LOCAL) {
      AnalyticsLogger.logEvent(AnalyticsEvent.INPLACE_PREDICTION_ML_SAME_WORD);
    } else if (prediction.getType() == Prediction.PredictionType.SPELL_CORRECTION) {
      AnalyticsLogger.logEvent(AnalyticsEvent.INPLACE_PREDICTION_ML_SPELL_CORRECT);
      AnalyticsLogger.logEvent(AnalyticsEvent.INPLACE_PREDICTION_ML_OFFLINE);
    } else {
      AnalyticsLogger.logEvent(AnalyticsEvent.INPLACE_PREDICTION_ML_OFFLINE);
    }
  }
}
