/*
 * Coroutine body run after a feedback send attempt. It shows a thank-you toast, calls the
 * activity's shortcut cleanup, and finishes the activity. invoke builds a new instance through
 * create for the given scope and continuation, then runs invokeSuspend on it at once. So each
 * launch gets its own copy bound to the same activity. The body has no suspension points, so it
 * finishes in one pass and never returns the suspended marker.
 */
package app.feedback;

import android.widget.Toast;

import com.ixtebex.feedback.FeedbackActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.ixtebex.feedback.FeedbackActivity$onResponseSent$1", f = "FeedbackActivity.kt", l = {}, m = "invokeSuspend", v = 1)
public final class FeedbackSentTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FeedbackActivity activity;

    public FeedbackSentTask(FeedbackActivity feedbackActivity, Continuation<? super FeedbackSentTask> continuation) {
        super(2, (Continuation) continuation);
        this.activity = feedbackActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((FeedbackSentTask) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per continuation keeps each run's coroutine state separate while sharing
        // the one activity reference.
        return new FeedbackSentTask(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any UI work happens.
        ResultKt.throwOnFailure(obj);
        FeedbackActivity feedbackActivity = this.activity;
        Toast.makeText(feedbackActivity, "Thank you for your feedback.", 0).show();
        int initMarker = FeedbackActivity.initMarker;
        feedbackActivity.uninstallShortcutIfNeeded();
        // Finish comes after the toast and cleanup, so both still run with a live activity as
        // their context.
        feedbackActivity.finish();
        return Unit.INSTANCE;
    }
}
