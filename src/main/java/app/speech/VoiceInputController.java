/*
 * Plays one of three roles, chosen by the constructor. The no-argument form lazily builds a speech
 * service and drives recognition through setListener, start and destroy. The EditText form wraps
 * an emoji helper to adapt key listeners and toggle emoji processing, and the FrameLayout form
 * serves its layout as a view-binding root. Both host and listener are plain Objects cast inside
 * each method, so a method only works on an instance built by the matching constructor and throws
 * ClassCastException otherwise.
 */
package app.speech;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji2.text.EmojiCompat;

import androidx.viewbinding.ViewBinding;

import kotlinx.coroutines.SupervisorKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.coroutines.BuildersKt;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import kotlin.jvm.internal.Intrinsics;

import androidx.emoji2.viewsintegration.EmojiEditTextHelper;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;

import speech.RecognitionConfig;
import speech.SpeechListener;
import speech.SpeechEngine;

/**
 * The IME voice input controller.
 *
 * <p>Call {@link #destroy()} when finished.
 */
public final class VoiceInputController implements SpeechEngine, ViewBinding {
  /**
   * Holds the emoji helper, the icon view or the speech listener, depending on the constructor and
   * on setListener.
   */
  public Object listener;
  public final Object host;

  public VoiceInputController() {
    // SYNCHRONIZED makes sure the service, with its configured endpoint, is built only once even
    // if several threads ask for it first.
    host = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DeshEndpointFactory());
  }

  /**
   * Number key listeners and null come back unchanged, and any other listener is wrapped by the
   * emoji helper.
   */
  public KeyListener wrapKeyListener(KeyListener keyListener) {
    if (!(keyListener instanceof NumberKeyListener)) {
      if (keyListener instanceof NumberKeyListener) {
        return keyListener;
      }
      if (keyListener == null) {
        return null;
      }
      if (keyListener instanceof NumberKeyListener) {
        return keyListener;
      } else {
        return ((EmojiEditTextHelper) listener).getKeyListener(keyListener);
      }
    }
    return keyListener;
  }

  public VoiceInputController(EditText editText) {
    host = editText;
    listener = new EmojiEditTextHelper(editText, /* expectInitializedEmojiCompat */ false);
  }

  public VoiceInputController(FrameLayout root, AppCompatImageView icon, TextView label) {
    host = root;
    listener = icon;
  }

  public void readAttributes(AttributeSet attrs, int defStyleAttr) {
    Context context = ((EditText) host).getContext();
    TypedArray ta =
        context.obtainStyledAttributes(attrs, androidx.appcompat.R.styleable.AppCompatTextView, defStyleAttr, 0);
    boolean enableEmoji;
    try {
      // Emoji stays on unless the style sets the attribute to false, and the TypedArray is
      // recycled even if reading throws.
      enableEmoji = ta.hasValue(14)
              ? ta.getBoolean(14, true)
              : true;
    } finally {
      ta.recycle();
    }
    setEnabled(enableEmoji);
  }

  public void setEnabled(boolean enabled) {
    // R8 had inlined emoji2's EmojiEditTextHelper.setEnabled here (the text watcher's EmojiCompat
    // init callback unregistered under EmojiCompat's lock, then the flag set); the library does it.
    ((EmojiEditTextHelper) listener).setEnabled(enabled);
  }

  @Override
  public void setListener(SpeechListener listener) {
    // Must run before start, which throws when no listener is set. It also replaces any emoji
    // helper held in the same field.
    this.listener = listener;
  }

  @Override
  public void start(RecognitionConfig config) {
    DeshSpeechService service = (DeshSpeechService) ((Lazy) host).getValue();
    SpeechListener recognitionListener = (SpeechListener) listener;
    if (recognitionListener == null) {
      Intrinsics.throwUninitializedPropertyAccessException("listener");
      throw null;
    }
    Job recordingJob = service.recordingJob;
    // An active recording job makes start a no-op, so repeated calls don't launch a second
    // recorder or socket.
    if (recordingJob != null && recordingJob.isActive()) {
      return;
    }
    // Each start builds a new supervised scope on the IO dispatcher, so a failing child does not
    // cancel its siblings.
    CompletableJob parentJob = SupervisorKt.SupervisorJob(null);
    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
    CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
    service.recordingJob =
        BuildersKt.launch(
            CoroutineScopeKt.CoroutineScope(parentJob.plus(ioDispatcher)),
            kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
            kotlinx.coroutines.CoroutineStart.DEFAULT,
            new StartRecognitionInvoker(service, recognitionListener, null));
    DeshSpeechRecognizer recognizer = service.recognizer;
    recognizer.listener = recognitionListener;
    recognizer.finished = false;
    // A leftover socket or scope from an earlier session is released before the new scope is
    // assigned.
    if (recognizer.socketSession != null || recognizer.scope != null) {
      recognizer.release();
    }
    // The socket connection runs in a separate IO scope stored on the recognizer, and destroy
    // later uses that scope to launch the stop.
    BuildersKt.launch(
        recognizer.scope = CoroutineScopeKt.CoroutineScope(ioDispatcher),
        recognizer.context,
        kotlinx.coroutines.CoroutineStart.DEFAULT,
        new ConnectSocketInvoker(recognizer, null));
  }

  // Call this method when the session is finished and should be cleaned.
  @Override
  public void destroy() {
    Object host = this.host;
    DeshSpeechService service = (DeshSpeechService) ((Lazy) host).getValue();
    // The stop coroutine is launched only when stopRecording reports true, and the session is then
    // released either way.
    if (service.stopRecording()) {
      DeshSpeechRecognizer recognizer = service.recognizer;
      CoroutineScope scope = recognizer.scope;
      BuildersKt.launch(scope, recognizer.context, kotlinx.coroutines.CoroutineStart.DEFAULT, new StopRecognitionInvoker(recognizer, null));
    }
    DeshSpeechService service1 = (DeshSpeechService) ((Lazy) host).getValue();
    service1.stopRecording();
    service1.recognizer.release();
  }

  @Override
  public View getRoot() {
    return (FrameLayout) host;
  }
}
