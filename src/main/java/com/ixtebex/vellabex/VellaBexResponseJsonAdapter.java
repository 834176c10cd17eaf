/*
 * Moshi adapter converting VellaBexResponse to and from JSON with thirteen keys, delegating to
 * adapters for tile layout, suggestion list, theme, cached responses, URL lists, pills and pill
 * style. fromJson rejects a JSON null for error, data_type, data and rounded_large_icon, requires
 * error and data to be present, and records nine optional keys in a bitmask. When all nine
 * appeared it calls the constructor directly; otherwise it passes the mask to a cached synthetic
 * defaults constructor so missing ones take defaults. toJson writes all thirteen keys in options
 * order.
 */
package com.ixtebex.vellabex;

import app.evnefen.callbacks.SrgbEncoder;

import kotlin.collections.EmptySet;

import errors.ErrorReporter;

import app.ui.extensions.ThemeMode;


import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Map;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import tiles.TileLayout;

import com.squareup.moshi.internal.Util;

/**
 * JSON адаптер для объекта {@link VellaBexResponse}
 */
public final class VellaBexResponseJsonAdapter
    extends JsonAdapter<VellaBexResponse> {
  /**
   * Index order here drives the switch cases; rounded_large_icon maps to showLargeStaticIcons and
   * close_click_url to closeClickUrls.
   */
  public final JsonReader.Options options;

  public VellaBexResponseJsonAdapter(Moshi moshi) {
    this.options = JsonReader.Options.of(
        "error",
        "section_title",
        "data_type",
        "data",
        "force_theme",
        "cache_data",
        "close_click_url",
        "force_light_bg_color",
        "rounded_large_icon",
        "next_page_url",
        "pills",
        "pill_style",
        "drilldown_heading"
    );
    // Boxed Integer adapter, so the read value can be checked for null before unboxing.
    this.intAdapter = moshi.adapter(int.class, EmptySet.INSTANCE, "error");
    this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "sectionTitle");
    this.dataTypeAdapter = moshi.adapter(TileLayout.class, EmptySet.INSTANCE, "_dataType");
    this.dataAdapter = moshi.adapter(Types.newParameterizedType(List.class, AppSuggestionModel.class), EmptySet.INSTANCE, "data");
    this.forceThemeAdapter = moshi.adapter(ThemeMode.class, EmptySet.INSTANCE, "forceTheme");
    // Cached data maps strings to nested VellaBexResponse objects.
    this.cacheDataAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, VellaBexResponse.class), EmptySet.INSTANCE, "cacheData");
    this.closeClickUrlsAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), EmptySet.INSTANCE, "closeClickUrls");
    this.booleanAdapter = moshi.adapter(boolean.class, EmptySet.INSTANCE, "showLargeStaticIcons");
    this.pillsAdapter = moshi.adapter(Types.newParameterizedType(List.class, TilePillModel.class), EmptySet.INSTANCE, "_pills");
    this.pillStyleAdapter = moshi.adapter(TilePillStyle.class, EmptySet.INSTANCE, "pillStyle");
  }

  @Override
  public final String toString() {
    return SrgbEncoder.buildString(43, "GeneratedJsonAdapter(VellaBexResponse)");
  }

  public final JsonAdapter<Integer> intAdapter;

  public final JsonAdapter<String> stringAdapter;

  public final JsonAdapter<TileLayout> dataTypeAdapter;

  public final JsonAdapter<List<AppSuggestionModel>> dataAdapter;

  public final JsonAdapter<ThemeMode> forceThemeAdapter;

  public final JsonAdapter<Map<String, VellaBexResponse>> cacheDataAdapter;

  public final JsonAdapter<List<String>> closeClickUrlsAdapter;

  public final JsonAdapter<Boolean> booleanAdapter;

  public final JsonAdapter<List<TilePillModel>> pillsAdapter;

  public final JsonAdapter<TilePillStyle> pillStyleAdapter;

  @Override
  public final VellaBexResponse fromJson(JsonReader reader) {
    try {
      // Bit i matches options index i, but error, section_title, data and cache_data never clear
      // theirs.
      int __error = -1;
      // Starts false, not null, so the boolean constructor slot never receives null when
      // rounded_large_icon is absent.
      Boolean roundedLargeIcon = false;
      reader.beginObject();
      Integer error_ = null;
      String sectionTitle = null;
      TileLayout _dataType = null;
      List<AppSuggestionModel> data_ = null;
      ThemeMode forceTheme = null;
      Map<String, VellaBexResponse> cacheData = null;
      List<String> closeClickUrls = null;
      String forceLightBgColor = null;
      String nextPageUrl = null;
      List<TilePillModel> _pills = null;
      TilePillStyle pillStyle = null;
      String drilldownHeading = null;
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {
          case -1: {
            // Unknown name, skip it.
            reader.skipName();
            reader.skipValue();
            break;
          }
          case 0: {
            // error
            error_ = this.intAdapter.fromJson(reader);
            // A JSON null for error fails here with both the property and JSON names; error clears
            // no bit, and its presence is checked after the loop.
            if (error_ == null) {
              throw Util.unexpectedNull("error", "error", reader);
            }
            break;
          }
          case 1: {
            // section_title
            sectionTitle = this.stringAdapter.fromJson(reader);
            // section_title accepts null and clears no bit, as does cache_data below.
            break;
          }
          case 2: {
            // data_type
            _dataType = this.dataTypeAdapter.fromJson(reader);
            // data_type must not be null when present, yet may be absent, in which case its bit
            // stays set and the defaults constructor is used.
            if (_dataType == null) {
              throw Util.unexpectedNull("_dataType", "data_type", reader);
            }
            // For every optional key below, the bit is cleared even if the adapter yields null, so
            // an explicit JSON null is passed as null instead of the default.
            __error &= 0xFFFFFFFB;
            break;
          }
          case 3: {
            // data_
            data_ = this.dataAdapter.fromJson(reader);
            // data must not be null; like error it tracks no bit and is checked for presence after
            // the loop.
            if (data_ == null) {
              throw Util.unexpectedNull("data_", "data", reader);
            }
            break;
          }
          case 4: {
            // force_theme
            forceTheme = this.forceThemeAdapter.fromJson(reader);
            __error &= 0xFFFFFFEF;
            break;
          }
          case 5: {
            // cache_data
            cacheData = this.cacheDataAdapter.fromJson(reader);
            break;
          }
          case 6: {
            // close_click_url
            closeClickUrls = this.closeClickUrlsAdapter.fromJson(reader);
            __error &= 0xFFFFFFBF;
            break;
          }
          case 7: {
            // force_light_bg_color
            forceLightBgColor = this.stringAdapter.fromJson(reader);
            __error &= 0xFFFFFF7F;
            break;
          }
          case 8: {
            // showLargeStaticIcons
            roundedLargeIcon = this.booleanAdapter.fromJson(reader);
            if (roundedLargeIcon == null) {
              // A JSON null for rounded_large_icon fails here, so roundedLargeIcon stays non-null.
              throw Util.unexpectedNull("showLargeStaticIcons", "rounded_large_icon", reader);
            }
            __error &= 0xFFFFFEFF;
            break;
          }
          case 9: {
            // next_page_url
            nextPageUrl = this.stringAdapter.fromJson(reader);
            __error &= 0xFFFFFDFF;
            break;
          }
          case 10: {
            // _pills
            _pills = this.pillsAdapter.fromJson(reader);
            __error &= 0xFFFFFBFF;
            break;
          }
          case 11: {
            // pillStyle
            pillStyle = this.pillStyleAdapter.fromJson(reader);
            __error &= 0xFFFFF7FF;
            break;
          }
          case 12: {
            // drilldownHeading
            drilldownHeading = this.stringAdapter.fromJson(reader);
            __error &= 0xFFFFEFFF;
            break;
          }
          default:
            break;
        }
      }
      reader.endObject();
      // Worked value: the nine tracked keys clear bits 2, 4 and 6 to 12, leaving bits 0, 1, 3 and
      // 5 (0x2B) among the low thirteen plus all higher bits, which is 0xFFFFE02B.
      if (__error == 0xFFFFE02B) {
        // All parameters with defaults are set, invoke the constructor directly.
        if (error_ == null) {
          // Reached when error never appeared: the mask does not track error or data, so both need
          // their own presence checks even on this path.
          throw Util.missingProperty("error", "error", reader);
        }
        int error_unboxed = error_;
        if (data_ == null) {
          throw Util.missingProperty("data_", "data", reader);
        }
        // Cannot be null here: it started false and a JSON null was rejected in the loop.
        boolean roundedLargeIcon_unboxed = roundedLargeIcon;
        return new VellaBexResponse(error_unboxed, sectionTitle, _dataType, data_, forceTheme, cacheData, closeClickUrls, forceLightBgColor, roundedLargeIcon_unboxed, nextPageUrl, _pills, pillStyle, drilldownHeading);
      }
      // Reflectively invoke the synthetic defaults constructor.
      Constructor<VellaBexResponse> localConstructor = this.constructorCache;
      if (localConstructor == null) {
        // Fifteen parameters: the thirteen properties, the int mask and the marker; looked up once
        // and kept in constructorCache.
        localConstructor = this.constructorCache = VellaBexResponse.class.getDeclaredConstructor(int.class, String.class, TileLayout.class, List.class, ThemeMode.class, Map.class, List.class, String.class, boolean.class, String.class, List.class, TilePillStyle.class, String.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
      }
      // The reflective path repeats the presence checks for error and data, failing with
      // missingProperty.
      if (error_ == null) {
        throw Util.missingProperty("error", "error", reader);
      }
      if (data_ == null) {
        throw Util.missingProperty("data_", "data", reader);
      }
      Object[] constructorParams = new Object[15];
      // error_ is passed boxed; newInstance unboxes it for the int parameter, as it does
      // roundedLargeIcon for the boolean one.
      constructorParams[0] = error_;
      constructorParams[1] = sectionTitle;
      constructorParams[2] = _dataType;
      constructorParams[3] = data_;
      constructorParams[4] = forceTheme;
      constructorParams[5] = cacheData;
      constructorParams[6] = closeClickUrls;
      constructorParams[7] = forceLightBgColor;
      constructorParams[8] = roundedLargeIcon;
      constructorParams[9] = nextPageUrl;
      constructorParams[10] = _pills;
      constructorParams[11] = pillStyle;
      constructorParams[12] = drilldownHeading;
      // Set bits mark tracked keys that never appeared; bits 0, 1, 3 and 5 are always set here.
      constructorParams[13] = __error;
      constructorParams[14] = null;
      Object newInstance = localConstructor.newInstance(constructorParams);
      return (VellaBexResponse) newInstance;
    } catch (Throwable thrown) {
      // Checked exceptions from reading or from newInstance escape unwrapped.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final void toJson(JsonWriter writer, VellaBexResponse value) throws IOException {
    if (value == null) {
      // Only non-null values are written; the message points callers to nullSafe().
      ErrorReporter.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
      return;
    }
    writer.beginObject();
    writer.name("error");
    // error and rounded_large_icon are boxed to go through the same adapters used for reading.
    this.intAdapter.toJson(writer, Integer.valueOf(value.getError()));
    writer.name("section_title");
    this.stringAdapter.toJson(writer, value.getSectionTitle());
    writer.name("data_type");
    this.dataTypeAdapter.toJson(writer, value.get_dataType());
    writer.name("data");
    this.dataAdapter.toJson(writer, value.getData());
    writer.name("force_theme");
    this.forceThemeAdapter.toJson(writer, value.getForceTheme());
    writer.name("cache_data");
    this.cacheDataAdapter.toJson(writer, value.getCacheData());
    writer.name("close_click_url");
    this.closeClickUrlsAdapter.toJson(writer, value.getCloseClickUrls());
    writer.name("force_light_bg_color");
    this.stringAdapter.toJson(writer, value.getForceLightBgColor());
    writer.name("rounded_large_icon");
    // showLargeStaticIcons is written under rounded_large_icon, matching the mapping used when
    // reading.
    this.booleanAdapter.toJson(writer, Boolean.valueOf(value.getShowLargeStaticIcons()));
    writer.name("next_page_url");
    this.stringAdapter.toJson(writer, value.get_nextPageUrl());
    writer.name("pills");
    this.pillsAdapter.toJson(writer, value.get_pills());
    writer.name("pill_style");
    this.pillStyleAdapter.toJson(writer, value.getPillStyle());
    writer.name("drilldown_heading");
    this.stringAdapter.toJson(writer, value.getDrilldownHeading());
    writer.endObject();
  }

  /**
   * Volatile so a constructor stored by one thread is seen by the others.
   */
  public volatile Constructor<VellaBexResponse> constructorCache;

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast lets a checked exception leave a method that does not declare it.
    throw (T) thrown;
  }
}
