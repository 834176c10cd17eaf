package app.typing.analytics

import android.os.SystemClock
import android.view.inputmethod.EditorInfo
import app.core.ImeService
import app.text.TextSource
import appconfig.settings.AppConfig
import sampling.SamplingFilter
import sampling.SamplingMode

/*
 * The keyboard's side of TypingPerformanceTracker: each input view start opens a session with the
 * sampling buckets of the field's app (performance_analytics_* remote config), each key code is
 * counted against the text before the cursor, and the end of the input view sends the session.
 */
object TypingPerformanceSession {

    /** Opens the session of the field that the input view starts on. */
    @JvmStatic
    fun start(ime: ImeService, info: EditorInfo?) {
        val packageName = info?.packageName ?: ""
        val configs = SamplingFilter.filterSampled(packageName,
            AppConfig.getDouble("performance_analytics_default_sampling_rate"), SamplingMode.SESSION,
            AppConfig.getString("performance_analytics_custom_sampling_rate_v2"), TypingPerformanceTracker.samplingConfigs)
        TypingPerformanceTracker.session = SessionData(packageName, configs, SystemClock.elapsedRealtime(), false, -1L,
            null, 0, 0, 0, TypingPerformanceTracker.TypingMode.UNTOUCHED, false, LinkedHashSet())
    }

    /** A key code of the keyboard: the first one marks the session touched; the text is the field's after it. */
    @JvmStatic
    fun onCodeInput(ime: ImeService, code: Int) {
        val session = TypingPerformanceTracker.session ?: return
        if (session.sessionFirstTouchUptime == -1L) session.sessionFirstTouchUptime = SystemClock.elapsedRealtime()
        val source = FieldText(ime)
        TypingPerformanceTracker.onCodeInput(code, source)
        TypingPerformanceTracker.session?.textBefore = source.text
    }

    private class FieldText(val ime: ImeService) : TextSource {
        override fun getText(): String = getTextAt(1000)
        override fun getTextAt(count: Int): String =
            ime.currentInputConnection?.getTextBeforeCursor(count, 0)?.toString() ?: ""
    }
}
