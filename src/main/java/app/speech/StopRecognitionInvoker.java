/*
 * Coroutine body that stops recognition by cancelling the recognizer's current web socket. When no
 * socket session exists it does nothing, and it never suspends.
 */
package app.speech;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import network.SocketSession;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ixtebex.voice.recognizers.desh.DeshSpeechRecognizer$stop$1", f = "DeshSpeechRecognizer.kt", l = {}, m = "invokeSuspend", v = 1)
public final class StopRecognitionInvoker extends SuspendLambda implements Function2<Object, Object, Object> {
  public final DeshSpeechRecognizer this$0;

  public StopRecognitionInvoker(DeshSpeechRecognizer $receiver, Continuation<? super StopRecognitionInvoker> $completion) {
    super(2, (Continuation) $completion);
    this.this$0 = $receiver;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    CoroutineSingletons p1 = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure($result);
    // Reading the field once into a local keeps the null check and the cancel on the same session,
    // even if another thread replaces the field meanwhile.
    SocketSession it = this.this$0.socketSession;
    if (it != null)
      it.webSocket.cancel();
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new StopRecognitionInvoker(this.this$0, completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // Each invoke runs a fresh copy bound to the same recognizer.
    return ((StopRecognitionInvoker) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }
}
