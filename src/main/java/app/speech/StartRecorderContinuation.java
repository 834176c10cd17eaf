/*
 * Keeps the suspended state of the service's startRecorder coroutine, including the recorder and
 * listener it works with. On each resumption it re-enters startRecorder with itself.
 */
package app.speech;

import android.media.AudioRecord;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import speech.SpeechListener;

@DebugMetadata(c = "com.ixtebex.voice.recognizers.desh.DeshSpeechService", f = "DeshSpeechService.kt", l = {123,133,140,149}, m = "startRecorder", v = 1)
public final class StartRecorderContinuation extends ContinuationImpl {
  public Object result;

  public int label;

  public AudioRecord recorder;

  public SpeechListener listener;

  public final DeshSpeechService this$0;

  public StartRecorderContinuation(DeshSpeechService $receiver, ContinuationImpl $completion) {
    super($completion);
    this.this$0 = $receiver;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // The top bit of label marks a resumption, which tells startRecorder to reuse this object.
    this.label |= 0x80000000;
    return DeshSpeechService.startRecorder(this.this$0, (SpeechListener) null, this);
  }
}
