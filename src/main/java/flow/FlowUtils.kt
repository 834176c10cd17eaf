/*
 * Collects helpers used across the program: flow operators (buffer, distinctUntilChanged,
 * stateIn), terminal operators that stop at the first element, an exception-sorting collect,
 * throwable utilities and a reflective call with a fallback value. The first-element terminals
 * share one pattern: a Ref seeded with a sentinel or null is given to a collector, and an
 * AbortFlowException is swallowed only when its owner is that same collector. catchImpl works
 * through a Ref shared with CatchingCollector to tell downstream errors from upstream ones. The
 * object also acts as a component factory and value supplier.
 */
package flow

import builders.CoroutineUtils
import channels.BufferOverflow
import com.google.android.gms.internal.measurement.MeasurementFlagValues
import com.google.android.gms.internal.measurement.MeasurementFlags
import components.ComponentContainer
import components.ComponentFactory
import config.ValueSupplier
import coroutines.CoroutineStart
import coroutines.Job
import feature.FeatureComponent
import feature.FeatureDependency
import flow.CatchingCollector
import flow.DistinctFlowImpl
import flow.FirstMatchingCollector
import flow.FirstOrNullCollector
import flow.FirstValueCollector
import flow.Flow
import flow.FlowCollector
import flow.LaunchSharingBlock
import flow.MutableStateFlow
import flow.ReadonlyStateFlow
import flow.SafeFlow
import flow.SharingConfig
import flow.SharingStarted
import flow.SharingStartedDefaults
import flow.StateFlow
import flow.StateFlowFactory
import flowinternal.AbortFlowException
import flowinternal.ChannelFlowOperatorImpl
import flowinternal.FusibleFlow
import flowinternal.NullSurrogate
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.NoSuchElementException
import java.util.concurrent.CancellationException
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import logging.Logger
import platform.Platform
import runtime.Composer
import scope.ContextScope
import shared.SharedInstance
import support.SupportDependency

object FlowUtils : ComponentFactory, ValueSupplier {

    @JvmField
    var sharedInstance: SharedInstance? = null

    @JvmStatic
    fun stackTraceToString(throwable: Throwable): String {
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        throwable.printStackTrace(pw)
        // The flush pushes anything still buffered in the PrintWriter into the StringWriter before
        // its text is read.
        pw.flush()
        return sw.toString()
    }

    @JvmStatic
    fun addSuppressed(throwable: Throwable, caught: Throwable) {
        // The identity check keeps a throwable from being added as suppressed to itself.
        if (throwable !== caught) {
            Platform.implementations.addSuppressed(throwable, caught)
        }
    }

    @JvmStatic
    fun asReadOnly(stateFlow: MutableStateFlow<Any?>): ReadonlyStateFlow<Any?> {
        // The read-only view is built with no job, since nothing is launched to feed it.
        return ReadonlyStateFlow(stateFlow, null)
    }

    @JvmStatic
    fun buffer(flow: Flow<Any?>, capacity: Int): Flow<Any?> {
        // -2 marks BUFFERED and -1 marks CONFLATED
        require(capacity >= 0 || capacity == -2 || capacity == -1) {
            "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was $capacity"
        }
        var capacity = capacity
        var onBufferOverflow = BufferOverflow.SUSPEND

        // Conflated becomes capacity 0 with DROP_OLDEST; for example buffer(flow, -1) yields (0,
        // DROP_OLDEST), buffer(flow, -2) keeps (-2, SUSPEND), buffer(flow, 5) gives (5, SUSPEND),
        // and -3 fails the require above.
        if (capacity == -1) {
            onBufferOverflow = BufferOverflow.DROP_OLDEST
            capacity = 0
        }
        val context = EmptyCoroutineContext
        // A fusible flow folds the new buffer settings into itself instead of being wrapped in
        // another channel operator.
        return if (flow is FusibleFlow<Any?>) flow.fuse(context, capacity, onBufferOverflow) else ChannelFlowOperatorImpl<Any?>(
            flow,
            context,
            capacity,
            onBufferOverflow
        )
    }

    /**
     * Collects [flow] into [collector]. Returns an exception thrown by the upstream flow;
     * exceptions from downstream or from the cancellation of the current job are rethrown.
     */
    @JvmStatic
    suspend fun catchImpl(flow: Flow<Any?>, collector: FlowCollector<Any?>): Throwable? {
        // Holds the exception CatchingCollector saw from downstream, so it can be compared with
        // what escapes collect.
        val fromDownstream = Ref.ObjectRef<Throwable?>()
        try {
            flow.collect(CatchingCollector(collector, fromDownstream))
        } catch (e: Throwable) {
            val downstreamError = fromDownstream.element
            // An exception that came from downstream is rethrown untouched rather than being
            // treated as caught.
            if (downstreamError == e) throw e
            val job = coroutineContext[Job.Key]
            // Cancellation of the calling job itself is also rethrown, so the catch never swallows
            // its own cancellation.
            if (job != null && job.isCancelled) {
                val cancellation = job.getCancellationException()
                if (cancellation == e) throw e
            }
            // Only upstream failed: hand the exception back for the caller to handle.
            if (downstreamError == null) return e
            // Both sides failed; a cancellation from upstream yields to the downstream error,
            // otherwise the upstream error is thrown with the downstream one attached as
            // suppressed.
            if (e is CancellationException) {
                addSuppressed(downstreamError, e)
                throw downstreamError
            }
            addSuppressed(e, downstreamError)
            throw e
        }
        // Null means the flow completed without error.
        return null
    }

