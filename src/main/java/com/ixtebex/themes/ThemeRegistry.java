/*
 * Catalogue of built-in themes held in static fields and lists, plus user-made photo themes stored
 * as a JSON list in settings under "photo_theme_list". findTheme resolves an id by scanning the
 * built-in lists first, then the PelbeVio categories (downloadable themes only when recorded as
 * downloaded), then the stored custom themes, and falls back to defaultTheme(). The build flavor
 * and device SDK level decide which default, quick and family themes exist; for the static lists
 * this is fixed when the class initialises. loadPelbeVio and lorvaTixList read the stored list,
 * while updateLorvaTix rewrites it and moves the active theme in SettingsStore so the selection
 * follows the change.
 */
package com.ixtebex.themes;

import android.content.Context;
import android.os.Build;

import app.appcontext.AppContextHolder;
import kotlin.collections.EmptySet;
import com.ixtebex.settings.SettingsStore;
import com.google.gson.JsonParseException;

import app.keyboard.core.Flavor;
import app.keyboard.core.GsonHolder;
import app.keyboard.core.KeyedCache;

import app.ink.effect.EffectSpec.ColorArraySpec;
import app.ink.effect.EffectSpec.Unset;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lorvatix.CustomLorvaTixJsonModel;

import pelbevio.PelbeVio;
import pelbevio.PelbeVio.ThemeCategory;

import prefs.PreferenceWriter;

import com.google.gson.reflect.TypeToken;

/**
 * All members are static, and static fields initialise in the order written: darkTheme must stay
 * above themeGroups, the themes read by defaultThemePair must stay above the static block, and
 * lorvaTixListType must stay above lorvaTixListJson, or those initialisers would read null.
 */
public final class ThemeRegistry {

  /**
   * Dark half of the DynamicTheme built in the static block; it is not placed in any list on its
   * own, so findTheme reaches it only through that DynamicTheme in quickThemes.
   */
  public static final LabeledTheme dynamicDarkTheme =
      new LabeledTheme(
          "dynamic-dark",
          "Dynamic",
          false,
          2132148669,
          2132148668,
          0,
          null,
          0,
          224);

  public static final LabeledTheme dynamicLightTheme =
      new LabeledTheme(
          "dynamic-light",
          "Dynamic",
          true,
          2132148672,
          2132148671,
          0,
          null,
          0,
          224);
  /**
   * Used three ways: as the dark half of the Flavor.MALAYALAM default pair, as defaultTheme() for
   * that flavor, and appended to the third family of themeGroups when Flavor.isDeshFlavor() is
   * true.
   */
  public static final LabeledTheme darkTheme =
      new LabeledTheme(
          "dark",
          "Dark",
          false,
          2132148638,
          2132148637,
          2131100839,
          null,
          0,
          192);
  /**
   * This and deshLightTheme form the default pair for every flavor other than Flavor.MALAYALAM.
   */
  public static final LabeledTheme deshDarkTheme =
      new LabeledTheme(
          "desh-dark",
          "Dark",
          false,
          2132148641,
          2132148640,
          0,
          null,
          0,
          224);
  public static final LabeledTheme deshLightTheme =
      new LabeledTheme(
          "desh-light",
          "Light",
          true,
          2132148644,
          2132148643,
          0,
          null,
          0,
          224);

  /**
   * Light half of the Flavor.MALAYALAM default pair, which uses the shared darkTheme as its dark
   * half.
   */
  public static final LabeledTheme manglishLightTheme =
      new LabeledTheme(
          "manglish-light",
          "Light",
          true,
          2132148666,
          2132148665,
          0,
          null,
          0,
          224);

  /**
   * Scanned second by findTheme, right after highContrastThemes; the first match wins, so an id
   * matched here hides any later theme it would also match.
   */
  public static final List<Theme> rippleThemes =
      List.of(
          new ImageTheme(
              "ripple",
              "Ripple",
              false,
              2132148610,
              2132148609,
              2131231496,
              new ColorArraySpec(2130903052)),
          new ImageTheme(
              "ripple-light",
              "Ripple Light",
              true,
              2132148616,
              2132148615,
              2131231497,
              new ColorArraySpec(2130903051)),
          new ImageTheme(
              "mech-glow",
              "Mech Glow",
              false,
              2132148610,
              2132148609,
              2131231399,
              new Unset()),
          new ImageTheme(
              "mech-glow-light",
              "Mech Glow Light",
              true,
              2132148616,
              2132148615,
              2131231400,
              new Unset()));

