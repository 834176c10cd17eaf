/*
 * Holds the voice-typing bar's UI state as an immutable value made of a phase, a translation flag,
 * the recognition language and the language-suggestion mode. Each phase is either a shared
 * singleton or one of two error classes, and each one carries three string resource ids, one per
 * recognition language. resolvePhaseMessage turns a phase and a language into display text.
 * isVisible, isActiveSession and languageToggleDisplay work by comparing the phase against the
 * singletons. New states come from copy$default, which replaces the phase and/or the voice mode
 * but always carries over the translation flag and the suggestion mode.
 */
package com.ixtebex.voice.view;

import android.content.Context;

import com.ixtebex.voice.VoiceErrorPopupConfig;

import app.voice.capabilities.VoiceCapabilities;
import kotlin.NoWhenBranchMatchedException;
import voice.ui.LanguageSuggestionMode;
import voice.ui.SectionDisplayMode;
import app.voice2.VoiceRecognitionLanguage;
import kotlin.jvm.internal.Intrinsics;

/**
 * Value type: equals and hashCode both cover all four fields, so two states built from equal parts
 * compare equal and hash alike.
 */
public final class VoiceUiState {
   public final VoiceUiState.VoiceUiPhase phase;
   public final boolean isTranslation;
   public final VoiceRecognitionLanguage voiceMode;
   public final LanguageSuggestionMode languageToggleState;
   /**
    * Starts hidden, without translation and in native mode. The suggestion mode is picked from
    * capabilities when the class is initialized: ALL_LANGUAGES if romanized typing is enabled,
    * else ENGLISH_AND_NATIVE_ONLY if native typing is enabled, else HIDDEN. Because the field is
    * static final, the choice is made once and later capability changes do not alter it.
    */
   public static final VoiceUiState DEFAULT_STATE = new VoiceUiState(VoiceUiState.VoiceUiPhase.HiddenPhase.INSTANCE, false, VoiceRecognitionLanguage.NATIVE, VoiceCapabilities.isCapabilityEnabled(VoiceCapabilities.Capability.ROMANIZED_VOICE_TYPING) ? LanguageSuggestionMode.ALL_LANGUAGES : (VoiceCapabilities.isCapabilityEnabled(VoiceCapabilities.Capability.NATIVE_VOICE_TYPING) ? LanguageSuggestionMode.ENGLISH_AND_NATIVE_ONLY : LanguageSuggestionMode.HIDDEN));

   public VoiceUiState(VoiceUiState.VoiceUiPhase phase, boolean isTranslation, VoiceRecognitionLanguage voiceMode, LanguageSuggestionMode languageToggleState) {
      // getClass() on each reference argument throws NullPointerException for null, so no state
      // can hold a null phase, voice mode or suggestion mode. isTranslation is primitive and needs
      // no check.
      phase.getClass();
      voiceMode.getClass();
      languageToggleState.getClass();
      this.phase = phase;
      this.isTranslation = isTranslation;
      this.voiceMode = voiceMode;
      this.languageToggleState = languageToggleState;
   }

   public final SectionDisplayMode languageToggleDisplay() {
      // The toggle area appears only in FixTtsPhase. There it is TopSection when not translating
      // and Toggle when translating. Every other phase, error phases included, gives Hidden.
      return !Intrinsics.areEqual(this.phase, VoiceUiState.VoiceUiPhase.FixTtsPhase.INSTANCE) ? SectionDisplayMode.Hidden : (!this.isTranslation ? SectionDisplayMode.TopSection : SectionDisplayMode.Toggle);
   }

   public final boolean isVisible() {
      // Only HiddenPhase counts as invisible, so error, FixTts and TapToSpeak phases all keep the
      // bar shown.
      return !Intrinsics.areEqual(this.phase, VoiceUiState.VoiceUiPhase.HiddenPhase.INSTANCE);
   }

   /** Callers' name for isActiveSession(): recognition is preparing, listening or fetching. */
   public final boolean isListening() {
      return isActiveSession();
   }

