/*
 * Builds keyboard suggestions for one KeyboardSession in fetchSuggestions. With autoCorrect set,
 * it publishes next-word predictions from the native predictor directly. Otherwise a
 * SuggestionMerger is created and one of three passes runs: layout predictions for multiline
 * sessions, the typed word alone when online-only mode is on, or a full pass. The full pass merges
 * a learnt word, an override pattern and transliteration predictions, may pick an autocorrection,
 * publishes a partial set and runs offline FST transliteration. Each non-autoCorrect pass ends by
 * posting an OnlineSuggestionTask. The static flags are set by loadSettings, which the constructor
 * calls, and are shared with SuggestionCallback.
 */
package keyboard.state;

import android.content.SharedPreferences;

import app.appcontext.AppContextHolder;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.MatchGroupCollection;
import kotlin.text.StringsKt;
import com.google.gson.reflect.TypeToken;
import app.keyboard.core.BackgroundExecutor;
import app.keyboard.core.Defaults;
import app.keyboard.core.GsonHolder;
import app.learnt.LearntWordsStore;
import app.logging.CrashLogger;
import app.prediction.InplacePredictionMode;
import app.suggestions.CustomOverrideSuggestion;
import app.suggestions.OverrideSuggestionPatterns;
import kotlin.text.MatchGroup;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import app.theme.requests.OnlineSuggestionRequest;
import kotlin.jvm.internal.Intrinsics;


import appconfig.settings.AppConfig;

import com.ixtebex.settings.SettingsStore;
import com.ixtebex.suggestions.nativesuggestions.nativepredictor.NativePredictor;
import com.ixtebex.suggestions.nativesuggestions.transliteration.Transliteration;
import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserNativeWordStore;
import com.google.gson.Gson;

import feature.flags.KeyboardFlags;
import feature.flags.KeyboardFlagsImpl;

import prediction.NativePostProcessResult;
import prediction.Prediction;
import prediction.Prediction.PredictionType;
import prediction.SuggestedWords;
import prediction.SuggestedWords.SuggestedWordInfo;
import prediction.SuggestionVisibility;

import saveable.SuggestionKeySelector;

import selectors.PredictionKeySelector;

import spell.correct.SpellCorrectDictFetch;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Gathers suggestions from the native predictor, user learnt words, custom override patterns and
 * the offline transliteration, and hands the result on to the online suggestion step.
 */
public final class SuggestionEngine {

  /**
   * These static volatile flags are shared by every instance and written by loadSettings;
   * SuggestionCallback also resets showOnlineOnlyInTransliteration and reads
   * isTransliterationEnabled.
   */
  public static volatile boolean hasNativeLayout;
  public static volatile boolean showOnlineOnlyInTransliteration;
  public static volatile boolean isPredictionEnabled;
  public static volatile boolean isTransliterationEnabled;

  public final LearntWordsStore learntWords;
  public final KeyboardFlags settings;
  public final SpellCorrectDictFetch history;
  public final Transliteration transliteration;
  public final OnlineSuggestionRequest apiConfig;
  public final OverrideSuggestionPatterns overrides;
  public final NativePredictor nativePredictor;

  public SuggestionEngine(
      OnlineSuggestionRequest apiConfig,
      Transliteration transliteration,
      KeyboardFlags settings,
      LearntWordsStore learntWords,
      SpellCorrectDictFetch history,
      OverrideSuggestionPatterns overrides,
      NativePredictor nativePredictor) {
    this.apiConfig = apiConfig;
    this.transliteration = Objects.requireNonNull(transliteration);
    this.settings = Objects.requireNonNull(settings);
    this.learntWords = Objects.requireNonNull(learntWords);
    this.history = history;
    this.overrides = overrides;
    this.nativePredictor = Objects.requireNonNull(nativePredictor);
    // Calling loadSettings here sets the static flags and starts the background model loads as
    // soon as an engine exists.
    loadSettings();
  }

