/*
 * Lists the speech recognition language modes with stable integer ids, mapping each to a display
 * title, a one-letter session code, an analytics event and an event parameter string; fromId
 * reverses the id mapping.
 */
package app.voice2;

import android.content.Context;

import com.ixtebex.R;

import app.analytics.AnalyticsEvent;
import kotlin.NoWhenBranchMatchedException;
import app.keyboard.core.Flavor;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import java.util.Iterator;

public enum VoiceRecognitionLanguage {
  NATIVE(0),
  ENGLISH(1),
  ROMANIZED(2),
  OTHER(3);

  /**
   * Ids are the declared 0 to 3 and are what fromId matches on, so they must stay unique.
   */
  private final int id;

  VoiceRecognitionLanguage(int id) {
    this.id = id;
  }

  private static final EnumEntries<VoiceRecognitionLanguage> entries =
      EnumEntriesKt.enumEntries(VoiceRecognitionLanguage.values());

  public static EnumEntries<VoiceRecognitionLanguage> getEntries() {
    return entries;
  }

  public static final Companion Companion = new Companion();

  public final int getId() {
    return id;
  }

  /**
   * ENGLISH and OTHER have fixed titles; NATIVE and ROMANIZED come from string resources, which is
   * why a Context is needed.
   */
  public final String getTitle(Context context) {
    switch (this) {
      case NATIVE:
        return context.getString(R.string.language_native);
      case ENGLISH:
        return "English";
      case ROMANIZED:
        return context.getString(R.string.language_latinized);
      case OTHER:
        return "Other";
      default:
        // The default branches here and below are reached only by a constant with no case, and
        // then throw.
        throw new NoWhenBranchMatchedException();

    }
  }

  /**
   * Scans entries in declared order for a matching id and falls back to NATIVE: fromId(2) gives
   * ROMANIZED, while an unknown id such as 7 gives NATIVE instead of null.
   */
  public static final VoiceRecognitionLanguage fromId(int id) {
    Object next;
    Iterator iterator = VoiceRecognitionLanguage.getEntries().iterator();
    while (true) {
      if (!iterator.hasNext()) {
        next = null;
        break;
      } else {
        VoiceRecognitionLanguage voiceRecognitionLanguage =
            (VoiceRecognitionLanguage) iterator.next();
        if (voiceRecognitionLanguage.getId() == id) {
          next = voiceRecognitionLanguage;
          break;
        }
      }
    }
    VoiceRecognitionLanguage found = (VoiceRecognitionLanguage) next;
    return (found != null) ? found : NATIVE;
  }

  /**
   * Depends only on the build flavor: true just for HINDI.
   */
  public static final boolean hasRomanizedASRForCurrentLanguage() {
    return Flavor.CURRENT_FLAVOR == Flavor.HINDI;
  }

  public static final class Companion {}

  /**
   * Each constant maps to one lowercase letter, its own initial.
   */
  public final String keyboardSessionIdentifier() {
    switch (this) {
      case NATIVE:
        return "n";
      case ENGLISH:
        return "e";
      case ROMANIZED:
        return "r";
      case OTHER:
        return "o";
      default:
        throw new NoWhenBranchMatchedException();

    }
  }

  public final AnalyticsEvent getEventName() {
    switch (this) {
      case NATIVE:
        return AnalyticsEvent.VOICE_NATIVE;
      case ENGLISH:
        return AnalyticsEvent.VOICE_EN;
      case ROMANIZED:
        return AnalyticsEvent.VOICE_ROMANIZED;
      case OTHER:
        return AnalyticsEvent.VOICE_OTHER;
      default:
        throw new NoWhenBranchMatchedException();

    }
  }

  public final String eventParameter() {
    switch (this) {
      case NATIVE:
        return "native";
      case ENGLISH:
        return "english";
      case ROMANIZED:
        return "romanized";
      case OTHER:
        return "other";
      default:
        throw new NoWhenBranchMatchedException();

    }
  }
}
