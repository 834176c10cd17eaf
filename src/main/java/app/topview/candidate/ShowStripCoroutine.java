/*
 * Coroutine body launched by LaunchedEffect in CandidateStripHost, capturing the current showStrip
 * value and the remembered shown flag. When run with showStrip true it sets the flag to true; with
 * false it does nothing, so it only ever moves the flag from false to true. It has no suspension
 * points, so invokeSuspend completes in one step.
 */
package app.topview.candidate;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

@DebugMetadata(c = "com.ixtebex.topview.typing.CandidateStripKt$CandidateStripHost$1$1", f = "CandidateStrip.kt", l = {}, m = "invokeSuspend", v = 1)
public final class ShowStripCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean visible;
    public final MutableState<Boolean> visibleState;

    public ShowStripCoroutine(boolean visible, MutableState<Boolean> visibleState, Continuation<? super ShowStripCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.visible = visible;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result holds a failure, as Kotlin coroutine bodies do.
        ResultKt.throwOnFailure(obj);
        if (this.visible) {
            this.visibleState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance with the same captures and its own continuation.
        return new ShowStripCoroutine(this.visible, this.visibleState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Creates the instance and runs it at once, resuming with Unit.
        return ((ShowStripCoroutine) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