  /**
   * Scanned first by findTheme, ahead of every other source.
   */
  public static final List<Theme> highContrastThemes =
      List.of(
          new LabeledTheme(
              "high-contrast-yellow",
              "High Contrast Yellow",
              false,
              2132148659,
              2132148658,
              0,
              null,
              0,
              224),
          new LabeledTheme(
              "high-contrast-blue",
              "High Contrast Blue",
              false,
              2132148656,
              2132148655,
              0,
              null,
              0,
              224));

  /**
   * Scanned by findTheme after quickThemes, family by family in list order and variant by variant
   * inside each family. The third family's variants are chosen once, at class initialisation, from
   * Flavor.isDeshFlavor(); the desh branch differs only by appending darkTheme. The values
   * 2131099704 and 2131099700 are each passed to two separate families.
   */
  public static final List<ThemeFamily> themeGroups =
      List.of(
          new ThemeFamily(
              2131099704,
              List.of(
                  new LabeledTheme(
                      "futuristic",
                      "Light",
                      true,
                      2132148650,
                      2132148649,
                      2131099709,
                      null,
                      0,
                      192),
                  new LabeledTheme(
                      "premium",
                      "Premium",
                      true,
                      2132148680,
                      2132148679,
                      2131100853,
                      null,
                      0,
                      192),
                  new LabeledTheme(
                      "iphone",
                      "iPhone",
                      true,
                      2132148695,
                      2132148694,
                      2131100851,
                      null,
                      0,
                      192))),
          new ThemeFamily(
              2131099700,
              List.of(
                  new LabeledTheme(
                      "cobalt",
                      "Cobalt",
                      2132148619,
                      2132148618,
                      2131099653,
                      List.of("sky")),
                  new LabeledTheme(
                      "green",
                      "Green",
                      2132148653,
                      2132148652,
                      2131100841,
                      List.of("acid")),
                  new LabeledTheme(
                      "red",
                      "Red",
                      false,
                      2132148683,
                      2132148682,
                      2131100854,
                      null,
                      0,
                      192),
                  new LabeledTheme(
                      "ascend",
                      "Ascend",
                      false,
                      2132148604,
                      2132148603,
                      2131100829,
                      null,
                      0,
                      192),
                  new LabeledTheme(
                      "bluegreen",
                      "Bluegreen",
                      2132148613,
                      2132148612,
                      2131100834,
                      List.of("cool", "water")))),
          new ThemeFamily(
              2131100873,
              Flavor.isDeshFlavor()
                  ? List.of(
                      new LabeledTheme(
                          "shadow",
                          "Shadow",
                          2132148689,
                          2132148688,
                          2131100856,
                          List.of("sharp")),
                      new LabeledTheme(
                          "serene",
                          "Serene",
                          false,
                          2132148686,
                          2132148685,
                          2131100855,
                          null,
                          0,
                          192),
                      new LabeledTheme(
                          "black",
                          "Black",
                          2132148610,
                          2132148609,
                          2131100833,
                          List.of("greyscale")),
                      darkTheme)
                  : List.of(
                      new LabeledTheme(
                          "shadow",
                          "Shadow",
                          2132148689,
                          2132148688,
                          2131100856,
                          List.of("sharp")),
                      new LabeledTheme(
                          "serene",
                          "Serene",
                          false,
                          2132148686,
                          2132148685,
                          2131100855,
                          null,
                          0,
                          192),
                      new LabeledTheme(
                          "black",
                          "Black",
                          2132148610,
                          2132148609,
                          2131100833,
                          List.of("greyscale")))),
          new ThemeFamily(
              2131099704,
              List.of(
                  new LabeledTheme(
                      "funky",
                      "Funky",
                      true,
                      2132148647,
                      2132148646,
                      2131100840,
                      null,
                      0,
                      192),
                  new LabeledTheme(
                      "classic",
                      "Classic",
                      true,
                      2132148616,
                      2132148615,
                      2131100837,
                      null,
                      0,
                      192))),
          new ThemeFamily(
              2131099700,
              List.of(
                  new LabeledTheme(
                      "night",
                      "Night",
                      false,
                      2132148675,
                      2132148674,
                      2131100852,
                      null,
                      0,
                      192),
                  new LabeledTheme(
                      "autumn",
                      "Autumn",
                      false,
                      2132148607,
                      2132148606,
                      2131100830,
                      null,
                      0,
                      192),
                  new LabeledTheme(
                      "haunted",
                      "Haunted",
                      false,
                      2132148662,
                      2132148661,
                      2131100842,
                      null,
                      0,
                      192))),
          new ThemeFamily(
              2131100869,
              List.of(
                  new LabeledTheme(
                      "cyber_cyan",
                      "Cyber",
                      false,
                      2132148623,
                      2132148622,
                      2131099784,
                      null,
                      0,
                      192),
                  new LabeledTheme(
                      "cyber_green",
                      "Cyber Green",
                      false,
                      2132148626,
                      2132148625,
                      2131099793,
                      null,
                      0,
                      192),
                  new LabeledTheme(
                      "cyber_orange",
                      "Cyber Orange",
                      false,
                      2132148629,
                      2132148628,
                      2131099802,
                      null,
                      0,
                      192),
                  new LabeledTheme(
                      "cyber_red",
                      "Cyber Red",
                      false,
                      2132148632,
                      2132148631,
                      2131099811,
                      null,
                      0,
                      192),
                  new LabeledTheme(
                      "cyber_yellow",
                      "Cyber Yellow",
                      false,
                      2132148635,
                      2132148634,
                      2131099821,
                      null,
                      0,
                      192))));

