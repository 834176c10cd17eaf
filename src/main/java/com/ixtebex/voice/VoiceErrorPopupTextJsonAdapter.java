/*
 * Converts VoiceErrorPopupText to and from a JSON object with the string keys english, native and
 * romanized, using one String adapter from the supplied Moshi for all three values. fromJson
 * collects the fields in any order, skips unknown keys and fails unless each key is present with a
 * non-null value. toJson writes the keys in a fixed order.
 */
package com.ixtebex.voice;



import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

public final class VoiceErrorPopupTextJsonAdapter extends JsonAdapter {

  /**
   * selectName returns a key's position in this list, so the switch cases 0, 1 and 2 depend on the
   * order english, native, romanized.
   */
  public final JsonReader.Options options =
      JsonReader.Options.of("english", "native", "romanized");

  public final JsonAdapter<String> stringAdapter;

  public VoiceErrorPopupTextJsonAdapter(Moshi moshi) {
    this.stringAdapter = moshi.adapter(
        String.class,
        kotlin.collections.SetsKt.emptySet(),
        "english"
    );
  }

  @Override
  public Object fromJson(JsonReader reader) throws java.io.IOException {
    String english = null;
    String nativeText = null;
    String romanized = null;

    reader.beginObject();

    while (reader.hasNext()) {
      // For input such as {"native":"x","extra":1,"english":"y","romanized":"z"}, the key extra
      // returns -1 and is skipped, while the other three are stored in whatever order they arrive.
      // A repeated key keeps its last value.
      switch (reader.selectName(this.options)) {
        case 0:
          String englishValue = this.stringAdapter.fromJson(reader);
          if (englishValue == null) {
            throw Util.unexpectedNull("english", "english", reader);
          }
          english = englishValue;
          break;

        case 1:
          String nativeValue = this.stringAdapter.fromJson(reader);
          if (nativeValue == null) {
            throw Util.unexpectedNull("native", "native", reader);
          }
          nativeText = nativeValue;
          break;

        case 2:
          String romanizedValue = this.stringAdapter.fromJson(reader);
          if (romanizedValue == null) {
            throw Util.unexpectedNull("romanized", "romanized", reader);
          }
          romanized = romanizedValue;
          break;

        case -1:
          reader.skipName();
          reader.skipValue();
      }
    }

    reader.endObject();

    // Presence is checked after endObject. An absent key reports missingProperty here, which is
    // distinct from an explicit null, since that has already thrown unexpectedNull inside the
    // loop.
    if (english == null) {
      throw Util.missingProperty("english", "english", reader);
    }
    if (nativeText == null) {
      throw Util.missingProperty("native", "native", reader);
    }
    if (romanized == null) {
      throw Util.missingProperty("romanized", "romanized", reader);
    }

    return new VoiceErrorPopupText(english, nativeText, romanized);
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws java.io.IOException {
    VoiceErrorPopupText text = (VoiceErrorPopupText) value;

    if (text == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    writer.beginObject();

    writer.name("english");
    this.stringAdapter.toJson(writer, text.english);

    writer.name("native");
    this.stringAdapter.toJson(writer, text.nativeText);

    writer.name("romanized");
    this.stringAdapter.toJson(writer, text.romanized);

    writer.endObject();
  }

  @Override
  public String toString() {
    return "GeneratedJsonAdapter(VoiceErrorPopupText)";
  }
}
