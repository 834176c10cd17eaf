/*
 * Base for one suggestion session's output: publish stores a result in the subclass's holder, then
 * queues a SessionStopTask on the main thread, which may end the sampled trace before calling
 * onPublish. A true exitSession writes through the sink; false marks the publisher finalized and
 * replaces the holder's words under its lock.
 */
package prediction;

import app.appcontext.AppContextHolder;

import app.keyboard.core.ThreadChecks;

import com.google.firebase.perf.FirebasePerformance;

import app.perf2.PerfTrace;
import app.perf2.TraceFactory;
import app.perf2.Tracer;


import flags.FeatureFlags;

import kotlin.Unit;

import candidates.CandidateSink;
import candidates.Candidates;

import kotlin.jvm.functions.Function0;

import sampling.Sampler;

public abstract class SuggestionPublisher {
    public volatile boolean cancelled;
    public volatile boolean finalized;

    /**
     * Set only by a sampled startTrace; SessionStopTask sets it back to null when it stops it.
     */
    public Tracer trace;


    public abstract Candidates<SuggestedWords> getHolder();

    public abstract void onPublish(SuggestedWords suggestedWords);

    public final void startTrace(String term) {
        // Only a sample of sessions is traced, per TRACE_SAMPLING; unsampled calls leave trace
        // untouched.
        if (Sampler.isSampled(FeatureFlags.TRACE_SAMPLING)) {
            TraceFactory factory = AppContextHolder.traceFactory;
            PerfTrace newTrace = new PerfTrace((FirebasePerformance) factory.perfProvider, term);
            this.trace = newTrace;
            newTrace.start();
        }
    }

    public final void post(Function0<Unit> ui) {
        // Checked once, at posting time; a task already queued still runs after cancelled is set.
        if (this.cancelled) {
            return;
        }
        ThreadChecks.runOnMainThread(ui::invoke);
    }

    public final void publish(SuggestedWords words, boolean exitSession) {
        if (exitSession) {
            CandidateSink holder = getHolder();
            if (holder != null) {
                holder.put(words);
            }
        } else {
            this.finalized = true;
            Candidates<SuggestedWords> holder = getHolder();
            if (holder != null) {
                synchronized (holder.lock) {
                    holder.suggestedWords = words;
                }
            }
        }
        post(new SessionStopTask(exitSession, this, words));
    }
}
