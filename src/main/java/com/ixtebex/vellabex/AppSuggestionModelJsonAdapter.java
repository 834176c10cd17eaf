/*
 * Converts AppSuggestionModel to and from a JSON object with 33 snake_case keys, handled by one
 * string, one Boolean and one string-list adapter. toJson writes every property in a fixed order.
 * fromJson reads keys in any order and records in two int bitmasks which properties it actually
 * saw. When all 33 are present it calls the public constructor; otherwise it calls the Kotlin
 * synthetic default constructor through reflection, and the masks tell that constructor which
 * parameters take their declared defaults.
 */
package com.ixtebex.vellabex;

import errors.ErrorReporter;


import kotlin.collections.EmptySet;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

public final class AppSuggestionModelJsonAdapter extends JsonAdapter<AppSuggestionModel> {
  /**
   * The key order is load-bearing: selectName returns a key's index here, that index is the case
   * label in fromJson, and for indexes 0 to 31 it is also the bit position in mask0 (index 32 uses
   * bit 0 of mask1).
   */
  @NotNull
  public final JsonReader.Options options;

  @NotNull
  public final JsonAdapter<String> stringAdapter;

  /**
   * Built for boxed Boolean, so a JSON null is accepted and passed through as null instead of
   * failing.
   */
  @NotNull
  public final JsonAdapter<Boolean> booleanAdapter;

  @NotNull
  public final JsonAdapter<List<String>> stringListAdapter;

  /**
   * Volatile so a constructor resolved by one thread is seen fully by others; if two threads race
   * they both look up and store an equivalent constructor.
   */
  public volatile Constructor<AppSuggestionModel> constructorCache;

  public AppSuggestionModelJsonAdapter(@NotNull Moshi moshi) {
    JsonReader.Options of = JsonReader.Options.of("brand", "subtitle", "subtitle_color", "description", "open_in_chrome", "iurl", "lottie_url", "round_icon", "rurl", "impurl", "dk_clickurl", "dk_launch_app_url", "dk_launch_app", "dk_rurl_app", "dk_bg_color", "package_name", "component_name", "icon", "action_type", "item_type", "card_cta", "show_if_installed", "hide_if_installed", "subtitle_icon", "subtitle_container_color", "is_bottom_aligned_subtitle", "name_container_color", "name_color", "enable_subtitle_container_border", "enable_brand_auto_resize", "show_padding", "tile_type", "next_token");
    this.options = of;
    EmptySet emptySet = EmptySet.INSTANCE;
    // The last argument is the property name Moshi uses in error messages; the adapter itself is
    // reused for every String property.
    JsonAdapter<String> adapter = moshi.adapter(String.class, emptySet, "_name");
    this.stringAdapter = adapter;
    JsonAdapter<Boolean> adapter2 = moshi.adapter(Boolean.class, emptySet, "_openInChrome");
    this.booleanAdapter = adapter2;
    JsonAdapter<List<String>> adapter3 = moshi.adapter(Types.newParameterizedType(List.class, String.class), emptySet, "_impressionUrls");
    this.stringListAdapter = adapter3;
  }

