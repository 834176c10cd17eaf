package handwriting;

import android.content.Context;
import android.view.View;

import app.appcontext.AppContextHolder;

import app.ui.binding.HandwritingPanelBinding;

import kotlin.jvm.internal.Intrinsics;

import com.ixtebex.R;
import com.ixtebex.settings.SettingsStore;
import com.google.android.gms.internal.measurement.i8_2;
import com.google.mlkit.vision.digitalink.recognition.internal.DigitalInkRecognizerJni;

import coroutines.CoroutineScopeFactory;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import digitalink.ModelIdentifier;
import digitalink.RecognitionModel;
import digitalink.RecognizerOptions;

import dispatch.IoDispatcher;

import format.MessageFormat;

import app.core.ImeService;

import app.text.TextSource;

import java.util.Objects;
import java.util.concurrent.Executor;

import app.keyboard.core.DeviceUtils;

import launcher.CoroutineUtils;

import logging.Logger;

import mlkit.MlKit;

import recognition.ComponentRegistry;
import recognition.InkRecognizer;

import scheduling.ExecutorSettings;

import app.stats.WordTypingCounter;

import strings.CharSequenceUtils;

import app.voice2.VoiceTypingController;

public final class HandwritingController {
  public static final class WordTypedTracker {

    /**
     * Returns TRUE for a counted native word and FALSE for a counted English word. Returns null
     * for an empty word, a word that is not on a boundary, or text with no countable word.
     */
    public static Boolean trackTypedWord(String word, TextSource textSource) {
      word.getClass();
      textSource.getClass();
      boolean isWordBoundary;
      // If word is empty returns isWordBoundary == false
      if (word.length() == 0) {
        isWordBoundary = false;
      } else {
        // Expects the returned text to end with the word. Example: word "hi" and text " hi" leave
        // keepCount 1, so the text before the word is " ".
        String textBeforeString = textSource.getTextAt(word.length() + 1);
        int wordLength = word.length();
        if (wordLength < 0) {
          i8_2.c(MessageFormat.join("Requested character count ", wordLength, " is less than zero."));
          return null;
        }
        int keepCount = textBeforeString.length() - wordLength;
        if (keepCount < 0) {
          keepCount = 0;
        }
        if (keepCount < 0) {
          i8_2.c(MessageFormat.join("Requested character count ", keepCount, " is less than zero."));
          return null;
        }
        int textLength = textBeforeString.length();
        CharSequence textBeforeWord =
            textBeforeString.subSequence(0, keepCount > textLength ? textLength : keepCount);
        Character charBeforeWord = CharSequenceUtils.lastOrNull(textBeforeWord);
        boolean isPrecededBySpace = charBeforeWord != null && charBeforeWord.charValue() == ' ';
        boolean isAtStartOfInput = textBeforeWord.length() == 0;
        // This is the last character of the word itself, so a word ending in a space counts as a
        // boundary.
        Character charAfterWord = CharSequenceUtils.lastOrNull(word);
        boolean isSucceededBySpace = charAfterWord != null && charAfterWord.charValue() == ' ';
        isWordBoundary = isSucceededBySpace || isPrecededBySpace || isAtStartOfInput;
      }
      // Count the typed word as native or English
      if (isWordBoundary) {
        // The native check runs first, so a word that also counts as English is recorded as native
        // only.
        if (DeviceUtils.countWords(word, true) > 0) {
          // The counter singleton is created lazily on first use.
          if (WordTypingCounter.instance == null) {
            SettingsStore settings = SettingsStore.instance;
            WordTypingCounter.instance = new WordTypingCounter();
          }
          WordTypingCounter counter = WordTypingCounter.instance;
          counter.getClass();
          // Counts change only while tracking, but the word kind is returned either way.
          if (counter.isTracking()) {
            int count = ++counter.nativeWordCount;
            Logger.tree.debug("Handwriting native word typed. Current count: %s", count);
          }
          return Boolean.TRUE;
        }
        if (DeviceUtils.countWords(word, false) > 0) {
          if (WordTypingCounter.instance == null) {
            SettingsStore settings = SettingsStore.instance;
            WordTypingCounter.instance = new WordTypingCounter();
          }
          WordTypingCounter counter = WordTypingCounter.instance;
          counter.getClass();
          if (counter.isTracking()) {
            int count = ++counter.englishWordCount;
            Logger.tree.debug("Handwriting English word typed. Current count: %s", count);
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
  public RecognitionResultHandler recognitionHandler;

  public ModelIdentifier.Status modelStatus;
  public float lastX = -1f;
  public float lastY = -1f;

  public HandwritingController(ImeService host) {
    this.host = host;
  }

  /**
   * The binding must be set before this is called, otherwise an uninitialized-property exception
   * is thrown. 8 is View.GONE.
   */
  public final void clear() {
    HandwritingPanelBinding handwritingPanelBinding = this.binding;
    if (handwritingPanelBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    handwritingPanelBinding.animationView.cancelAnimation();
    HandwritingPanelBinding handwritingPanelBinding2 = this.binding;
    if (handwritingPanelBinding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    handwritingPanelBinding2.footerLayout.setVisibility(8);
  }

  /**
   * Hides every panel and the footer and shows the loading title. Callers then make exactly one
   * part visible again.
   */
  public final void showPlaceholder() {
    clear();
    HandwritingPanelBinding handwritingPanelBinding = this.binding;
    if (handwritingPanelBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    handwritingPanelBinding.contentLayout.setVisibility(8);
    HandwritingPanelBinding handwritingPanelBinding2 = this.binding;
    if (handwritingPanelBinding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    handwritingPanelBinding2.leftPanel.setVisibility(8);
    HandwritingPanelBinding handwritingPanelBinding3 = this.binding;
    if (handwritingPanelBinding3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    handwritingPanelBinding3.rightPanel.setVisibility(8);
    HandwritingPanelBinding handwritingPanelBinding4 = this.binding;
    if (handwritingPanelBinding4 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    handwritingPanelBinding4.scrollView.setVisibility(8);
    HandwritingPanelBinding handwritingPanelBinding5 = this.binding;
    if (handwritingPanelBinding5 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    handwritingPanelBinding5.titleText.setText(R.string.handwriting_loading_title);
  }

  public final void resetProgress() {
    HandwritingPanelBinding handwritingPanelBinding = this.binding;
    if (handwritingPanelBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    handwritingPanelBinding.animationView.cancelAnimation();
    HandwritingPanelBinding handwritingPanelBinding2 = this.binding;
    if (handwritingPanelBinding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    // Shows the animation's final frame instead of playing it.
    handwritingPanelBinding2.animationView.setProgress(1.0f);
  }

  /**
   * A slow-internet timer starts first. It is cancelled when the download completes or fails.
   */
  public final void startRecognizer() {
    ExecutorSettings executorSettings = Dispatchers.Default;
    Job slowInternetJob =
        CoroutineUtils.launch(
            CoroutineScopeFactory.create(IoDispatcher.dispatcher),
            null,
            null,
            new SlowInternetTimer(this, null),
            3);
    Context context = AppContextHolder.getAppContext();
    if (ModelManager.instance == null) {
      ModelManager.instance =
          new ModelManager(Objects.requireNonNull(context.getApplicationContext()));
    }
    final ModelManager modelManager = ModelManager.instance;
    // While the model is not ready, the content layout stays visible on top of the placeholder.
    if (!ModelManager.isModelReady()) {
      showPlaceholder();
      HandwritingPanelBinding handwritingPanelBinding = this.binding;
      if (handwritingPanelBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      handwritingPanelBinding.contentLayout.setVisibility(0);
    }

    // Replaces any earlier listener, so only the latest call receives download callbacks.
    modelManager.listener =
        new ModelManager.ModelStateListener() {
          public void onDownloadComplete() {
            slowInternetJob.cancel(null);
            showPlaceholder();

            HandwritingPanelBinding panelBinding = HandwritingController.this.binding;
            if (panelBinding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            } else {
              panelBinding.footerLayout.setVisibility(0);
              // While voice typing is listening, the animation is not played and its final frame
              // is shown.
              if (VoiceTypingController.listening) {
                HandwritingController.this.resetProgress();
              } else {
                panelBinding = HandwritingController.this.binding;
                if (panelBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
                } else {
                  panelBinding.animationView.playAnimation();
                }
              }
            }
          }

          @Override
          public void onDownloadFailed(ModelManager.ErrorType errorType) {
            errorType.getClass();
            slowInternetJob.cancel(null);
            HandwritingPanelBinding panelBinding;
            // Panels are chosen by ErrorType ordinal: 0 shows the scroll view, 1 the right panel,
            // and any other value the left panel. Reordering the enum changes which panel appears.
            switch (errorType.ordinal()) {
              case 0:
                showPlaceholder();
                panelBinding = HandwritingController.this.binding;
                if (panelBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
                } else {
                  panelBinding.scrollView.setVisibility(0);
                }
                break;
              case 1:
                showPlaceholder();
                panelBinding = HandwritingController.this.binding;
                if (panelBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
                } else {
                  panelBinding.rightPanel.setVisibility(0);
                }
                break;
              default:
                showPlaceholder();
                panelBinding = HandwritingController.this.binding;
                if (panelBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
                } else {
                  panelBinding.leftPanel.setVisibility(0);
                }
            }
          }
        };
    // Create the recognizer once
    if (modelManager.activeDownload == null) {
      MlKit.initialize(modelManager.context);
      RecognitionModel model = ModelManager.getModel();
      RecognizerOptions options = new RecognizerOptions(model);
      ComponentRegistry registry = MlKit.getInstance().get(ComponentRegistry.class);
      registry.getClass();
      modelManager.activeDownload =
          new InkRecognizer(
              (DigitalInkRecognizerJni) registry.jniCache.get(options.model),
              options,
              (Executor) registry.executorSelector.provider.get());
    }
    // Runs on every call, even when the recognizer already exists. The listener above reacts to
    // its outcome.
    modelManager.downloadModel();
  }
}
