/*
 * Holds one language's loaded dictionaries and answers suggestion, word-check and learning
 * requests against them. loadDictionaries works under lock: on a locale change it swaps in a new
 * LanguageDictionaries, it sets up the history dictionary inline, and it hands the native layout,
 * spell-correct and main dictionaries to DictionaryLoader tasks on the background executor,
 * tracking each one through a state object. getSuggestions looks dictionaries up by type name and
 * merges their results into bounded sets. learnWords writes typed words into the history
 * dictionary and records in a small recent-word cache whether each was learnt lowercased;
 * lowercaseContext later reads that record to rewrite context words. reset and locale changes
 * close every dictionary held.
 */
package app.dictionary.session;

import android.content.Context;
import android.text.TextUtils;

import app.appcontext.AppContextHolder;
import app.bounded.BoundedSortedSet;
import app.dictionary.DictionaryOption;
import app.dictionary.DictionaryOptionState;
import app.dictionary.DictionaryState;
import app.dictionary.entry.DictionaryWord;
import app.dictionary.jobs.DictionaryHolder;
import app.dictionary.jobs.GcThenRunTask;
import app.dictionary.jobs.RemoveUnigramTask;
import app.dictionary.jobs.UpdateNgramEntriesTask;
import app.keyboard.core.Flavor;
import com.google.firebase.perf.FirebasePerformance;
import app.perf2.PerfTrace;
import app.perf2.TraceFactory;
import app.perf2.Tracer;
import history.HistoryDictionary;
import casing.BackgroundExecutor;
import casing.CaseMode;
import casing.NgramRequest;
import com.android.inputmethod.keyboard.ProximityInfo;
import com.ixtebex.keyboard.input.inputconnection.NgramContext;
import com.ixtebex.suggestions.englishsuggestions.dict.Dictionary;
import flags.FeatureFlags;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import composing.SuggestionCandidates;
import prediction.SuggestedWords;
import sampling.Sampler;
import metrics.Metrics;
import metrics.MetricsRecorder;
import timber.log.Timber;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

/**
 * Contains information about all the loaded dictionary resources, and queries them for suggestions.
 */
final public class DictionarySession {

  /**
   * Dictionary types consulted by isKnownWord and by the frequency loop in learnWords whenever the
   * mode is not "AOSP_NATIVE_LAYOUT"; NATIVE_DICT_TYPES below replaces "main" with the native
   * layout dictionary for that mode.
   */
  public static final String[] DEFAULT_DICT_TYPES = {"main", "history"};
  public static final String[] NATIVE_DICT_TYPES =
      {"aosp_native_layout_dict", "history"};
  /**
   * When true, trace names get a "spell_check_" prefix and getSuggestions skips its metrics spans.
   */
  public final boolean spellCheck;
  /**
   * Taken only by loadDictionaries and reset, which are the two places that replace or tear down
   * the dictionaries field.
   */
  public final Object lock = new Object();
  /**
   * Starts with a null locale, so the first loadDictionaries call with any locale fails the equals
   * check and builds a fresh set.
   */
  public LanguageDictionaries dictionaries = new LanguageDictionaries(null);

  public DictionarySession(boolean spellCheck) {
    this.spellCheck = spellCheck;
  }

  /**
   * Returns null, so no trace is recorded, when the dictionary or its type is missing, when the
   * type is not one of the four handled below, or for a lookup (isLoading false) that Sampler does
   * not select; load traces skip sampling. Example: spellCheck true, type "main", lookup gives the
   * trace name "spell_check_aosp_main_dict_lookup".
   */
  public static Tracer createLoadTask(Dictionary dictionary, boolean isLoading, boolean spellCheck) {
    if (dictionary == null || dictionary.mDictType == null) {
      return null;
    }

    if (!isLoading && !Sampler.isSampled(FeatureFlags.DICTIONARY_TRACE_SAMPLING)) {
      return null;
    }

    String filename;
    switch (dictionary.mDictType) {
      case "main":
        filename = "aosp_main_dict";
        break;
      case "history":
        filename = "aosp_user_history_dict";
        break;
      case "aosp_native_layout_dict":
        filename = "aosp_native_dict";
        break;
      case "native_spell_correct":
        filename = "aosp_spell_correct_dict";
        break;
      default:
        return null;
    }

    String sessionId = (spellCheck ? "spell_check_" : "") + filename + (isLoading ? "_load" : "_lookup");
    TraceFactory traceFactory = AppContextHolder.traceFactory;
    return new PerfTrace((FirebasePerformance) traceFactory.perfProvider, sessionId);
  }