  /**
   * Uses the eight-argument constructor with -1 in both positions where other themes pass resource
   * ids, and sits in none of the lists findTheme scans here.
   */
  public static final LabeledTheme addNewTheme =
      new LabeledTheme(
          "add-new-theme",
          "Add Photo",
          false,
          -1,
          -1,
          0,
          Collections.<String>emptyList(),
          2131231240);

  /**
   * Builds a new AutoTheme on each call, so separate calls return distinct objects.
   * Flavor.MALAYALAM pairs darkTheme with manglishLightTheme; every other flavor pairs
   * deshDarkTheme with deshLightTheme.
   */
  public static AutoTheme defaultThemePair() {
    if (Flavor.getCURRENT_FLAVOR() == Flavor.MALAYALAM) {
      return new AutoTheme(2131231242, darkTheme, manglishLightTheme);
    }
    return new AutoTheme(2131231241, deshDarkTheme, deshLightTheme);
  }

  /**
   * Fallback for findTheme. Flavor.MALAYALAM always gets the plain darkTheme; other flavors get
   * the AutoTheme pair on SDK 29 or later and only its light half below that. Example: a
   * non-Malayalam build on SDK 28 returns deshLightTheme.
   */
  public static Theme defaultTheme() {
    if (Flavor.getCURRENT_FLAVOR() == Flavor.MALAYALAM) {
      return darkTheme;
    }
    return Build.VERSION.SDK_INT >= 29 ? defaultThemePair() : defaultThemePair().lightTheme;
  }

  /**
   * Assigned once in the static block below, with a size set by SDK level: 2 entries below 29, 3
   * from 29 to 33, 4 from 34. Example on SDK 30 in a non-Malayalam build: [AutoTheme,
   * deshDarkTheme, deshLightTheme].
   */
  public static final List<Theme> quickThemes;

