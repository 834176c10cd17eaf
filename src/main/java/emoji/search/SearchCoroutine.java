/*
 * A two-argument suspending block: invoke makes a fresh copy bound to the given scope and
 * continuation through create, then runs it with invokeSuspend. The label field records how far
 * the body has got, so a resume after the search suspended finishes at the second branch instead
 * of starting the search again.
 */
package emoji.search;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import lornelio.LorneLioResultsCallback;

/**
 * The job of one emoji search, as the controller launches it: runs LorneLio.searchCoroutine in
 * the job's own scope, which hands the results to the callback on the main thread.
 */
public final class SearchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LorneLio search;
    public final boolean delay;
    public final String query;
    public final LorneLioResultsCallback callback;
    /**
     * Set only by create; an instance made straight by the constructor keeps null here.
     */
    private Object scope;
    private int label;

    public SearchCoroutine(LorneLio search, boolean delay, String query, LorneLioResultsCallback callback,
            Continuation continuation) {
        super(2, continuation);
        this.search = search;
        this.delay = delay;
        this.query = query;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SearchCoroutine coroutine = new SearchCoroutine(search, delay, query, callback, continuation);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance on each call keeps label and scope apart between launches.
        return ((SearchCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the search so that a resume after suspension lands in case 1.
                label = 1;
                if (SearchCoroutineKt.searchCoroutine(search, (CoroutineScope) scope, delay, query, callback, this)
                        == suspended) {
                    // The search is still running; its end arrives later through this
                    // continuation.
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
