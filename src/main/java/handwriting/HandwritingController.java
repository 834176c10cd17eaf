/*
 * Drives the handwriting panel. startRecognizer shows a loading state, creates the shared model
 * manager and its digital ink recognizer if they are absent, and starts the model download. A
 * listener switches panel views when the model is ready or by error type, and either callback
 * cancels a timer coroutine. Each ended stroke turns every canvas stroke into one ink and queues
 * it on the recognition handler after a speed-dependent delay, replacing any pending job.
 * WordTypedTracker separately counts a recognized word as native or English when it sits at a word
 * boundary. binding must be assigned before any panel method runs, or those methods throw.
 */
package handwriting;

import android.content.Context;
import android.view.View;

import app.appcontext.AppContextHolder;

import app.ui.binding.HandwritingPanelBinding;

import kotlin.jvm.internal.Intrinsics;

import com.ixtebex.R;
import com.ixtebex.settings.SettingsStore;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.digitalink.DigitalInkRecognition;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import kotlinx.coroutines.CoroutineScopeKt;
import com.google.mlkit.vision.digitalink.DigitalInkRecognitionModel;
import com.google.mlkit.vision.digitalink.DigitalInkRecognizerOptions;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.CoroutineStart;

import app.core.ImeService;

import app.text.TextSource;

import java.util.Objects;
import java.util.concurrent.Executor;
import kotlin.coroutines.EmptyCoroutineContext;

import app.keyboard.core.DeviceUtils;

import kotlin.coroutines.Continuation;

import timber.log.Timber;

import kotlinx.coroutines.CoroutineScope;




import app.stats.WordTypingCounter;

import kotlin.text.StringsKt;

import app.voice2.VoiceTypingController;

import android.os.Handler;
import app.gboard.GboardDialogHandler;
import com.google.mlkit.vision.digitalink.Ink;
import com.google.mlkit.vision.digitalink.WritingArea;
import com.ixtebex.handwriting.HandwritingCanvas;
import java.util.List;

public final class HandwritingController implements HandwritingCanvas.Callback {
  /**
   * Stateless helper that decides whether a word was typed at a boundary and, if so, which counter
   * of the shared WordTypingCounter it increments.
   */
  public static final class WordTypedTracker {

    /**
     * Returns TRUE when the word counted as native, FALSE when it counted as English, and null
     * when it is empty, not at a boundary, or yields no words either way. The return value does
     * not depend on whether counting is enabled.
     */
    public static Boolean trackTypedWord(String word, TextSource textSource) {
      word.getClass();
      textSource.getClass();
      boolean isWordBoundary;
      // If word is empty returns isWordBoundary == false
      if (word.length() == 0) {
        isWordBoundary = false;
      } else {
        // Asks the text source for one character more than the word. All but the last word-length
        // characters of that text are kept, and the last kept character decides the boundary. For
        // example, " cat" for "cat" keeps " ", which counts as preceded by a space; a result of
        // just "cat" keeps nothing, which counts as the start of input.
        String textBeforeString = textSource.getTextAt(word.length() + 1);
        int wordLength = word.length();
        if (wordLength < 0) {
          throw new IllegalArgumentException("Requested character count " + wordLength + " is less than zero.");
        }
        // A source text shorter than the word would give a negative count, so it is raised to 0,
        // which then counts as the start of input.
        int keepCount = textBeforeString.length() - wordLength;
        if (keepCount < 0) {
          keepCount = 0;
        }
        if (keepCount < 0) {
          throw new IllegalArgumentException("Requested character count " + keepCount + " is less than zero.");
        }
        int textLength = textBeforeString.length();
        CharSequence textBeforeWord =
            textBeforeString.subSequence(0, keepCount > textLength ? textLength : keepCount);
        Character charBeforeWord = StringsKt.lastOrNull(textBeforeWord);
        boolean isPrecededBySpace = charBeforeWord != null && charBeforeWord.charValue() == ' ';
        boolean isAtStartOfInput = textBeforeWord.length() == 0;
        // Despite its name, this is the word's own last character, so a word ending in a space
        // also counts as a boundary.
        Character charAfterWord = StringsKt.lastOrNull(word);
        boolean isSucceededBySpace = charAfterWord != null && charAfterWord.charValue() == ' ';
        isWordBoundary = isSucceededBySpace || isPrecededBySpace || isAtStartOfInput;
      }
      // Count the typed word as native or English
      if (isWordBoundary) {
        // The count with flag true is tried first; the count with flag false is used only when the
        // first finds no words, so a word never increments both counters.
        if (DeviceUtils.countWords(word, true) > 0) {
          // The shared counter is created on first use if none exists yet.
          if (WordTypingCounter.instance == null) {
            SettingsStore settings = SettingsStore.INSTANCE;
            WordTypingCounter.instance = new WordTypingCounter();
          }
          WordTypingCounter counter = WordTypingCounter.instance;
          counter.getClass();
          if (counter.isCountingEnabled()) {
            int count = ++counter.handwritingNativeWordTypedCount;
            Timber.Forest.d("Handwriting native word typed. Current count: %s", count);
          }
          return Boolean.TRUE;
        }
        if (DeviceUtils.countWords(word, false) > 0) {
          if (WordTypingCounter.instance == null) {
            SettingsStore settings = SettingsStore.INSTANCE;
            WordTypingCounter.instance = new WordTypingCounter();
          }
          WordTypingCounter counter = WordTypingCounter.instance;
          counter.getClass();
          if (counter.isCountingEnabled()) {
            int count = ++counter.handwritingEnglishWordTypedCount;
            Timber.Forest.d("Handwriting English word typed. Current count: %s", count);
          }
          return Boolean.FALSE;
        }
      }
      return null;
    }
  }

