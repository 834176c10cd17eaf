package analytics

import app.analytics.EventName
import app.analytics4.AnalyticsLogger

/** Logs a screen or action event (AnalyticsLogger: the analytics SDK and the app's events backend). */
object Analytics {
  @JvmStatic
  fun logEvent(event: EventName) {
    AnalyticsLogger.logEvent(event)
  }
}
