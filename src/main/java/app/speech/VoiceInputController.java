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

import br.z0_2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import g2.w1_2;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlinx.coroutines.CoroutineScopeKt;
import jv.q1_2;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import kotlin.jvm.internal.Intrinsics;

import t4.EmojiEditTextHelper;
import t4.EmojiKeyListener;
import t4.EmojiTextWatcher;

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
   * host and listener change meaning with the constructor. With no arguments, host is a lazy
   * DeshSpeechService and listener is a RecognitionListener. With an EditText, they hold the
   * EditText and its EmojiEditTextHelper. With a FrameLayout, they hold the root and the icon.
   * Methods cast them, so call only the methods that match the constructor used.
   */
  public Object listener;
  public final Object host;

  public VoiceInputController() {
    // SYNCHRONIZED: the service is built once, on the first getValue, even if threads race.
    host = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DeshEndpointFactory());
  }

  /**
   * NumberKeyListener and existing EmojiKeyListener instances come back unchanged, so a listener
   * is never wrapped twice. null stays null.
   */
  public KeyListener wrapKeyListener(KeyListener keyListener) {
    if (!(keyListener instanceof NumberKeyListener)) {
      if (keyListener instanceof EmojiKeyListener) {
        return keyListener;
      }
      if (keyListener == null) {
        return null;
      }
      if (keyListener instanceof NumberKeyListener) {
        return keyListener;
      } else {
        return new EmojiKeyListener(keyListener);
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

  /**
   * Emoji support is on when the attribute at index 14 is absent. The TypedArray is recycled even
   * if reading throws.
   */
  public void readAttributes(AttributeSet attrs, int defStyleAttr) {
    Context context = ((EditText) host).getContext();
    TypedArray ta =
        context.obtainStyledAttributes(attrs, h.a_2.i, defStyleAttr, 0);
    boolean enableEmoji;
    try {
      enableEmoji = ta.hasValue(14)
              ? ta.getBoolean(14, true)
              : true;
    } finally {
      ta.recycle();
    }
    setEnabled(enableEmoji);
  }

  /**
   * Does nothing when the state already matches. Otherwise this watcher's init callback is
   * unregistered from EmojiCompat under its write lock before the flag changes.
   */
  public void setEnabled(boolean enabled) {
    EmojiTextWatcher textWatcher = ((EmojiEditTextHelper) listener).c;
    if (textWatcher.F != enabled) {
      if (textWatcher.D != null) {
        EmojiCompat emojiCompat = EmojiCompat.get();
        EmojiTextWatcher.InitCallbackImpl initCallback = textWatcher.D;
        y.b callbacks = emojiCompat.b;
        a4.f_2.b("initCallback cannot be null", initCallback);
        ReentrantReadWriteLock initLock = emojiCompat.a;
        ((ReadWriteLock) initLock).writeLock().lock();
        try {
          // Collect the registrations of this callback first, then remove them.
          ArrayList list = new ArrayList<>();
          y.e_2 iterator = callbacks.new a_2();
          while (iterator.hasNext()) {
            EmojiCompat.f_2 registration = (EmojiCompat.f_2) iterator.next();
            if (registration.a == initCallback) {
              list.add(registration);
            }
          }
          // Removal is a second pass so the callback set is not modified while it is being
          // iterated.
          int size = list.size();
          int i = 0;
          while (i < size) {
            Object o = list.get(i);
            i++;
            callbacks.remove((EmojiCompat.f_2) o);
          }
        } finally {
          ((ReadWriteLock) initLock).writeLock().unlock();
        }
      }
      textWatcher.F = enabled;
      if (enabled) {
        EmojiTextWatcher.a(textWatcher.x, EmojiCompat.get().b());
      }
    }
  }

  @Override
  public void setListener(SpeechListener listener) {
    this.listener = listener;
  }

  @Override
  public void startRecognition(RecognitionConfig config) {
    DeshSpeechService service = (DeshSpeechService) ((Lazy) host).getValue();
    SpeechListener recognitionListener = (SpeechListener) listener;
    // setListener must be called before starting, or this throws.
    if (recognitionListener == null) {
      Intrinsics.throwUninitializedPropertyAccessException("listener");
      throw null;
    }
    Job recordingJob = service.recordingJob;
    // If a recording job exists and h() returns true, the call returns without starting anything.
    if (recordingJob != null && recordingJob.h()) {
      return;
    }
    q1_2 parentJob = z0_2.a();
    qv.c_2 defaultDispatcher = Dispatchers.a;
    qv.b ioDispatcher = qv.b.D;
    service.recordingJob =
        w1_2.c(
            CoroutineScopeKt.a(hu.i_2.a_2.a_3.c(parentJob, ioDispatcher)),
            null,
            null,
            new StartRecognitionInvoker(service, recognitionListener, null),
            3);
    DeshSpeechRecognizer recognizer = service.recognizer;
    recognizer.listener = recognitionListener;
    recognizer.finished = false;
    // Any previous session or scope is released before a new scope is created, so each recognizer
    // keeps one connection.
    if (recognizer.socketSession != null || recognizer.scope != null) {
      recognizer.release();
    }
    w1_2.c(
        recognizer.scope = CoroutineScopeKt.a(ioDispatcher),
        recognizer.context,
        null,
        new ConnectSocketInvoker(recognizer, null),
        2);
  }

  // Call this method when the session is finished and should be cleaned.
  @Override
  public void destroy() {
    Object host = this.host;
    DeshSpeechService service = (DeshSpeechService) ((Lazy) host).getValue();
    if (service.stopRecording()) {
      DeshSpeechRecognizer recognizer = service.recognizer;
      ov.c_2 scope = recognizer.scope;
      w1_2.c(scope, recognizer.context, null, new StopRecognitionInvoker(recognizer, null), 2);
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
