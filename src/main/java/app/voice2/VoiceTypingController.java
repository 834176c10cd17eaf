/*
 * Runs voice typing inside the input method. It starts a speech engine, takes that engine's
 * callbacks as its SpeechListener, shows partial hypotheses as composing text and commits finished
 * segments, and draws the voice bar, status row and error popup from a VoiceUiState.
 * startListening picks an engine for the current language mode, may mute a stream while audio is
 * captured for analytics, and sets the preparing phase. The engine then drives onReadyForSpeech,
 * onBeginningOfSpeech, onPartialResults, onSegmentEnd, onResults and onError. buildSuggestionText
 * merges the hypothesis list into one string, with suggestion spans where alternatives differ,
 * using the VoiceFormattingState that updateSuggestionConfig rebuilds from the text before the
 * cursor. finishRecognition commits what is left and records analytics, then always calls reset,
 * which destroys the engine and restores the saved volume.
 */
package app.voice2;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.SuggestionSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.lifecycle.MutableLiveData;

import app.analytics4.AnalyticsLogger;
import analytics2.KeyboardSessionLog;
import analytics2.SessionLogger;

import app.appcontext.AppContextHolder;

import app.attribution.MessageAttributor;

import kotlin.text.StringsKt;

import handwriting.HandwritingController;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.settings.KeyboardSettings;
import com.ixtebex.settings.SettingsStore;
import com.ixtebex.suggestions.nativesuggestions.reversetransliteration.ReverseTransliteration;
import com.ixtebex.translation.TranslationDialog;
import com.ixtebex.voice.VoiceErrorPopupConfig;
import com.ixtebex.voice.view.MarqueeTextView;
import com.ixtebex.voice.view.VoiceInputInlineView;
import com.ixtebex.voice.view.VoiceUiState;

import appconfig.settings.AppConfig;

import app.keyboard.core.Flavor;
import app.keyboard.core.DeviceUtils;

import app.ui.binding.ButtonTextBinding2;
import app.ui.binding.HandwritingPanelBinding;
import app.ui.binding.MarqueeRowBinding;
import app.ui.binding.VoiceBarBinding;

import voice.SpeechTimingScheduler;


import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;


import app.analytics.AnalyticsEvent;

import app.home.HomePageViewModel;

import app.keyboard.KeyboardHost;

import input.EditorConnection;

import app.core.ImeService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.builders.MapBuilder;

import suggest.Keyboard;

import app.suggestions2.TypingController;

import language.layout.LayoutPredictorUtils;

import app.speech.VoiceInputController;

import prefs.PreferenceUtils;

import romanizedspeech.NativeSpeechRecognizer;

import speech.RecognitionConfig;
import speech.SpeechEngine;
import speech.SpeechListener;

import app.stats.WordTypingCounter;

import systemspeech.LegacyVoiceEngine;

import textevents.TextChangeNotifier;

import ixvolor.IxvoLor;

import kotlin.io.FilesKt;

import analytics.voice.VoiceAnalyticsModel;

import voice.analytics.VoiceRecorder;

import app.voice.VoiceAppStatus;
import app.voice.VoiceSupportChecker;

import voice.ui.LanguageSuggestionMode;
import voice.ui.SectionDisplayMode;

import kotlin.NoWhenBranchMatchedException;

/**
 * Holds voice-specific state, resources, and logic for voice recognition and commit.
 */
public final class VoiceTypingController implements SpeechListener {

  /**
   * Static mirror of whether a session is active. renderState sets it from isActiveSession, reset
   * and onError clear it, and startListening sets it before the engine starts, so other code can
   * read it without a controller reference.
   */
  public static boolean listening;
  /**
   * Observable listening flag. In the code shown it is only ever set to FALSE, by cancelVoice when
   * the voice UI is hidden.
   */
  public static final MutableLiveData<Boolean> listeningState = new MutableLiveData<>(Boolean.FALSE);
  /**
   * Raw-typed alias of listeningState: the very same LiveData instance, not a copy, so observers
   * of either see identical values.
   */
  public static final MutableLiveData listeningStateView = VoiceTypingController.listeningState;

  // Speech recognizer
  public SpeechEngine recognizer;

  // Stream mute state
  public boolean streamMuted;

  /**
   * Component of the system recognizer used by every LegacyVoiceEngine path. Those paths call
   * requireNonNull on it, so a null here makes startListening fail into its catch block, which
   * shows a message and resets.
   */
  public ComponentName recognizerComponent;

  /**
   * Lazily inflated views. renderState inflates each one only when it is about to be shown and
   * null-checks every access. reset stops early when inlineViewHolder is null.
   */
  public LazyView inlineViewHolder;
  public LazyView secondaryView;
  public LazyView errorPopupView;
  /**
   * Bindings for the status row and error popup. renderState fills them only when they are
   * non-null, so if they are not set after inflation the rows appear without updated text.
   */
  public MarqueeRowBinding alternativesBinding;
  public ButtonTextBinding2 errorPopupBinding;

  // Dependencies
  public final TranslationDialog translationManager;
  /**
   * imeService and serviceContext hold the same ImeService instance. One is used for keyboard and
   * session access, the other as an Android Context for resources and spans.
   */
  public final ImeService imeService;
  public final ImeService serviceContext;

  // Main thread handler
  public final Handler mainHandler;

  // Recognition results
  public List<String> recognizedResults;
  /**
   * Text committed during the current session, summed across segments by onSegmentEnd and
   * finishRecognition. It is reported to analytics and word counters, then cleared by
   * startListening and reset.
   */
  public String committedText;

  /**
   * Volume saved before muting, with -1 meaning nothing to restore. restoreStreamVolume puts the
   * value back and resets it to -1, so repeated restores do nothing.
   */
  public int savedStreamVolume;

  // Runnable to stop and restart recognition
  public final Runnable stopRunnable;

  // Voice UI state
  public VoiceUiState voiceState;

  /**
   * Formatting rules for recognized text. The substitution map is built once in the constructor.
   * The prefix-space, case and alternatives fields are replaced on each updateSuggestionConfig
   * call.
   */
  public VoiceFormattingState spellingConfig;

  // Voice analytics recorder
  public final VoiceRecorder analyticsRecorder;

  /**
   * Fetched with the string name of the audio service. It is used only to save, zero and restore
   * one stream's volume.
   */
  public final AudioManager audioManager;

  /**
   * The runnable field stopRunnable actually calls startListening, so scheduleRestart's delayed
   * post restarts recognition. voiceState starts from the default UI state, and the results list
   * starts empty, so buildSuggestionText returns null before any callback.
   */
  public VoiceTypingController(KeyboardHost keyboardHost, TranslationDialog translationManager) {
    this.translationManager = translationManager;
    ImeService ime = keyboardHost.ime;
    imeService = ime;
    serviceContext = imeService;
    mainHandler = new Handler(Looper.getMainLooper());
    recognizedResults = CollectionsKt.emptyList();
    committedText = "";
    savedStreamVolume = -1;
    stopRunnable = this::startListening;
    voiceState = VoiceUiState.DEFAULT_STATE;

    // Build the replacement map from the paired search/replace resource arrays
    String[] searchList = serviceContext.getResources().getStringArray(2130903056);
    // The two arrays are paired by index. replaceList must be at least as long as searchList or
    // the loop throws. Extra replace entries are ignored.
    String[] replaceList = serviceContext.getResources().getStringArray(2130903057);
    // Built through a mutable map, so a search string that appears twice keeps the replacement of
    // its later entry.
    MapBuilder<String, String> replacements = new MapBuilder<>(searchList.length);
    for (int i = 0; i < searchList.length; i++) {
      replacements.put(searchList[i], replaceList[i]);
    }
    // Initial rules: no leading space, no case change, no alternatives. updateSuggestionConfig
    // replaces all but the substitutions before each session.
    spellingConfig =
        new VoiceFormattingState(replacements.build(), false, VoiceFormattingState.CaseMode.AS_IS, false);

    // Initialize recorder with service context
    analyticsRecorder = new VoiceRecorder(imeService);

    // Initialize audio manager
    audioManager = (AudioManager) serviceContext.getSystemService("audio");
  }

