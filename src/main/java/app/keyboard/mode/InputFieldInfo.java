/*
 * Builds an immutable summary of how the keyboard should treat the focused field. It decodes the
 * EditorInfo's input class and variation bits, IME options, package name and private IME options
 * into boolean flags, each set once in the constructor. Fields whose class is not text take an
 * early return with fixed values, except a class-0 field in one contacts package. Private options
 * are comma-separated prefixed entries: addPrivateImeOptions writes them onto an EditText and
 * hasPrivateImeOption reads them from an EditorInfo.
 */
package app.keyboard.mode;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;


import app.guide.InputTypes;
import app.keyboard.core.CodePoints;

import timber.log.Timber;

public final class InputFieldInfo {

   public final boolean allowCorrections;

   public final int inputType;

   public final boolean insertSpaces;

   public final boolean isCapsSupported;

   public final boolean isEmailLike;

   public final boolean isHomeLayoutSelector;

   public final boolean isMarathiApp;

   public final boolean isMultiline;

   public final boolean isNumberInput;

   public final boolean isNumpadType;

   public final boolean isPassword;

   public final boolean isPrivateLayout;

   public final boolean isSearchField;

   public final boolean isSettingsPreview;

   public final boolean isStickersPreview;

   public final boolean isTextInput;

   public final boolean isThemePreview;

   public final boolean isUrlInput;

   public final boolean needsSuggestions;

   public final boolean noPersonalizedLearning;

   public final boolean showSuggestions;

   public final boolean strictLatin;

   public final boolean suggestionsEnabledLayoutOnly;

   public final String targetApp;

   /**
    * Appends existing options, a separator, then each prefixed option with a trailing comma unless
    * already present. It then deletes the last character, which is that trailing comma, or the
    * separator when nothing new was added. E.g. existing "x" with options a, b yields
    * "x,<prefix>a,<prefix>b".
    */
   public static void addPrivateImeOptions(EditText editText, String... options) {
      StringBuilder builder = new StringBuilder();
      if (editText.getPrivateImeOptions() != null) {
         builder.append(editText.getPrivateImeOptions());
      }
      if (builder.length() > 0) {
         builder.append(",");
      }
      int length = options.length;
      for (int index = 0; index < length; index++) {
         String option = "com.deshkeyboards." + options[index] + ",";
         if (builder.indexOf(option) < 0) {
            builder.append(option);
         }
      }
      if (builder.length() > 0) {
         builder.deleteCharAt(builder.length() - 1);
      }
      editText.setPrivateImeOptions(builder.toString());
   }

   /**
    * Only a whole comma-separated entry can match. A null EditorInfo, or null or empty private
    * options, returns false without splitting.
    */
   public static boolean hasPrivateImeOption(String name, EditorInfo editorInfo) {
      if (editorInfo == null) {
         return false;
      }
      String key = "com.deshkeyboards.".concat(name);
      String privateImeOptions = editorInfo.privateImeOptions;
      if (privateImeOptions != null && privateImeOptions.length() != 0) {
         return CodePoints.equalsAny(key, editorInfo.privateImeOptions.split(","));
      }
      return false;
   }

   @Override
   public final String toString() {
      return String.format("%s: inputType=0x%08x%s%s%s targetApp=%s\n", InputFieldInfo.class.getSimpleName(), Integer.valueOf(this.inputType), this.isPassword ? " password" : "", this.showSuggestions ? " shouldShowSuggestions" : "", this.insertSpaces ? " insertSpaces" : "", this.targetApp);
   }

