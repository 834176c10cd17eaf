/*
 * Runs DeshSpeechService.record as a two-argument coroutine body holding the service and listener;
 * since record makes no suspending call, it blocks the coroutine's thread until its loop ends.
 */
package app.speech;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import speech.SpeechListener;

/** The desh recording coroutine: records and streams audio until the service stops it. */
public final class StartRecognitionInvoker extends SuspendLambda implements Function2<Object, Object, Object> {
  public final DeshSpeechService service;
  public final SpeechListener listener;

  public StartRecognitionInvoker(DeshSpeechService service, SpeechListener listener, Continuation<? super StartRecognitionInvoker> completion) {
    super(2, (Continuation) completion);
    this.service = service;
    this.listener = listener;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    // record returns once recording is cleared or a read fails, after sending end-of-audio; if the
    // recorder cannot start, it posts error 3 and returns at once.
    service.record(listener);
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    // Each start gets a fresh instance that reuses the same service and listener.
    return new StartRecognitionInvoker(service, listener, completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((StartRecognitionInvoker) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }
}