  public final ImeService host;

  public HandwritingPanelBinding binding;
  public View contentView;
  public boolean cancelled = true;
  public View hintView;
  /**
   * Null until assigned elsewhere; while null, ended strokes only record their end point.
   */
  public RecognitionResultHandler recognitionHandler;

  public Object modelStatus;
  /**
   * Both are -1 until a stroke has ended; afterwards they hold the last stroke's end point.
   */
  public float lastX = -1f;
  public float lastY = -1f;

  public HandwritingController(ImeService host) {
    this.host = host;
  }

  /**
   * The canvas's strokes so far are recognized as one ink; a job still waiting is dropped, and the
   * candidates come back to {@link GboardDialogHandler} as word suggestions.
   */
  @Override
  public void onStrokeEnded(HandwritingCanvas canvas, float x, float y) {
    // The end point is stored before the handler check, so it is recorded even when no recognition
    // follows.
    this.lastX = x;
    this.lastY = y;
    RecognitionResultHandler recognitionHandler = this.recognitionHandler;
    if (recognitionHandler == null) {
      return;
    }
    Ink.Builder ink = Ink.builder();
    // Every stroke on the canvas is rebuilt on each call, not just the newest one. Each point is
    // x, y and a timestamp, and the cast to long drops any fraction of the timestamp.
    for (List<float[]> stroke : canvas.strokes) {
      Ink.Stroke.Builder points = Ink.Stroke.builder();
      for (float[] point : stroke) {
        points.addPoint(Ink.Point.create(point[0], point[1], (long) point[2]));
      }
      ink.addStroke(points.build());
    }
    // Up to 20 characters before the cursor become the recognizer's pre-context; a null result is
    // sent as an empty string.
    CharSequence before = host.inputLogic.textCache.getTextBeforeCursor(20);
    RecognitionResultHandler.HandwritingJob job =
        new RecognitionResultHandler.HandwritingJob(
            ink.build(),
            before == null ? "" : before.toString(),
            new WritingArea(canvas.getWidth(), canvas.getHeight()),
            new GboardDialogHandler(null, this));
    // Cancelling first drops any queued job and flags the previous one, so its result is not
    // delivered even if it is already being recognized; only then does the new job become current.
    recognitionHandler.cancel();
    recognitionHandler.currentJob = job;
    // Reading the lazy value starts the background handler thread on the first stroke.
    Handler handler = (Handler) recognitionHandler.handler.getValue();
    // Recognised after the pause that Handwriting speed sets, so a letter of several strokes is read whole.
    handler.sendMessageDelayed(handler.obtainMessage(0, job),
        HandwritingCanvas.HandwritingSpeed.from(
            SettingsStore.INSTANCE.prefs.getInt("handwriting_speed", -1)).delayMillis);
  }

