/*
 * Holds static lookup tables between editor option or input type values and readable names, plus
 * two helpers that pick the flag or variation table for a given inputType. Both helpers read the
 * input class from the low four bits (inputType & 15). Class 2 selects the numeric tables and
 * class 4 the date variations; for variations, every other class gets the text table. The fields
 * are typed Object and filled in the static initializer, so they become Maps only through a cast.
 */
package ime;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import java.util.Map;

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
      // Example: inputType 4098 has class 2, so numberFlags is returned, and its 4096 entry reads
      // as signed.
      return Integer.valueOf(inputType & 15) == 2?(Map)numberFlags:(Map)textFlags;
   }

   public static Map getTextVariations(int inputType) {
      Integer inputClass = Integer.valueOf(inputType & 15);
      // Integer.valueOf hands out cached boxes for -128 to 127, so these != reference comparisons
      // match for the small class codes. Example: inputType 33 has class 1 and gets
      // textVariations, whose entry 32 is email_address.
      return (Map)(inputClass != Integer.valueOf(2)?(inputClass != Integer.valueOf(4)?(Map)textVariations:(Map)dateVariations):(Map)passwordVariations);
   }

   static {
      imeActions = MapsKt.mapOf(new Pair[]{new Pair(0, "unspecified"), new Pair(1, "none"), new Pair(2, "go"), new Pair(3, "search"), new Pair(4, "send"), new Pair(5, "next"), new Pair(6, "done"), new Pair(7, "previous")});
      // Unlike the int-keyed tables, this one maps each name to a single bit; force_ascii is the
      // sign bit, 1 << 31.
      privateImeOptions = MapsKt.mapOf(new Pair[]{new Pair("no_personalized_learning", Integer.valueOf(16777216)), new Pair("navigate_next", Integer.valueOf(134217728)), new Pair("navigate_previous", Integer.valueOf(67108864)), new Pair("no_enter_action", Integer.valueOf(1073741824)), new Pair("no_extract_ui", Integer.valueOf(268435456)), new Pair("no_accessory_action", Integer.valueOf(536870912)), new Pair("no_fullscreen", Integer.valueOf(33554432)), new Pair("force_ascii", Integer.valueOf(-2147483648))});
      inputClasses = MapsKt.mapOf(new Pair[]{new Pair(0, "null"), new Pair(1, "text"), new Pair(2, "number"), new Pair(3, "phone"), new Pair(4, "datetime")});
      // Every key is a multiple of 16, so none overlaps the four class bits.
      textVariations = MapsKt.mapOf(new Pair[]{new Pair(0, "normal"), new Pair(16, "uri"), new Pair(32, "email_address"), new Pair(48, "email_subject"), new Pair(64, "short_message"), new Pair(80, "long_message"), new Pair(96, "person_name"), new Pair(112, "postal_address"), new Pair(128, "password"), new Pair(144, "visible_password"), new Pair(160, "web_edit_text"), new Pair(208, "web_email_address"), new Pair(224, "web_password"), new Pair(176, "filter"), new Pair(192, "phonetic")});
      // Maps names to single-bit flags from 4096 upward; the last value is 128 << 13 = 1048576.
      textFlags = MapsKt.mapOf(new Pair[]{new Pair("cap_characters", Integer.valueOf(4096)), new Pair("cap_words", Integer.valueOf(8192)), new Pair("cap_sentences", Integer.valueOf(16384)), new Pair("auto_correct", Integer.valueOf(32768)), new Pair("auto_complete", Integer.valueOf(65536)), new Pair("multi_line", Integer.valueOf(131072)), new Pair("ime_multi_line", Integer.valueOf(262144)), new Pair("no_suggestions", Integer.valueOf(524288)), new Pair("enable_text_conversion_suggestions", Integer.valueOf('\u0080' << 13))});
      numberFlags = MapsKt.mapOf(new Pair[]{new Pair("signed", Integer.valueOf(4096)), new Pair("decimal", Integer.valueOf(8192))});
      // Used for input class 2, where 16 reads as password.
      passwordVariations = MapsKt.mapOf(new Pair[]{new Pair(0, "normal"), new Pair(16, "password")});
      dateVariations = MapsKt.mapOf(new Pair[]{new Pair(0, "normal"), new Pair(16, "date"), new Pair(32, "time")});
   }
}
