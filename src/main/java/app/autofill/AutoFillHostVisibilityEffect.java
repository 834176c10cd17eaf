/*
 * Coroutine body that the host passes to LaunchedEffect, keyed on visible. Each launch runs
 * invokeSuspend once without suspending. When visible is true it sets the remembered flag, which
 * the host checks so that the view stays composed after being hidden.
 */
package app.autofill;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

/** Remembers that the host has been visible at least once. */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.ixtebex.autofill.AutoFillSuggestionsHostKt$AutoFillSuggestionsHost$1$1", f = "AutoFillSuggestionsHost.kt", l = {}, m = "invokeSuspend", v = 1)
public final class AutoFillHostVisibilityEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean visible;
    // Remembered by the host across recompositions. This class only ever writes true to it, so
    // once set it stays set while the host remains composed.
    public final MutableState<Boolean> visibleState;

    public AutoFillHostVisibilityEffect(boolean visible, MutableState<Boolean> visibleState, kotlin.coroutines.Continuation<? super AutoFillHostVisibilityEffect> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.visible = visible;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        CoroutineScope coroutineScope = (CoroutineScope) o;
        // Each invocation builds a fresh instance through create with the given continuation and
        // runs it directly, passing Unit as the result.
        return ((AutoFillHostVisibilityEffect) create(coroutineScope, (kotlin.coroutines.Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new AutoFillHostVisibilityEffect(visible, visibleState, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure; otherwise a false visible leaves the flag untouched.
        ResultKt.throwOnFailure(result);
        if (visible) {
            visibleState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