  /**
   * Returns the latch handed to the main dictionary loader when a main reload is started, and null
   * otherwise; the latches given to the spell-correct and native layout loaders are not returned.
   * The caller's listener hears about "history" synchronously on every call, and about the two
   * native types synchronously only when nativeLayoutEnabled is false.
   */
  public final CountDownLatch loadDictionaries(
      Context context,
      Locale locale,
      boolean historyLoadingEnabled,
      boolean nativeLayoutEnabled,
      boolean rebuild,
      DictionaryOption dictionaryOption,
      DictionaryListener listener) {
    Context applicationContext = context.getApplicationContext();
    synchronized (lock) {
      // A different locale closes everything held for the old one before a fresh, empty set
      // replaces it, so all states below begin as Idle or Empty.
      if (!locale.equals(dictionaries.locale)) {
        resetDictionaries(dictionaries);
        dictionaries = new LanguageDictionaries(locale);
      }
      dictionaries.loaded = true;

      // Handle loading or unloading regular history dictionary
      if (historyLoadingEnabled) {
        // An existing history dictionary is kept as is; creation is attempted only when none is
        // held.
        if (dictionaries.getRawDictionary("history") == null) {
          HistoryDictionary historyDictionary;
          try {
            historyDictionary = HistoryDictionary.create(applicationContext, locale);
          } catch (SecurityException | IllegalArgumentException e) {
            Timber.Forest.e(e, "Cannot create dictionary: %s", "history");
            historyDictionary = null;
          }
          DictionaryHolder previous;
          if (historyDictionary == null) {
            previous = dictionaries.dictionariesByType.remove("history");
          } else {
            previous = dictionaries.dictionariesByType.put("history", historyDictionary);
          }
          if (previous != null) {
            previous.close();
          }
        }
      } else {
        // With history disabled, the held dictionary is dropped from the map and closed.
        DictionaryHolder holder =
            dictionaries.dictionariesByType.remove("history");
        if (holder != null) {
          holder.close();
        }
      }
      listener.onDictionaryLoaded("history");

      // Handle loading or unloading the spell-correct and native layout dictionaries
      if (nativeLayoutEnabled) {
        // Only an Empty state starts a load; marking it Unloaded first means a second call made
        // before the loader finishes does not start a second loader.
        if (dictionaries.spellCheckState instanceof DictionaryState.Empty) {
          dictionaries.setSpellCheckState(DictionaryState.Unloaded.INSTANCE);
          CountDownLatch latch = new CountDownLatch(1);
          DictionaryLoader loader =
              new DictionaryLoader(
                  this,
                  applicationContext,
                  locale,
                  "native_spell_correct",
                  false,
                  dictionaryOption,
                  listener,
                  latch);

          BackgroundExecutor.executor.execute(loader);
        }

        if (dictionaries.nativeLayoutState instanceof DictionaryState.Empty) {
          dictionaries.setNativeLayoutState(DictionaryState.Unloaded.INSTANCE);
          CountDownLatch latch = new CountDownLatch(1);
          DictionaryLoader loader =
              new DictionaryLoader(
                  this,
                  applicationContext,
                  locale,
                  "aosp_native_layout_dict",
                  false,
                  dictionaryOption,
                  listener,
                  latch);

          BackgroundExecutor.executor.execute(loader);
        }
      } else {
        // Setting Empty closes any Loaded native dictionaries, and both types are reported right
        // away since nothing will load.
        dictionaries.setSpellCheckState(DictionaryState.Empty.INSTANCE);
        dictionaries.setNativeLayoutState(DictionaryState.Empty.INSTANCE);
        listener.onDictionaryLoaded("native_spell_correct");
        listener.onDictionaryLoaded("aosp_native_layout_dict");
      }

      // Example: if main is Loaded with option A and A is passed again, no loader starts and null
      // is returned; passing option B moves the state to Loading(B) and schedules a load that uses
      // the rebuild flag.
      if (dictionaries.needsReload(dictionaryOption)) {
        dictionaries.setMainState(new DictionaryOptionState.Loading(dictionaryOption));
        CountDownLatch latch = new CountDownLatch(1);
        DictionaryLoader loader =
            new DictionaryLoader(
                this,
                applicationContext,
                locale,
                "main",
                rebuild,
                dictionaryOption,
                listener,
                latch);

        BackgroundExecutor.executor.execute(loader);
        return latch;
      }
    }
    return null;
  }

