package ime;

import du.o_2;

import eu.j0_2;

import java.util.Map;

/**
 * Lookup tables between editor option values and readable names. The action, class and variation
 * tables map a value to a name. The flag tables map a name to its bit, since several flags can be
 * set at once.
 */
public final class EditorOptionTables {
   public static final Object imeActions;
   public static final Object privateImeOptions;
   public static final Object inputClasses;
   public static final Object textVariations;
   public static final Object textFlags;
   public static final Object numberFlags;
   public static final Object passwordVariations;
   public static final Object dateVariations;

   public static Map getTextFlags(int inputType) {
      // inputType & 15 keeps the class bits. Class 2 gets numberFlags because its signed and
      // decimal flags reuse bits 4096 and 8192, which other classes read as cap_characters and
      // cap_words.
      return Integer.valueOf(inputType & 15) == 2?(Map)numberFlags:(Map)textFlags;
   }

   public static Map getTextVariations(int inputType) {
      Integer inputClass = Integer.valueOf(inputType & 15);
      // The != tests compare Integer references. They hold because Integer.valueOf returns cached
      // instances from -128 to 127, and the class is always 0 to 15. Class 2 uses
      // passwordVariations and class 4 uses dateVariations. Every other class, 3 included, uses
      // textVariations.
      return (Map)(inputClass != Integer.valueOf(2)?(inputClass != Integer.valueOf(4)?(Map)textVariations:(Map)dateVariations):(Map)passwordVariations);
   }

   static {
      imeActions = j0_2.f(new o_2[]{new o_2(0, "unspecified"), new o_2(1, "none"), new o_2(2, "go"), new o_2(3, "search"), new o_2(4, "send"), new o_2(5, "next"), new o_2(6, "done"), new o_2(7, "previous")});
      // -2147483648 is bit 31, the sign bit, so force_ascii reads as a negative int.
      privateImeOptions = j0_2.f(new o_2[]{new o_2("no_personalized_learning", Integer.valueOf(16777216)), new o_2("navigate_next", Integer.valueOf(134217728)), new o_2("navigate_previous", Integer.valueOf(67108864)), new o_2("no_enter_action", Integer.valueOf(1073741824)), new o_2("no_extract_ui", Integer.valueOf(268435456)), new o_2("no_accessory_action", Integer.valueOf(536870912)), new o_2("no_fullscreen", Integer.valueOf(33554432)), new o_2("force_ascii", Integer.valueOf(-2147483648))});
      inputClasses = j0_2.f(new o_2[]{new o_2(0, "null"), new o_2(1, "text"), new o_2(2, "number"), new o_2(3, "phone"), new o_2(4, "datetime")});
      textVariations = j0_2.f(new o_2[]{new o_2(0, "normal"), new o_2(16, "uri"), new o_2(32, "email_address"), new o_2(48, "email_subject"), new o_2(64, "short_message"), new o_2(80, "long_message"), new o_2(96, "person_name"), new o_2(112, "postal_address"), new o_2(128, "password"), new o_2(144, "visible_password"), new o_2(160, "web_edit_text"), new o_2(208, "web_email_address"), new o_2(224, "web_password"), new o_2(176, "filter"), new o_2(192, "phonetic")});
      textFlags = j0_2.f(new o_2[]{new o_2("cap_characters", Integer.valueOf(4096)), new o_2("cap_words", Integer.valueOf(8192)), new o_2("cap_sentences", Integer.valueOf(16384)), new o_2("auto_correct", Integer.valueOf(32768)), new o_2("auto_complete", Integer.valueOf(65536)), new o_2("multi_line", Integer.valueOf(131072)), new o_2("ime_multi_line", Integer.valueOf(262144)), new o_2("no_suggestions", Integer.valueOf(524288)), new o_2("enable_text_conversion_suggestions", Integer.valueOf('\u0080' << 13))});
      numberFlags = j0_2.f(new o_2[]{new o_2("signed", Integer.valueOf(4096)), new o_2("decimal", Integer.valueOf(8192))});
      passwordVariations = j0_2.f(new o_2[]{new o_2(0, "normal"), new o_2(16, "password")});
      dateVariations = j0_2.f(new o_2[]{new o_2(0, "normal"), new o_2(16, "date"), new o_2(32, "time")});
   }
}
