/*
 * Keeps the suspended state of the recognizer's connectSocket coroutine between resumptions. Its
 * fields carry values across suspension points, and invokeSuspend feeds the resumed result back
 * into connectSocket with this same object.
 */
package app.speech;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ixtebex.voice.recognizers.desh.DeshSpeechRecognizer", f = "DeshSpeechRecognizer.kt", l = { 75,76,174,77 }, m = "connectSocket", v = 1)
public final class ConnectSocketContinuation extends ContinuationImpl {
  public Object result;

  public int label;

  public int step;

  public int retry;

  public int attempt;

  public DeshSpeechRecognizer recognizerRef;

  public network.SocketSession session;

  public kotlinx.coroutines.channels.ReceiveChannel responseChannel;

  public final DeshSpeechRecognizer outer$iv;

  public ConnectSocketContinuation(DeshSpeechRecognizer _outer, ContinuationImpl $completion) {
    super($completion);
    this.outer$iv = _outer;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // Setting the top bit of label marks this call as a resumption, so connectSocket continues
    // from its saved state.
    this.label |= 0x80000000;
    return DeshSpeechRecognizer.connectSocket(this.outer$iv, this);
  }
}
