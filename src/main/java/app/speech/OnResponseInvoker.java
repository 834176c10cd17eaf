/*
 * Coroutine body that tells the recognizer's listener that speech has ended, passing the fetching
 * UI phase. It holds only the recognizer reference and runs to completion without suspending.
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

@DebugMetadata(c = "com.ixtebex.voice.recognizers.desh.DeshSpeechRecognizer$onResponse$2", f = "DeshSpeechRecognizer.kt", l = {}, m = "invokeSuspend", v = 1)
public final class OnResponseInvoker extends SuspendLambda implements Function2<Object, Object, Object> {
  public final DeshSpeechRecognizer this$0;

  public OnResponseInvoker(DeshSpeechRecognizer $receiver, Continuation<? super OnResponseInvoker> $completion) {
    super(2, (Continuation) $completion);
    this.this$0 = $receiver;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    CoroutineSingletons p1 = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure($result);
    // The phase is a shared singleton, so every call passes the same object.
    this.this$0.listener.onEndOfSpeech(com.ixtebex.voice.view.VoiceUiState.VoiceUiPhase.FetchingPhase.INSTANCE);
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new OnResponseInvoker(this.this$0, completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // Creates a new instance bound to the same recognizer and runs it immediately, with Unit as
    // the starting result.
    return ((OnResponseInvoker) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }
}