  /**
   * Queries the loaded dictionaries for suggested completions for the given word composition(s).
   * Dictionaries are queried in the order in {@code whichDicts} and combined into a single result.
   */
  public final SuggestionResult getSuggestions(
      SuggestionCandidates candidates,
      NgramContext context,
      ProximityInfo proximityInfo,
      String[] whichDicts,
      CaseMode preedStyle) {
    // Holds the spellCheck flag; it only chooses the trace prefix and disables metrics spans
    // below.
    boolean prevWordsLowercase = spellCheck;
    long sessionId = proximityInfo.getNativeProximityInfo();

    context.validate();
    // Each collecting set is bounded to 18 entries, the same limit passed in every NgramRequest
    // below.
    BoundedSortedSet allWords = new BoundedSortedSet(18);

    context.validate();
    BoundedSortedSet validWords = new BoundedSortedSet(18);

    context.validate();
    BoundedSortedSet rejectedWords = new BoundedSortedSet(18);

    BoundedSortedSet top10Words;
    // The top-10 set exists only for flavors listed in TOP_10_LANGUAGES; when it is null the
    // secondary result below is also null.
    if (Flavor.TOP_10_LANGUAGES.contains(Flavor.CURRENT_FLAVOR)) {
      context.validate();
      top10Words = new BoundedSortedSet(18);
    } else {
      top10Words = null;
    }

    SuggestedWords.SuggestedWordInfo mainList = null;
    SuggestedWords.SuggestedWordInfo historyList = null;
    SuggestedWords.SuggestedWordInfo fallbackList = null;
    SuggestedWords.SuggestedWordInfo top10Fallback = null;

    for (String dictName : whichDicts) {
      NgramContext requestContext = context;
      boolean isHistoryList = "history".equals(dictName);
      // getDictionary yields null for a type not loaded yet or not held, and such a type is
      // skipped without any trace or span.
      Dictionary dictionary = dictionaries.getDictionary(dictName);

      if (dictionary == null) {
        continue;
      }

      Tracer tracer = createLoadTask(dictionary, false, prevWordsLowercase);
      if (tracer != null) {
        ((PerfTrace) tracer).start();
      }

      Metrics.Span span = null;
      // Spans time only non-history lookups, outside spell-check sessions, and only when a metrics
      // recorder is installed.
      if (!isHistoryList && !prevWordsLowercase) {
        int length = candidates.typedText.length();
        MetricsRecorder recorder = Metrics.recorder;
        if (recorder != null) {
          span = new Metrics.Span("m", length, recorder);
        }
      }

      // With nothing typed yet, query with the previous words lowercased
      if (candidates.typedText.isEmpty()) {
        Locale locale = dictionary.mLocale;

        // History lookups lowercase only the context words that recentWords marks as learnt
        // lowercased, dropping their flag.
        if (isHistoryList) {
          requestContext = lowercaseContext(context, locale);
        } else {
          // Every other dictionary gets every context word lowercased with its flag kept, in a new
          // context of order 3 whatever the original order was.
          NgramContext.WordEntry[] entries = context.entries;
          NgramContext.WordEntry[] lowercased = new NgramContext.WordEntry[entries.length];
          for (int i = 0; i < entries.length; i++) {
            NgramContext.WordEntry entry = entries[i];
            if (null == entry) {
              lowercased[i] = null;
              continue;
            }
            CharSequence word = entry.word;
            lowercased[i] = new NgramContext.WordEntry(word != null
                ? word.toString().toLowerCase(locale)
                : null, entry.flag);
          }
          requestContext = new NgramContext(3, lowercased);
        }
      }

      // The proximity info's native value, the top-10 flavor check, the limit of 18 and the case
      // mode go to every dictionary unchanged; only the context differs per dictionary.
      NgramRequest ngramRequest = new NgramRequest(
          candidates, requestContext, sessionId,
          Flavor.TOP_10_LANGUAGES.contains(Flavor.CURRENT_FLAVOR),
          18,
          preedStyle);


      Dictionary.SuggestionsResult list = dictionary.getSuggestions(ngramRequest);

      if (span != null) {
        span.finish();
      }

      if (tracer != null) {
        ((PerfTrace) tracer).stop();
      }

      if (list != null) {
        // A list's secondary entry feeds both the per-kind field (historyList or mainList) and the
        // running fallbackList.
        SuggestedWords.SuggestedWordInfo fallback = list.secondary;
        List<SuggestedWords.SuggestedWordInfo> entries = list.entries;

        // History entries that are not valid English words are re-created with both flags set
        if (isHistoryList) {
          final int entryCount = entries.size();
          for (int i = 0; i < entryCount; i++) {
            SuggestedWords.SuggestedWordInfo entry = entries.get(i);
            String wordFromDictionary = entry.wordFromDictionary;
            if (TextUtils.isEmpty(wordFromDictionary)) {
              continue;
            }

            // getWordValidity returns null when the main dictionary is not loaded or lacks the
            // word, and null also differs from VALID_ENGLISH, so such entries are re-created too.
            WordValidity validity = getWordValidity(wordFromDictionary);
            if (validity != WordValidity.VALID_ENGLISH) {
              entry = new SuggestedWords.SuggestedWordInfo(
                  entry.word,
                  entry.wordFromDictionary,
                  entry.score,
                  entry.kindAndFlags,
                  entry.sourceDictType,
                  entry.manglishPrediction,
                  entry.sourceHint,
                  entry.shouldLearn,
                  entry.isNativeLearntWord,
                  entry.isFromInplaceTransliteration,
                  true,
                  true,
                  entry.isEnglishNextWordPrediction,
                  entry.isEnglishContextualPrefixSearch,
                  entry.kindFlags,
                  entry.confidence);
            }

            // History entries go into allWords and rejectedWords but never into validWords.
            allWords.add(entry);
            rejectedWords.add(entry);
            if (null != top10Words) {
              top10Words.add(entry);
            }
          }

          // When several history dictionaries are queried, the last one's secondary wins.
          historyList = fallback;
        } else {
          for (SuggestedWords.SuggestedWordInfo entry : entries) {
            // Top-10 collection happens before the flag-bit filter, so the top-10 set also
            // receives entries that allWords and validWords leave out.
            if (null != top10Words) {
              top10Words.add(entry);
            }

            // Entries with the highest flag bit set are left out of the word lists
            if ((entry.kindAndFlags & 0x80000000) != 0) {
              continue;
            }
            allWords.add(entry);
            validWords.add(entry);
          }

          // As with historyList, a later non-history dictionary's secondary overwrites an earlier
          // one.
          mainList = fallback;
        }

        // Keep the best primary and secondary suggestions seen so far
        SuggestedWords.SuggestedWordInfo candidate = list.primary;

        // The previously kept primary stays when it orders at or before the new one under
        // BoundedSortedSet.ORDER, or when the new list has none. Example: the kept primary comes
        // from "main" and "history" returns a primary that orders after it, so "main"'s primary is
        // kept.
        if (top10Fallback != null && (candidate == null
            || BoundedSortedSet.ORDER.compare(top10Fallback, candidate) <= 0)) {
          candidate = top10Fallback;
        }

        // Same rule for secondaries, so fallbackList ends as the first-ordered secondary across
        // all dictionaries, while mainList and historyList keep the last one of each kind.
        if (fallbackList != null && (fallback == null
            || BoundedSortedSet.ORDER.compare(fallbackList, fallback) <= 0)) {
          fallback = fallbackList;
        }
        top10Fallback = candidate;

        fallbackList = fallback;
      }
    }

    SuggestionResult.SuggestionLists suggestions = new SuggestionResult.SuggestionLists(
        allWords,
        validWords,
        rejectedWords,
        fallbackList,
        mainList,
        historyList);

    SuggestionResult.SuggestionLists top10Suggestions = null;
    // The top-10 lists carry only the collected words and the kept primary; their other fields
    // stay null.
    if (top10Words != null) {
      top10Suggestions = new SuggestionResult.SuggestionLists(
          top10Words,
          null,
          null,
          top10Fallback,
          null,
          null);
    }

    return new SuggestionResult(suggestions, top10Suggestions);
  }

