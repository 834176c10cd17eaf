/*
 * Coroutine body that reports an error to a speech listener with the fixed code 3. The listener is
 * captured at construction, and each invoke runs a fresh copy that completes without suspending.
 */
package app.speech;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import speech.SpeechListener;

@DebugMetadata(c = "com.ixtebex.voice.recognizers.desh.DeshSpeechService$sendError$2", f = "DeshSpeechService.kt", l = {}, m = "invokeSuspend", v = 1)
public final class SendErrorInvoker extends SuspendLambda implements Function2<Object, Object, Object> {
  public final SpeechListener $listener;

  public SendErrorInvoker(SpeechListener $listener, Continuation $completion) {
    super(2, $completion);
    this.$listener = $listener;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    CoroutineSingletons p1 = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failed resume value is rethrown here, so the listener is not notified in that case.
    ResultKt.throwOnFailure($result);
    this.$listener.onError(3);
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    // Only the listener is carried over to the copy.
    return new SendErrorInvoker(this.$listener, completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((SendErrorInvoker) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }
}
