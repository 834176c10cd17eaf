package com.ixtebex.voice;



import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

public final class VoiceErrorPopupTextJsonAdapter extends JsonAdapter {

  public final JsonReader.b options =
      JsonReader.b.a("english", "native", "romanized");

  public final JsonAdapter<String> stringAdapter;

  public VoiceErrorPopupTextJsonAdapter(Moshi moshi) {
    this.stringAdapter = moshi.b(
        String.class,
        c0_2.x,
        "english"
    );
  }

  @Override
  public Object b(JsonReader reader) {
    String english = null;
    String nativeText = null;
    String romanized = null;

    reader.n();

    while (reader.x()) {
      switch (reader.u0(this.options)) {
        case 0:
          // A null is rejected rather than stored, so a field that is present is never null.
          String englishValue = this.stringAdapter.b(reader);
          if (englishValue == null) {
            throw Util.l("english", "english", reader);
          }
          english = englishValue;
          break;

        case 1:
          String nativeValue = this.stringAdapter.b(reader);
          if (nativeValue == null) {
            throw Util.l("native", "native", reader);
          }
          nativeText = nativeValue;
          break;

        case 2:
          String romanizedValue = this.stringAdapter.b(reader);
          if (romanizedValue == null) {
            throw Util.l("romanized", "romanized", reader);
          }
          romanized = romanizedValue;
          break;

        // This is the last case, so the missing break is harmless, and no field is set.
        case -1:
          reader.x0();
          reader.y0();
      }
    }

    reader.v();

    // Fields absent from the input stay null and fail here. They are checked in english, native,
    // romanized order, and all three are required.
    if (english == null) {
      throw Util.f("english", "english", reader);
    }
    if (nativeText == null) {
      throw Util.f("native", "native", reader);
    }
    if (romanized == null) {
      throw Util.f("romanized", "romanized", reader);
    }

    return new VoiceErrorPopupText(english, nativeText, romanized);
  }

  @Override
  public void g(JsonWriter writer, Object value) {
    VoiceErrorPopupText text = (VoiceErrorPopupText) value;

    if (text == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    writer.n();

    writer.x("english");
    this.stringAdapter.g(writer, text.english);

    // The field is written as "native", the name read back by case 1, not as the Java field name.
    writer.x("native");
    this.stringAdapter.g(writer, text.nativeText);

    writer.x("romanized");
    this.stringAdapter.g(writer, text.romanized);

    writer.v();
  }

  @Override
  public String toString() {
    return "GeneratedJsonAdapter(VoiceErrorPopupText)";
  }
}