  /**
   * Returns the same result as getDictionary("main"): a dictionary only when the main state is
   * Loaded.
   */
  public Dictionary getMainDictionary() {
    DictionaryOptionState mainState = dictionaries.mainState;
    if (mainState instanceof DictionaryOptionState.Loaded) {
      return ((DictionaryOptionState.Loaded) mainState).dictionary;
    }
    return null;
  }

  /**
   * Returns the raw holder so callers can queue write tasks on it, as removeFromHistory does.
   */
  public DictionaryHolder getUserHistoryDictionary() {
    return dictionaries.getRawDictionary("history");
  }

  public final void removeFromHistory(String word) {
    DictionaryHolder dict = dictionaries.getRawDictionary("history");
    if (dict == null) {
      return;
    }

    // Each space-separated piece is removed on its own; for example "new york" queues one removal
    // for "new" and one for "york".
    for (String s : word.split(" ")) {
      dict.prepareWrite();
      dict.runAsync(new RemoveUnigramTask(dict, 0, s));
    }
  }

  /**
   * Looks the given word up in the main dictionary and classifies it.
   */
  public final WordValidity getWordValidity(String word) {
    // Returns null rather than MISSING when there is no loaded main dictionary or the word has no
    // entry in it.
    Dictionary dictionary = dictionaries.getDictionary("main");
    if (dictionary == null) {
      return null;
    }

    DictionaryWord candidate = dictionary.getWordProperty(word, false);
    if (candidate == null) {
      return null;
    }

    // Example: probability 50 with possiblyOffensive false gives VALID_ENGLISH, with it true gives
    // NON_ENGLISH; probability 0 gives MISSING either way.
    return candidate.info.probability > 0
        ? candidate.possiblyOffensive
        ? WordValidity.NON_ENGLISH : WordValidity.VALID_ENGLISH : WordValidity.MISSING;
  }

