/*
 * Acts as a one-argument callback with two jobs, chosen by kind. Kind 0 treats the argument as a
 * PreferenceEditor and stores flag and the String held in value. Any other kind treats value as a
 * TranslationDialog and applies the chosen TranslationLanguage as the source when flag is true, or
 * as the target otherwise. It then refreshes the view, logs the change twice and shows the
 * languages dialog again.
 */
package app.home;

import com.ixtebex.translation.TranslationDialog;
import com.ixtebex.translation.TranslationLanguage;
import com.ixtebex.translation.TranslationView;

import analytics2.AnalyticsLogger;
import analytics2.KeyboardSessionLog;

import app.analytics.AnalyticsEvent;
import app.dialog2.DialogType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import preferences.LanguagePreferences;
import preferences.PreferenceEditor;
import preferences.PreferenceKeys;

import tracking.EventTracker;

 public final class LanguageSettingHandler implements Function1 {
   public final int kind;
   public final boolean flag;
   public final Object value;

   public LanguageSettingHandler(int kind, Object value, boolean flag) {
      this.kind = kind;
      this.flag = flag;
      this.value = value;
   }

   @Override
   public final Object invoke(Object var1) {
      switch (this.kind) {
         case 0:
            return this.invoke((PreferenceEditor) var1);
         default:
            return this.invoke((TranslationLanguage) var1);
      }
   }

   private Unit invoke(TranslationLanguage lang) {
      TranslationDialog dialog = (TranslationDialog) value;
      String code = lang.code;
      // flag picks source or target here, and again for clearing the translation and for both log
      // calls below.
      if (flag) {
         dialog.setSourceLanguage(lang);
      } else {
         dialog.setTargetLanguage(lang);
      }

      // Only a source change clears the current translation; a target change keeps it.
      if (flag) {
         dialog.clearTranslation();
      }

      TranslationView view = dialog.getTranslationView();
      if (view != null) {
         view.refreshLabels();
      }

      // A missing view and missing text both become an empty string, so setTypedText never
      // receives null.
      String typedText = null;
      view = dialog.getTranslationView();
      if (view != null) {
         typedText = view.getTypedText$app_marathiRelease();
      }

      if (typedText == null) {
         typedText = "";
      }

      dialog.setTypedText(typedText);
      if (flag) {
         EventTracker.logItemEvent(AnalyticsEvent.TRANSLATION_SOURCE_CHANGED, null, code);
      } else {
         EventTracker.logItemEvent(AnalyticsEvent.TRANSLATION_TARGET_CHANGED, null, code);
      }

      // Runs after the change, so it records both languages as they now stand.
      AnalyticsLogger.onSessionData(new KeyboardSessionLog.TranslationLanguageToggle(dialog.sourceState.languageCode, dialog.targetState.languageCode));
      AnalyticsLogger.logEvent(flag ? AnalyticsEvent.TRANSLATION_SOURCE_CHANGED : AnalyticsEvent.TRANSLATION_TARGET_CHANGED, "to", code);
      dialog.host.dialogs.show(DialogType.TranslationLanguagesDialog);
      return Unit.INSTANCE;
   }

   private Unit invoke(PreferenceEditor $this$edit) {
      $this$edit.put(PreferenceKeys.LANGUAGE_FLAG, flag);
      // value must be a String on this path, or the cast fails.
      LanguagePreferences.setLanguage($this$edit, (String)value);
      return Unit.INSTANCE;
   }
}
