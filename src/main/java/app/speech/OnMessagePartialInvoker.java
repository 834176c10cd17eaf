/*
 * Coroutine body that hands a partial-result message to the recognizer's listener. It rethrows any
 * failure carried in the resume value, then passes the response's extracted texts to
 * onPartialResults and completes without suspending.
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

@DebugMetadata(c = "com.ixtebex.voice.recognizers.desh.DeshSpeechRecognizer$onMessage$2", f = "DeshSpeechRecognizer.kt", l = {}, m = "invokeSuspend", v = 1)
public final class OnMessagePartialInvoker extends SuspendLambda implements Function2<Object, Object, Object> {
  public final DeshSpeechRecognizer this$0;

  public final DeshSrResponse $response;

  public OnMessagePartialInvoker(DeshSpeechRecognizer $receiver, DeshSrResponse $response, Continuation<? super OnMessagePartialInvoker> $completion) {
    super(2, (Continuation) $completion);
    this.this$0 = $receiver;
    this.$response = $response;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    CoroutineSingletons p1 = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure($result);
    // Runs on whatever dispatcher the launching code chose, and the listener receives a fresh list
    // from extractTexts on every run.
    this.this$0.listener.onPartialResults(this.$response.extractTexts());
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new OnMessagePartialInvoker(this.this$0, this.$response, completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // Each invoke builds a new instance through create, so one object can be launched repeatedly
    // without sharing coroutine state.
    return ((OnMessagePartialInvoker) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }
}