  /**
   * Checks if the given word is a known word in any of the loaded dictionaries.
   */
  public final boolean isKnownWord(String word, String mode) {
    // Empty or null words are never known; mode must be non-null because equals is called on it.
    if (TextUtils.isEmpty(word)) {
      return false;
    }

    // The first loaded dictionary of the chosen pair that accepts the word decides; unloaded types
    // are skipped.
    String[] dictTypes = mode.equals("AOSP_NATIVE_LAYOUT")
        ? NATIVE_DICT_TYPES : DEFAULT_DICT_TYPES;
    for (String dictType : dictTypes) {
      Dictionary dictionary = dictionaries.getDictionary(dictType);
      if (dictionary != null && dictionary.isValidWord(word)) {
        return true;
      }
    }
    return false;
  }

  /** Creates an {@code NgramContext} with the words that were learnt in lowercase lowercased. */
  public final NgramContext lowercaseContext(NgramContext context, Locale locale) {
    // Only the first context.size entries are copied, and the result keeps the input's order.
    NgramContext.WordEntry[] loweredEntries =
        new NgramContext.WordEntry[context.size];
    for (int i = 0; i < context.size; i++) {
      NgramContext.WordEntry entry = context.entries[i];
      if (null == entry) {
        loweredEntries[i] = entry;
        continue;
      }
      CharSequence word = entry.word;
      if (word == null) {
        loweredEntries[i] = entry;
        continue;
      }
      String lowercase = word.toString().toLowerCase(locale);
      // The cache is keyed by the exact typed form. Example: once "Hello" was learnt as "hello", a
      // context entry "Hello" becomes "hello"; a word never seen or learnt as typed stays as it
      // was.
      Boolean lowered = recentWords.get(word.toString());
      if (lowered != null && lowered) {
        loweredEntries[i] = new NgramContext.WordEntry(lowercase);
      } else {
        loweredEntries[i] = entry;
      }
    }

    return new NgramContext(context.order, loweredEntries);
  }

  public final void reset() {
    synchronized (lock) {
      resetDictionaries(dictionaries);

      dictionaries = new LanguageDictionaries(null);
    }
  }

  /**
   * Filled by learnWords with whether each typed word was learnt lowercased and read by
   * lowercaseContext; it keeps only the five most recently inserted words.
   */
  public final RecentWordCache
      recentWords = new RecentWordCache();

  public final boolean matchesLocale(Locale locale) {
    return locale != null && locale.equals(dictionaries.locale);
  }