  /**
   * Replaces the composing text with the formatted top hypothesis on every partial result. The
   * whole list is kept, so a later commit can still build alternative spans from it.
   */
  @Override
  public final void onPartialResults(List<String> candidates) {
    timber.log.Timber.Forest.d("onPartialResults %s", candidates);
    // Callbacks after the session has ended are ignored. So are null or empty lists, which also
    // keeps an earlier non-empty list in recognizedResults.
    if (voiceState.isActiveSession() && candidates != null && !candidates.isEmpty()) {
      recognizedResults = candidates;
      String builtText = VoiceFormatter.format(candidates.get(0), spellingConfig);
      // A hypothesis that formats to a single space is not shown, so the field is not sent a lone
      // space as composing text.
      if (!builtText.equals(" ")) {
        ImeService ime = imeService;
        TypingController keyboardSession = ime.keyboardSession;
        keyboardSession.syncState();
        EditorConnection selection = keyboardSession.selection;
        // A batch is opened only when none is already open. Otherwise null is handed to endBatch,
        // and the enclosing batch stays under its owner's control.
        EditorConnection.BatchToken batch = selection.batchDepth == 0 ? selection.beginBatch() : null;
        StringBuilder composing = selection.composingText;
        // Assumes the caret sits at the end of the composing region. Example: selectionStart 10
        // with composing "hel" (3) replaced by "hello" (5) gives 10 - 3 + 5 = 12.
        int cursor = builtText.length() + selection.selectionStart - composing.length();
        selection.setSelection(cursor, cursor);
        // The local composing buffer is rewritten before the connection call, so the mirror and
        // the editor hold the same text. When no connection is live, only the mirror changes.
        composing.setLength(0);
        composing.append((CharSequence) builtText);
        if (selection.isConnected()) {
          selection.connection.setComposingText(builtText, 1);
        }
        selection.endBatch(batch);

        // Update analytics recorder with partial text
        boolean muted = streamMuted;
        VoiceAnalyticsModel session = analyticsRecorder.session;
        if (session != null) {
          session.text = builtText;
        }
        if (session != null) {
          session.isMuted = muted;
        }
        // Listeners are told the text changed through voice input, after the edit batch has ended.
        TextChangeNotifier.dispatch(
            ime.keyboardSession.selection, TextChangeNotifier.Event.VoiceInput.INSTANCE);
      }
    }
  }

  // Stop and clean voice recognition and restore audio settings
  public final void cancelVoice() {
    // A hidden voice UI makes this a no-op, so repeated cancels do no work.
    if (!voiceState.isVisible()) {
      return;
    }
    // Pending text is committed and the engine torn down first. reset inside it may render the
    // tap-to-speak phase, which the hidden phase set next then overrides.
    finishRecognition();
    renderState(
        VoiceUiState.copy$default(voiceState, VoiceUiState.VoiceUiPhase.HiddenPhase.INSTANCE, null, 14));
    ImeService ime = imeService;
    // The handwriting bar is shown again and its progress reset, but only when its binding exists.
    HandwritingController bannerPresenter = ime.handwritingController;
    HandwritingPanelBinding binding = bannerPresenter.binding;
    if (binding != null) {
      binding.keyboardBar.setVisibility(View.VISIBLE);
      bannerPresenter.resetProgress();
    }
    ime.onVoiceInputHidden();
    listeningState.setValue(Boolean.FALSE);
    // The static home-page event is cleared along with the listening LiveData.
    HomePageViewModel.event = null;
    // Usually a no-op, because finishRecognition already restored the volume through reset and set
    // the sentinel back to -1.
    restoreStreamVolume();
    // Drops every pending message on this handler, including a restart posted by scheduleRestart,
    // so nothing restarts after the UI is hidden.
    mainHandler.removeCallbacksAndMessages(null);
  }

  /**
   * Final results end the session. An empty or null final list keeps the last partial list, so the
   * last partial text is still committed.
   */
  @Override
  public final void onResults(List<String> candidates) {
    timber.log.Timber.Forest.d("onResults %s", candidates);
    if (voiceState.isActiveSession()) {
      if (candidates != null && !candidates.isEmpty()) {
        recognizedResults = candidates;
      }
      // The analytics session is marked as not interrupted only after the commit and reset have
      // run.
      finishRecognition();
      VoiceAnalyticsModel session = analyticsRecorder.session;
      if (session != null) {
        session.isInterrupted = false;
      }
    }
  }

  /**
   * Commits the text built from the current hypotheses at a segment boundary. Clearing the results
   * then means finishRecognition commits nothing more unless new results arrive.
   */
  @Override
  public final void onSegmentEnd() {
    CharSequence built = buildSuggestionText();
    if (!TextUtils.isEmpty(built)) {
      TypingController keyboardSession = imeService.keyboardSession;
      keyboardSession.syncState();
      EditorConnection selection = keyboardSession.selection;
      EditorConnection.BatchToken batch = selection.batchDepth == 0 ? selection.beginBatch() : null;
      // The committed text is appended to the selection's local mirror, the composing mirror is
      // emptied, and the caret moves past the new text. The arithmetic is the same as in
      // onPartialResults.
      selection.committedText.append(built);
      StringBuilder composing = selection.composingText;
      int cursor = built.length() + selection.selectionStart - composing.length();
      selection.setSelection(cursor, cursor);
      composing.setLength(0);
      if (selection.isConnected()) {
        selection.connection.commitText(built, 1);
      }
      selection.endBatch(batch);
      committedText = committedText + built;
    }
    recognizedResults = new ArrayList<>();
    // Runs after the commit, so the next segment's leading space and capitals are worked out from
    // the character just written.
    updateSuggestionConfig();
  }

