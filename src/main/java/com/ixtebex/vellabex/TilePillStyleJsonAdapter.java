/*
 * Moshi adapter mapping TilePillStyle to and from a JSON object of six color strings. Reading
 * fills one local per recognised key and clears the matching bit of a mask. When all six keys were
 * present the constructor is called directly; otherwise the synthetic defaults constructor
 * receives the mask so absent colors get their defaults. That constructor is resolved once and
 * cached, and writing emits the six keys from the public fields in options order.
 */
package com.ixtebex.vellabex;


import kotlin.collections.EmptySet;

import errors.ErrorReporter;

import java.io.IOException;
import java.lang.reflect.Constructor;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

public final class TilePillStyleJsonAdapter
    extends JsonAdapter<TilePillStyle> {
  /**
   * selectName returns the index in this list, which the switch cases rely on; bg_color feeds
   * backgroundColor.
   */
  public final JsonReader.Options options;

  public TilePillStyleJsonAdapter(Moshi moshi) {
    this.options = JsonReader.Options.of(
        "color",
        "bg_color",
        "selected_color",
        "outline_color",
        "selected_outline_color",
        "close_color"
    );
    // One String adapter serves all six keys.
    this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "color");
  }

  @Override
  public final String toString() {
    return "GeneratedJsonAdapter(TilePillStyle)";
  }

  public final JsonAdapter<String> stringAdapter;

  @Override
  public final TilePillStyle fromJson(JsonReader reader) {
    try {
      // All bits start set; reading the key at options index 0 to 5 clears the bit of that index.
      int __error = -1;
      reader.beginObject();
      String color = null;
      String backgroundColor = null;
      String selectedColor = null;
      String outlineColor = null;
      String selectedOutlineColor = null;
      String closeColor = null;
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {
          case -1: {
            // Unknown name, skip it.
            reader.skipName();
            reader.skipValue();
            break;
          }
          case 0: {
            // color
            color = this.stringAdapter.fromJson(reader);
            __error &= 0xFFFFFFFE;
            break;
          }
          case 1: {
            // backgroundColor
            backgroundColor = this.stringAdapter.fromJson(reader);
            __error &= 0xFFFFFFFD;
            break;
          }
          case 2: {
            // selectedColor
            selectedColor = this.stringAdapter.fromJson(reader);
            __error &= 0xFFFFFFFB;
            break;
          }
          case 3: {
            // outlineColor
            outlineColor = this.stringAdapter.fromJson(reader);
            __error &= 0xFFFFFFF7;
            break;
          }
          case 4: {
            // selectedOutlineColor
            selectedOutlineColor = this.stringAdapter.fromJson(reader);
            __error &= 0xFFFFFFEF;
            break;
          }
          case 5: {
            // closeColor
            closeColor = this.stringAdapter.fromJson(reader);
            __error &= 0xFFFFFFDF;
            break;
          }
          // selectName returns only -1 through 5 for these options, so this branch is never taken.
          default:
            break;
        }
      }
      reader.endObject();
      // Six cleared bits leave 0xFFFFFFC0; e.g. a style missing close_color keeps bit 5, gives
      // 0xFFFFFFE0 and goes through the reflective constructor.
      if (__error == 0xFFFFFFC0) {
        // All parameters with defaults are set, invoke the constructor directly.
        return new TilePillStyle(color, backgroundColor, selectedColor, outlineColor, selectedOutlineColor, closeColor);
      }
      // Reflectively invoke the synthetic defaults constructor.
      Constructor<TilePillStyle> localConstructor = this.constructorCache;
      if (localConstructor == null) {
        // The parameter list is the six strings, the int mask and the marker type, looked up on
        // first reflective use and reused afterwards.
        localConstructor = this.constructorCache = TilePillStyle.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, String.class, String.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
      }
      Object[] constructorParams = new Object[8];
      constructorParams[0] = color;
      constructorParams[1] = backgroundColor;
      constructorParams[2] = selectedColor;
      constructorParams[3] = outlineColor;
      constructorParams[4] = selectedOutlineColor;
      constructorParams[5] = closeColor;
      // Slot 6 carries the mask so unread colors are defaulted; slot 7 is the null marker
      // argument.
      constructorParams[6] = __error;
      constructorParams[7] = null;
      Object newInstance = localConstructor.newInstance(constructorParams);
      return (TilePillStyle) newInstance;
    } catch (Throwable thrown) {
      // Checked exceptions from reading or from newInstance escape unwrapped.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final void toJson(JsonWriter writer, TilePillStyle value) throws IOException {
    if (value == null) {
      // Only non-null values are written; the message points callers to nullSafe().
      ErrorReporter.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
      return;
    }
    writer.beginObject();
    writer.name("color");
    this.stringAdapter.toJson(writer, value.color);
    writer.name("bg_color");
    this.stringAdapter.toJson(writer, value.backgroundColor);
    writer.name("selected_color");
    this.stringAdapter.toJson(writer, value.selectedColor);
    writer.name("outline_color");
    this.stringAdapter.toJson(writer, value.outlineColor);
    writer.name("selected_outline_color");
    this.stringAdapter.toJson(writer, value.selectedOutlineColor);
    writer.name("close_color");
    this.stringAdapter.toJson(writer, value.closeColor);
    writer.endObject();
  }

  public volatile Constructor<TilePillStyle> constructorCache;

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast lets a checked exception leave a method that does not declare it.
    throw (T) thrown;
  }
}
