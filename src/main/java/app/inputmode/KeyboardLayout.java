/*
 * Lists three keyboard layouts with stable integer codes and derives facts about each layout from
 * global state: whether it has suggestions, how many key rows it has, and which layout is the
 * default. The answers that depend on state read a static suggestion flag, the stored native
 * layout variant and the build's current flavor on every call, with no caching, so they follow
 * later changes to that state.
 */
package app.inputmode;

import com.ixtebex.settings.SettingsStore;
import app.keyboard.core.Flavor;
import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import language.layout.KeyboardLayoutVariant;
import keyboard.state.SuggestionEngine;

public enum KeyboardLayout {
  LATIN(0),
  HANDWRITING(1),
  NATIVE_LAYOUT(2);

  public static final Companion Companion = new Companion();

  private final int value;

  KeyboardLayout(int value) {
    this.value = value;
  }

  public int getValue() {
    return this.value;
  }

  /**
   * Unknown codes fall back to LATIN, so fromValue(7) gives LATIN, and getValue and fromValue
   * round-trip only for 0, 1 and 2.
   */
  public static KeyboardLayout fromValue(int value) {
    return switch (value) {
      case 0 -> KeyboardLayout.LATIN;
      case 1 -> KeyboardLayout.HANDWRITING;
      case 2 -> KeyboardLayout.NATIVE_LAYOUT;
      default -> KeyboardLayout.LATIN;
    };
  }

  public static KeyboardLayout getDefault() {
    KeyboardLayout.Companion companion = KeyboardLayout.Companion;
    return companion.defaultLayout();
  }

  public boolean hasSuggestions() {
    return switch (this) {
      case LATIN, HANDWRITING -> true;
      // Reads the static flag at call time, so the answer follows any later change to it.
      case NATIVE_LAYOUT -> SuggestionEngine.hasNativeLayout;
      default -> {
        throw new kotlin.NoWhenBranchMatchedException();
      }
    };
  }

  /**
   * LATIN always has 4 rows and HANDWRITING 5. NATIVE_LAYOUT picks 4 or 5 from the variant and the
   * flavor: ALT_1 with BANGLA gives 4, but PRIMARY with BANGLA gives 5, because BANGLA counts as
   * short only under ALT_1.
   */
  public int getRowCount() {
    return switch (this) {
      case NATIVE_LAYOUT -> {
        SettingsStore settingsStore = SettingsStore.INSTANCE;
        KeyboardLayoutVariant layoutType = settingsStore.getNativeLayoutType();

        yield switch (layoutType) {
          case ALT_1 -> {
            Flavor currentFlavor = Flavor.CURRENT_FLAVOR;

            boolean useShortLayout =
                switch (currentFlavor) {
                  case RUSSIAN, ARABIC, BANGLA -> true;
                  default -> false;
                };
            yield useShortLayout ? 4 : 5;
          }
          case PRIMARY -> {
            Flavor currentFlavor2 = Flavor.CURRENT_FLAVOR;

            boolean useShortLayout =
                switch (currentFlavor2) {
                  case RUSSIAN, ARABIC -> true;
                  default -> false;
                };
            yield useShortLayout ? 4 : 5;
          }
          default -> {
            throw new kotlin.NoWhenBranchMatchedException();
          }
        };
      }
      case LATIN -> 4;
      case HANDWRITING -> 5;
      default -> {
        throw new kotlin.NoWhenBranchMatchedException();
      }
    };
  }

  public static final class Companion {
    public static KeyboardLayout defaultLayout() {
      Flavor currentFlavor = Flavor.CURRENT_FLAVOR;

      // Only the RUSSIAN flavor defaults to NATIVE_LAYOUT; every other flavor gets LATIN.
      return (currentFlavor == Flavor.RUSSIAN) ? NATIVE_LAYOUT : LATIN;
    }
  }

  public static EnumEntries<KeyboardLayout> getEntries() {
    return entries;
  }

  private static final EnumEntries<KeyboardLayout> entries = EnumEntriesKt.enumEntries(values());
}