  /**
   * Appends raw audio to a cache file named by the analytics session. This happens only while the
   * recorder is active, the session has isDesh set, and recording has not been stopped.
   */
  @Override
  public final void onBufferReceived(byte[] buffer) {
    try {
      VoiceRecorder recorder = analyticsRecorder;
      if (recorder.isActive()) {
        VoiceAnalyticsModel session = recorder.session;
        if (session != null && session.isDesh && !recorder.stopped) {
          String fileName = session.fileName;
          String path = String.join("",
              recorder.ime.getCacheDir().getAbsolutePath(), "/", fileName);
          File file = new File(path);
          // createNewFile returns true only for the first buffer of a given file name, so the
          // reserved block is written once, before any audio.
          if (file.createNewFile()) {
            // Reserve room for the audio header
            FilesKt.appendBytes(file, new byte[44]);
          }
          FilesKt.appendBytes(file, buffer);
        }
      }
    } catch (Throwable thrown) {
      // Any failure, including an IOException, is rethrown unchecked because the listener method
      // declares no exceptions.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Moves the UI to the ready phase. If voice data analytics is enabled and the keyboard is not in
   * incognito, it then opens a new analytics session holding the surrounding text, target package
   * and engine type.
   */
  @Override
  public final void onReadyForSpeech() {
    timber.log.Timber.Forest.i("onReadyForSpeech");
    AnalyticsLogger.track(AnalyticsEvent.VOICE_READY_FOR_SPEECH, null, null);
    if (voiceState.isActiveSession()) {
      renderState(
          VoiceUiState.copy$default(
              voiceState, VoiceUiState.VoiceUiPhase.ReadyForSpeechPhase.INSTANCE, null, 14));
      // Computed before the session is created, so the analytics model records whether the mode
      // was English at the moment speech became ready.
      boolean english = voiceState.voiceMode == VoiceRecognitionLanguage.ENGLISH;
      SettingsStore settings = SettingsStore.INSTANCE;
      boolean nativeAsr = settings.isNativeAsrEnabled();
      VoiceRecorder recorder = analyticsRecorder;
      ImeService ime = recorder.ime;
      if (AppConfig.getBoolean("enable_voice_data_analytics") && !recorder.ime.isIncognito()) {
        // Up to 1024 characters on each side of the cursor are kept as context. A null result from
        // either call is stored as an empty string.
        CharSequence textBefore = ime.keyboardSession.selection.getTextBeforeCursor(1024);
        CharSequence textAfter = ime.keyboardSession.selection.getTextAfterCursor(1024, 0);
        recorder.clear();
        recorder.stopped = false;
        String afterText = "";
        String beforeText;
        if (textBefore == null || (beforeText = textBefore.toString()) == null) {
          beforeText = "";
        }
        recorder.textBefore = beforeText;
        if (textAfter != null) {
          String text = textAfter.toString();
          if (text != null) {
            afterText = text;
          }
        }
        recorder.textAfter = afterText;
        EditorInfo editorInfo = ime.getCurrentInputEditorInfo();
        String packageName = editorInfo != null ? editorInfo.packageName : null;
        // Replaces any earlier session. All later updates in this class go to this new instance.
        VoiceAnalyticsModel session =
            recorder.session = new VoiceAnalyticsModel(packageName, nativeAsr, english);
        // With native ASR, no MediaRecorder is started here. Otherwise, on API level 29 or later,
        // recording is never tried and the session is marked corrupted.
        if (!nativeAsr) {
          if (Build.VERSION.SDK_INT >= 29) {
            recorder.mediaRecorder = null;
            recorder.stopped = true;
            session.isRecordingCorrupted = true;
            return;
          }
          // A stored failure flag skips MediaRecorder. After the first device failure, every later
          // session goes straight to the corrupted-session branch below.
          if (!settings.prefs.getBoolean("voice_upload_unsupported", false)) {
            try {
              MediaRecorder mediaRecorder = new MediaRecorder();
              recorder.mediaRecorder = mediaRecorder;
              // Records to the session's cache file name. The source, format and encoder are set
              // in the order MediaRecorder requires before prepare and start.
              mediaRecorder.reset();
              mediaRecorder.setAudioSource(6);
              mediaRecorder.setOutputFormat(1);
              String cacheDir = ime.getCacheDir().getAbsolutePath();
              VoiceAnalyticsModel current = recorder.session;
              mediaRecorder.setOutputFile(cacheDir + "/" + current.fileName);
              mediaRecorder.setAudioEncoder(1);
              mediaRecorder.setMaxDuration(0);
              recorder.mediaRecorder.prepare();
              recorder.mediaRecorder.start();
              return;
            } catch (Exception e) {
              if (recorder.mediaRecorder != null) {
                recorder.mediaRecorder.release();
              }
              recorder.mediaRecorder = null;
              recorder.stopped = true;
              VoiceAnalyticsModel current = recorder.session;
              if (current != null) {
                current.isRecordingCorrupted = true;
              }
              PreferenceUtils.putBoolean(SettingsStore.INSTANCE.prefs, "voice_upload_unsupported", true);
              return;
            }
          }
          // Reached when the failure flag was already set: recording is marked stopped and the
          // session corrupted.
          recorder.mediaRecorder = null;
          recorder.stopped = true;
          VoiceAnalyticsModel current = recorder.session;
          if (current != null) {
            current.isRecordingCorrupted = true;
            return;
          }
        }
      }
    }
  }

  // Stop recording and process results
  public final void finishRecognition() {
    // Commits only during an active session. reset at the end runs in every case, so this method
    // also works as an unconditional teardown.
    if (voiceState.isActiveSession()) {
      CharSequence built = buildSuggestionText();
      boolean empty = TextUtils.isEmpty(built);
      ImeService ime = imeService;
      if (!empty) {
        TypingController keyboardSession = ime.keyboardSession;
        keyboardSession.syncState();
        EditorConnection selection = keyboardSession.selection;
        EditorConnection.BatchToken batch = selection.batchDepth == 0 ? selection.beginBatch() : null;
        selection.committedText.append(built);
        StringBuilder composing = selection.composingText;
        int cursor = built.length() + selection.selectionStart - composing.length();
        selection.setSelection(cursor, cursor);
        composing.setLength(0);
        if (selection.isConnected()) {
          selection.connection.commitText(built, 1);
        }
        selection.endBatch(batch);
        committedText = committedText + built;
      }
      // The analytics recorder is finished before the session's text is set to everything
      // committed this session, not just the last segment.
      String text = committedText;
      VoiceRecorder recorder = analyticsRecorder;
      recorder.finish();
      VoiceAnalyticsModel session = recorder.session;
      if (session != null) {
        session.text = text;
      }
      // Analytics and word counts use the total committed text. recordTypedWords returns at once
      // when nothing was committed.
      recordTypedWords(committedText);
      VoiceRecognitionLanguage languageMode = voiceState.voiceMode;
      String finalText = committedText;
      if (finalText != null) {
        // Only native-mode text adds its word count to the message attributor and attaches the
        // voice attribution.
        if (languageMode == VoiceRecognitionLanguage.NATIVE) {
          // Track native words for attribution
          MessageAttributor attributor = ime.messageAttributor;
          attributor.voiceEnabled = true;
          attributor.wordCount = MessageAttributor.countWords(finalText) + attributor.wordCount;
          attributor.attach(attributor.attributionVoice);
        }
        // The IME is notified and the suggestion strip refreshed whenever the session was active,
        // even if no text was committed.
        ime.onVoiceTextCommitted();
        ime.updateSuggestionStrip();
      }
    }
    // Runs whether or not a session was active, so the engine is destroyed and the volume restored
    // on every call.
    reset();
  }

  /**
   * Shows whatever phase the engine reports for the end of speech. Unlike the other callbacks, it
   * does not check for an active session.
   */
  @Override
  public final void onEndOfSpeech(VoiceUiState.VoiceUiPhase phase) {
    timber.log.Timber.Forest.i("onEndOfSpeech");
    renderState(VoiceUiState.copy$default(voiceState, phase, null, 14));
  }

  /**
   * In translation mode the language comes from the translation target. "en" maps to ENGLISH, a
   * code equal to the one in a string resource maps to NATIVE, and any other code maps to OTHER,
   * so ROMANIZED is never returned there.
   */
  public final VoiceRecognitionLanguage getLanguageMode() {
    TranslationDialog translation = translationManager;
    if (translation.isActive()) {
      if (Objects.equals(translation.currentLanguage.code, "en")) {
        return VoiceRecognitionLanguage.ENGLISH;
      }
      String languageCode = translation.currentLanguage.code;
      String nativeLanguageCode = translation.context.getString(2132083049);
      if (Objects.equals(languageCode, nativeLanguageCode)) {
        return VoiceRecognitionLanguage.NATIVE;
      }
      return VoiceRecognitionLanguage.OTHER;
    }
    // Outside translation the mode saved in keyboard settings is used. setLanguageMode writes that
    // value.
    return SettingsStore.INSTANCE.keyboardSettings.voiceTypingLanguage;
  }

  // Choose recognizer engine based on mode
  public final SpeechEngine createRecognizer() {
    // With native ASR enabled, a VoiceInputController is used. Otherwise a legacy engine is bound
    // to recognizerComponent, which must then be non-null.
    if (SettingsStore.INSTANCE.isNativeAsrEnabled()) {
      return new VoiceInputController();
    }
    ComponentName component = Objects.requireNonNull(recognizerComponent);
    return LegacyVoiceEngine.Factory.create(imeService, component);
  }

  // Build suggestion text spans
  public final SpannableString buildSuggestionText() {
    // Returns null when no hypotheses are held. With one hypothesis, or when alternatives are
    // switched off, it returns the formatted first result. Otherwise it returns the first result
    // with a suggestion span over each run of words where other hypotheses differ.
    List<String> results = recognizedResults;
    VoiceFormattingState config = spellingConfig;
    ImeService context = serviceContext;
    boolean prependSpace = config.shouldPrefixSpace;
    if (results.isEmpty()) {
      return null;
    }
    // Substitutions are applied to every hypothesis before alignment, and a null result becomes an
    // empty string, so list positions stay in line with recognizedResults.
    ArrayList<String> normalized = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(results, 10));
    for (String result : results) {
      String normalizedText = VoiceFormatter.applySubstitutions(result, config);
      normalized.add(normalizedText != null ? normalizedText : "");
    }

    // Align every alternative against the first result word by word (longest common
    // subsequence) and collect the differing words as groups of alternatives.
    ArrayList<String> remaining = new ArrayList<>(normalized);
    ArrayList groups;
    if (remaining.size() < 2) {
      groups = null;
    } else {
      // The first hypothesis is the reference, and each later hypothesis is aligned against it in
      // turn.
      String first = remaining.remove(0);
      groups = null;
      for (String other : remaining) {
        // Words are split on single spaces only. Double spaces yield empty words, which still take
        // part in the alignment.
        String[] firstWords = (String[]) StringsKt.split(first, new String[]{" "}, false, 0).toArray(new String[0]);
        String[] otherWords = (String[]) StringsKt.split(other, new String[]{" "}, false, 0).toArray(new String[0]);
        int firstCount = firstWords.length;
        int otherCount = otherWords.length;
        // Each cell holds the longest common word path for those prefixes, as a flat list of index
        // pairs (first word index, other word index). Its size is twice the match count.
        ArrayList[][] table = new ArrayList[firstCount + 1][];
        for (int row = 0; row < firstCount + 1; row++) {
          ArrayList[] cells = new ArrayList[otherCount + 1];
          for (int col = 0; col < otherCount + 1; col++) {
            cells[col] = new ArrayList<>();
          }
          table[row] = cells;
        }
        for (int row = 0; row <= firstCount; row++) {
          for (int col = 0; col <= otherCount; col++) {
            if (row != 0 && col != 0) {
              int prevRow = row - 1;
              int prevCol = col - 1;
              // A word match extends the diagonal path. Otherwise the longer neighbour is copied,
              // and on a tie the left cell, which drops one word of the other hypothesis, is
              // taken.
              if (Objects.equals(firstWords[prevRow], otherWords[prevCol])) {
                ArrayList path = new ArrayList<>(table[prevRow][prevCol]);
                path.add(Integer.valueOf(prevRow));
                path.add(Integer.valueOf(prevCol));
                table[row][col] = new ArrayList<>(path);
              } else if (table[prevRow][col].size() > table[row][prevCol].size()) {
                table[row][col] = new ArrayList<>(table[prevRow][col]);
              } else {
                table[row][col] = new ArrayList<>(table[row][prevCol]);
              }
            } else {
              table[row][col] = new ArrayList<>();
            }
          }
        }

        List matches = table[firstCount][otherCount];
        ArrayList segments = new ArrayList<>();
        int firstIndex = 0;
        int otherIndex = 0;
        for (int m = 0; m <= matches.size(); m += 2) {
          int firstEnd;
          int otherEnd;
          if (m == matches.size()) {
            firstEnd = firstWords.length;
            otherEnd = otherWords.length;
          } else {
            firstEnd = ((Number) matches.get(m)).intValue();
            otherEnd = ((Number) matches.get(m + 1)).intValue();
          }
          String firstPart = "";
          for (; firstIndex < firstEnd; firstIndex++) {
            firstPart = firstPart + firstWords[firstIndex] + " ";
          }
          String otherPart = "";
          for (; otherIndex < otherEnd; otherIndex++) {
            otherPart = otherPart + otherWords[otherIndex] + " ";
          }
          // A gap with no words on either side adds no segment. A gap on one side only adds a
          // segment with an empty string on that side.
          if (firstPart.length() > 0 || otherPart.length() > 0) {
            segments.add(CollectionsKt.mutableListOf(new String[]{StringsKt.trim((CharSequence) firstPart).toString(), StringsKt.trim((CharSequence) otherPart).toString()}));
          }
          if (m != matches.size()) {
            segments.add(CollectionsKt.mutableListOf(new String[]{firstWords[firstEnd]}));
            firstIndex++;
            otherIndex++;
          }
        }

        // The first comparison's segments become the groups. A later hypothesis adds its differing
        // text to a group only when that group contains the exact same reference text, so
        // differences split at other word boundaries are dropped.
        if (groups == null) {
          groups = segments;
        } else {
          for (Object segmentObject : segments) {
            List segment = (List) segmentObject;
            if (segment.size() == 2) {
              for (Object groupObject : groups) {
                List group = (List) groupObject;
                if (group.contains(segment.get(0)) && !group.contains(segment.get(1))) {
                  group.add(segment.get(1));
                }
              }
            }
          }
        }
      }
    }
    // The alignment still runs when alternatives are off, but its result is discarded here, so the
    // plain path below is used.
    if (!config.shouldShowAlternatives) {
      groups = null;
    }
    if (groups != null) {
      // When a leading space is wanted, the builder starts with one so span offsets count it. It
      // is trimmed off below and added back, so offsets still match.
      StringBuilder builder = new StringBuilder(prependSpace ? " " : "");
      ArrayList spans = new ArrayList<>();
      for (Object groupObject : groups) {
        List group = (List) groupObject;
        // Groups whose reference text is empty, which are words only another hypothesis had, are
        // skipped, so inserted words never appear in the output.
        if (!group.isEmpty() && StringsKt.trim((CharSequence) (String) group.get(0)).toString().length() != 0) {
          ArrayList<String> options = new ArrayList<>();
          for (Object option : group) {
            String trimmed = StringsKt.trim((CharSequence) (String) option).toString();
            if (trimmed.length() > 0) {
              options.add(trimmed);
            }
          }
          if (!options.isEmpty()) {
            String best = options.get(0);
            if (options.size() > 1) {
              int start = builder.length();
              int end = best.length() + builder.length();
              spans.add(new VoiceFormatter.SpanData(start, end, options.subList(1, options.size())));
            }
            builder.append(best);
            builder.append(" ");
          }
        }
      }
      String cased = VoiceFormatter.applyCase(StringsKt.trim((CharSequence) builder.toString()).toString(), config.caseMode);
      // The output always ends with one trailing space, so the next dictated segment starts after
      // a separator.
      String text = (prependSpace ? " " + cased : cased) + " ";
      SpannableString spannable = new SpannableString(text);
      for (Object spanObject : spans) {
        VoiceFormatter.SpanData span = (VoiceFormatter.SpanData) spanObject;
        // Span bounds are clamped to the final text length, so a case change that alters the
        // length cannot place a span past the end.
        int start = Math.min(span.start, spannable.length());
        int end = Math.min(span.end, spannable.length());
        String[] alternatives = span.subs.toArray(new String[0]);
        // Each differing run gets a suggestion span with its alternatives and a translucent yellow
        // background span over the same range.
        spannable.setSpan(new SuggestionSpan(context, alternatives, 1), start, end, 33);
        int highlight = Color.parseColor("#44FFFF00");
        spannable.setSpan(new BackgroundColorSpan(highlight), start, end, 256);
      }
      return spannable;
    }
    // The plain path formats the first normalized hypothesis. An empty first hypothesis returns
    // null, which callers treat as nothing to commit.
    if (!TextUtils.isEmpty(normalized.get(0))) {
      String suggestion = VoiceFormatter.format(normalized.get(0), config);
      return new SpannableString(suggestion);
    }
    return null;
  }

  // Track typed words for analytics
  public final void recordTypedWords(String text) {
    // Logs completion events, a local session entry and a per-mode word count for text committed
    // in one session. Empty or null text records nothing.
    if (TextUtils.isEmpty(text)) {
      return;
    }
    String[] eventParams = new String[2];
    eventParams[0] = "mode";
    // The language is read through getLanguageMode, so in translation the events and counters
    // follow the translation target, not voiceState.
    VoiceRecognitionLanguage languageMode = getLanguageMode();
    String modeParameter = eventParams[1] = languageMode.eventParameter();
    AnalyticsLogger.track(AnalyticsEvent.VOICE_COMPLETE, null, modeParameter);
    AnalyticsLogger.track(languageMode.getEventName(), null, null);
    AnalyticsLogger.logEvent(AnalyticsEvent.VOICE_TYPING_SUCCESS, eventParams);

    // Log to local session as well
    SessionLogger.onSessionData(new KeyboardSessionLog.Voice(text));

    // The word counter singleton is created lazily in each branch. Counts are added only while
    // counting is enabled, and native text is counted with the flag set to true.
    switch (languageMode) {
      case ENGLISH: {
        if (WordTypingCounter.instance == null) {
          WordTypingCounter.instance = new WordTypingCounter();
        }
        WordTypingCounter counter = WordTypingCounter.instance;
        int words = DeviceUtils.countWords(text, false);
        if (!counter.isCountingEnabled()) {
          break;
        }
        counter.voiceEnglishWordTypedCount += words;
        timber.log.Timber.Forest.d("Voice English word typed by %s. Current count: %s", words, counter.voiceEnglishWordTypedCount);
        break;
      }
      case ROMANIZED: {
        if (WordTypingCounter.instance == null) {
          WordTypingCounter.instance = new WordTypingCounter();
        }
        WordTypingCounter counter = WordTypingCounter.instance;
        int words = DeviceUtils.countWords(text, false);
        if (!counter.isCountingEnabled()) {
          break;
        }
        counter.voiceRomanizedWordTypedCount += words;
        timber.log.Timber.Forest.d("Voice Romanized word typed by %s. Current count: %s", words, counter.voiceRomanizedWordTypedCount);
        break;
      }
      case NATIVE: {
        if (WordTypingCounter.instance == null) {
          WordTypingCounter.instance = new WordTypingCounter();
        }
        WordTypingCounter counter = WordTypingCounter.instance;
        int words = DeviceUtils.countWords(text, true);
        if (!counter.isCountingEnabled()) {
          break;
        }
        counter.voiceNativeWordTypedCount += words;
        timber.log.Timber.Forest.d("Voice native word typed by %s. Current count: %s", words, counter.voiceNativeWordTypedCount);
        break;
      }
      case OTHER:
        break;
      // Reached only by a mode added to the enum without a branch here. OTHER is handled above and
      // counts nothing.
      default:
        throw new NoWhenBranchMatchedException();
    }

    // Listeners are notified of a voice text change after analytics, even when counting is
    // disabled.
    TextChangeNotifier.dispatch(
        imeService.keyboardSession.selection, TextChangeNotifier.Event.VoiceInput.INSTANCE);
  }

  // Set language mode (English, native, romanized)
  public final void setLanguageMode(VoiceRecognitionLanguage mode) {
    // Choosing the mode already shown does nothing. Otherwise pending text is committed under the
    // old mode before the new one is saved.
    VoiceUiState state = voiceState;
    if (state.voiceMode == mode) {
      return;
    }
    // Read before finishRecognition, because reset inside it changes the phase and would hide that
    // a session was running.
    boolean wasListening = state.isActiveSession();
    finishRecognition();

    SettingsStore settings = SettingsStore.INSTANCE;
    settings.keyboardSettings.voiceTypingLanguage = mode;
    // Saved both in the in-memory settings and in preferences as the mode's id, so getLanguageMode
    // and later launches both see it.
    settings.prefs.edit().putInt("voice_mode", mode.getId()).apply();

    // Romanized mode makes sure the reverse transliteration singleton exists and has been
    // initialized before recognition starts.
    if (mode == VoiceRecognitionLanguage.ROMANIZED) {
      Context appContext = settings.context;
      if (ReverseTransliteration.instance == null) {
        ReverseTransliteration.instance = new ReverseTransliteration(appContext);
      }
      ReverseTransliteration.instance.initializeIfRequiredAndNotDoneAlready();
    }

    SessionLogger.onSessionData(new KeyboardSessionLog.VoiceLanguageToggle(mode));

    // The state's mode is set through getLanguageMode, so while translation is active the
    // translation target wins over the mode just chosen.
    renderState(VoiceUiState.copy$default(voiceState, null, getLanguageMode(), 11));

    AnalyticsLogger.track(AnalyticsEvent.VOICE_TOGGLE_BUTTON_CLICKED, null, null);
    AnalyticsLogger.logEvent(AnalyticsEvent.VOICE_TYPING_LANGUAGE_CHANGED, "mode", mode.eventParameter());

    // Both branches restart recognition. A running session restarts through the 100 ms debounce,
    // an idle one starts at once.
    if (wasListening) {
      scheduleRestart();
      return;
    }
    startListening();
  }

  // Recompute formatting options from the text before the cursor and the current field
  public final void updateSuggestionConfig() {
    // Rebuilds the formatting rules from the character before the cursor, the field's caps mode,
    // the shift state and the target package. The substitution map is kept.
    ImeService ime = imeService;
    CharSequence textBefore = ime.keyboardSession.selection.getTextBeforeCursor(1);
    InputConnection inputConnection = ime.getCurrentInputConnection();
    SettingsStore settings = SettingsStore.INSTANCE;
    KeyboardSettings keyboardSettings = settings.keyboardSettings;
    // A leading space is added only when alternatives are enabled and the previous character
    // exists and is not a space. Example: after "hello" the next segment begins " ...".
    boolean prependSpace = AppConfig.getBoolean("enable_voice_alternatives")
        && textBefore != null && textBefore.length() != 0
        && textBefore.charAt(0) != ' ';
    VoiceRecognitionLanguage languageMode = voiceState.voiceMode;
    // The field's own caps request counts only for English and romanized modes, and only when the
    // field has a non-zero input type and a live connection.
    boolean fieldRequestsCaps =
        (languageMode == VoiceRecognitionLanguage.ENGLISH || languageMode == VoiceRecognitionLanguage.ROMANIZED)
            && ime.getCurrentInputEditorInfo().inputType != 0
            && inputConnection != null
            && inputConnection.getCursorCapsMode(ime.getCurrentInputEditorInfo().inputType) != 0;
    // Capitalizing also applies when the previous character is one of the configured auto-cap
    // triggers. Both routes still depend on the auto_cap preference.
    boolean afterCapTrigger = textBefore != null && textBefore.length() != 0
        && keyboardSettings.autoCapTriggers.contains(textBefore.charAt(0));
    boolean autoCap = settings.prefs.getBoolean("auto_cap", true) && (fieldRequestsCaps || afterCapTrigger);

    Keyboard currentKeyboard = ime.mKeyboardSwitcher.getCurrentKeyboard();
    VoiceFormattingState.CaseMode caseMode;
    // A particular shift mode on the listed keyboard modes forces all capitals, and takes priority
    // over auto-capitalization.
    if (currentKeyboard != null
        && (currentKeyboard.id.mode == 0
            || currentKeyboard.id.mode == 2001
                && LayoutPredictorUtils.predictorType() == LayoutPredictorUtils.PredictorType.AOSP)
        && currentKeyboard.id.shiftMode == 3) {
      caseMode = VoiceFormattingState.CaseMode.UPPERCASE_ALL;
    } else if (autoCap) {
      caseMode = VoiceFormattingState.CaseMode.CAPITALIZE_FIRST;
    } else {
      caseMode = VoiceFormattingState.CaseMode.AS_IS;
    }

    VoiceFormattingState current = spellingConfig;
    String packageName = ime.getCurrentInputEditorInfo().packageName;
    // Alternatives are shown only when the target package is not on the excluded list and the
    // remote flag is on.
    boolean showAlternatives = !ArraysKt.contains(VoiceSupportChecker.VOICE_PERMISSION_EXCLUDED_PACKAGES, packageName)
        && AppConfig.getBoolean("enable_voice_alternatives");
    spellingConfig = new VoiceFormattingState(current.substitutions, prependSpace, caseMode, showAlternatives);
  }

  // Reset voice typing state
  public final void reset() {
    // Tears down one session but keeps the UI visible. Engine, volume, static flag, committed text
    // and results are always cleared, and the UI, callback and recorder steps follow only when the
    // inline view exists.
    timber.log.Timber.Forest.d("reset");
    SpeechEngine engine = recognizer;
    if (engine != null) {
      try {
        // A failure while destroying the engine is logged as non-fatal, and the engine reference
        // is dropped anyway.
        engine.destroy();
      } catch (Exception e) {
        AppContextHolder.crashLogger.logNonfatal(e);
      }
    }
    recognizer = null;

    restoreStreamVolume();
    listening = false;
    committedText = "";
    recognizedResults = new ArrayList<>();

    // When the inline view was never set, the method stops here, before the phase change, the
    // removal of the pending restart and the recorder shutdown.
    if (inlineViewHolder == null) {
      return;
    }

    if (voiceState.isVisible()) {
      renderState(
          VoiceUiState.copy$default(voiceState, VoiceUiState.VoiceUiPhase.TapToSpeakPhase.INSTANCE, null, 14));
    }

    // Removes only the pending restart. Other posts on the handler are left alone.
    mainHandler.removeCallbacks(stopRunnable);

    VoiceRecorder recorder = analyticsRecorder;
    // Marked stopped before finish, so buffers that arrive later are not appended to the audio
    // file.
    recorder.stopped = true;
    recorder.finish();
  }

  @Override
  public final void onBeginningOfSpeech() {
    AnalyticsLogger.track(AnalyticsEvent.VOICE_LISTENING, null, null);
    timber.log.Timber.Forest.i("onBeginningOfSpeech");
    if (voiceState.isActiveSession()) {
      renderState(
          VoiceUiState.copy$default(voiceState, VoiceUiState.VoiceUiPhase.ListeningPhase.INSTANCE, null, 14));
    }
  }

  /**
   * Restores volume, picks a message phase for the error code, turns it into a popup when remote
   * configuration defines one for that code, and logs the error. For permission-related codes it
   * may also probe the microphone or show the fix phase.
   */
  @Override
  public final void onError(int code) {
    restoreStreamVolume();

    VoiceErrorPopupConfig popupConfig;
    try {
      // The popup table is chosen by a remote string and then looked up by code. Any failure in
      // the lookup, or a missing entry, means no popup.
      Map<Integer, VoiceErrorPopupConfig> configs =
          ErrorPopupConfigs.ERROR_POPUP_CONFIGS.get(AppConfig.getString("voice_error_popup_config"));
      popupConfig = configs != null ? configs.get(code) : null;
    } catch (Throwable e) {
      popupConfig = null;
    }

    VoiceUiState.VoiceUiPhase.ErrorPhase.NormalErrorPhase errorPhase;
    // Codes 1 to 9 each have their own message, and every other code shares the default message.
    switch (code) {
      case 1:
        errorPhase = new VoiceUiState.VoiceUiPhase.ErrorPhase.NormalErrorPhase(2132083504, 2132083504, 2132083504);
        break;
      case 2:
        errorPhase = new VoiceUiState.VoiceUiPhase.ErrorPhase.NormalErrorPhase(2132083466, 2132083466, 2132083466);
        break;
      case 3:
        errorPhase = new VoiceUiState.VoiceUiPhase.ErrorPhase.NormalErrorPhase(2132083473, 2132083473, 2132083473);
        break;
      case 4:
        errorPhase = new VoiceUiState.VoiceUiPhase.ErrorPhase.NormalErrorPhase(2132083465, 2132083465, 2132083465);
        break;
      case 5:
        errorPhase = new VoiceUiState.VoiceUiPhase.ErrorPhase.NormalErrorPhase(2132083463, 2132083463, 2132083463);
        break;
      case 6:
        errorPhase = new VoiceUiState.VoiceUiPhase.ErrorPhase.NormalErrorPhase(2132083467, 2132083467, 2132083467);
        break;
      case 7:
        // Code 7 is the only case with three different messages. Every other case passes one
        // resource for the native, English and romanized texts.
        errorPhase = new VoiceUiState.VoiceUiPhase.ErrorPhase.NormalErrorPhase(2132083483, 2132083484, 2132083485);
        break;
      case 8:
        errorPhase = new VoiceUiState.VoiceUiPhase.ErrorPhase.NormalErrorPhase(2132083507, 2132083507, 2132083507);
        break;
      case 9:
        errorPhase = new VoiceUiState.VoiceUiPhase.ErrorPhase.NormalErrorPhase(2132083498, 2132083498, 2132083498);
        break;
      default:
        errorPhase = new VoiceUiState.VoiceUiPhase.ErrorPhase.NormalErrorPhase(2132083503, 2132083503, 2132083503);
        break;
    }
    VoiceUiState.VoiceUiPhase nextPhase = errorPhase;
    // The popup phase keeps the same three messages and adds the popup configuration. renderState
    // uses that to show the popup in place of the status row.
    if (popupConfig != null) {
      nextPhase = new VoiceUiState.VoiceUiPhase.ErrorPhase.PopupErrorPhase(
          errorPhase.nativeMessage, errorPhase.englishMessage, errorPhase.romanizedMessage, popupConfig);
    }

    AnalyticsLogger.track(AnalyticsEvent.VOICE_ERROR, null, String.valueOf(code));
    String errorName;
    // Analytics names cover codes 1 to 13. Codes 10 to 13 get their own name even though they
    // share the default message above.
    switch (code) {
      case 1:
        errorName = "slow_internet";
        break;
      case 2:
        errorName = "network";
        break;
      case 3:
        errorName = "recording";
        break;
      case 4:
        errorName = "server";
        break;
      case 5:
        errorName = "client";
        break;
      case 6:
        errorName = "speech_timeout";
        break;
      case 7:
        errorName = "no_match";
        break;
      case 8:
        errorName = "busy";
        break;
      case 9:
        errorName = "permission";
        break;
      case 10:
        errorName = "many_requests";
        break;
      case 11:
        errorName = "server_disconnect";
        break;
      case 12:
        errorName = "language_not_supported";
        break;
      case 13:
        errorName = "language_unavailable";
        break;
      default:
        errorName = "unknown";
        break;
    }
    AnalyticsLogger.logEvent(AnalyticsEvent.VOICE_TYPING_ERROR, "error", errorName);
    timber.log.Timber.Forest.d("FAILED %s", nextPhase);
    renderState(VoiceUiState.copy$default(voiceState, nextPhase, null, 14));
    // Cleared again after rendering, so the static flag reads false even if the error phase counts
    // as active.
    listening = false;

    ImeService context = serviceContext;
    // Briefly open the microphone so the system can surface its permission state
    microphoneCheck:
    if (code == 9 && VoiceSupportChecker.isMicrophoneToggleSupported(context)) {
      // For code 9, on devices that support the microphone toggle, the microphone is opened and
      // released after one second. A failure to build or start the recorder is logged and the
      // probe skipped.
      AudioRecord record;
      try {
        record = new AudioRecord.Builder().setAudioSource(1).build();
      } catch (Exception e) {
        timber.log.Timber.Forest.e(e);
        break microphoneCheck;
      }
      try {
        record.startRecording();
      } catch (Exception e) {
        timber.log.Timber.Forest.e(e);
        record.release();
        break microphoneCheck;
      }
      // Release is posted on the main looper with a 1000 ms delay, so recording runs for about a
      // second whatever this controller does next.
      new Handler(Looper.getMainLooper()).postDelayed(record::release, 1000L);
    }
    // For codes 9 and 12 on API levels 31 and 32, if the component is GOOGLE_SEARCH_RECOGNIZER and
    // that app is installed, enabled and has a voice component but lacks voice permission, the fix
    // phase replaces the error phase.
    if (code == 9 || code == 12) {
      ComponentName component = recognizerComponent;
      int sdk = Build.VERSION.SDK_INT;
      if ((sdk == 31 || sdk == 32) && Objects.equals(VoiceSupportChecker.GOOGLE_SEARCH_RECOGNIZER, component)) {
        VoiceAppStatus appStatus = VoiceSupportChecker.queryAppStatus(context, VoiceSupportChecker.GOOGLE_SEARCH_RECOGNIZER);
        if (appStatus.isInstalled() && appStatus.isEnabled() && appStatus.getHasVoiceComponent()
            && !appStatus.isVoicePermissionGiven()) {
          renderState(
              VoiceUiState.copy$default(
                  voiceState, VoiceUiState.VoiceUiPhase.FixTtsPhase.INSTANCE, null, 14));
        }
      }
    }
  }

  // Render UI for current voice state
  public final void renderState(VoiceUiState newState) {
    // Applies a new UI state to the views. An equal state returns early, which also keeps the
    // animation from restarting on repeated renders.
    VoiceUiState.VoiceUiPhase phase = newState.phase;
    boolean isTranslation = newState.isTranslation;
    if (Objects.equals(voiceState, newState)) {
      return;
    }
    voiceState = newState;
    // The static listening flag is updated before any view work, so it is correct even when the
    // views are null.
    listening = newState.isActiveSession();

    boolean active = newState.isVisible();
    VoiceRecognitionLanguage languageMode = newState.voiceMode;

    // A hidden state hides all three views without inflating them.
    if (!active) {
      if (inlineViewHolder != null) inlineViewHolder.setVisibility(View.GONE);
      if (secondaryView != null) secondaryView.setVisibility(View.GONE);
      if (errorPopupView != null) errorPopupView.setVisibility(View.GONE);
      return;
    }

    // The inline bar is inflated on first use and shown. Its fields are filled only when the
    // inflated view can be found.
    if (inlineViewHolder != null) inlineViewHolder.inflate(View.class);
    if (inlineViewHolder != null) inlineViewHolder.setVisibility(View.VISIBLE);

    VoiceInputInlineView inlineBar =
        inlineViewHolder != null ? inlineViewHolder.findInflated(VoiceInputInlineView.class) : null;
    if (inlineBar != null) {
      VoiceUiState previous = inlineBar.voiceController;
      inlineBar.voiceController = newState;

      VoiceBarBinding binding = inlineBar.binding;
      LanguageSuggestionMode suggestionMode = newState.languageToggleState;

      // The selected button follows the mode. OTHER selects none of them.
      binding.firstButton.setSelected(languageMode == VoiceRecognitionLanguage.ENGLISH);
      binding.thirdButton.setSelected(languageMode == VoiceRecognitionLanguage.NATIVE);
      binding.fourthButton.setSelected(languageMode == VoiceRecognitionLanguage.ROMANIZED);

      // The toggle layout replaces the language buttons and the marquee. The marquee appears only
      // in translation mode, and the romanized button only in all-languages mode.
      boolean showToggle = newState.languageToggleDisplay() == SectionDisplayMode.Toggle;
      boolean showLangButtons = suggestionMode != LanguageSuggestionMode.HIDDEN && !showToggle;
      boolean showMarquee = isTranslation && !showToggle;

      binding.firstButton.setVisibility(showLangButtons ? View.VISIBLE : View.GONE);
      binding.thirdButton.setVisibility(showLangButtons ? View.VISIBLE : View.GONE);
      binding.fourthButton.setVisibility(
          showLangButtons && suggestionMode == LanguageSuggestionMode.ALL_LANGUAGES ? View.VISIBLE : View.GONE);
      // The divider becomes INVISIBLE rather than GONE, so it keeps its space in the layout when
      // the buttons are hidden.
      binding.viewDivider1.setVisibility(showLangButtons ? View.VISIBLE : View.INVISIBLE);
      binding.secondButton.setVisibility(showToggle ? View.VISIBLE : View.GONE);

      MarqueeTextView marqueeText = binding.marqueeText;
      marqueeText.setVisibility(showMarquee ? View.VISIBLE : View.GONE);
      Context context = inlineBar.getContext();
      marqueeText.setText(phase.resolveMessage(context, languageMode));
      // Any pending marquee start is cancelled, scrolling is stopped, and it restarts after 1500
      // ms, so each new message waits before it scrolls.
      Runnable marqueeRunnable = marqueeText.getMarqueeRunner$keyboard();
      marqueeText.removeCallbacks(marqueeRunnable);
      marqueeText.setSelected(false);
      marqueeText.postDelayed(marqueeRunnable, 1500L);

      boolean nowListening = newState.isActiveSession();
      // The animation changes only on the first render or when the active-session value flips, so
      // phase changes within a session do not restart it.
      if (previous == null || previous.isActiveSession() != nowListening) {
        LottieAnimationView animationView = binding.lottieVoice;
        animationView.setVisibility(nowListening ? View.VISIBLE : View.GONE);
        if (nowListening) {
          animationView.playAnimation();
        } else {
          animationView.setProgress(0.0F);
        }
      }
    }

    // The status row is shown outside translation unless a popup error is showing. Its text or
    // action button depends on whether the language section is at the top.
    boolean showSecondary =
        !isTranslation && !(phase instanceof VoiceUiState.VoiceUiPhase.ErrorPhase.PopupErrorPhase);
    if (secondaryView != null) secondaryView.setVisibility(showSecondary ? View.VISIBLE : View.GONE);

    if (showSecondary) {
      if (secondaryView != null) secondaryView.inflate(View.class);

      MarqueeRowBinding statusBinding = alternativesBinding;
      if (statusBinding != null) {
        MarqueeTextView statusText = statusBinding.marqueeText;
        statusText.setText(phase.resolveMessage(serviceContext, languageMode));
        Runnable marqueeRunnable = statusText.getMarqueeRunner$keyboard();
        statusText.removeCallbacks(marqueeRunnable);
        statusText.setSelected(false);
        statusText.postDelayed(marqueeRunnable, 1500L);
        statusText.setVisibility(
            newState.languageToggleDisplay() != SectionDisplayMode.TopSection ? View.VISIBLE : View.GONE);
        statusBinding.actionButton.setVisibility(
            newState.languageToggleDisplay() == SectionDisplayMode.TopSection ? View.VISIBLE : View.GONE);
      }
    }

    VoiceUiState.VoiceUiPhase.ErrorPhase.PopupErrorPhase errorPhase =
        phase instanceof VoiceUiState.VoiceUiPhase.ErrorPhase.PopupErrorPhase
            ? (VoiceUiState.VoiceUiPhase.ErrorPhase.PopupErrorPhase) phase
            : null;
    // The popup is shown only for a popup error outside translation, and its texts are chosen for
    // the current mode.
    VoiceErrorPopupConfig popupConfig = errorPhase != null && !isTranslation ? errorPhase.popupConfig : null;

    if (errorPopupView != null) errorPopupView.setVisibility(popupConfig == null ? View.GONE : View.VISIBLE);

    if (popupConfig != null) {
      if (errorPopupView != null) errorPopupView.inflate(View.class);

      ButtonTextBinding2 popupBinding = errorPopupBinding;
      if (popupBinding != null) {
        popupBinding.titleText.setText(popupConfig.title.textFor(languageMode));
        popupBinding.subtitleText.setText(popupConfig.subtitle.textFor(languageMode));
        popupBinding.button.setText(popupConfig.button.textFor(languageMode));
      }
    }

    // Keeps the screen on only during an active session.
    if (inlineViewHolder != null) inlineViewHolder.setKeepScreenOn(newState.isActiveSession());
  }

  // Start speech recognition
  @SuppressLint("MissingPermission")
  public final void startListening() {
    // Cancels a pending debounced restart, then destroys any previous engine after clearing the
    // field, so the field never points at an engine being destroyed.
    mainHandler.removeCallbacks(stopRunnable);
    SpeechEngine previous = recognizer;
    recognizer = null;
    if (previous != null) {
      try {
        previous.destroy();
      } catch (Exception e) {
        AppContextHolder.crashLogger.logNonfatal(e);
      }
    }
    AudioManager manager = audioManager;
    streamMuted = false;
    SettingsStore settings = SettingsStore.INSTANCE;
    boolean nativeAsr = settings.isNativeAsrEnabled();
    VoiceRecorder recorder = analyticsRecorder;

    // Mute the notification stream while audio is recorded for analytics
    if (AppConfig.getBoolean("enable_voice_data_analytics") && !recorder.ime.isIncognito()
        && (nativeAsr || Build.VERSION.SDK_INT < 29)
        && (nativeAsr || !settings.prefs.getBoolean("voice_upload_unsupported", false))
        && settings.prefs.getBoolean("safe_to_mute", true)) {
      // The mute conditions match the ones under which onReadyForSpeech records audio. A
      // SecurityException turns off muting for all later sessions through the safe_to_mute
      // preference.
      try {
        savedStreamVolume = manager.getStreamVolume(5);
        manager.setStreamVolume(5, 0, 0);
        streamMuted = true;
      } catch (SecurityException se) {
        PreferenceUtils.putBoolean(SettingsStore.INSTANCE.prefs, "safe_to_mute", false);
        streamMuted = false;
        savedStreamVolume = -1;
        timber.log.Timber.Forest.e(se);
      }
    }

    // Formatting rules are rebuilt, and the session text and results cleared, before the engine
    // starts, so the first partial result uses fresh rules.
    updateSuggestionConfig();
    listening = true;
    committedText = "";
    recognizedResults = new ArrayList<>();

    // The preparing phase is drawn before the engine is created. onReadyForSpeech later moves the
    // UI on from it.
    renderState(
        VoiceUiState.copy$default(voiceState, VoiceUiState.VoiceUiPhase.PreparingPhase.INSTANCE, null, 14));
    AnalyticsLogger.track(AnalyticsEvent.VOICE_STARTING, null, null);

    try {
      VoiceRecognitionLanguage languageMode = voiceState.voiceMode;
      // A non-empty dummy configuration swaps the real engine for SpeechTimingScheduler, except in
      // translation, which is checked first.
      String dummyVoiceConfigJson = AppConfig.getString("dummy_voice_config_json");
      boolean inTranslation = voiceState.isTranslation;
      ImeService context = serviceContext;
      String voiceLang;
      // Translation always uses the legacy engine. The translation language's name goes to
      // analytics and is also passed as the recognition language.
      if (inTranslation) {
        String[] eventParams = new String[2];
        eventParams[0] = "language";
        voiceLang = translationManager.currentLanguage.name;
        eventParams[1] = voiceLang;
        AnalyticsEvent event = AnalyticsEvent.VOICE_STARTING_IN_TRANSLATION;
        AnalyticsLogger.track(event, null, null);
        AnalyticsLogger.logEvent(event, eventParams);
        recognizer = LegacyVoiceEngine.Factory.create(context, Objects.requireNonNull(recognizerComponent));
      } else if (dummyVoiceConfigJson.length() > 0) {
        recognizer = new SpeechTimingScheduler(languageMode, dummyVoiceConfigJson);
        voiceLang = "dummy";
      } else if (languageMode == VoiceRecognitionLanguage.ROMANIZED) {
        if (Flavor.CURRENT_FLAVOR == Flavor.HINDI) {
          recognizer = LegacyVoiceEngine.Factory.create(context, Objects.requireNonNull(recognizerComponent));
          voiceLang = "en-US";
        } else {
          recognizer = new NativeSpeechRecognizer(context, createRecognizer());
          voiceLang = "mr-IN";
        }
      } else if (languageMode != VoiceRecognitionLanguage.NATIVE) {
        // English and OTHER use the legacy engine with "en-US". Native mode uses createRecognizer
        // with "mr-IN".
        recognizer = LegacyVoiceEngine.Factory.create(context, Objects.requireNonNull(recognizerComponent));
        voiceLang = "en-US";
      } else {
        recognizer = createRecognizer();
        voiceLang = "mr-IN";
      }
      // The listener is attached before start, so no callback from the new engine is missed.
      recognizer.setListener(this);
      recognizer.start(new RecognitionConfig(voiceLang));
      return;
    } catch (Exception ex) {
      AppContextHolder.crashLogger.logNonfatal(ex);
      IxvoLor.show("Voice typing is not installed in this device");
      reset();
    }
  }

  // Stops and commits while listening, otherwise starts listening (the error popup's button)
  public final void toggle() {
    if (voiceState.isActiveSession()) {
      finishRecognition();
    } else {
      startListening();
    }
  }

  // Restart recognition with debounce
  public final void scheduleRestart() {
    // Shows the preparing phase at once, then restarts after 100 ms. Removing the pending post
    // first means several calls in quick succession lead to a single restart.
    renderState(
        VoiceUiState.copy$default(voiceState, VoiceUiState.VoiceUiPhase.PreparingPhase.INSTANCE, null, 14));
    Handler handler = mainHandler;
    handler.removeCallbacks(stopRunnable);
    handler.postDelayed(stopRunnable, 100L);
  }

  // Restore muted stream volume safely
  public final void restoreStreamVolume() {
    // Restores only when a volume was saved and muting is still allowed. A failure turns muting
    // off through the preference.
    if (savedStreamVolume != -1 && SettingsStore.INSTANCE.prefs.getBoolean("safe_to_mute", true)) {
      try {
        audioManager.setStreamVolume(5, savedStreamVolume, 0);
      } catch (Exception e) {
        PreferenceUtils.putBoolean(SettingsStore.INSTANCE.prefs, "safe_to_mute", false);
        timber.log.Timber.Forest.e(e);
      }
      // Reset to the sentinel after any attempt, successful or not, so the same saved volume is
      // never applied twice.
      savedStreamVolume = -1;
    }
  }

  // Rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to T has no effect at runtime, so the original throwable, checked or not,
    // leaves without a throws clause. The declared RuntimeException return lets callers write
    // "throw sneakyThrow(t)".
    throw (T) thrown;
  }
}