   /**
    * True for Preparing, ReadyForSpeech, Listening and Fetching, and false for any ErrorPhase,
    * FixTts, Hidden and TapToSpeak. A phase implementation outside these lists makes the method
    * throw, so a new phase class has to be added to one branch here.
    */
   public final boolean isActiveSession() {
      VoiceUiState.VoiceUiPhase current = this.phase;
      boolean active;
      // areEqual delegates to the phase's equals, and each singleton phase equals any instance of
      // its own class, so a second instance built by other code still matches.
      if (Intrinsics.areEqual(current, VoiceUiState.VoiceUiPhase.PreparingPhase.INSTANCE) ? true : (Intrinsics.areEqual(current, VoiceUiState.VoiceUiPhase.ReadyForSpeechPhase.INSTANCE) ? true : (Intrinsics.areEqual(current, VoiceUiState.VoiceUiPhase.ListeningPhase.INSTANCE) ? true : Intrinsics.areEqual(current, VoiceUiState.VoiceUiPhase.FetchingPhase.INSTANCE)))) {
         active = true;
      } else {
         // Any phase not listed here is unexpected.
         if (!(current instanceof VoiceUiState.VoiceUiPhase.ErrorPhase) && !Intrinsics.areEqual(current, VoiceUiState.VoiceUiPhase.FixTtsPhase.INSTANCE) && !Intrinsics.areEqual(current, VoiceUiState.VoiceUiPhase.HiddenPhase.INSTANCE) && !Intrinsics.areEqual(current, VoiceUiState.VoiceUiPhase.TapToSpeakPhase.INSTANCE)) {
            // Reached only by a VoiceUiPhase class that none of the checks above recognises.
            throw new NoWhenBranchMatchedException();
         }

         active = false;
      }

      return active;
   }

   // Bit 1 keeps the current phase, bit 4 keeps the current voice mode.
   public static VoiceUiState copy$default(VoiceUiState state, VoiceUiState.VoiceUiPhase phase, VoiceRecognitionLanguage voiceMode, int mask) {
      if ((mask & 1) != 0) {
         phase = state.phase;
      }

      // The translation flag and, below, the suggestion mode are always taken from the source
      // state; this method cannot change them.
      boolean isTranslation = state.isTranslation;

      if ((mask & 4) != 0) {
         voiceMode = state.voiceMode;
      }

      LanguageSuggestionMode languageToggleState = state.languageToggleState;
      // The same null checks as the constructor, applied to whichever values were chosen by the
      // mask.
      phase.getClass();
      voiceMode.getClass();
      languageToggleState.getClass();
      return new VoiceUiState(phase, isTranslation, voiceMode, languageToggleState);
   }

   @Override
   public String toString() {
      return "VoiceUiState(phase=" + this.phase + ", isTranslation=" + this.isTranslation + ", voiceMode=" + this.voiceMode + ", languageToggleState=" + this.languageToggleState + ")";
   }