  static {
    final Theme dynamicTheme = new DynamicTheme(dynamicDarkTheme, dynamicLightTheme);
    final List<Theme> quickList = new ArrayList<>();

    // The SDK check decides only whether the AutoTheme itself is offered; its two halves are added
    // on every SDK level.
    final AutoTheme autoTheme = defaultThemePair();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      quickList.add(autoTheme);
    }
    quickList.add(autoTheme.darkTheme);
    quickList.add(autoTheme.lightTheme);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      // SDK 34
      quickList.add(dynamicTheme);
    }

    // Wrapped unmodifiable so the quick list cannot change after class initialisation.
    quickThemes = Collections.unmodifiableList(quickList);
  }

  /**
   * Builds the path <app-private photo_themes dir>/<themeDir>/croped.jpg. Context.getDir creates
   * photo_themes if needed, but neither the themeDir folder nor the file is created here.
   */
  public static File lorvaTixFile(Context context, String themeDir) {
    return new File(
        new File(context.getDir("photo_themes", Context.MODE_PRIVATE), themeDir),
        "croped.jpg");
  }

  /**
   * The anonymous subclass keeps the full List<CustomLorvaTixJsonModel> generic type, so Gson
   * reads and writes each element as that model; updateLorvaTix serialises with the same type.
   */
  public static final TypeToken<List<CustomLorvaTixJsonModel>> lorvaTixListType =
      new TypeToken<List<CustomLorvaTixJsonModel>>() {};
  public static final KeyedCache<List<CustomLorvaTixJsonModel>> lorvaTixListJson =
      new KeyedCache<>(GsonHolder.gson, lorvaTixListType.getType());

  /**
   * Returns stored models in storage order, oldest append first. An absent or empty preference, a
   * null parse result, or a JsonParseException all give an empty list; in the last case the raw
   * JSON and a nonfatal are logged first. Other exceptions are not caught here.
   */
  public static List<CustomLorvaTixJsonModel> loadPelbeVio(){
    SettingsStore str = SettingsStore.INSTANCE;
    String pelbeVioJson = str.prefs.getString("photo_theme_list", "");


    if (pelbeVioJson.isEmpty()) {
      return Collections.emptyList();
    }
    try{
      List<CustomLorvaTixJsonModel> themes = lorvaTixListJson.get(pelbeVioJson);
      return themes != null? themes : Collections.emptyList();
    }
    catch (JsonParseException ex){
      AppContextHolder.crashLogger.log("photo_theme_json: "+pelbeVioJson);
      AppContextHolder.crashLogger
              .logNonfatal(new Throwable("LorvaTixJsonException", ex.getCause()));
    }
    return Collections.emptyList();

  }

  /**
   * Returns the first theme whose matches(themeId) is true, in this order: highContrastThemes,
   * rippleThemes, quickThemes, themeGroups, PelbeVio categories, stored custom themes. A null id
   * or no match at all gives defaultTheme().
   */
  public static Theme findTheme(String themeId) {
    if (themeId == null) {
      return defaultTheme();
    }

    for (final Theme theme : highContrastThemes) {
      if (theme.matches(themeId)) {
        return theme;
      }
    }

    for (final Theme theme : rippleThemes) {
      if (theme.matches(themeId)) {
        return theme;
      }
    }

    for (final Theme theme : quickThemes) {
      if (theme.matches(themeId)) {
        return theme;
      }
    }

    for (final ThemeFamily family : themeGroups) {
      for (final Theme theme : family.variants) {
        if (theme.matches(themeId)) {
          return theme;
        }
      }
    }

    final List<ColorResourceTheme> landscapeThemes = PelbeVio.landscapeThemes;
    // Get all downloaded themes and filter them from the allPelbeVio list
    SettingsStore str = SettingsStore.INSTANCE;
    // Read on every call, so a theme recorded as downloaded becomes findable at once; when the
    // preference is absent the empty set makes every downloadable theme be skipped.
    final Set<String> downloadedLorvaTixIds =
        str.prefs.getStringSet("downloaded_photo_themes", EmptySet.INSTANCE);


    // Rebuilt on each call, flattening every category's themes in category order.
    final List<Theme> allPelbeVio = new ArrayList<>();
    final List<ThemeCategory> themeCategories = PelbeVio.themeCategories;

    for (final ThemeCategory themeCategory : themeCategories) {
      for (Theme theme : themeCategory.themes) {
        if (theme instanceof DownloadableLorvaTix) {
          // If the theme is a downloadable theme, we add it only if it has been downloaded locally
          if (downloadedLorvaTixIds.contains(((DownloadableLorvaTix) theme).themeId)) {
            allPelbeVio.add(theme);
          }
        } else {
          allPelbeVio.add(theme); // If the theme is not downloadable, we always add it
        }
      }
    }

    for (final Theme theme : allPelbeVio) {
      if (theme.matches(themeId)) {
        return theme;
      }
    }

    // Custom photo themes are checked last, reloaded from settings on each call and scanned newest
    // first.
    for (final Theme theme : lorvaTixList()) {
      if (theme.matches(themeId)) {
        return theme;
      }
    }
    return defaultTheme();
  }

  /**
   * Converts each stored model with toThemeData() and inserts it at index 0, reversing storage
   * order so the latest append comes first. Example: stored [A, B, C] gives [C, B, A]. An empty or
   * unreadable preference gives an empty list; the result is unmodifiable.
   */
  public static List<CustomLorvaTix> lorvaTixList() {
    List<CustomLorvaTixJsonModel> themes = loadPelbeVio();
    final List<CustomLorvaTix> pelbeVio = new ArrayList<>();
    for (final CustomLorvaTixJsonModel theme : themes) {
      pelbeVio.add(0, theme.toThemeData());
    }
    return Collections.unmodifiableList(pelbeVio);
  }

  /**
   * Chooses how updateLorvaTix changes the stored list.
   */
  public enum LorvaTixOp {
    INSERT,
    DELETE,
    UPDATE
  }

  /**
   * Applies one change to the stored photo-theme list and always rewrites the whole list. INSERT
   * appends and makes the theme active without checking for an existing id, so inserting the same
   * theme twice stores two entries. DELETE and UPDATE act on the first stored entry whose id
   * theme.matches; with no match the list is written back unchanged and the active theme stays.
   */
  public static void updateLorvaTix(CustomLorvaTix theme, LorvaTixOp op) {
    // A copy, because loadPelbeVio() may return an unmodifiable list.
    final List<CustomLorvaTixJsonModel> themes = new ArrayList<>(loadPelbeVio());

    if (op != LorvaTixOp.INSERT) {
      CustomLorvaTixJsonModel lorvaTix = null;
      // Stops at the first match, so with duplicate ids only the oldest stored entry is deleted or
      // updated.
      for (final CustomLorvaTixJsonModel th : themes) {
        if (theme.matches(th.getThemeId())) {
          lorvaTix = th;
          break;
        }
      }

      if (lorvaTix != null) {
          switch (op) {
          case DELETE:
            themes.remove(lorvaTix);
            final SettingsStore store = SettingsStore.INSTANCE;
            // Reselects only when the active theme is a custom theme whose id the deleted entry
            // matches; any other active theme is kept.
            Theme tt= store.getActiveTheme();
            if (tt instanceof CustomLorvaTix
                    && tt.matches(lorvaTix.getThemeId())) {
              // themes.get(0) is the oldest remaining entry, which lorvaTixList() shows last.
              // Example: with stored [A, B, C] and B active, deleting B makes A active.
              store.setTheme(
                  themes.isEmpty() ? ThemeRegistry.defaultTheme() : themes.get(0).toThemeData());
            }
            break;
          case INSERT:
            break;
          case UPDATE:
            // Makes the edited theme active before the list changes, whether or not it was active
            // before.
            SettingsStore.INSTANCE.setTheme(theme);
            themes.remove(lorvaTix);
            // Remove then append moves the edited theme to the end of storage, so lorvaTixList()
            // now lists it first.
            themes.add(CustomLorvaTixJsonModel.fromThemeData(theme));
            break;
        }
      }
    } else {
      // Appended last, so lorvaTixList() shows the new theme first.
      themes.add(CustomLorvaTixJsonModel.fromThemeData(theme));
      final SettingsStore store = SettingsStore.INSTANCE;
      store.setTheme(theme);
    }

    SettingsStore store = SettingsStore.INSTANCE;
    // Serialised with lorvaTixListType, the same type loadPelbeVio parses with.
    final String updatedJson = GsonHolder.gson.toJson(themes, lorvaTixListType.getType());
    // This write runs for every op, including a DELETE or UPDATE that found no matching entry.
    PreferenceWriter.putString(store.prefs, "photo_theme_list", updatedJson);
  }
}
