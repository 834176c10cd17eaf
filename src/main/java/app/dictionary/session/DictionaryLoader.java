/*
 * Finds the raw resource for one dictionary type, opens it as a native binary dictionary that
 * reads directly from the installed APK at that resource's offset, and stores the result in the
 * session's shared dictionary state. The result is stored under the session lock only if the
 * session locale still equals the locale this load began with. Otherwise it is closed. On normal
 * completion, the listener is told the type has finished and the latch is counted down.
 */
package app.dictionary.session;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;

import app.keyboard.core.Flavor;
import app.dictionary.DictionaryOption;
import app.dictionary.DictionaryOptionState;
import app.dictionary.DictionaryState;
import language.layout.LayoutPredictorUtils;
import com.ixtebex.suggestions.englishsuggestions.dict.state.binary.AssetFileAddress;
import com.ixtebex.R;
import dictionary.ThreadSafeBinaryDictionary;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

public final class DictionaryLoader implements Runnable {
  public final DictionarySession manager;
  public final Context context;
  public final Locale locale;
  public final String dictType;
  public final boolean useEnglishLm;
  public final DictionaryOption buildFlavor;
  public final DictionarySession.DictionaryListener listener;
  /**
   * Counted down once at the end of run, so callers waiting on it resume after the result has been
   * stored or dropped.
   */
  public final CountDownLatch loadLatch;

  public DictionaryLoader(
      final DictionarySession manager,
      final Context context,
      final Locale locale,
      final String dictType,
      final boolean useEnglishLm,
      final DictionaryOption buildFlavor,
      final DictionarySession.DictionaryListener listener,
      final CountDownLatch loadLatch) {
    this.manager = manager;
    this.context = context;
    this.locale = locale;
    this.dictType = dictType;
    this.useEnglishLm = useEnglishLm;
    this.buildFlavor = buildFlavor;
    this.listener = listener;
    this.loadLatch = loadLatch;
  }

  @Override
  public final void run() {
    final var manager = this.manager;
    final var context = this.context;
    final var locale = this.locale;
    final var dictType = this.dictType;
    final var useEnglishLm = this.useEnglishLm;
    final var buildFlavor = this.buildFlavor;
    final var listener = this.listener;
    final var loadLatch = this.loadLatch;
    var spellCheck = manager.spellCheck;

    // A type gets a real resource only when the flavor or predictor matches; for example
    // "native_spell_correct" on a non-Malayalam flavor gives Resources.ID_NULL, nothing is opened,
    // and Empty is stored later.
    final int dictResId =
        switch (dictType) {
          case "main" -> switch (buildFlavor) {
              case PROD -> R.raw.dict_prod_4_0;
            };
          case "aosp_native_layout_dict" -> {
            if (LayoutPredictorUtils.predictorType() == LayoutPredictorUtils.PredictorType.AOSP) {
              yield R.raw.aosp_next_word_predictions_model_v1;
            }
            yield Resources.ID_NULL;
          }
          case "native_spell_correct" -> {
            if (Flavor.CURRENT_FLAVOR == Flavor.MALAYALAM) {
              yield R.raw.dict_malayalam_spell_correction;
            }
            yield Resources.ID_NULL;
          }
          default -> Resources.ID_NULL;
        };
    AssetFileAddress afd = null;
    if (dictResId != Resources.ID_NULL) {
      AssetFileDescriptor fds = null;
      // Tells a missing resource, which throws and is logged, apart from a null descriptor, which
      // gets its own message.
      boolean resourceFound = true;
      try {
        fds = context.getResources().openRawResourceFd(dictResId);
      } catch (RuntimeException e) {
        timber.log.Timber.Forest.d("Resource not found: %s", new Object[] {dictResId});
        resourceFound = false;
      }
      if (fds != null) {
        try {
          // Only the APK path and the resource's offset and length are kept. The descriptor is
          // closed right after, and the dictionary is built from these three values.
          final var sourceDir = context.getApplicationInfo().sourceDir;
          final var startOffset = fds.getStartOffset();
          final var length = fds.getLength();
          // If sourceDir is null or not a regular file, afd stays null and no dictionary is built.
          if (null != sourceDir && new File(sourceDir).isFile()) {
            afd = new AssetFileAddress(startOffset, length, sourceDir);
          }
        } finally {
          // A failure on close is ignored because the address has already been captured.
          try {
            fds.close();
          } catch (IOException ignored) {
          }
        }
      } else if (resourceFound) {
        timber.log.Timber.Forest.d("Resource cannot be opened: %s", new Object[] {dictResId});
      }
    }
    ThreadSafeBinaryDictionary newDict = null;
    if (afd != null) {
      newDict =
          new ThreadSafeBinaryDictionary(
              afd.path,
              afd.offset,
              afd.length,
              locale,
              dictType,
              useEnglishLm ? "english_lm.db" : null,
              context.getApplicationContext().getAssets(),
              spellCheck);
      // An invalid dictionary is closed and dropped. Its backing file is deleted only when the
      // data starts at offset 0.
      if (!newDict.binaryDictionary.isValidDictionary()) {
        newDict.close();
        if (0 == afd.offset) {
          new File(afd.path).delete();
        }
        newDict = null;
      }
    }

    synchronized (manager.lock) {
      // The locale may have changed while loading; such a result is discarded.
      if (!locale.equals(manager.dictionaries.locale)) {
        if (null != newDict) {
          newDict.close();
        }
      } else {
        switch (dictType) {
          case "main":
            // A main dictionary already loaded for the same flavor is kept, and the new copy is
            // closed instead of replacing it.
            if (manager.dictionaries.mainState instanceof DictionaryOptionState.Loaded && ((DictionaryOptionState.Loaded) manager.dictionaries.mainState).option == buildFlavor) {
              if (null != newDict) {
                newDict.close();
              }
              break;
            }
            // A failed main load resets to Idle, whereas the other two types store Empty.
            final var option =
                (newDict == null)
                    ? DictionaryOptionState.Idle.INSTANCE
                    : new DictionaryOptionState.Loaded(newDict, buildFlavor);
            manager.dictionaries.setMainState(option);
            break;

          case "aosp_native_layout_dict":
            final var state =
                (newDict == null)
                    ? DictionaryState.Empty.INSTANCE
                    : new DictionaryState.Loaded(newDict);
            manager.dictionaries.setNativeLayoutState(state);
            break;
          case "native_spell_correct":
            final var stateSpell =
                (newDict == null)
                    ? DictionaryState.Empty.INSTANCE
                    : new DictionaryState.Loaded(newDict);
            manager.dictionaries.setSpellCheckState(stateSpell);
            break;
          default:
            // Unknown types only reach this point when the locale still matches. The throw then
            // skips the listener and the latch below.
            throw new IllegalArgumentException("Unknown dict type to async load " + dictType);
        }
      }
    }
    // Runs outside the lock, and also when the result was dropped because the locale changed.
    listener.onDictionaryLoaded(dictType);
    loadLatch.countDown();
  }
}