  /**
   * Splits the input on single spaces and handles each non-empty piece in turn. Each piece can be
   * queued for learning in the history dictionary, and then it is pushed into the running context,
   * so later pieces are learnt with earlier ones as their previous words.
   */
  public final void learnWords(String word, boolean isSplitOfEditDistanceCorrection, NgramContext ngramContext, long timeStampInSeconds, String hintSourceName) {
    String[] words = word.split(" ");

    NgramContext ngramContextX = ngramContext;

    String lowercaseWord;
    for (int i = 0; i < words.length; i++) {
      word = words[i];
      if (TextUtils.isEmpty(word)) {
        continue;
      }

      // Only the first piece of a split edit-distance correction uses the known-word casing rule
      // below.
      boolean isFirstWord = i == 0 && isSplitOfEditDistanceCorrection;
      LanguageDictionaries currentDictionaries = dictionaries;
      // The seconds value is narrowed to int for the update task.
      int timeStampInSecondsX = (int) timeStampInSeconds;

      DictionaryHolder dictionary =
          currentDictionaries.getRawDictionary("history");
      // Nothing is learnt while no history dictionary is held or its locale differs from the
      // session's, but the word still enters the running context.
      if (dictionary != null && matchesLocale(dictionary.mLocale)) {
        boolean shouldLearn = true;
        int maxFreq = -1;
        if (!TextUtils.isEmpty(word)) {
          String[] dictTypes = hintSourceName.equals("AOSP_NATIVE_LAYOUT")
              ? NATIVE_DICT_TYPES : DEFAULT_DICT_TYPES;

          // maxFreq starts at 1 and rises to the highest frequency any loaded dictionary of the
          // chosen types reports. Example: main reports 120 and history 5, so maxFreq is 120; if
          // every report is below 1, it stays 1.
          maxFreq = 1;
          for (String dictType : dictTypes) {
            Dictionary dictX = dictionaries.getDictionary(dictType);
            if (dictX == null) {
              continue;
            }

            int freqX = dictX.getFrequency(word);
            if (freqX < maxFreq) {
              continue;
            }

            maxFreq = freqX;
          }
        }

        if (maxFreq == 0) {
          shouldLearn = false;
        }

        if (shouldLearn) {
          lowercaseWord = word.toLowerCase(dictionary.mLocale);
          String wordToLearn = word;
          if (isFirstWord) {
            // Example: "Paris" known and "paris" unknown keeps "Paris"; if "paris" is also known,
            // or "Paris" is not, "paris" is learnt.
            wordToLearn = isKnownWord(word, hintSourceName) && !isKnownWord(lowercaseWord, hintSourceName)
                ? word : lowercaseWord;
          } else {
            // The lowercase form is learnt only if the main dictionary has it at frequency 140 or
            // more and above the frequency found for the typed word; otherwise the typed word is kept.
            if (!word.equals(lowercaseWord)) {
              Dictionary dictY = currentDictionaries.getDictionary("main");
              // Stays -1 when the main dictionary is not loaded, and then the typed word is kept.
              int freqY = -1;
              if (null != dictY) {
                freqY = dictY.getFrequency(lowercaseWord);
              }

              // Example: typed "Apple" with maxFreq 100 and "apple" at 180 in main learns "apple";
              // with "apple" at 120, below 140, it learns "Apple".
              wordToLearn = maxFreq >= freqY || freqY < 140
                  ? word : lowercaseWord;
            }
          }

          String wordToLearnFinal = wordToLearn;
          int maxFreqFinal = maxFreq;
          boolean isLowercase = wordToLearnFinal.equals(lowercaseWord);
          // Computed before this word is put in recentWords, so only earlier words' records affect
          // the context.
          NgramContext ngramContextLowercased = lowercaseContext(ngramContextX, dictionary.mLocale);

          // Map the words to its lowercased form or not.
          Boolean isWord = isLowercase;
          // Records the casing decision even when the word is too long to be written below.
          recentWords.put(word, isWord);
          // Words over 48 characters are not queued for learning.
          if (wordToLearnFinal.length() <= 48) {
            UpdateNgramEntriesTask task = new UpdateNgramEntriesTask(
                dictionary, ngramContextLowercased, wordToLearnFinal, maxFreqFinal > 0, timeStampInSecondsX);
            // prepareWrite comes before every enqueue, here and in removeFromHistory.
            dictionary.prepareWrite();
            dictionary.runAsync(new GcThenRunTask(dictionary, 0, task));
          }
        }
      }

      // Shift the word into the context used for the following words
      NgramContext.WordEntry newEntry = new NgramContext.WordEntry(word);
      // The newest word goes first and older entries shift right, capped at the context order.
      // Example: order 3 and size 3 give count 3, so the entries at 0 and 1 move to 1 and 2 and
      // the oldest is dropped; size 1 gives count 2.
      int order = ngramContextX.order;
      int count = Math.min(order, ngramContextX.size + 1);
      NgramContext.WordEntry[] shifted = new NgramContext.WordEntry[count];
      shifted[0] = newEntry;
      System.arraycopy(ngramContextX.entries, 0, shifted, 1, count - 1);
      ngramContextX = new NgramContext(order, shifted);
    }
  }

  /**
   * Class encapsulating all dictionaries for a given language.
   */
  public static final class LanguageDictionaries {

    /**
     * Null only for the placeholder set built at construction or after reset.
     */
    public final Locale locale;
    /**
     * Holds the history dictionary under "history"; the main, native layout and spell-correct
     * dictionaries are held in the state fields below instead.
     */
    public final ConcurrentHashMap<String, DictionaryHolder> dictionariesByType =
        new ConcurrentHashMap<>();
    public boolean loaded = false;
    /**
     * Idle means no main load has been asked for yet; needsReload always answers true in this
     * state.
     */
    public DictionaryOptionState mainState = DictionaryOptionState.Idle.INSTANCE;
    public DictionaryState nativeLayoutState = DictionaryState.Empty.INSTANCE;
    public DictionaryState spellCheckState = DictionaryState.Empty.INSTANCE;