  /** Drives suggestion fetching using the active {@link KeyboardSession} details. */
  public void fetchSuggestions(KeyboardSession session) {
    // A shared empty list, used as the placeholder for every list that a pass leaves unfilled.
    List predictions = CollectionsKt.emptyList();

    // Next-word predictions from the native predictor
    if (session.autoCorrect) {
      NativePredictor nativeLayoutPredictions = this.nativePredictor;

      // When the session is already cancelled on this path, nothing is published.
      if (!session.cancelled) {
        SuggestedWords suggestedWords = SuggestedWords.EMPTY;
        // Next-word predictions need both a ready predictor and a loaded language model, and a
        // non-empty array of previous words; if any is missing, SuggestedWords.EMPTY is published
        // instead.
        if (nativeLayoutPredictions.isReady() && nativeLayoutPredictions.lmLoaded) {
          String[] previousWords = session.alternatives;
          if (previousWords.length != 0) {
            List nextWordPredictions =
                nativeLayoutPredictions.getNextWordSuggestions(previousWords);
            if (nextWordPredictions == null) {
              nextWordPredictions = predictions;
            }
            ArrayList<SuggestedWordInfo> suggestedWordsList =
                new ArrayList<>(
                    CollectionsKt.collectionSizeOrDefault(nextWordPredictions, 10));

            for (Object item : nextWordPredictions) {
              Prediction p = (Prediction) item;

              boolean autoCommitFirstWord = session.isSpaceAfter;
              boolean isUserVisible = p.isUserVisible();
              // Each prediction becomes a SuggestedWordInfo whose word is the prediction text,
              // with score Integer.MAX_VALUE, a kind name taken from its type, and auto-commit
              // taken from isSpaceAfter.
              SuggestedWordInfo info =
                  new SuggestedWordInfo(
                      p.getPrediction(),
                      p.getPrediction(),
                      Integer.MAX_VALUE,
                      0,
                      SuggestedWordInfo.kindToName(p.getType()),
                      p,
                      null,
                      isUserVisible,
                      false,
                      autoCommitFirstWord,
                      false);
              suggestedWordsList.add(info);
            }
            suggestedWords =
                new SuggestedWords(suggestedWordsList, null, false, MapsKt.emptyMap());
          }
        }

        // publish next word suggestions from lm
        if (session.cancelled) return;
        // The true argument marks this set as final, matching the isFinal flag used for the
        // partial publish further down.
        session.publish(suggestedWords, true);
        return;
      }
    } else {
      // Reads the static flag once, so a reset by SuggestionCallback during this pass does not
      // switch branches partway through.
      boolean showOnlineOnly = showOnlineOnlyInTransliteration;
      LearntWordsStore user = this.learntWords;
      NativePredictor predictor = this.nativePredictor;
      SuggestionMerger suggestionMerger =
          new SuggestionMerger(
              showOnlineOnly,
              session,
              user,
              this.history,
              this.transliteration,
              this.apiConfig,
              this.overrides,
              predictor);

      if (!session.cancelled) {
        // The result stays EMPTY when the predictor is not ready on the multiline path or when a
        // later cancellation check fails, and the EMPTY result is still posted at the end.
        SuggestionMerger.Result suggestionResult = SuggestionMerger.Result.EMPTY;
        // A configurable extra delay, read from config twice; an interrupt is rethrown unchecked
        // through sneakyThrow.
        if (AppConfig.getLong("suggest_test_extra_delay_ms") > 0L) {
          try {
            Thread.sleep(AppConfig.getLong("suggest_test_extra_delay_ms"));
          } catch (InterruptedException e) {
            throw sneakyThrow(e);
          }
        }

        if (session.isMultiline) {
          // Native layout predictions
          if (predictor.isReady()) {
            int defaultPosition = Defaults.DEFAULT_POSITION;
            List layoutPredictions =
                predictor.getLayoutPredictions(
                    session.alternatives, session.text, session.isBatch);
            List nextWordPredictions = new ArrayList();
            Objects.requireNonNull(layoutPredictions);

            // When layout predictions exist, the typed text goes first as a
            // NATIVE_LAYOUT_PREDICTIONS entry and each layout prediction follows at the end
            // position. For text "abc" and predictions [x, y], the insertion order is abc, x, y.
            if (!layoutPredictions.isEmpty()) {
              String s = session.text;
              Prediction suggestedWordItem =
                  new Prediction(PredictionType.NATIVE_LAYOUT_PREDICTIONS, s, s);
              int position = nextWordPredictions.size();
              suggestionMerger.insertUnique(
                  nextWordPredictions, suggestedWordItem, new PredictionKeySelector(1), position);
            }

            for (Object o : layoutPredictions) {
              Prediction pp = (Prediction) o;
              int candidateIndex = nextWordPredictions.size();
              suggestionMerger.insertUnique(
                  nextWordPredictions, pp, new PredictionKeySelector(1), candidateIndex);
            }

            // hasFstSuggestions is true with an empty FST list, so OnlineSuggestionTask hands this
            // result to processSuggestions and sends no network request unless transliteration is
            // disabled by config.
            suggestionResult =
                new SuggestionMerger.Result(
                    false, false, predictions, nextWordPredictions, true, predictions, null, null);
          }
        } else if (showOnlineOnly) {
          // Online-only mode offers just the typed word, at position 1 or at 0 for password
          // fields, and leaves hasFstSuggestions false so that the online request is sent.
          ArrayList suggestions = new ArrayList();
          SuggestedWordInfo info = suggestionMerger.createWordResult(session.text, true);
          suggestionMerger.insertUnique(
              suggestions, info, new SuggestionKeySelector(1), !session.isPassword ? 1 : 0);
          suggestionResult =
              new SuggestionMerger.Result(
                  false, true, suggestions, predictions, false, predictions, null, null);
        } else {
          ArrayList suggestions = new ArrayList();

          if (!session.cancelled) {

            String text = session.text;
            boolean isSpaceAfter = session.isSpaceAfter;
            SuggestionVisibility visibility = null;

            Objects.requireNonNull(text);

            // The user native word store takes priority; learnt-word preferences are consulted
            // only when it has no match and learnt words are enabled.
            SuggestedWordInfo userWord =
                UserNativeWordStore.provider.get(user.context).findWord(text, isSpaceAfter);
            if (userWord != null) {
              visibility = new SuggestionVisibility.Usable(userWord);
            } else if (user.isLearntEnabled()) {
              SharedPreferences prefs = user.prefs;
              // Fails with Kotlin's uninitialized-property exception when the preferences have not
              // been set.
              if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("typedWordsPref");
                throw null;
              }
              // Learnt words are stored as JSON Prediction objects keyed by the lowercased typed
              // text, using Locale.ROOT so that the key does not depend on the device locale.
              String lower = text.toLowerCase(Locale.ROOT);
              Objects.requireNonNull(lower);
              String str = prefs.getString(lower, null);
              if (str != null) {
                try {
                  Gson gson = GsonHolder.gson;
                  Objects.requireNonNull(gson);
                  Prediction prediction = gson.fromJson(str, TypeToken.get(Prediction.class));
                  String predictionText = prediction != null ? prediction.getPrediction() : null;
                  // A stored prediction counts only if its text is non-empty and its English word
                  // fields and type are set. It must also not be a spell correction, and a
                  // prediction-type entry is accepted only when smart prediction is on.
                  boolean valid =
                      predictionText != null
                          && predictionText.length() != 0
                          && prediction.getWordEnFull() != null
                          && prediction.getWordEn() != null
                          && prediction.getType() != null
                          && (SettingsStore.INSTANCE.keyboardSettings.smartPrediction
                              || !prediction.isPrediction())
                          && prediction.getType() != PredictionType.SPELL_CORRECTION;

                  if (valid) {
                    // When native learnt words are disabled, the word is still shown if the typed
                    // text equals its full English form ignoring case. Otherwise it is kept as
                    // Suppressed, which reaches the NativePostProcessResult but never the
                    // suggestion list.
                    boolean shouldShow =
                        !user.disableNativeLearnt
                            || text.equalsIgnoreCase(prediction.getWordEnFull());
                    // A stored prediction equal to the typed text, ignoring case, is replaced by a
                    // LOCAL prediction of the text itself.
                    if (StringsKt.equals(prediction.getPrediction(), text, true)) {
                      prediction = new Prediction(PredictionType.LOCAL, text, text);
                    }

                    boolean userVisible = prediction.isUserVisible();
                    SuggestedWordInfo info =
                        new SuggestedWordInfo(
                            prediction.getPrediction(),
                            prediction.getPrediction(),
                            Integer.MAX_VALUE,
                            0,
                            SuggestedWordInfo.kindToName(prediction.getType()),
                            prediction,
                            null,
                            userVisible,
                            true,
                            isSpaceAfter,
                            false);

                    visibility =
                        shouldShow
                            ? new SuggestionVisibility.Usable(info)
                            : new SuggestionVisibility.Suppressed(info);
                  }
                } catch (com.google.gson.JsonSyntaxException ex) {
                  // Malformed JSON is logged together with the key and the raw string, and the
                  // learnt-word lookup is then ignored.
                  CrashLogger logger = AppContextHolder.crashLogger;
                  logger.log("word_end: " + text + ", json_string: " + str);
                  AppContextHolder.crashLogger.logNonfatal(ex);
                  visibility = null;
                }
              }
            }

            if (!suggestionMerger.settings.cancelled) {

              List transliterationPredictionsList;
              NativePredictor nativeSource = suggestionMerger.nativePredictor;
              // Transliteration predictions come from the native predictor only when smart
              // prediction is on and the predictor is ready; otherwise the list is empty.
              if (!SettingsStore.INSTANCE.keyboardSettings.smartPrediction
                  || !nativeSource.isReady()) {
                transliterationPredictionsList = predictions;
              } else {
                KeyboardSession session2 = suggestionMerger.settings;
                Object first =
                    nativeSource.getTransliterationPredictions(
                            session2.alternatives, session2.languageCode, session2.isUrgent)
                        .first;
                Objects.requireNonNull(first);
                transliterationPredictionsList = (List) first;
              }

              if (!suggestionMerger.settings.cancelled) {
                OverrideSuggestionPatterns overridePatterns = suggestionMerger.overrides;
                KeyboardSession set = suggestionMerger.settings;
                String prefixedText = set.prefixedText;
                Objects.requireNonNull(prefixedText);

                // First override pattern matching the end of the typed text wins
                Iterator iterator = overridePatterns.patterns.entrySet().iterator();
                CustomOverrideSuggestion suggestion;
                while (true) {
                  if (!iterator.hasNext()) {
                    suggestion = null;
                    break;
                  }
                  Map.Entry entry = (Map.Entry) iterator.next();
                  Regex key = (Regex) entry.getKey();
                  String value = (String) entry.getValue();
                  MatchResult matchResult = key.find(StringsKt.takeLast(prefixedText, 40), 0);
                  if (matchResult == null) {
                    continue;
                  }
                  MatchGroupCollection groups = matchResult.getGroups();
                  // A group count of one or less means the regex has no capture group, so only the
                  // pattern's value is used.
                  if (groups.size() <= 1) {
                    groups = null;
                  }
                  MatchGroup group;
                  String groupValue;
                  if (groups != null && (group = groups.get(1)) != null) {
                    groupValue = group.getValue();
                  } else {
                    groupValue = null;
                  }
                  // Capture group 1 is prepended to the value to form the suggestion, and the
                  // value alone becomes the preview text. For example, a group "ab" with value
                  // "cd" gives suggestion "abcd" and preview "cd".
                  suggestion =
                      new CustomOverrideSuggestion(
                          groupValue != null ? groupValue.concat(value) : value,
                          value);
                  break;
                }

                SuggestedWordInfo override;
                override = null;

                if (suggestion != null) {
                  Prediction prediction =
                      new Prediction(PredictionType.CUSTOM_OVERRIDE, set.text, suggestion.suggestion);
                  String customText = suggestion.previewText;
                  boolean autoCommitFirstWord = set.isSpaceAfter;
                  boolean userVisible = prediction.isUserVisible();
                  override =
                      new SuggestedWordInfo(
                          prediction.getPrediction(),
                          prediction.getPrediction(),
                          Integer.MAX_VALUE,
                          0,
                          SuggestedWordInfo.kindToName(prediction.getType()),
                          prediction,
                          customText,
                          userVisible,
                          false,
                          autoCommitFirstWord,
                          false);
                }

                if (!suggestionMerger.settings.cancelled) {
                  Objects.requireNonNull(suggestionMerger.settings.callbacks);

                  if (!suggestionMerger.settings.cancelled) {
                    KeyboardSession sessionLocal = suggestionMerger.settings;

                    // The build order is the usable learnt word, the override, then up to three
                    // transliteration candidates, and finally the typed word at position 1
                    // (position 0 for passwords).
                    if (visibility instanceof SuggestionVisibility.Usable) {
                      SuggestionMerger.appendResult(
                          suggestionMerger,
                          suggestions,
                          ((SuggestionVisibility.Usable) visibility).wordInfo);
                    }

                    SuggestionMerger.appendResult(suggestionMerger, suggestions, override);
                    SuggestionMerger.appendResult(suggestionMerger, suggestions, null);

                    suggestionMerger.addCandidates(
                        suggestions, transliterationPredictionsList, 3);

                    SuggestedWordInfo info =
                        suggestionMerger.createWordResult(sessionLocal.text, true);
                    suggestionMerger.insertUnique(
                        suggestions,
                        info,
                        new SuggestionKeySelector(1),
                        !sessionLocal.isPassword ? 1 : 0);

                    // Keeps the first three entries; with five entries, the last two are removed.
                    while (suggestions.size() > 3) {
                      CollectionsKt.removeLast(suggestions);
                    }

                    SuggestedWordInfo autoCorrection = null;
                    // Autocorrection is considered only when a space follows. The first candidate
                    // passing isAutoCorrectCandidate is recorded in autoCorrectedWords, and every
                    // suggestion whose prediction equals that word, ignoring case, is removed
                    // through SuggestionFilter kind 0.
                    if (sessionLocal.isSpaceAfter && !sessionLocal.cancelled) {
                      int size = suggestions.size();
                      for (int index = 0; index < size; index++) {
                        SuggestedWordInfo candidate = (SuggestedWordInfo) suggestions.get(index);
                        Prediction candidatePrediction = candidate.manglishPrediction;
                        Objects.requireNonNull(candidatePrediction);
                        if (SuggestionMerger.isAutoCorrectCandidate(
                            candidatePrediction, candidate.isFromInplaceTransliteration)) {
                          autoCorrection = candidate;
                          break;
                        }
                      }
                      String autoCorrectedWord =
                          autoCorrection != null ? autoCorrection.word : null;
                      if (autoCorrectedWord != null) {
                        suggestionMerger.autoCorrectedWords.add(autoCorrectedWord);
                        CollectionsKt.removeAll(
                            suggestions, new SuggestionFilter(0, autoCorrectedWord));
                      }
                    }

                    // The partial set is published when more than one suggestion remains, or when
                    // an autocorrection was chosen and at least one remains. For example, an
                    // autocorrection with one remaining entry still counts.
                    boolean hasPartialSuggestions = suggestions.size() > 1;
                    if (autoCorrection != null && !suggestions.isEmpty()) {
                      hasPartialSuggestions = true;
                    }

                    if (hasPartialSuggestions && !suggestionMerger.settings.cancelled) {
                      boolean isFinal = false;

                      SuggestedWords words =
                          SuggestionMerger.buildSuggestionSet(
                              suggestionMerger,
                              suggestionMerger.settings.text,
                              suggestions,
                              isFinal,
                              autoCorrection);

                      suggestionMerger.settings.publish(words, isFinal);
                    }

                    if (!suggestionMerger.settings.cancelled) {
                      List inplaceTransliterationList;
                      boolean hasFstSuggestions;

                      Transliteration fstSuggestionsTransliteration =
                          suggestionMerger.transliteration;
                      // While the FST model is loading, hasFstSuggestions is true with an empty
                      // list, so OnlineSuggestionTask skips the network. With the model loaded and
                      // offline transliteration enabled, non-blank outputs become trimmed FST
                      // predictions. In every other case the flag is false and the online request
                      // runs.
                      if (fstSuggestionsTransliteration.loading) {
                        hasFstSuggestions = true;
                        inplaceTransliterationList = predictions;
                      } else if (fstSuggestionsTransliteration.suggestionsConfig.isOfflineT13nEnabled()
                          && fstSuggestionsTransliteration.modelHandle != 0L) {
                        String[] ss =
                            suggestionMerger.transliteration.predict(
                                suggestionMerger.settings.languageCode);
                        ArrayList inplaceTransliterationListTemp = new ArrayList();
                        for (String str : ss) {
                          if (str != null && !StringsKt.isBlank(str)) {
                            Prediction s2 =
                                new Prediction(
                                    PredictionType.FST,
                                    suggestionMerger.settings.languageCode,
                                    StringsKt.trim(str).toString());
                            inplaceTransliterationListTemp.add(s2);
                          }
                        }

                        inplaceTransliterationList = inplaceTransliterationListTemp;
                        hasFstSuggestions = true;
                      } else {
                        hasFstSuggestions = false;
                        inplaceTransliterationList = predictions;
                      }

                      // The add-word button flag is always true on this path, and the chosen
                      // autocorrection is carried as the in-place suggestion.
                      suggestionResult =
                          new SuggestionMerger.Result(
                              hasPartialSuggestions,
                              true,
                              suggestions,
                              transliterationPredictionsList,
                              hasFstSuggestions,
                              inplaceTransliterationList,
                              autoCorrection,
                              new NativePostProcessResult(
                                  visibility,
                                  override != null ? override.manglishPrediction : null,
                                  null,
                                  transliterationPredictionsList,
                                  inplaceTransliterationList));
                    }
                  }
                }
              }
            }
          }
        }
        // Hand the result on to the online suggestion step
        suggestionMerger.settings.post(
            new OnlineSuggestionTask(suggestionMerger, suggestionResult));
        return;
      }
    }
  }

  /**
   * May run repeatedly. Each model load sets its loading flag before being queued on the
   * background runner, so a second call while a load is pending, or after it has failed, queues
   * nothing.
   */
  public void loadSettings() {
    hasNativeLayout = settings.isNativeSuggestionEnabled();
    showOnlineOnlyInTransliteration =
        AppConfig.getBoolean("show_online_suggestions_only_in_transliteration");
    isPredictionEnabled = settings.isNextWordEnabled();
    isTransliterationEnabled = settings.isOfflineT13nEnabled();
    NativePredictor predictor = nativePredictor;
    // Creates the shared KeyboardFlagsImpl lazily before its first use here and again below.
    if (KeyboardFlagsImpl.instance == null) {
      KeyboardFlagsImpl.instance = new KeyboardFlagsImpl();
    }
    if (KeyboardFlagsImpl.instance.isNativeSuggestionEnabled()) {
      // With the native handle already set, only the language model load is scheduled; otherwise
      // the marisa model load is started once.
      if (predictor.nativeHandle != 0L) {
        predictor.scheduleLmLoad();
      } else if (!predictor.marisaFailed && !predictor.marisaLoading) {
        predictor.marisaLoading = true;
        BackgroundExecutor.DEFAULT_RUNNER.execute(() -> NativePredictor.loadMarisaModel(predictor));
      }
    }
    // Load the transliteration model in the background if it is not loaded yet
    Transliteration t = transliteration;
    if (t.suggestionsConfig.isOfflineT13nEnabled() && t.modelHandle == 0L && !t.loadFailed && !t.loading) {
      t.loading = true;
      BackgroundExecutor.DEFAULT_RUNNER.execute(() -> Transliteration.loadModel(t));
    }
    learntWords.disableNativeLearnt =
        AppConfig.getBoolean("disable_prediction_native_user_learnt");
    if (KeyboardFlagsImpl.instance == null) {
      KeyboardFlagsImpl.instance = new KeyboardFlagsImpl();
    }
    // In-place transliteration needs both the feature flag and the user preference, and the
    // preference defaults to true when unset.
    InplacePredictionMode.enabled =
        KeyboardFlagsImpl.instance.isInplaceTransliterationEnabled()
            && SettingsStore.INSTANCE.prefs.getBoolean("enable_inplace_transliteration", true);
  }

  /**
   * Rethrows any Throwable without declaring it, because the cast to T is erased; the
   * RuntimeException return type lets callers write throw sneakyThrow(e).
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
