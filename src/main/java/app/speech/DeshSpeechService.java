package app.speech;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Job;

import speech.SpeechListener;

/**
 * The desh speech service: records the microphone and streams it to its
 * {@link DeshSpeechRecognizer}, whose server address is the desh_endpoint setting.
 */
public final class DeshSpeechService {
  public final DeshSpeechRecognizer recognizer;
  /** The running recording coroutine, or null. */
  public Job recordingJob;
  public volatile boolean recording;

  public DeshSpeechService(String endpoint) {
    this.recognizer = new DeshSpeechRecognizer(endpoint);
  }

  /** Stops the recording loop. Returns whether a recording was running. */
  public boolean stopRecording() {
    boolean wasRecording = recording;
    recording = false;
    Job job = recordingJob;
    recordingJob = null;
    if (job != null) {
      job.cancel(null);
    }
    return wasRecording;
  }

  /**
   * Records until stopRecording, sending each buffer to the recognizer, then signals the end of
   * the audio. A recorder that cannot start is reported to the listener as error 3 (recording).
   */
  @SuppressLint("MissingPermission")
  public void record(SpeechListener listener) {
    int bufferSize = Math.max(
        AudioRecord.getMinBufferSize(DeshSpeechRecognizer.SAMPLE_RATE,
            AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT),
        DeshSpeechRecognizer.SAMPLE_RATE / 5);
    AudioRecord recorder = null;
    try {
      recorder = new AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION,
          DeshSpeechRecognizer.SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
          AudioFormat.ENCODING_PCM_16BIT, bufferSize);
      recorder.startRecording();
    } catch (Exception e) {
      if (recorder != null) {
        recorder.release();
      }
      new Handler(Looper.getMainLooper()).post(() -> listener.onError(3));
      return;
    }
    recording = true;
    byte[] buffer = new byte[bufferSize];
    try {
      while (recording) {
        int read = recorder.read(buffer, 0, buffer.length);
        if (read < 0) {
          break;
        }
        recognizer.sendAudio(buffer, read);
        if (read > 0) {
          listener.onBufferReceived(java.util.Arrays.copyOf(buffer, read));
        }
      }
    } finally {
      recording = false;
      recorder.stop();
      recorder.release();
      recognizer.sendEndOfAudio();
    }
  }

  /**
   * The suspending form of record, as {@link StartRecorderContinuation} resumes it: a null
   * listener is the one the continuation saved.
   */
  public static Object startRecorder(DeshSpeechService service, SpeechListener listener,
      Continuation<?> continuation) {
    if (listener == null && continuation instanceof StartRecorderContinuation) {
      listener = ((StartRecorderContinuation) continuation).listener;
    }
    service.record(listener);
    return Unit.INSTANCE;
  }
}