  @Override
  public void toJson(@NotNull JsonWriter writer, AppSuggestionModel appSuggestionModel) throws IOException {
    // A null model is reported and nothing is written, so the writer is left without a value for
    // this position.
    if (appSuggestionModel == null) {
      ErrorReporter.report("value_ was null! Wrap in .nullSafe() to write nullable values.");
      return;
    }
    // Each property is written through its adapter even when its value is null, using the same key
    // names that options accepts on reading.
    writer.beginObject();
    writer.name("brand");
    this.stringAdapter.toJson(writer, appSuggestionModel.get_name());
    writer.name("subtitle");
    this.stringAdapter.toJson(writer, appSuggestionModel.get_subTitle());
    writer.name("subtitle_color");
    this.stringAdapter.toJson(writer, appSuggestionModel.get_subTitleColor());
    writer.name("description");
    this.stringAdapter.toJson(writer, appSuggestionModel.get_description());
    writer.name("open_in_chrome");
    this.booleanAdapter.toJson(writer, appSuggestionModel.get_openInChrome());
    writer.name("iurl");
    this.stringAdapter.toJson(writer, appSuggestionModel.get_imageUrl());
    writer.name("lottie_url");
    this.stringAdapter.toJson(writer, appSuggestionModel.get_lottieUrl());
    writer.name("round_icon");
    this.booleanAdapter.toJson(writer, appSuggestionModel.get_roundIcon());
    writer.name("rurl");
    this.stringAdapter.toJson(writer, appSuggestionModel.get_clickUrl());
    writer.name("impurl");
    this.stringListAdapter.toJson(writer, appSuggestionModel.get_impressionUrls());
    writer.name("dk_clickurl");
    this.stringListAdapter.toJson(writer, appSuggestionModel.get_clickTrackingUrls());
    writer.name("dk_launch_app_url");
    this.stringAdapter.toJson(writer, appSuggestionModel.get_preferredUrl());
    writer.name("dk_launch_app");
    this.stringListAdapter.toJson(writer, appSuggestionModel.get_preferredUrlApps());
    writer.name("dk_rurl_app");
    this.stringListAdapter.toJson(writer, appSuggestionModel.get_clickUrlApps());
    writer.name("dk_bg_color");
    this.stringAdapter.toJson(writer, appSuggestionModel.get_backgroundColor());
    writer.name("package_name");
    this.stringAdapter.toJson(writer, appSuggestionModel.get_packageName());
    writer.name("component_name");
    this.stringAdapter.toJson(writer, appSuggestionModel.get_componentName());
    writer.name("icon");
    this.stringAdapter.toJson(writer, appSuggestionModel.get_icon());
    writer.name("action_type");
    this.stringAdapter.toJson(writer, appSuggestionModel.get_actionType());
    writer.name("item_type");
    this.stringAdapter.toJson(writer, appSuggestionModel.get_itemType());
    writer.name("card_cta");
    this.stringAdapter.toJson(writer, appSuggestionModel.get_installButtonText());
    writer.name("show_if_installed");
    this.stringListAdapter.toJson(writer, appSuggestionModel.get_showIfInstalled());
    writer.name("hide_if_installed");
    this.stringListAdapter.toJson(writer, appSuggestionModel.get_hideIfInstalled());
    writer.name("subtitle_icon");
    this.stringAdapter.toJson(writer, appSuggestionModel.getSubtitleIcon());
    writer.name("subtitle_container_color");
    this.stringAdapter.toJson(writer, appSuggestionModel.get_subtitleContainerColor());
    writer.name("is_bottom_aligned_subtitle");
    this.booleanAdapter.toJson(writer, appSuggestionModel.isBottomAlignedSubtitle());
    writer.name("name_container_color");
    this.stringAdapter.toJson(writer, appSuggestionModel.get_nameContainerColor());
    writer.name("name_color");
    this.stringAdapter.toJson(writer, appSuggestionModel.get_nameColor());
    writer.name("enable_subtitle_container_border");
    this.booleanAdapter.toJson(writer, appSuggestionModel.getEnableSubtitleContainerBorder());
    writer.name("enable_brand_auto_resize");
    this.booleanAdapter.toJson(writer, appSuggestionModel.getEnableBrandAutoResize());
    writer.name("show_padding");
    this.stringAdapter.toJson(writer, appSuggestionModel.getShowPadding());
    writer.name("tile_type");
    this.stringAdapter.toJson(writer, appSuggestionModel.get_tileType());
    writer.name("next_token");
    this.stringAdapter.toJson(writer, appSuggestionModel.getNextToken());
    writer.endObject();
  }

  @NotNull
  public String toString() {
    return "GeneratedJsonAdapter(AppSuggestionModel)";
  }

