package ha

import app.analytics.EventName
import logging.EventLogger

/** Sends an event to the app's own events backend (EventLogger). */
object AnalyticsTracker {
  @JvmStatic
  fun track(event: EventName) {
    EventLogger.logEvent(event)
  }
}
