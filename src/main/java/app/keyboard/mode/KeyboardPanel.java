/*
 * Lists the keyboard's panels, each carrying two capability flags. LATIN, NATIVE_LETTERS, SYMBOLS
 * and SYMBOLS_SHIFTED are built with caps and symbols switching both enabled; every other constant
 * uses the no-argument constructor and gets neither. isSymbols groups the two symbol panels with
 * NUMPAD.
 */
package app.keyboard.mode;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum KeyboardPanel {
   STICKERS,
   GIF,
   LATIN(true, true),
   PROMOTED_ITEM_DETAILS,
   EMOJI,
   NUMPAD,
   CLIPBOARD,
   HANDWRITING,
   NATIVE_LETTERS(true, true),
   SYMBOLS(true, true),
   SYMBOLS_SHIFTED(true, true),
   UNIFIED_MENU,
   WRITING_ASSISTANT,
   GUIDE_VIDEO;
   
   /**
    * Built once from values(), so iterating getEntries() does not copy the constants array on each
    * call.
    */
   private static final EnumEntries<KeyboardPanel> $ENTRIES = EnumEntriesKt.enumEntries(values());
   private final boolean supportsCaps;
   private final boolean supportsGoingToSymbols;

   public static EnumEntries<KeyboardPanel> getEntries() {
      return $ENTRIES;
   }

   public final boolean getSupportsCaps() {
      return this.supportsCaps;
   }

   public final boolean getSupportsGoingToSymbols() {
      return this.supportsGoingToSymbols;
   }

   public final boolean isSymbols() {
      KeyboardPanel self = this;
      return self == SYMBOLS || self == SYMBOLS_SHIFTED || self == NUMPAD;
   }

   private KeyboardPanel(boolean supportsCaps, boolean supportsGoingToSymbols) {
      this.supportsCaps = supportsCaps;
      this.supportsGoingToSymbols = supportsGoingToSymbols;
   }

   private KeyboardPanel() {
      this(false, false);
   }
}
