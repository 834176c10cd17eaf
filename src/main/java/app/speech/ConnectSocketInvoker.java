/*
 * Wraps DeshSpeechRecognizer.connectSocket as a two-argument coroutine body; the body has no
 * suspension point and finishes in one step.
 */
package app.speech;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Opens the desh recognizer's websocket off the main thread. */
public final class ConnectSocketInvoker extends SuspendLambda implements Function2<Object, Object, Object> {
  public final DeshSpeechRecognizer recognizer;

  public ConnectSocketInvoker(DeshSpeechRecognizer recognizer, Continuation<? super ConnectSocketInvoker> completion) {
    super(2, (Continuation) completion);
    this.recognizer = recognizer;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // A failed resume result is rethrown here, before any connect starts.
    ResultKt.throwOnFailure(result);
    recognizer.connectSocket();
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new ConnectSocketInvoker(recognizer, completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // Each call builds a fresh instance bound to the given continuation and runs it at once with
    // Unit as the resume value.
    return ((ConnectSocketInvoker) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }
}