    public LanguageDictionaries(Locale languageId) {
      this.locale = languageId;
    }

    public final DictionaryHolder getRawDictionary(String type) {
      return dictionariesByType.get(type);
    }

    /**
     * The three state-backed types return a dictionary only when their state is Loaded; any other
     * type is read from the map, where it is null if absent.
     */
    public final Dictionary getDictionary(String type) {
      if ("main".equals(type)) {
        if (mainState instanceof DictionaryOptionState.Loaded) {
          return ((DictionaryOptionState.Loaded) mainState).dictionary;
        }
        return null;
      } else if ("aosp_native_layout_dict".equals(type)) {
        if (nativeLayoutState instanceof DictionaryState.Loaded) {
          return ((DictionaryState.Loaded) nativeLayoutState).dictionary;
        }
        return null;
      } else if ("native_spell_correct".equals(type)) {
        if (spellCheckState instanceof DictionaryState.Loaded) {
          return ((DictionaryState.Loaded) spellCheckState).dictionary;
        }
        return null;
      }

      return getRawDictionary(type);
    }

    /**
     * Options are compared by reference, so an equal but distinct option object still triggers a
     * reload; any state other than Idle, Loading or Loaded reports no reload.
     */
    public final boolean needsReload(DictionaryOption dictionaryOption) {
      if (mainState instanceof DictionaryOptionState.Idle) {
        return true;
      } else if (mainState instanceof DictionaryOptionState.Loading) {
        return ((DictionaryOptionState.Loading) mainState).option != dictionaryOption;
      } else if (mainState instanceof DictionaryOptionState.Loaded) {
        return ((DictionaryOptionState.Loaded) mainState).option != dictionaryOption;
      }

      return false;
    }

    /**
     * The new state is stored before the old dictionary is closed, so later getDictionary calls
     * stop returning the dictionary that is being closed.
     */
    public final void setMainState(DictionaryOptionState newState) {
      DictionaryOptionState previous = mainState;
      mainState = newState;

      if (previous instanceof DictionaryOptionState.Loaded) {
        ((DictionaryOptionState.Loaded) previous).dictionary.close();
      }
    }

    /**
     * Same store-then-close order as setMainState.
     */
    public final void setNativeLayoutState(DictionaryState newState) {
      DictionaryState previous = nativeLayoutState;
      nativeLayoutState = newState;

      if (previous instanceof DictionaryState.Loaded) {
        ((DictionaryState.Loaded) previous).dictionary.close();
      }
    }

    /**
     * Same store-then-close order as setMainState.
     */
    public final void setSpellCheckState(DictionaryState newState) {
      DictionaryState previous = spellCheckState;
      spellCheckState = newState;

      if (previous instanceof DictionaryState.Loaded) {
        ((DictionaryState.Loaded) previous).dictionary.close();
      }
    }
  }

  /**
   * Closes each state-backed dictionary through its setter, then closes and removes every map
   * holder, including history.
   */
  public static void resetDictionaries(LanguageDictionaries dictionaries) {
    dictionaries.setMainState(DictionaryOptionState.Idle.INSTANCE);
    dictionaries.setSpellCheckState(DictionaryState.Empty.INSTANCE);
    dictionaries.setNativeLayoutState(DictionaryState.Empty.INSTANCE);

    for (DictionaryHolder holder : dictionaries.dictionariesByType.values()) {
      holder.close();
    }
    dictionaries.dictionariesByType.clear();
  }

  /**
   * Listener to notify when underlying dictionary resource is ready to use.
   */
  public interface DictionaryListener {

    /**
     * Ignores every notification, for callers that do not need load events.
     */
    DictionaryListener NO_OP_LISTENER = new DictionaryListener() {
      @Override
      public final void onDictionaryLoaded(String type) {
        // No-Op
      }
    };

    /**
     * Called with the type string of the dictionary concerned; loadDictionaries calls it directly
     * for "history" and, when native layout is disabled, for the two native types.
     */
    void onDictionaryLoaded(String type);
  }

  /**
   * Returned by getWordValidity, which returns null instead when the main dictionary is not loaded
   * or has no entry for the word.
   */
  public enum WordValidity {
    /** The word has a positive frequency in the main dictionary and is not flagged. */
    VALID_ENGLISH,
    /** The word has a positive frequency in the main dictionary and is flagged. */
    NON_ENGLISH,
    /** The word has no positive frequency in the main dictionary. */
    MISSING
  }

  /**
   * primary holds the lists built from every queried dictionary; secondary holds the top-10 lists
   * and is null outside top-10 flavors.
   */
  public static final class SuggestionResult {
    public final SuggestionLists primary;
    public final SuggestionLists secondary;

