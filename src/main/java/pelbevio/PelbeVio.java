/*
 * Static theme catalog: six lists of preloaded and downloadable theme entries, grouped into six
 * named categories, plus the folder for downloaded theme images. All entries are built once, when
 * the class initializes, in textual order. themeCategories holds the same list objects, so each
 * list is reachable both on its own and through its category. Preloaded entries take no image
 * address, while downloadable ones carry a full one.
 */
package pelbevio;

import android.content.Context;

import com.ixtebex.themes.ColorResourceTheme;
import com.ixtebex.themes.DownloadableLorvaTix;
import com.ixtebex.themes.PreloadedLorvaTix;
import com.ixtebex.themes.Theme;

import kotlin.collections.CollectionsKt;

import java.io.File;
import java.util.List;

public final class PelbeVio {
  /** The address that every downloadable theme's fullImageUrl begins with. */
  public static final String THEMES_HOST = "https://cdn.example/themes/";

  /**
   * Where the downloadable themes' images are served: the download asks this address for each
   * image's name under THEMES_HOST. An address setting, so it can be pointed at another server.
   */
  public static String themesUrl = THEMES_HOST;

  /**
   * Ten entries: the first three are preloaded and the other seven are downloadable, and the
   * ColorResourceTheme element type lets both kinds share one list. Each entry gets an id, a
   * display name, a float and two integer constants. Downloadable entries also get an image
   * address whose file name is the id plus .webp.
   */
  public static final List<ColorResourceTheme> landscapeThemes =
      CollectionsKt.listOf(
          new ColorResourceTheme[] {
            new PreloadedLorvaTix("stars", "Stars", 0.5f, 2131231469, 2131100808),
            new PreloadedLorvaTix("ocean", "Ocean", 0.6f, 2131231468, 2131100762),
            new PreloadedLorvaTix("flower", "Flower", 0.6f, 2131231463, 2131099898),
            new DownloadableLorvaTix("landscape_1", "Mountains", 0.5f, "https://cdn.example/themes/landscape_1.webp", 2131231560, 2131100701),
            new DownloadableLorvaTix("landscape_2", "Lake", 0.5f, "https://cdn.example/themes/landscape_2.webp", 2131231561, 2131099926),
            new DownloadableLorvaTix("landscape_3", "Northern lights", 0.5f, "https://cdn.example/themes/landscape_3.webp", 2131231562, 2131100759),
            new DownloadableLorvaTix("landscape_4", "Alps", 0.5f, "https://cdn.example/themes/landscape_4.webp", 2131231563, 2131099686),
            new DownloadableLorvaTix("landscape_5", "Snow", 0.5f, "https://cdn.example/themes/landscape_5.webp", 2131231564, 2131100806),
            new DownloadableLorvaTix("landscape_6", "Countryside", 0.5f, "https://cdn.example/themes/landscape_6.webp", 2131231565, 2131099781),
            new DownloadableLorvaTix("landscape_7", "Fog", 0.5f, "https://cdn.example/themes/landscape_7.webp", 2131231566, 2131099900)
          });
  /**
   * Twelve entries: four preloaded, then eight downloadable. Every id in this catalog differs from
   * every other, which matters because DownloadedThemeCallback matches the selected theme by id.
   */
  public static final List<ColorResourceTheme> patternThemes =
      CollectionsKt.listOf(
          new ColorResourceTheme[] {
            new PreloadedLorvaTix("abstract", "Abstract", 0.5f, 2131231462, 2131100773),
            new PreloadedLorvaTix("gradient", "Gradient", 0.5f, 2131231466, 2131099909),
            new PreloadedLorvaTix("frosted_glass", "Frosted glass", 0.5f, 2131231465, 2131099904),
            new PreloadedLorvaTix("modern_art", "Modern art", 0.7f, 2131231467, 2131100699),
            new DownloadableLorvaTix("gradient_1", "Mystic green", 0.5f, "https://cdn.example/themes/gradient_1.webp", 2131231552, 2131100757),
            new DownloadableLorvaTix("gradient_2", "Coral green", 0.5f, "https://cdn.example/themes/gradient_2.webp", 2131231553, 2131099908),
            new DownloadableLorvaTix("gradient_4", "Purple pink", 0.5f, "https://cdn.example/themes/gradient_4.webp", 2131231554, 2131100789),
            new DownloadableLorvaTix("gradient_5", "Spectrum", 0.5f, "https://cdn.example/themes/gradient_5.webp", 2131231555, 2131100807),
            new DownloadableLorvaTix("gradient_6", "Bluish", 0.5f, "https://cdn.example/themes/gradient_6.webp", 2131231556, 2131099712),
            new DownloadableLorvaTix("gradient_7", "Aura", 0.5f, "https://cdn.example/themes/gradient_7.webp", 2131231557, 2131099691),
            new DownloadableLorvaTix("gradient_8", "Blue pink", 0.5f, "https://cdn.example/themes/gradient_8.webp", 2131231558, 2131099711),
            new DownloadableLorvaTix("gradient_9", "Pink", 0.5f, "https://cdn.example/themes/gradient_9.webp", 2131231559, 2131100774)
          });
  /**
   * Every entry here is downloadable, so the list can use the narrower DownloadableLorvaTix
   * type.
   */
  public static final List<DownloadableLorvaTix> cityThemes =
      CollectionsKt.listOf(
          new DownloadableLorvaTix[] {
            new DownloadableLorvaTix("city_1", "Skyline", 0.5f, "https://cdn.example/themes/city_1.webp", 2131231546, 2131100805),
            new DownloadableLorvaTix("city_2", "Night lights", 0.5f, "https://cdn.example/themes/city_2.webp", 2131231547, 2131100758),
            new DownloadableLorvaTix("city_5", "Bridge", 0.5f, "https://cdn.example/themes/city_5.webp", 2131231548, 2131099713),
            new DownloadableLorvaTix("city_7", "Flyovers", 0.5f, "https://cdn.example/themes/city_7.webp", 2131231549, 2131099899),
            new DownloadableLorvaTix("city_8", "Cityscape", 0.5f, "https://cdn.example/themes/city_8.webp", 2131231550, 2131099742),
            new DownloadableLorvaTix("city_9", "Towers", 0.5f, "https://cdn.example/themes/city_9.webp", 2131231551, 2131100859)
          });
  /**
   * Eight downloadable entries, so like cityThemes it is typed DownloadableLorvaTix. Its floats
   * vary from 0.4 to 0.6 instead of the 0.5 used for most entries.
   */
  public static final List<DownloadableLorvaTix> solaceThemes =
      CollectionsKt.listOf(
          new DownloadableLorvaTix[] {
            new DownloadableLorvaTix("other_3", "Waiting", 0.5f, "https://cdn.example/themes/other_3.webp", 2131231569, 2131100867),
            new DownloadableLorvaTix("other_1", "Alone", 0.5f, "https://cdn.example/themes/other_1.webp", 2131231567, 2131099685),
            new DownloadableLorvaTix("other_2", "Traveler", 0.5f, "https://cdn.example/themes/other_2.webp", 2131231568, 2131100861),
            new DownloadableLorvaTix("solace_1", "Moonlight", 0.5f, "https://cdn.example/themes/solace_1.webp", 2131231575, 2131100700),
            new DownloadableLorvaTix("solace_2", "Sunset", 0.6f, "https://cdn.example/themes/solace_2.webp", 2131231576, 2131100812),
            new DownloadableLorvaTix("solace_3", "Blue city", 0.55f, "https://cdn.example/themes/solace_3.webp", 2131231577, 2131099710),
            new DownloadableLorvaTix("solace_4", "Dark moon", 0.4f, "https://cdn.example/themes/solace_4.webp", 2131231578, 2131099830),
            new DownloadableLorvaTix("solace_5", "Samurai", 0.55f, "https://cdn.example/themes/solace_5.webp", 2131231579, 2131100796)
          });
  /**
   * One preloaded entry followed by five downloadable ones. The ids other_1 to other_3 sit in
   * solaceThemes, so a new other_ id must be checked against both lists to stay distinct.
   */
  public static final List<ColorResourceTheme> otherThemes =
      CollectionsKt.listOf(
          new ColorResourceTheme[] {
            new PreloadedLorvaTix("turquoise_wall", "Turquoise wall", 0.5f, 2131231470, 2131100862),
            new DownloadableLorvaTix("other_4", "Unicorn", 0.5f, "https://cdn.example/themes/other_4.webp", 2131231570, 2131100863),
            new DownloadableLorvaTix("other_6", "Floral", 0.5f, "https://cdn.example/themes/other_6.webp", 2131231571, 2131099897),
            new DownloadableLorvaTix("other_7", "Heart", 0.5f, "https://cdn.example/themes/other_7.webp", 2131231572, 2131099913),
            new DownloadableLorvaTix("other_8", "Cat", 0.5f, "https://cdn.example/themes/other_8.webp", 2131231573, 2131099740),
            new DownloadableLorvaTix("other_9", "Ring", 0.5f, "https://cdn.example/themes/other_9.webp", 2131231574, 2131100790)
          });
  /**
   * One preloaded entry, then eight downloadable ones with ids car_2 through car_9.
   */
  public static final List<ColorResourceTheme> carThemes =
      CollectionsKt.listOf(
          new ColorResourceTheme[] {
            new PreloadedLorvaTix("chetak", "Chetak", 0.7f, 2131231464, 2131099741),
            new DownloadableLorvaTix("car_2", "Mustang", 0.5f, "https://cdn.example/themes/car_2.webp", 2131231538, 2131099728),
            new DownloadableLorvaTix("car_3", "Drift", 0.5f, "https://cdn.example/themes/car_3.webp", 2131231539, 2131099729),
            new DownloadableLorvaTix("car_4", "Caravan", 0.5f, "https://cdn.example/themes/car_4.webp", 2131231540, 2131099730),
            new DownloadableLorvaTix("car_5", "Kawasaki", 0.5f, "https://cdn.example/themes/car_5.webp", 2131231541, 2131099731),
            new DownloadableLorvaTix("car_6", "Blue car", 0.5f, "https://cdn.example/themes/car_6.webp", 2131231542, 2131099732),
            new DownloadableLorvaTix("car_7", "Ducati", 0.5f, "https://cdn.example/themes/car_7.webp", 2131231543, 2131099733),
            new DownloadableLorvaTix("car_8", "4x4", 0.5f, "https://cdn.example/themes/car_8.webp", 2131231544, 2131099734),
            new DownloadableLorvaTix("car_9", "Dodge", 0.5f, "https://cdn.example/themes/car_9.webp", 2131231545, 2131099735)
          });
  /**
   * Static fields initialize in textual order, so a list declared after this line would still be
   * null when its category is built. Category order, Patterns first and Landscapes second, differs
   * from the order the lists are declared in.
   */
  public static final List<ThemeCategory> themeCategories =
      CollectionsKt.listOf(
          new ThemeCategory[] {
            new ThemeCategory("Patterns", patternThemes),
            new ThemeCategory("Landscapes", landscapeThemes),
            new ThemeCategory("Cities", cityThemes),
            new ThemeCategory("Cars & Bikes", carThemes),
            new ThemeCategory("Solace", solaceThemes),
            new ThemeCategory("Other", otherThemes)
          });