    @JvmStatic
    fun distinctUntilChanged(flow: Flow<Any?>): Flow<Any?> {
        // A StateFlow already skips equal consecutive values, and a DistinctFlowImpl is returned
        // as is so it is not wrapped twice.
        if (flow is StateFlow<*>) return flow
        if (flow is DistinctFlowImpl<*>) return flow
        return DistinctFlowImpl(flow)
    }

    @JvmStatic
    suspend fun first(flow: Flow<Any?>): Any? {
        val result = Ref.ObjectRef<Any?>()
        // The sentinel tells "no element yet" apart from a genuine null first element.
        result.element = NullSurrogate.NULL
        val collector = FirstValueCollector(result)
        try {
            flow.collect(collector)
        } catch (e: AbortFlowException) {
            // An abort owned by another collector, such as a nested first call, belongs to someone
            // else and keeps propagating.
            if (e.owner !== collector) throw e
        }
        if (result.element !== NullSurrogate.NULL) {
            return result.element
        }
        // Reached when the flow completed without emitting anything.
        throw NoSuchElementException("Expected at least one element")
    }

    @JvmStatic
    suspend fun firstWhere(flow: Flow<Any?>, predicate: suspend (Any?) -> Boolean): Any? {
        val result = Ref.ObjectRef<Any?>()
        result.element = NullSurrogate.NULL
        val collector = FirstMatchingCollector(predicate, result)
        try {
            flow.collect(collector)
        } catch (e: AbortFlowException) {
            if (e.owner !== collector) throw e
        }
        if (result.element === NullSurrogate.NULL) {
            throw NoSuchElementException("Expected at least one element matching the predicate $predicate")
        }
        return result.element
    }

    @JvmStatic
    suspend fun firstOrNull(flow: Flow<Any?>): Any? {
        // No sentinel here, so an empty flow and a flow whose first element is null both yield
        // null.
        val result = Ref.ObjectRef<Any?>()
        val collector = FirstOrNullCollector(result)
        try {
            flow.collect(collector)
        } catch (e: AbortFlowException) {
            if (e.owner !== collector) throw e
        }
        return result.element
    }

    @JvmStatic
    fun invokeMethod(
        instance: Any?,
        defaultValue: Any?,
        method: Method?,
        vararg args: Any?
    ): Any? {
        // A missing method returns the default without logging.
        return if (method == null) {
            defaultValue
        } else {
            try {
                method.invoke(instance, *args)
            } catch (e: IllegalAccessException) {
                Logger.tree.log(e, "Exception in invoke")
                defaultValue
            } catch (e: IllegalArgumentException) {
                Logger.tree.log(e, "Exception in invoke")
                defaultValue
            } catch (e: InvocationTargetException) {
                Logger.tree.log(e, "Exception in invoke")
                defaultValue
            }

        }
    }

    @JvmStatic
    fun runWithReceiver(receiver: Composer, statement: Function2<*, *, *>) {
        // The function is cast unchecked to a Composer receiver with an Int argument and called
        // with 1.
        @Suppress("UNCHECKED_CAST")
        (statement as (Composer, Int) -> Any?).invoke(receiver, 1)
    }

    @JvmStatic
    fun stateIn(
        iFlow: SafeFlow<Float?>,
        coroutineScope: ContextScope,
        started: SharingStarted,
        initialValue: Float?,
    ): ReadonlyStateFlow<Float?> {
        val context = EmptyCoroutineContext
        val config = SharingConfig(iFlow, context)
        // The state starts with the initial value, so readers get it before the launched block
        // emits anything.
        val state = StateFlowFactory.create(initialValue)
        // Eager sharing starts with the default dispatch, any other strategy starts undispatched
        val start = if (started == SharingStartedDefaults.eagerly) CoroutineStart.DEFAULT else CoroutineStart.UNDISPATCHED
        val upstream = config.upstream
        // The block gets the sharing strategy, upstream, target state and initial value, and runs
        // in the launched job.
        val block = LaunchSharingBlock(started, upstream, state, initialValue, null)
        val job = CoroutineUtils.launch(coroutineScope, config.context, start, block)
        // The returned read-only flow keeps a reference to the sharing job.
        return ReadonlyStateFlow(state, job)
    }

    /**
     * Builds a FeatureComponent from the two dependencies fetched from the container.
     */
    override fun create(container: ComponentContainer): Any {
        return FeatureComponent(
            container.get(FeatureDependency::class.java),
            container.get(SupportDependency::class.java)
        )
    }

    override fun get(): Any? {
        // The delegate's value is cast to MeasurementFlagValues, so any other type there fails
        // with a ClassCastException.
        return (MeasurementFlags.instance.delegate.value as MeasurementFlagValues).flagValue()
    }

}