   @Override
   public int hashCode() {
      // Fields are folded in the same order equals compares them, with multiplier 31. The boolean
      // contributes 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
      int result = this.phase.hashCode();
      int shifted = result * 31;
      short translationHash;
      if (this.isTranslation) {
         translationHash = 1231;
      } else {
         translationHash = 1237;
      }

      result = (shifted + translationHash) * 31;
      result = (this.voiceMode.hashCode() + result) * 31;
      return this.languageToggleState.hashCode() + result;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof VoiceUiState)) {
            return false;
         }

         VoiceUiState state = (VoiceUiState)other;
         // The phase is compared with equals, so equal error phases with identical ids match.
         // voiceMode and languageToggleState are compared by identity, which relies on each value
         // being a single shared constant.
         if (!Intrinsics.areEqual(this.phase, state.phase) || this.isTranslation != state.isTranslation || this.voiceMode != state.voiceMode || this.languageToggleState != state.languageToggleState) {
            return false;
         }
      }

      return true;
   }

   /**
    * Each phase supplies one string resource id per recognition language. An id of 0 means the
    * phase shows no text in that language.
    */
   public interface VoiceUiPhase {
      int getNativeMessageRes();

      int getRomanizedMessageRes();

      int getEnglishMessageRes();

      String resolveMessage(Context context, VoiceRecognitionLanguage language);

      /**
       * The bar is not shown. Every id is 0, so its message is always "".
       */
      public static final class HiddenPhase implements VoiceUiState.VoiceUiPhase {
         public static final VoiceUiState.VoiceUiPhase.HiddenPhase INSTANCE = new VoiceUiState.VoiceUiPhase.HiddenPhase();

         @Override
         public int getNativeMessageRes() {
            return 0;
         }

         @Override
         public int getRomanizedMessageRes() {
            return 0;
         }

         @Override
         public int getEnglishMessageRes() {
            return 0;
         }

         @Override
         public String resolveMessage(Context context, VoiceRecognitionLanguage language) {
            return VoiceUiState.resolvePhaseMessage(this, context, language);
         }

         @Override
         public boolean equals(Object other) {
            // Equality is by class alone, and hashCode is a fixed constant, which keeps the two
            // consistent for any instance of this class.
            return this == other || other instanceof VoiceUiState.VoiceUiPhase.HiddenPhase;
         }

         @Override
         public int hashCode() {
            return -1405666377;
         }

         @Override
         public String toString() {
            return "Hidden";
         }
      }

      /**
       * Phase in which languageToggleDisplay shows the toggle. All ids are 0, so no message text
       * is shown.
       */
      public static final class FixTtsPhase implements VoiceUiState.VoiceUiPhase {
         public static final VoiceUiState.VoiceUiPhase.FixTtsPhase INSTANCE = new VoiceUiState.VoiceUiPhase.FixTtsPhase();

         @Override
         public int getNativeMessageRes() {
            return 0;
         }

         @Override
         public int getRomanizedMessageRes() {
            return 0;
         }

         @Override
         public int getEnglishMessageRes() {
            return 0;
         }

         @Override
         public String resolveMessage(Context context, VoiceRecognitionLanguage language) {
            return VoiceUiState.resolvePhaseMessage(this, context, language);
         }

         @Override
         public boolean equals(Object other) {
            return this == other || other instanceof VoiceUiState.VoiceUiPhase.FixTtsPhase;
         }

         @Override
         public int hashCode() {
            return -1462343765;
         }

         @Override
         public String toString() {
            return "FixTts";
         }
      }

      /**
       * Idle phase that waits for a tap. It is visible but not an active session.
       */
      public static final class TapToSpeakPhase implements VoiceUiState.VoiceUiPhase {
         public static final VoiceUiState.VoiceUiPhase.TapToSpeakPhase INSTANCE;
         public static final int nativeMessageResId;
         public static final int englishMessageResId;
         public static final int romanizedMessageResId;

         static {
            // INSTANCE is created before the ids are assigned. This is harmless because the
            // getters read the static fields at call time rather than when the instance is built.
            TapToSpeakPhase instance = new TapToSpeakPhase();
            INSTANCE = instance;
            nativeMessageResId = 2132083415;
            englishMessageResId = 2132083416;
            romanizedMessageResId = 2132083417;
         }

         @Override
         public int getNativeMessageRes() {
            return nativeMessageResId;
         }

         @Override
         public int getEnglishMessageRes() {
            return englishMessageResId;
         }

         @Override
         public int getRomanizedMessageRes() {
            return romanizedMessageResId;
         }

         @Override
         public String resolveMessage(Context context, VoiceRecognitionLanguage language) {
            return VoiceUiState.resolvePhaseMessage(this, context, language);
         }

         @Override
         public boolean equals(Object other) {
            return this == other || other instanceof VoiceUiState.VoiceUiPhase.TapToSpeakPhase;
         }

         @Override
         public int hashCode() {
            return 1937059969;
         }

         @Override
         public String toString() {
            return "TapToSpeak";
         }
      }

      /**
       * First of the four phases that isActiveSession reports as active.
       */
      public static final class PreparingPhase implements VoiceUiState.VoiceUiPhase {
         public static final VoiceUiState.VoiceUiPhase.PreparingPhase INSTANCE;
         public static final int nativeMessageResId;
         public static final int englishMessageResId;
         public static final int romanizedMessageResId;

         static {
            PreparingPhase instance = new PreparingPhase();
            INSTANCE = instance;
            nativeMessageResId = 2132083489;
            englishMessageResId = 2132083490;
            romanizedMessageResId = 2132083491;
         }

         @Override
         public int getNativeMessageRes() {
            return nativeMessageResId;
         }

         @Override
         public int getEnglishMessageRes() {
            return englishMessageResId;
         }

         @Override
         public int getRomanizedMessageRes() {
            return romanizedMessageResId;
         }

         @Override
         public String resolveMessage(Context context, VoiceRecognitionLanguage language) {
            return VoiceUiState.resolvePhaseMessage(this, context, language);
         }

         @Override
         public boolean equals(Object other) {
            return this == other || other instanceof VoiceUiState.VoiceUiPhase.PreparingPhase;
         }

         @Override
         public int hashCode() {
            return -2117628201;
         }

         @Override
         public String toString() {
            return "Preparing";
         }
      }

      /**
       * Active-session phase that, like Preparing, has its own three ids set in the static block.
       */
      public static final class FetchingPhase implements VoiceUiState.VoiceUiPhase {
         public static final VoiceUiState.VoiceUiPhase.FetchingPhase INSTANCE;
         public static final int nativeMessageResId;
         public static final int englishMessageResId;
         public static final int romanizedMessageResId;

         static {
            FetchingPhase instance = new FetchingPhase();
            INSTANCE = instance;
            nativeMessageResId = 2132083486;
            englishMessageResId = 2132083487;
            romanizedMessageResId = 2132083488;
         }

         @Override
         public int getNativeMessageRes() {
            return nativeMessageResId;
         }

         @Override
         public int getEnglishMessageRes() {
            return englishMessageResId;
         }

         @Override
         public int getRomanizedMessageRes() {
            return romanizedMessageResId;
         }

         @Override
         public String resolveMessage(Context context, VoiceRecognitionLanguage language) {
            return VoiceUiState.resolvePhaseMessage(this, context, language);
         }

         @Override
         public boolean equals(Object other) {
            return this == other || other instanceof VoiceUiState.VoiceUiPhase.FetchingPhase;
         }

         @Override
         public int hashCode() {
            return -214127179;
         }

         @Override
         public String toString() {
            return "Fetching";
         }
      }

      /**
       * Active-session phase. Its ids follow the same native, English, romanized order of
       * assignment as the other phases.
       */
      public static final class ReadyForSpeechPhase implements VoiceUiState.VoiceUiPhase {
         public static final VoiceUiState.VoiceUiPhase.ReadyForSpeechPhase INSTANCE;
         public static final int nativeMessageResId;
         public static final int englishMessageResId;
         public static final int romanizedMessageResId;

         static {
            ReadyForSpeechPhase instance = new ReadyForSpeechPhase();
            INSTANCE = instance;
            nativeMessageResId = 2132083245;
            englishMessageResId = 2132083246;
            romanizedMessageResId = 2132083247;
         }

         @Override
         public int getNativeMessageRes() {
            return nativeMessageResId;
         }

         @Override
         public int getEnglishMessageRes() {
            return englishMessageResId;
         }

         @Override
         public int getRomanizedMessageRes() {
            return romanizedMessageResId;
         }

         @Override
         public String resolveMessage(Context context, VoiceRecognitionLanguage language) {
            return VoiceUiState.resolvePhaseMessage(this, context, language);
         }

         @Override
         public boolean equals(Object other) {
            return this == other || other instanceof VoiceUiState.VoiceUiPhase.ReadyForSpeechPhase;
         }

         @Override
         public int hashCode() {
            return 1634776501;
         }

         @Override
         public String toString() {
            return "ReadyForSpeech";
         }
      }

      /**
       * Active-session phase. It is visible and, like every phase except FixTts, keeps the
       * language toggle hidden.
       */
      public static final class ListeningPhase implements VoiceUiState.VoiceUiPhase {
         public static final VoiceUiState.VoiceUiPhase.ListeningPhase INSTANCE;
         public static final int nativeMessageResId;
         public static final int englishMessageResId;
         public static final int romanizedMessageResId;

         static {
            ListeningPhase instance = new ListeningPhase();
            INSTANCE = instance;
            nativeMessageResId = 2132083056;
            englishMessageResId = 2132083057;
            romanizedMessageResId = 2132083058;
         }

         @Override
         public int getNativeMessageRes() {
            return nativeMessageResId;
         }

         @Override
         public int getEnglishMessageRes() {
            return englishMessageResId;
         }

         @Override
         public int getRomanizedMessageRes() {
            return romanizedMessageResId;
         }

         @Override
         public String resolveMessage(Context context, VoiceRecognitionLanguage language) {
            return VoiceUiState.resolvePhaseMessage(this, context, language);
         }

         @Override
         public boolean equals(Object other) {
            return this == other || other instanceof VoiceUiState.VoiceUiPhase.ListeningPhase;
         }

         @Override
         public int hashCode() {
            return 1970039694;
         }

         @Override
         public String toString() {
            return "Listening";
         }
      }

      /**
       * Marker for failures. isActiveSession matches it with instanceof, so any class implementing
       * it counts as inactive without changing that method, and isVisible reports it as shown.
       */
      public interface ErrorPhase extends VoiceUiState.VoiceUiPhase {

         /**
          * Carries caller-chosen ids. Unlike the singleton phases, equality depends on the three
          * ids, so two errors with different texts are different states.
          */
         public static final class NormalErrorPhase implements VoiceUiState.VoiceUiPhase.ErrorPhase {
            public final int nativeMessage;
            public final int englishMessage;
            public final int romanizedMessage;

            public NormalErrorPhase(int nativeMessage, int englishMessage, int romanizedMessage) {
               this.nativeMessage = nativeMessage;
               this.englishMessage = englishMessage;
               this.romanizedMessage = romanizedMessage;
            }

            @Override
            public int getNativeMessageRes() {
               return this.nativeMessage;
            }

            @Override
            public int getEnglishMessageRes() {
               return this.englishMessage;
            }

            @Override
            public int getRomanizedMessageRes() {
               return this.romanizedMessage;
            }

            @Override
            public String resolveMessage(Context context, VoiceRecognitionLanguage language) {
               return VoiceUiState.resolvePhaseMessage(this, context, language);
            }

            @Override
            public String toString() {
               return "NormalErrorPhase(nativeMessage=" + this.nativeMessage + ", englishMessage=" + this.englishMessage + ", romanizedMessage=" + this.romanizedMessage + ")";
            }

            @Override
            public boolean equals(Object other) {
               if (this != other) {
                  if (!(other instanceof VoiceUiState.VoiceUiPhase.ErrorPhase.NormalErrorPhase)) {
                     return false;
                  }

                  VoiceUiState.VoiceUiPhase.ErrorPhase.NormalErrorPhase phase = (VoiceUiState.VoiceUiPhase.ErrorPhase.NormalErrorPhase)other;
                  if (this.nativeMessage != phase.nativeMessage || this.englishMessage != phase.englishMessage || this.romanizedMessage != phase.romanizedMessage) {
                     return false;
                  }
               }

               return true;
            }

            @Override
            public int hashCode() {
               // Example: ids (1, 2, 3) hash to (1*31 + 2)*31 + 3 = 1026. The ids are folded in
               // the order equals checks them.
               int result = Integer.hashCode(this.nativeMessage);
               byte multiplier = 31;
               result = (result * multiplier + Integer.hashCode(this.englishMessage)) * multiplier;
               return result + Integer.hashCode(this.romanizedMessage);
            }
         }

         /**
          * Like NormalErrorPhase but also holds a popup configuration. equals and hashCode call
          * methods on popupConfig directly, so both require it to be non-null.
          */
         public static final class PopupErrorPhase implements VoiceUiState.VoiceUiPhase.ErrorPhase {
            public final int nativeMessage;
            public final int englishMessage;
            public final int romanizedMessage;
            public final VoiceErrorPopupConfig popupConfig;

            public PopupErrorPhase(int nativeMessage, int englishMessage, int romanizedMessage, VoiceErrorPopupConfig popupConfig) {
               this.nativeMessage = nativeMessage;
               this.englishMessage = englishMessage;
               this.romanizedMessage = romanizedMessage;
               this.popupConfig = popupConfig;
            }

            @Override
            public int getNativeMessageRes() {
               return this.nativeMessage;
            }

            @Override
            public int getEnglishMessageRes() {
               return this.englishMessage;
            }

            @Override
            public int getRomanizedMessageRes() {
               return this.romanizedMessage;
            }

            @Override
            public String resolveMessage(Context context, VoiceRecognitionLanguage language) {
               return VoiceUiState.resolvePhaseMessage(this, context, language);
            }

            @Override
            public String toString() {
               // The popup configuration is printed under the label "messages".
               return "PopupErrorPhase(nativeMessage=" + this.nativeMessage + ", englishMessage=" + this.englishMessage + ", romanizedMessage=" + this.romanizedMessage + ", messages=" + this.popupConfig + ")";
            }

            @Override
            public boolean equals(Object other) {
               if (this != other) {
                  if (!(other instanceof VoiceUiState.VoiceUiPhase.ErrorPhase.PopupErrorPhase)) {
                     return false;
                  }

                  VoiceUiState.VoiceUiPhase.ErrorPhase.PopupErrorPhase phase = (VoiceUiState.VoiceUiPhase.ErrorPhase.PopupErrorPhase)other;
                  // Two popup errors are equal only if their ids match and their configurations
                  // are equal by the configuration's own equals.
                  if (this.nativeMessage != phase.nativeMessage || this.englishMessage != phase.englishMessage || this.romanizedMessage != phase.romanizedMessage || !this.popupConfig.equals(phase.popupConfig)) {
                     return false;
                  }
               }

               return true;
            }

            @Override
            public int hashCode() {
               int result = Integer.hashCode(this.nativeMessage);
               byte multiplier = 31;
               // The popup configuration's hash is folded in last, after the three ids, with the
               // same multiplier of 31.
               result = (result * multiplier + Integer.hashCode(this.englishMessage)) * multiplier + Integer.hashCode(this.romanizedMessage);
               return result * multiplier + this.popupConfig.hashCode();
            }
         }
      }
   }

   /**
    * The message a phase shows in the voice bar: the native text for native typing, the romanized
    * text for romanized typing, else the English text. A phase without a message gives "".
    */
   public static String resolvePhaseMessage(VoiceUiState.VoiceUiPhase phase, Context context, VoiceRecognitionLanguage language) {
      int res;
      // Languages are compared by identity. Any value other than NATIVE or ROMANIZED, including
      // null, falls through to the English id.
      if (language == VoiceRecognitionLanguage.NATIVE) {
         res = phase.getNativeMessageRes();
      } else if (language == VoiceRecognitionLanguage.ROMANIZED) {
         res = phase.getRomanizedMessageRes();
      } else {
         res = phase.getEnglishMessageRes();
      }
      // A resource id of 0 is never a valid lookup, so the guard returns "" instead of calling
      // getString. Example: HiddenPhase with NATIVE gives 0 and therefore "". TapToSpeakPhase with
      // ROMANIZED gives its romanized id, which is then looked up through the context.
      return res == 0 ? "" : context.getString(res);
   }
}
