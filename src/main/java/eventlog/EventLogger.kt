package eventlog

import android.content.Context
import app.analytics.DynamicEventName

/**
 * Raw data events given as a map (ChromeTabActivity's launch of a web search tab): the pairs go
 * to the raw data backend through logging.EventLogger, as "web_search_launch".
 */
object EventLogger {
    @JvmStatic
    fun logEvent(context: Context, params: Map<String, Any>) {
        val pairs = params.flatMap { listOf(it.key, it.value.toString()) }.toTypedArray()
        logging.EventLogger.logEvent(DynamicEventName("web_search_launch"), *pairs)
    }
}