  /**
   * Stops the loader animation and hides the top bar layout. Every step rereads binding and throws
   * if it was never assigned.
   */
  public final void clear() {
    HandwritingPanelBinding handwritingPanelBinding = this.binding;
    if (handwritingPanelBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    handwritingPanelBinding.handwritingLoader.cancelAnimation();
    HandwritingPanelBinding handwritingPanelBinding2 = this.binding;
    if (handwritingPanelBinding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    handwritingPanelBinding2.topBarLayout.setVisibility(8);
  }

  /**
   * Resets the panel to a single loading title with the top bar, handwriting top bar, keyboard bar
   * and scoring view all hidden; callers then reveal the one view that fits the state.
   */
  public final void showPlaceholder() {
    clear();
    HandwritingPanelBinding handwritingPanelBinding = this.binding;
    if (handwritingPanelBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    handwritingPanelBinding.topBar.setVisibility(8);
    HandwritingPanelBinding handwritingPanelBinding2 = this.binding;
    if (handwritingPanelBinding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    handwritingPanelBinding2.handwritingTopBar.setVisibility(8);
    HandwritingPanelBinding handwritingPanelBinding3 = this.binding;
    if (handwritingPanelBinding3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    handwritingPanelBinding3.keyboardBar.setVisibility(8);
    HandwritingPanelBinding handwritingPanelBinding4 = this.binding;
    if (handwritingPanelBinding4 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    handwritingPanelBinding4.scoringResultView.setVisibility(8);
    HandwritingPanelBinding handwritingPanelBinding5 = this.binding;
    if (handwritingPanelBinding5 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    handwritingPanelBinding5.titleText.setText(R.string.handwriting_loading_title);
  }

  /**
   * Leaves the loader still at full progress (1.0) instead of animating.
   */
  public final void resetProgress() {
    HandwritingPanelBinding handwritingPanelBinding = this.binding;
    if (handwritingPanelBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    handwritingPanelBinding.handwritingLoader.cancelAnimation();
    HandwritingPanelBinding handwritingPanelBinding2 = this.binding;
    if (handwritingPanelBinding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    handwritingPanelBinding2.handwritingLoader.setProgress(1.0f);
  }

  public final void startRecognizer() {
    CoroutineDispatcher executorSettings = Dispatchers.getDefault();
    // The timer coroutine runs on the IO dispatcher, and its job is cancelled by whichever
    // listener callback fires first.
    Job slowInternetJob =
        BuildersKt.launch(
            CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
            EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT,
            (scope, cont) -> new SlowInternetTimer(this).run((CoroutineScope) scope, (Continuation) cont));
    Context context = AppContextHolder.getAppContext();
    // The shared manager is created once, from the application context, so it does not hold the
    // caller's context.
    if (ModelManager.instance == null) {
      ModelManager.instance =
          new ModelManager(Objects.requireNonNull(context.getApplicationContext()));
    }
    final ModelManager modelManager = ModelManager.instance;
    // While the model is not ready, the loading state shows with the top bar visible until a
    // callback replaces it.
    if (!ModelManager.Companion.isModelReady()) {
      showPlaceholder();
      HandwritingPanelBinding handwritingPanelBinding = this.binding;
      if (handwritingPanelBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      handwritingPanelBinding.topBar.setVisibility(0);
    }

    modelManager.setListener(
        new ModelManager.Listener() {
          // Shows the top bar layout. While voice typing is listening, the loader is held at full
          // progress; otherwise it plays its animation.
          public void onReady() {
            slowInternetJob.cancel(null);
            showPlaceholder();

            HandwritingPanelBinding panelBinding = HandwritingController.this.binding;
            if (panelBinding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            } else {
              panelBinding.topBarLayout.setVisibility(0);
              if (VoiceTypingController.listening) {
                HandwritingController.this.resetProgress();
              } else {
                panelBinding = HandwritingController.this.binding;
                if (panelBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
                } else {
                  panelBinding.handwritingLoader.playAnimation();
                }
              }
            }
          }

          @Override
          public void onError(ModelManager.ErrorType errorType) {
            errorType.getClass();
            slowInternetJob.cancel(null);
            HandwritingPanelBinding panelBinding;
            // Branches on the enum's declaration order: ordinal 0 shows the scoring view, 1 the
            // keyboard bar, and any other the handwriting top bar. Reordering ErrorType's
            // constants would change which view appears.
            switch (errorType.ordinal()) {
              case 0:
                showPlaceholder();
                panelBinding = HandwritingController.this.binding;
                if (panelBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
                } else {
                  panelBinding.scoringResultView.setVisibility(0);
                }
                break;
              case 1:
                showPlaceholder();
                panelBinding = HandwritingController.this.binding;
                if (panelBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
                } else {
                  panelBinding.keyboardBar.setVisibility(0);
                }
                break;
              default:
                showPlaceholder();
                panelBinding = HandwritingController.this.binding;
                if (panelBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
                } else {
                  panelBinding.handwritingTopBar.setVisibility(0);
                }
            }
          }
        });
    // Create the recognizer once
    if (modelManager.activeDownload == null) {
      // ML Kit must be initialized with a context before a recognition client can be obtained.
      MlKitContext.initializeIfNeeded(context);
      DigitalInkRecognitionModel model = ModelManager.getModelIdentifier();
      DigitalInkRecognizerOptions options = DigitalInkRecognizerOptions.builder(model).build();
      modelManager.activeDownload =
          DigitalInkRecognition.getClient(options);
    }
    // The download is requested on every call, including when the recognizer already exists.
    modelManager.downloadModel();
  }
}
