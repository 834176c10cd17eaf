/*
 * Implements several provider, sheet, error and tracker callbacks, most of them as empty or fixed
 * stubs, with `kind` choosing what `create` builds. The companion object holds static helpers that
 * don't depend on `kind` and share no state. They run collected transformers and combine their
 * failures, pass coroutine exceptions to registered handlers and then to the thread's uncaught
 * handler, stretch an `AnimatorSet` to its longest child, clamp floats to the unit range, and read
 * or write typed `Bundle` values.
 */
package bp

import flow.FlowUtils
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Trace
import com.google.android.gms.internal.measurement.g5_2
import com.google.android.gms.internal.measurement.o2_2
import com.google.android.gms.internal.measurement.x7_2
import com.google.protobuf.o_2
import java.util.ArrayDeque
import jv.ExceptionHandler
import k4.Block
import k4.TransformerCollector
import l6.RemoteFlag
import l6.SheetListener
import l6.SheetUiState
import ro.ErrorHandler
import ru.Transformer
import analytics4.ConfigKeys
import analytics4.Tracker
import vq.Provider
import vq.StickerMenuDialog

class LanguageOption(val kind: Int) : Provider, SheetListener, ErrorHandler, Tracker {

    override fun create(): Any {
        // Kind 7 yields a fresh empty deque; any other kind, including `DEFAULT`'s 8, yields the
        // chained `g5_2` read converted to an `Int`.
        return when (kind) {
            7 -> ArrayDeque<Any>()
            else -> {
                val keys = ConfigKeys.all
                g5_2.y.get().h().toInt()
            }
        }
    }

    override fun createComponent(container: StickerMenuDialog): Any {
        // Wraps the `Source` that the container supplies for that class.
        return mt.SourceHolder(container.get(mt.Source::class.java))
    }

    override fun onAttach(state: SheetUiState) {}

    override fun onReset() {}

    override fun createSpec(id: Int, type: Int): l6.Spec {
        return RemoteFlag()
    }

    fun endTrace() {
        Trace.endSection()
    }

    companion object {

        val DEFAULT = LanguageOption(8)

        // Runs every collected transformer; the first failure is rethrown after all ran, later ones suppressed into it.
        suspend fun runAllSuspend(list: List<Any?>, action: Block) {
            val transformers = ArrayList<Transformer>()
            // The collector fills `transformers` while `action` runs; none of them is invoked
            // until `execute` returns.
            action.execute(TransformerCollector(list, transformers, null))
            var exception: Throwable? = null
            for (transformer in transformers) {
                try {
                    transformer.transform()
                } catch (th: Throwable) {
                    if (exception == null) {
                        exception = th
                    } else {
                        FlowUtils.addSuppressed(exception, th)
                    }
                }
            }
            exception?.let { throw it }
        }

        fun handleUncaughtException(context: hu.CoroutineContext, exception: Throwable) {
            // Each registered handler gets the exception in list order; a handler that throws is
            // reported at once and the loop continues.
            for (handler in ov.ExceptionHandlers.handlers as List<ExceptionHandler>) {
                try {
                    handler.handleException(context, exception)
                } catch (t: Throwable) {
                    // If the handler rethrew the same exception it is reported unchanged;
                    // otherwise the handler's error is wrapped and the original is attached as
                    // suppressed.
                    val thrown = if (exception !== t) {
                        RuntimeException("Exception while trying to handle coroutine exception", t).apply {
                            FlowUtils.addSuppressed(this, exception)
                        }
                    } else {
                        exception
                    }
                    val currentThread = Thread.currentThread()
                    currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, thrown)
                }
            }
            try {
                // Attaching the context is best-effort; any failure is swallowed so the final
                // report below still happens.
                FlowUtils.addSuppressed(exception, ov.ContextException(context))
            } catch (ignored: Throwable) {
            }
            val currentThread = Thread.currentThread()
            currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, exception)
        }

        fun playTogetherWithEnd(animatorSet: AnimatorSet, animators: ArrayList<Animator>) {
            var maxDuration = 0L
            val size = animators.size
            for (i in 0 until size) {
                val animator = animators[i]
                // Example: children with delay 100 and duration 300, and with delay 0 and duration
                // 250, give a `maxDuration` of 400.
                maxDuration = maxOf(maxDuration, animator.startDelay + animator.duration)
            }
            // A 0-to-0 animator as long as the longest child makes the set's span cover every
            // child. It is inserted into the caller's list at index 0.
            ValueAnimator.ofInt(0, 0).apply {
                duration = maxDuration
            }.also { animators.add(0, it) }
            animatorSet.playTogether(animators)
        }

        // Clamps to [0, 1]; a value that had to move by more than a small tolerance becomes NaN.
        fun clampToUnit(value: Float, dest: FloatArray, index: Int): Int {
            // Example: -0.000001 clamps to 0, differs by 1e-6, is kept, and returns 1. An input of
            // 1.5 clamps to 1, differs by 0.5, is stored as NaN, and returns 0. A NaN input stays
            // NaN.
            val clamped = (if (value < 0.0f) 0.0f else value).let { minOf(1.0f, it) }
            val difference = kotlin.math.abs(clamped - value)
            val result = if (difference <= 1.05e-6f) clamped else Float.NaN
            dest[index] = result
            return if (!result.isNaN()) 1 else 0
        }

        fun putNumericValue(bundle: Bundle, value: Any) {
            // `Double` and `Long` keep their types under "value"; every other type, `Int` and
            // `Float` included, is stored as its string.
            when (value) {
                is Double -> bundle.putDouble("value", value)
                is Long -> bundle.putLong("value", value)
                else -> bundle.putString("value", value.toString())
            }
        }

        fun getTypedBundleValue(bundle: Bundle, key: String, expectedType: Class<*>, defaultValue: Any?): Any? {
            // A missing key or a null value returns `defaultValue`. A present value of the wrong
            // type is logged and returns null instead of the default.
            val value = bundle.get(key) ?: return defaultValue
            if (expectedType.isAssignableFrom(value.javaClass)) {
                return value
            }
            val expectedName = expectedType.canonicalName
            val actualName = value.javaClass.canonicalName
            o2_2.e(
                x7_2.a(o_2.b("Invalid conditional user property field type. '", key, "' expected [", expectedName, "] but was ["), actualName, "]")
            )
            return null
        }
    }
}
