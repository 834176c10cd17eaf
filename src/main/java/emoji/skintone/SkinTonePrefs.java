/*
 * Stores skin-tone choices in mSharedPrefs in two ways: a global tone index used by emojis that
 * have a variant map, and a per-emoji string keyed by head for emojis without one.
 * getEmojiWithSelectedSkinTone resolves the string to display. setEmojiSkinToneChoice writes the
 * choice and marks the people screen and emoji row dirty. hasEmojiSkinTone checks only the
 * per-emoji strings. mSharedPrefs must be assigned before any of these methods is called.
 */
package emoji.skintone;

import android.content.SharedPreferences;

import app.emoji2.PeopleEmojis;
import app.renvivo.EmojiData;

import kotlin.text.StringsKt;

import com.ixtebex.emoji.emojirow.EmojiRow;
import com.ixtebex.emoji.page.EmojiScreen;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import java.util.Iterator;
import java.util.Map;

public final class SkinTonePrefs {
   public static SharedPreferences mSharedPrefs;
   public static boolean changed;

   /**
    * Example: a stored index of 3 finds MEDIUM and returns variants.get(MEDIUM); the default of -1
    * matches no tone and falls back to the per-emoji string, and finally to head.
    */
   public static String getEmojiWithSelectedSkinTone(EmojiData emoji) {
      Map<SkinTone, String> variants = emoji.skinToneVariants;
      String head = emoji.head;
      int skinToneIndex = mSharedPrefs.getInt("global_skin_tone_index", -1);
      Iterator<SkinTone> iterator = SkinTone.getEntries().iterator();
      SkinTone selected = null;
      while (iterator.hasNext()) {
         SkinTone tone = iterator.next();
         if (tone.getIndex() == skinToneIndex) {
            selected = tone;
            break;
         }
      }

      String variant;
      // An emoji with no variant map uses its per-emoji string even when a global tone is set.
      if (selected != null && !variants.isEmpty()) {
         variant = variants.get(selected);
      } else {
         variant = mSharedPrefs.getString(head, null);
      }

      if (variant == null) {
         // Also covers a variant map with no entry for the selected tone.
         return head;
      }
      return variant;
   }

   /**
    * Items not found in PeopleEmojis.emojis are ignored, and no dirty flags are set for them.
    */
   public static void setEmojiSkinToneChoice(String item, String newSkinTone) {
      EmojiData emoji = (EmojiData) PeopleEmojis.emojis.get(item);
      if (emoji == null) {
         return;
      }

      Map variants = emoji.skinToneVariants;
      // The dirty flags are set on both branches, so the people page and emoji row rebuild with
      // the new choice.
      EmojiScreen.peopleDirty = true;
      EmojiRow.isUpdating = true;
      if (variants.isEmpty()) {
         String head = emoji.head;
         SharedPreferences.Editor editor = mSharedPrefs.edit();
         editor.putString(head, newSkinTone);
         editor.apply();
         return;
      }

      // The tone of the matching variant becomes the global choice; no match falls back to GOLDEN.
      Iterator iterator = ((Iterable) variants.entrySet()).iterator();
      Map.Entry match = null;
      while (iterator.hasNext()) {
         Map.Entry entry = (Map.Entry) iterator.next();
         // The match is case-insensitive; choosing the string stored for LIGHT saves index 1.
         if (StringsKt.equals((String) entry.getValue(), newSkinTone, true)) {
            match = entry;
            break;
         }
      }

      SkinTone tone;
      if (match == null || (tone = (SkinTone) match.getKey()) == null) {
         tone = SkinTone.GOLDEN;
      }

      SharedPreferences.Editor editor = mSharedPrefs.edit();
      editor.putInt("global_skin_tone_index", tone.getIndex());
      editor.apply();
   }

   /**
    * Only the per-emoji string counts, and a saved value equal to head means no tone; the global
    * index is not checked.
    */
   public static boolean hasEmojiSkinTone(EmojiData emoji) {
      Map emojis = PeopleEmojis.emojis;
      String head = emoji.head;
      if (emojis.containsKey(head)) {
         String saved = mSharedPrefs.getString(head, null);
         if (saved != null) {
            return !head.equals(saved);
         }
      }
      return false;
   }

   /**
    * The index is the value saved as "global_skin_tone_index"; GOLDEN, at 0, is also the fallback
    * when no variant matches.
    */
   public enum SkinTone {
      GOLDEN("golden", 0),
      LIGHT("1f3fb", 1),
      LIGHT_MEDIUM("1f3fc", 2),
      MEDIUM("1f3fd", 3),
      MEDIUM_DARK("1f3fe", 4),
      DARK("1f3ff", 5);

      /**
       * Entries in declaration order, scanned linearly when resolving a saved index.
       */
      private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
      private final String hex;
      private final int index;

      SkinTone(String hex, int index) {
         this.hex = hex;
         this.index = index;
      }

      public static EnumEntries<SkinTone> getEntries() {
         return $ENTRIES;
      }

      public final String getHex() {
         return this.hex;
      }

      public final int getIndex() {
         return this.index;
      }
   }
}
