/*
 * Reads and writes VoiceErrorPopupConfig as a JSON object with the keys title, subtitle and
 * button. Each value goes through a single VoiceErrorPopupText adapter taken from the Moshi
 * instance given to the constructor. Reading accepts the keys in any order, ignores unknown keys
 * and requires all three with non-null values. Writing always emits the three keys in the same
 * order.
 */
package com.ixtebex.voice;



import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

public final class VoiceErrorPopupConfigJsonAdapter extends JsonAdapter {

  /**
   * The order matters: selectName returns the index of a matched key in this list, and the switch
   * in fromJson maps 0, 1 and 2 to title, subtitle and button.
   */
  public final JsonReader.Options options =
      JsonReader.Options.of("title", "subtitle", "button");

  public final JsonAdapter<VoiceErrorPopupText> voiceErrorPopupTextAdapter;

  public VoiceErrorPopupConfigJsonAdapter(Moshi moshi) {
    this.voiceErrorPopupTextAdapter = moshi.adapter(
        VoiceErrorPopupText.class,
        kotlin.collections.SetsKt.emptySet(),
        "title"
    );
  }

  @Override
  public Object fromJson(JsonReader reader) throws java.io.IOException {
    VoiceErrorPopupText title = null;
    VoiceErrorPopupText subtitle = null;
    VoiceErrorPopupText button = null;

    reader.beginObject();

    while (reader.hasNext()) {
      // An unknown key yields -1, and its name and value are skipped. A key that appears twice
      // overwrites the earlier value, so the last one wins.
      switch (reader.selectName(this.options)) {
        case 0:
          VoiceErrorPopupText value = this.voiceErrorPopupTextAdapter.fromJson(reader);
          if (value == null) {
            throw Util.unexpectedNull("title", "title", reader);
          }
          title = value;
          break;

        case 1:
          VoiceErrorPopupText value2 = this.voiceErrorPopupTextAdapter.fromJson(reader);
          if (value2 == null) {
            throw Util.unexpectedNull("subtitle", "subtitle", reader);
          }
          subtitle = value2;
          break;

        case 2:
          VoiceErrorPopupText value3 = this.voiceErrorPopupTextAdapter.fromJson(reader);
          if (value3 == null) {
            throw Util.unexpectedNull("button", "button", reader);
          }
          button = value3;
          break;

        case -1:
          reader.skipName();
          reader.skipValue();
      }
    }

    reader.endObject();

    // Checked only after the whole object is read. A missing key therefore fails here with
    // missingProperty, while an explicit JSON null has already failed inside the loop with
    // unexpectedNull.
    if (title == null) {
      throw Util.missingProperty("title", "title", reader);
    }
    if (subtitle == null) {
      throw Util.missingProperty("subtitle", "subtitle", reader);
    }
    if (button == null) {
      throw Util.missingProperty("button", "button", reader);
    }

    return new VoiceErrorPopupConfig(title, subtitle, button);
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws java.io.IOException {
    VoiceErrorPopupConfig config = (VoiceErrorPopupConfig) value;

    // A null value is rejected here rather than written as JSON null. Wrapping this adapter with
    // nullSafe lets null through.
    if (config == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    writer.beginObject();

    writer.name("title");
    this.voiceErrorPopupTextAdapter.toJson(writer, config.title);

    writer.name("subtitle");
    this.voiceErrorPopupTextAdapter.toJson(writer, config.subtitle);

    writer.name("button");
    this.voiceErrorPopupTextAdapter.toJson(writer, config.button);

    writer.endObject();
  }

  @Override
  public String toString() {
    return "GeneratedJsonAdapter(VoiceErrorPopupConfig)";
  }
}
