/*
 * Moshi adapter that reads and writes TilePillModel as a JSON object with seven known keys.
 * fromJson collects each matched key into a local and clears one bit of an int mask per key seen.
 * Afterwards it calls the public constructor when every key appeared, or else the synthetic
 * defaults constructor with the mask so missing parameters take their declared defaults. That
 * reflective constructor is looked up on first need and cached in a volatile field, and toJson
 * writes the same seven keys in the same order.
 */
package com.ixtebex.vellabex;


import kotlin.collections.EmptySet;

import errors.ErrorReporter;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

public final class TilePillModelJsonAdapter
    extends JsonAdapter<TilePillModel> {
  /**
   * Position in this list is the index selectName returns, so the case numbers in fromJson must
   * follow this exact order; dk_clickurl, impurl and bg_color feed the click-tracking, impression
   * and background-color parameters.
   */
  public final JsonReader.Options options;

  public TilePillModelJsonAdapter(Moshi moshi) {
    this.options = JsonReader.Options.of(
        "label",
        "next_token",
        "dk_clickurl",
        "impurl",
        "color",
        "bg_color",
        "selected_color"
    );
    this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "label");
    // Both URL-list keys share this one adapter.
    this.stringListAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), EmptySet.INSTANCE, "_clickTrackingUrls");
  }

  @Override
  public final String toString() {
    return "GeneratedJsonAdapter(TilePillModel)";
  }

  public final JsonAdapter<String> stringAdapter;

  public final JsonAdapter<List<String>> stringListAdapter;

  @Override
  public final TilePillModel fromJson(JsonReader reader) {
    try {
      // Starts with every bit set; bit i is cleared when the key at options index i is read, so a
      // bit still set marks a parameter to default.
      int __error = -1;
      reader.beginObject();
      String label = null;
      String next_token = null;
      List<String> _clickTrackingUrls = null;
      List<String> _impressionUrls = null;
      String color = null;
      String backgroundColor = null;
      String selectedColor = null;
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {
          case -1: {
            // Unknown name, skip it.
            reader.skipName();
            reader.skipValue();
            break;
          }
          case 0: {
            // label
            label = this.stringAdapter.fromJson(reader);
            __error &= 0xFFFFFFFE;
            break;
          }
          case 1: {
            // next_token
            next_token = this.stringAdapter.fromJson(reader);
            __error &= 0xFFFFFFFD;
            break;
          }
          case 2: {
            // _clickTrackingUrls
            _clickTrackingUrls = this.stringListAdapter.fromJson(reader);
            __error &= 0xFFFFFFFB;
            break;
          }
          case 3: {
            // _impressionUrls
            _impressionUrls = this.stringListAdapter.fromJson(reader);
            __error &= 0xFFFFFFF7;
            break;
          }
          case 4: {
            // color
            color = this.stringAdapter.fromJson(reader);
            __error &= 0xFFFFFFEF;
            break;
          }
          case 5: {
            // backgroundColor
            backgroundColor = this.stringAdapter.fromJson(reader);
            __error &= 0xFFFFFFDF;
            break;
          }
          case 6: {
            // selectedColor
            selectedColor = this.stringAdapter.fromJson(reader);
            __error &= 0xFFFFFFBF;
            break;
          }
          // selectName yields only -1 through 6 for these options, so this branch is never taken.
          default:
            break;
        }
      }
      reader.endObject();
      // Seven keys clear bits 0 to 6, so -1 with its low seven bits cleared is 0xFFFFFF80; e.g.
      // without color, bit 4 stays set, the mask is 0xFFFFFF90 and the reflective path runs.
      if (__error == 0xFFFFFF80) {
        // All parameters with defaults are set, invoke the constructor directly.
        return new TilePillModel(label, next_token, _clickTrackingUrls, _impressionUrls, color, backgroundColor, selectedColor);
      }
      // Reflectively invoke the synthetic defaults constructor.
      Constructor<TilePillModel> localConstructor = this.constructorCache;
      // Two threads on first use may both resolve the constructor; each stores the same
      // signature's constructor, and later calls reuse it.
      if (localConstructor == null) {
        localConstructor = this.constructorCache = TilePillModel.class.getDeclaredConstructor(String.class, String.class, List.class, List.class, String.class, String.class, String.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
      }
      Object[] constructorParams = new Object[9];
      constructorParams[0] = label;
      constructorParams[1] = next_token;
      constructorParams[2] = _clickTrackingUrls;
      constructorParams[3] = _impressionUrls;
      constructorParams[4] = color;
      constructorParams[5] = backgroundColor;
      constructorParams[6] = selectedColor;
      // The mask tells the synthetic constructor which parameters were absent; the last slot fills
      // the marker parameter with null.
      constructorParams[7] = __error;
      constructorParams[8] = null;
      Object newInstance = localConstructor.newInstance(constructorParams);
      return (TilePillModel) newInstance;
    } catch (Throwable thrown) {
      // Rethrows whatever was caught, including checked exceptions from reading or reflection,
      // without wrapping it.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final void toJson(JsonWriter writer, TilePillModel value) throws IOException {
    if (value == null) {
      // Only non-null values are written; the message points callers to nullSafe() for nullable
      // writes.
      ErrorReporter.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
      return;
    }
    writer.beginObject();
    writer.name("label");
    this.stringAdapter.toJson(writer, value.label);
    writer.name("next_token");
    // Keys follow the options order; label is read from the field, the other six through getters.
    this.stringAdapter.toJson(writer, value.getNextToken());
    writer.name("dk_clickurl");
    this.stringListAdapter.toJson(writer, value.get_clickTrackingUrls());
    writer.name("impurl");
    this.stringListAdapter.toJson(writer, value.get_impressionUrls());
    writer.name("color");
    this.stringAdapter.toJson(writer, value.get_color());
    writer.name("bg_color");
    this.stringAdapter.toJson(writer, value.get_backgroundColor());
    writer.name("selected_color");
    this.stringAdapter.toJson(writer, value.get_selectedColor());
    writer.endObject();
  }

  /**
   * Volatile so a constructor stored by one thread is seen by the others.
   */
  public volatile Constructor<TilePillModel> constructorCache;

  /**
   * The unchecked cast lets T be inferred as RuntimeException at the call site, so checked
   * exceptions pass the compiler, and writing throw sneakyThrow(...) keeps the caller's flow
   * analysis satisfied.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
