package app.inputview

import android.content.Context
import android.view.View
import app.keyboard.core.ThreadChecks
import com.ixtebex.R
import logging.ErrorLogger
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.application.AppStateMonitor
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.gauges.GaugeManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.util.Clock
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * A utility class to help with lazy inflating views.
 *
 * When preload is called, the view is asynchronously inflated and stored in the `view` property.
 * When getViewInternal is called, the `view` property is returned if it is available, otherwise it
 * waits for a running preload or is synchronously inflated.
 *
 * If preload is called after loading is already started, it does nothing.
 * If getViewInternal is called after loading, the view is returned immediately.
 * If getViewInternal is called before loading, the view is synchronously inflated.
 *
 * These methods must be called on the main thread.
 */
class LazyInflater(val context: Context, val layoutId: Int) {

    var view: View? = null
    var preloadJob: Job? = null

    var listener: ((View) -> Unit)? = null

    /**
     * @param cls The expected view class.
     * @param waitForInflate If the inflation has started but not finished, wait for it to finish.
     * @return The inflated view or `null`.
     * @param T the kind of view that is being inflated.
     */
    fun <T : View?> getViewInternal(cls: Class<T>?, waitForInflate: Boolean): T? {
        // Off the main thread the error is reported and null is returned; nothing is inflated and
        // no listener is notified.
        if (!ThreadChecks.isMainThread()) {
            ErrorLogger.log("LazyView getView can only be called on main thread")
            return null
        }
        if (view == null) {
            // Without waitForInflate, a view that is not ready yet yields null, whether or not a
            // preload exists.
            if (!waitForInflate) return null
            // A preload is running, so this waits for its job instead of inflating a second copy;
            // the wait is traced.
            if (preloadJob != null) {
                // Fails fast if performance monitoring has not been set up
                FirebasePerformance.getInstance()
                // The trace name gets a fixed suffix for each known layout, e.g.
                // preload_inflate_wait_tiles; any other layout gets the suffix other.
                val trace =
                    Trace(
                        "preload_inflate_wait_" +
                            when (layoutId) {
                                R.layout.frame_candidates -> "candidate_view"
                                R.layout.payload_candidates -> "input_view"
                                R.layout.sticker_suggestion_candidates -> "sticker_suggestion"
                                R.layout.tiles -> "tiles"
                                else -> "other"
                            },
                        TransportManager.getInstance(),
                        Clock(),
                        AppStateMonitor.getInstance(),
                        GaugeManager.getInstance()
                    )
                trace.start()
                // Wait for the inflation to finish
                runBlocking(EmptyCoroutineContext) { preloadJob?.join() }
                trace.stop()
            } else {
                // Id 0 names no layout, so it is logged and null is returned.
                if (layoutId == 0) {
                    ErrorLogger.log("LazyView requires a lazyLayoutId")
                    // fail gracefully
                    return null
                }
                view = ThemedLayoutInflater(context).inflate(layoutId, null)
            }
        }

        val view1 = view!!
        // The listener is taken and cleared before it is called, so it fires at most once, even if
        // it calls back into this method.
        val listenerSnapshot = listener
        // Don't notify the listener again
        listener = null
        listenerSnapshot?.invoke(view1)
        @Suppress("UNCHECKED_CAST")
        return view1 as T
    }

    /** Preloads the view. */
    fun preload() {
        if (!ThreadChecks.isMainThread()) {
            throw IllegalStateException("LazyView preload can only be called on main thread")
            return
        }
        // At most one inflation: a finished view or an existing job turns repeat calls into
        // no-ops.
        if (view != null || preloadJob != null) return
        preloadJob =
            CoroutineScope(Dispatchers.Default).launch {
                if (layoutId != 0) {
                    val inflater = ThemedLayoutInflater(context)
                    view = inflater.inflate(layoutId, null, false)
                } else {
                    ErrorLogger.log("LazyView requires a lazyLayoutId")
                }
            }
    }
}