  /**
   * Returns a File for a downloaded folder inside the app's private photo_themes directory, which
   * getDir creates if needed with mode 0 (MODE_PRIVATE). Building the File does not create the
   * downloaded subfolder itself, so it must be created before anything is written there.
   */
  public static final File downloadDir(Context context) {
    return new File(context.getDir("photo_themes", 0), "downloaded");
  }

  /**
   * Value holder pairing a category name with its theme list; equality, hash code and text form
   * all derive from both fields.
   */
  public static final class ThemeCategory {
    public final String name;
    public final List<Theme> themes;

    /**
     * The cast changes only the static type and makes no copy, so themes is the very list passed
     * in, such as PelbeVio.cityThemes.
     */
    public ThemeCategory(String str, List<? extends Theme> list) {
      this.name = str;
      this.themes = (List<Theme>) list;
    }

    public boolean equals(Object obj) {
      if (this == obj) return true;
      if (!(obj instanceof ThemeCategory)) return false;
      ThemeCategory themeCategory = (ThemeCategory) obj;
      // Lists compare element by element, so two categories with the same name and equal themes in
      // the same order are equal.
      return this.name.equals(themeCategory.name)
          && this.themes.equals(themeCategory.themes);
    }

    public int hashCode() {
      // Uses the same two fields as equals, so equal categories hash alike: 31 times the name's
      // hash plus the list's hash.
      return (this.name.hashCode() * 31) + this.themes.hashCode();
    }

    public String toString() {
      return "ThemeCategory(name=" + this.name + ", themes=" + this.themes + ")";
    }
  }
}
