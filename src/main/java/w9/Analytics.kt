package w9

import android.content.Context
import app.analytics.EventName
import app.analytics4.AnalyticsLogger

/** Logs an event to the analytics SDK (AnalyticsLogger's item events); the context is not needed there. */
object Analytics {
  @JvmStatic
  fun logEvent(@Suppress("UNUSED_PARAMETER") context: Context, event: EventName) {
    AnalyticsLogger.logItemEvent(event, null, null)
  }
}
