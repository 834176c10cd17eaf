/*
 * Coroutine body that delivers a recognized-text message to the recognizer's listener through
 * onResults. It fails fast on a failed resume value and otherwise runs straight through without
 * any suspension point.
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

@DebugMetadata(c = "com.ixtebex.voice.recognizers.desh.DeshSpeechRecognizer$onMessage$3", f = "DeshSpeechRecognizer.kt", l = {}, m = "invokeSuspend", v = 1)
public final class OnMessageResultInvoker extends SuspendLambda implements Function2<Object, Object, Object> {
  public final DeshSpeechRecognizer this$0;

  public final DeshSrResponse $response;

  public OnMessageResultInvoker(DeshSpeechRecognizer $receiver, DeshSrResponse $response, Continuation<? super OnMessageResultInvoker> $completion) {
    super(2, (Continuation) $completion);
    this.this$0 = $receiver;
    this.$response = $response;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    CoroutineSingletons p1 = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows the exception carried by a failed result before the listener is touched.
    ResultKt.throwOnFailure($result);
    this.this$0.listener.onResults(this.$response.extractTexts());
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    // The copy keeps the same recognizer and response, so every launch reports the same texts.
    return new OnMessageResultInvoker(this.this$0, this.$response, completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // Starts the fresh copy at once, with Unit as its initial result.
    return ((OnMessageResultInvoker) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }
}