    public SuggestionResult(SuggestionLists primary, SuggestionLists secondary) {
      this.primary = primary;
      this.secondary = secondary;
    }

    @Override
    public final boolean equals(Object o) {
      if (o instanceof SuggestionResult) {
        SuggestionResult other = (SuggestionResult) o;
        if (Objects.equals(primary, other.primary) && Objects.equals(secondary, other.secondary)) {
          return true;
        }
      }
      return false;
    }

    @Override
    public final int hashCode() {
      // Null fields hash as 0, so two results with both lists null hash to 0.
      int result = Objects.hashCode(primary) * 31;
      return Objects.hashCode(secondary) + result;
    }

    @Override
    public final String toString() {
      // Pairs the names "a" and "b" with primary and secondary in order, giving
      // "SuggestionResult[a=..., b=...]".
      Object[] values = new Object[2];
      int i = 0;
      values[0] = primary;
      values[1] = secondary;
      String[] names;
      if ("a;b".length() == 0) {
        names = new String[0];
      } else {
        names = "a;b".split(";");
      }
      StringBuilder builder = new StringBuilder();
      builder.append(SuggestionResult.class.getSimpleName());
      builder.append("[");
      for (; i < names.length; i++) {
        builder.append(names[i]);
        builder.append("=");
        builder.append(values[i]);
        if (i != names.length - 1) {
          builder.append(", ");
        }
      }
      return builder.append("]").toString();
    }

    /**
     * Value holder for one set of merged suggestions; equality and hashing cover all six fields,
     * nulls included.
     */
    public static final class SuggestionLists {
      public final BoundedSortedSet allWords;
      public final BoundedSortedSet validWords;
      public final BoundedSortedSet rejectedWords;
      public final SuggestedWords.SuggestedWordInfo fallbackList;
      public final SuggestedWords.SuggestedWordInfo mainList;
      public final SuggestedWords.SuggestedWordInfo historyList;

      public SuggestionLists(
          BoundedSortedSet allWords,
          BoundedSortedSet validWords,
          BoundedSortedSet rejectedWords,
          SuggestedWords.SuggestedWordInfo fallbackList,
          SuggestedWords.SuggestedWordInfo mainList,
          SuggestedWords.SuggestedWordInfo historyList) {
        this.allWords = allWords;
        this.validWords = validWords;
        this.rejectedWords = rejectedWords;
        this.fallbackList = fallbackList;
        this.mainList = mainList;
        this.historyList = historyList;
      }

      @Override
      public final boolean equals(Object o) {
        if (o instanceof SuggestionLists) {
          SuggestionLists other = (SuggestionLists) o;
          if (Objects.equals(allWords, other.allWords) && Objects.equals(validWords, other.validWords)
              && Objects.equals(rejectedWords, other.rejectedWords)
              && Objects.equals(fallbackList, other.fallbackList)
              && Objects.equals(mainList, other.mainList)
              && Objects.equals(historyList, other.historyList)) {
            return true;
          }
        }
        return false;
      }

      @Override
      public final int hashCode() {
        // Folds the six field hashes left to right, multiplying by 31 between each, with null
        // fields counted as 0.
        int result = Objects.hashCode(allWords) * 31;
        int result1 = (Objects.hashCode(validWords) + result) * 31;
        int result2 = (Objects.hashCode(rejectedWords) + result1) * 31;
        int result3 = (Objects.hashCode(fallbackList) + result2) * 31;
        int result4 = (Objects.hashCode(mainList) + result3) * 31;
        return Objects.hashCode(historyList) + result4;
      }

      @Override
      public final String toString() {
        // Same layout as SuggestionResult.toString, pairing names "a" through "f" with the six
        // fields in declaration order.
        Object[] values = new Object[6];
        int i = 0;
        values[0] = allWords;
        values[1] = validWords;
        values[2] = rejectedWords;
        values[3] = fallbackList;
        values[4] = mainList;
        values[5] = historyList;
        String[] names;
        if ("a;b;c;d;e;f".length() == 0) {
          names = new String[0];
        } else {
          names = "a;b;c;d;e;f".split(";");
        }
        StringBuilder builder = new StringBuilder();
        builder.append(SuggestionLists.class.getSimpleName());
        builder.append("[");
        for (; i < names.length; i++) {
          builder.append(names[i]);
          builder.append("=");
          builder.append(values[i]);
          if (i != names.length - 1) {
            builder.append(", ");
          }
        }
        return builder.append("]").toString();
      }
    }
  }
}