   public InputFieldInfo(EditorInfo editorInfo, EditorInfo editorInfo2) {
      if (editorInfo != null && editorInfo2 != null) {
         kotlin.jvm.internal.Intrinsics.areEqual(editorInfo2.packageName, editorInfo.packageName);
      }
      this.isMarathiApp = "com.marathi.keyboard.for.android".equals(editorInfo2 != null ? editorInfo2.packageName : null);
      this.targetApp = editorInfo != null ? editorInfo.packageName : null;
      int type = editorInfo != null ? editorInfo.inputType : 0;
      // The class is the low four bits and the variation is bits 4 to 11. A null EditorInfo counts
      // as type 0. E.g. 0x21 splits into class 1 (text) and variation 0x20 (email address).
      int inputClass = type & 15;
      int variation = type & 4080;
      this.inputType = type;
      this.isPassword = InputTypes.isPasswordType(type) || InputTypes.isVisiblePasswordType(type);
      // 0x1000000 is IME_FLAG_NO_PERSONALIZED_LEARNING
      boolean noLearning = editorInfo != null && (editorInfo.imeOptions & 16777216) != 0;
      this.noPersonalizedLearning = noLearning;
      // Low 12 bits of 0xa1 mean text class with the web-edit-text variation, and 0x8000 is the
      // auto-correct flag. Opting out of personalised learning alone also sets this.
      this.isEmailLike = noLearning || (editorInfo != null && ((editorInfo.inputType & 4095) == 161 && (32768 & editorInfo.inputType) == 0));
      this.isTextInput = inputClass == 2 || inputClass == 4 || inputClass == 3;
      // inputClass is 0 for a null EditorInfo, so the dereference only runs when it is non-null.
      // In a number-class type, 0x2000 is the decimal flag.
      this.isUrlInput = inputClass == 2 && (editorInfo.inputType & 8192) != 0;
      this.isNumberInput = inputClass == 3;
      this.isMultiline = variation == 32 || variation == 208;
      // A field counts as search when its action is SEARCH (3). It also counts when one of two
      // listed packages shows a text-class field; the second package also needs action DONE and
      // neither navigate flag (0x8000000, 0x4000000). Finally, a hint that starts with "search" or
      // contains " search", ignoring case, counts when the action is unspecified, none, go, next
      // or done.
      this.isSearchField = (editorInfo != null && InputTypes.getImeAction(editorInfo) == 3) || ("com.oppo.quicksearchbox".equals(editorInfo != null ? editorInfo.packageName : null) && (editorInfo.inputType & 15) == 1) || ((("com.flipkart.android".equals(editorInfo != null ? editorInfo.packageName : null) && (editorInfo.inputType & 15) == 1 && (255 & editorInfo.imeOptions) == 6) && (134217728 & editorInfo.imeOptions) == 0 && (67108864 & editorInfo.imeOptions) == 0) || (editorInfo != null && editorInfo.hintText != null && ((editorInfo.hintText.toString().toLowerCase().startsWith("search") || editorInfo.hintText.toString().toLowerCase().contains(" search")) && (InputTypes.getImeAction(editorInfo) == 0 || InputTypes.getImeAction(editorInfo) == 5 || InputTypes.getImeAction(editorInfo) == 6 || InputTypes.getImeAction(editorInfo) == 1 || InputTypes.getImeAction(editorInfo) == 2))));
      boolean isContactsApp = (inputClass == 0 && "com.google.android.contacts".equals(this.targetApp)) ? true : false;
      this.needsSuggestions = this.isPassword || this.isMultiline || isContactsApp;
      this.suggestionsEnabledLayoutOnly = hasPrivateImeOption("strictlySuggestionsEnabledLayoutOnly", editorInfo);
      this.strictLatin = hasPrivateImeOption("strictlyLatin", editorInfo);
      this.isSettingsPreview = hasPrivateImeOption("settingsPreview", editorInfo);
      this.isThemePreview = hasPrivateImeOption("themePreview", editorInfo);
      this.isStickersPreview = hasPrivateImeOption("importedStickersPreview", editorInfo);
      this.isHomeLayoutSelector = hasPrivateImeOption("homeInputLayoutSelector", editorInfo);
      boolean capsSupported = false;
      // Every class but text takes this branch, including a null EditorInfo, unless it is the
      // class-0 contacts case. The log calls only record why, and every remaining flag gets its
      // value here.
      if (inputClass != 1 && !isContactsApp) {
         if (editorInfo == null) {
            Timber.w("No editor info for this field. Bug?", new Object[0]);
         } else if (this.inputType == 0) {
            Timber.d("InputType.TYPE_NULL is specified", new Object[0]);
         } else if (inputClass == 0) {
            Timber.w("Unexpected input class: inputType=0x%08x imeOptions=0x%08x", Integer.valueOf(this.inputType), Integer.valueOf(editorInfo.imeOptions));
         }
         this.isNumpadType = false;
         this.isCapsSupported = false;
         this.allowCorrections = this.inputType != 0;
         // Passwords, classes 2 to 4, TYPE_NULL and the suppressSuggestions option all hide
         // suggestions. In this branch that leaves them shown only for other classes with a
         // nonzero type.
         boolean show = (this.isPassword || this.isTextInput || hasPrivateImeOption("suppressSuggestions", editorInfo) || this.inputType == 0) ? false : true;
         this.showSuggestions = show;
         this.insertSpaces = false;
         this.isPrivateLayout = false;
         return;
      }
      boolean numpadType = 16 == variation;
      this.isNumpadType = numpadType;
      if (numpadType || variation == 32 || variation == 208) {
         capsSupported = true;
      }
      this.isCapsSupported = capsSupported;
      // Masks the action bits plus IME_FLAG_NO_ENTER_ACTION. E.g. imeOptions 0x2 gives 2 (GO), but
      // 0x40000002 stays 0x40000002, so GO with no enter action does not count. EditorInfo is
      // non-null here, since both ways to reach this line need it.
      int action = editorInfo.imeOptions & 1073742079;
      this.allowCorrections = 16 == variation || this.needsSuggestions || this.strictLatin || ((this.targetApp == null || !this.targetApp.equals("com.google.android.apps.translate")) && (this.isSearchField || action == 2));
      boolean show = !this.isPassword && !hasPrivateImeOption("suppressSuggestions", editorInfo);
      this.showSuggestions = show;
      // Text fields insert spaces unless their variation is one of the first four listed variations
      boolean spaces = false;
      if (1 == inputClass) {
        spaces = true;
        for (int index = 0; index < 4; index++) {
            if (variation == InputTypes.VARIATIONS[index]) {
                spaces = false;
                break;
            }
        }
      }
      this.insertSpaces = spaces;
      // The private layout is off for variations 0x10, 0x20, 0x80, 0x90, 0xc0, 0xd0 and 0xe0, and
      // on for all others, including 0 (normal text).
      boolean privateLayout = (32 == variation || 128 == variation || 192 == variation || 16 == variation || 144 == variation || 208 == variation || 224 == variation) ? false : true;
      this.isPrivateLayout = privateLayout;
   }
}