  @NotNull
  @Override
  public AppSuggestionModel fromJson(@NotNull JsonReader reader) throws IOException {
    // Both masks start as -1 (all bits set, meaning "use default"); reading a key clears its bit,
    // so set bits left at the end mark absent keys.
    reader.beginObject();
    int mask0 = -1;
    int mask1 = -1;
    String brand;
    String subtitle;
    String subtitleColor;
    String description;
    Boolean openInChrome;
    String lottieUrl;
    String imageUrl;
    Boolean roundIcon;
    String clickUrl;
    List<String> impressionUrl;
    List<String> clickTrackingUrls;
    String preferredUrl;
    List<String> preferredUrlApps;
    List<String> clickUrlApps;
    String bgColor;
    String packageName;
    String componentName;
    String icon;
    String actionType;
    String itemType;
    String installButtonText;
    List<String> showIfInstalled;
    List<String> hideIfInstalled;
    String subtitleIcon;
    String subtitleContainerColor;
    Boolean isBottomAlignedSubtitle;
    String nameContainerColor;
    String textColor;
    Boolean enableSubtitleContainerBorder;
    Boolean enableBrandAutoResize;
    String showPadding;
    String tileType;
    String nextToken;

    brand = null;
    subtitle = null;
    subtitleColor = null;
    description = null;
    openInChrome = null;
    imageUrl = null;
    lottieUrl = null;
    roundIcon = null;
    clickUrl = null;
    impressionUrl = null;
    clickTrackingUrls = null;
    preferredUrl = null;
    preferredUrlApps = null;
    clickUrlApps = null;
    bgColor = null;
    packageName = null;
    componentName = null;
    icon = null;
    actionType = null;
    itemType = null;
    installButtonText = null;
    showIfInstalled = null;
    hideIfInstalled = null;
    subtitleIcon = null;
    subtitleContainerColor = null;
    isBottomAlignedSubtitle = null;
    nameContainerColor = null;
    textColor = null;
    enableSubtitleContainerBorder = null;
    enableBrandAutoResize = null;
    showPadding = null;
    tileType = null;
    nextToken = null;
    // If a key appears twice, the later value overwrites the earlier one; its bit is already
    // clear.
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        // Keys outside options are skipped together with their whole value, so extra server fields
        // are ignored.
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          // Null is not rejected here: an explicit JSON null still clears the bit, so the model
          // receives null rather than its default.
          brand = this.stringAdapter.fromJson(reader);
          mask0 &= ~1;
          break;
        case 1:
          subtitle = this.stringAdapter.fromJson(reader);
          mask0 &= ~2;
          break;
        case 2:
          subtitleColor = this.stringAdapter.fromJson(reader);
          mask0 &= ~4;
          break;
        case 3:
          description = this.stringAdapter.fromJson(reader);
          mask0 &= ~8;
          break;
        case 4:
          openInChrome = this.booleanAdapter.fromJson(reader);
          mask0 &= ~16;
          break;
        case 5:
          imageUrl = this.stringAdapter.fromJson(reader);
          mask0 &= ~32;
          break;
        case 6:
          lottieUrl = this.stringAdapter.fromJson(reader);
          mask0 &= ~64;
          break;
        case 7:
          roundIcon = this.booleanAdapter.fromJson(reader);
          mask0 &= ~128;
          break;
        case 8:
          clickUrl = this.stringAdapter.fromJson(reader);
          mask0 &= ~256;
          break;
        case 9:
          impressionUrl = this.stringListAdapter.fromJson(reader);
          mask0 &= ~512;
          break;
        case 10:
          clickTrackingUrls = this.stringListAdapter.fromJson(reader);
          mask0 &= ~1024;
          break;
        case 11:
          preferredUrl = this.stringAdapter.fromJson(reader);
          mask0 &= ~2048;
          break;
        case 12:
          preferredUrlApps = this.stringListAdapter.fromJson(reader);
          mask0 &= ~4096;
          break;
        case 13:
          clickUrlApps = this.stringListAdapter.fromJson(reader);
          mask0 &= ~8192;
          break;
        case 14:
          bgColor = this.stringAdapter.fromJson(reader);
          mask0 &= ~16384;
          break;
        case 15:
          packageName = this.stringAdapter.fromJson(reader);
          mask0 &= ~32768;
          break;
        case 16:
          componentName = this.stringAdapter.fromJson(reader);
          mask0 &= ~65536;
          break;
        case 17:
          icon = this.stringAdapter.fromJson(reader);
          mask0 &= ~131072;
          break;
        case 18:
          actionType = this.stringAdapter.fromJson(reader);
          mask0 &= ~262144;
          break;
        case 19:
          itemType = this.stringAdapter.fromJson(reader);
          mask0 &= ~524288;
          break;
        case 20:
          installButtonText = this.stringAdapter.fromJson(reader);
          // These casts leave the value unchanged; each mask is the single bit 1 << index.
          mask0 &= ~((int) 1048576);
          break;
        case 21:
          showIfInstalled = this.stringListAdapter.fromJson(reader);
          mask0 &= ~((int) 2097152);
          break;
        case 22:
          hideIfInstalled = this.stringListAdapter.fromJson(reader);
          mask0 &= ~((int) 4194304);
          break;
        case 23:
          subtitleIcon = this.stringAdapter.fromJson(reader);
          mask0 &= ~((int) 8388608);
          break;
        case 24:
          subtitleContainerColor = this.stringAdapter.fromJson(reader);
          mask0 &= ~((int) 16777216);
          break;
        case 25:
          isBottomAlignedSubtitle = this.booleanAdapter.fromJson(reader);
          mask0 &= ~((int) 33554432);
          break;
        case 26:
          nameContainerColor = this.stringAdapter.fromJson(reader);
          mask0 &= ~((int) 67108864);
          break;
        case 27:
          textColor = this.stringAdapter.fromJson(reader);
          mask0 &= ~((int) 134217728);
          break;
        case 28:
          enableSubtitleContainerBorder = this.booleanAdapter.fromJson(reader);
          mask0 &= ~((int) 268435456);
          break;
        case 29:
          enableBrandAutoResize = this.booleanAdapter.fromJson(reader);
          mask0 &= ~((int) 536870912);
          break;
        case 30:
          showPadding = this.stringAdapter.fromJson(reader);
          mask0 &= ~((int) 1073741824);
          break;
        case 31:
          tileType = this.stringAdapter.fromJson(reader);
          // 2147483648L cast to int is Integer.MIN_VALUE, the sign bit, so clearing it leaves
          // 0x7FFFFFFF in the other bits.
          mask0 &= ~((int) 2147483648L);
          break;
        case 32:
          nextToken = this.stringAdapter.fromJson(reader);
          // next_token is the 33rd property and does not fit in one int, so it uses bit 0 of a
          // second mask.
          mask1 &= ~0x00000001;
          break;
      }
    }
    reader.endObject();
    // Example: if every key arrives, mask0 becomes 0 and mask1 becomes ~1 (-2), so the direct
    // constructor is used. If only "subtitle" is missing, mask0 ends at 2 and the reflective path
    // runs, defaulting only that parameter.
    if(mask0 == 0 && mask1 == ~0x00000001) {
      return new AppSuggestionModel(
              brand,
              subtitle,
              subtitleColor,
              description,
              openInChrome,
              imageUrl,
              lottieUrl,
              roundIcon,
              clickUrl,
              impressionUrl,
              clickTrackingUrls,
              preferredUrl,
              preferredUrlApps,
              clickUrlApps,
              bgColor,
              packageName,
              componentName,
              icon,
              actionType,
              itemType,
              installButtonText,
              showIfInstalled,
              hideIfInstalled,
              subtitleIcon,
              subtitleContainerColor,
              isBottomAlignedSubtitle,
              nameContainerColor,
              textColor,
              enableSubtitleContainerBorder,
              enableBrandAutoResize,
              showPadding,
              tileType,
              nextToken
      );
    }

    // Some properties were absent: the synthetic constructor fills in their defaults from the masks
    try {
      // The reflective lookup is done once per adapter instance and then reused.
      Constructor<AppSuggestionModel> constructor = this.constructorCache;
      if (constructor == null) {
        Class<AppSuggestionModel> clazz = AppSuggestionModel.class;
        // The parameter list must match the synthetic constructor exactly: the 33 property types
        // in declaration order, then two int masks (Integer.TYPE, not Integer.class), then the
        // marker type; any mismatch throws NoSuchMethodException.
        constructor = clazz.getDeclaredConstructor(String.class, String.class, String.class, String.class, Boolean.class, String.class, String.class, Boolean.class, String.class, List.class, List.class, String.class, List.class, List.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, List.class, List.class, String.class, String.class, Boolean.class, String.class, String.class, Boolean.class, Boolean.class, String.class, String.class, String.class, Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.constructorCache = constructor;
      }
      // Values for absent keys are still null here; the constructor replaces them with defaults
      // wherever the mask bit is set, and the trailing null fills the marker parameter.
      AppSuggestionModel result = constructor.newInstance(
              brand,
              subtitle,
              subtitleColor,
              description,
              openInChrome,
              imageUrl,
              lottieUrl,
              roundIcon,
              clickUrl,
              impressionUrl,
              clickTrackingUrls,
              preferredUrl,
              preferredUrlApps,
              clickUrlApps,
              bgColor,
              packageName,
              componentName,
              icon,
              actionType,
              itemType,
              installButtonText,
              showIfInstalled,
              hideIfInstalled,
              subtitleIcon,
              subtitleContainerColor,
              isBottomAlignedSubtitle,
              nameContainerColor,
              textColor,
              enableSubtitleContainerBorder,
              enableBrandAutoResize,
              showPadding,
              tileType,
              nextToken,
              mask0,
              mask1,
              null
      );
      return result;
    } catch (ReflectiveOperationException e) {
      // Reflection failures, including InvocationTargetException wrapping an exception from the
      // model's own constructor, propagate unchanged instead of being unwrapped.
      throw sneakyThrow(e);
    }
  }

  // Rethrows a checked exception unchanged without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call site, and the cast is erased at runtime, so
    // the checked exception escapes without a throws clause; the method never returns normally.
    throw (T) thrown;
  }
}
