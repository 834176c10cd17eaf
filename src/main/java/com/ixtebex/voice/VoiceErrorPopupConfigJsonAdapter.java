package com.ixtebex.voice;



import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

public final class VoiceErrorPopupConfigJsonAdapter extends JsonAdapter {

  public final JsonReader.b options =
      JsonReader.b.a("title", "subtitle", "button");

  public final JsonAdapter<VoiceErrorPopupText> voiceErrorPopupTextAdapter;

  public VoiceErrorPopupConfigJsonAdapter(Moshi moshi) {
    // One adapter serves all three fields because they share the VoiceErrorPopupText type.
    this.voiceErrorPopupTextAdapter = moshi.b(
        VoiceErrorPopupText.class,
        c0_2.x,
        "title"
    );
  }

  @Override
  public Object b(JsonReader reader) {
    VoiceErrorPopupText title = null;
    VoiceErrorPopupText subtitle = null;
    VoiceErrorPopupText button = null;

    reader.n();

    while (reader.x()) {
      // Case 0 handles title, 1 subtitle and 2 button, matching the order in options, so reorder
      // both together.
      switch (reader.u0(this.options)) {
        case 0:
          VoiceErrorPopupText value = this.voiceErrorPopupTextAdapter.b(reader);
          // A null is rejected here rather than stored, so a field that is present can never be
          // null.
          if (value == null) {
            throw Util.l("title", "title", reader);
          }
          title = value;
          break;

        case 1:
          VoiceErrorPopupText value2 = this.voiceErrorPopupTextAdapter.b(reader);
          if (value2 == null) {
            throw Util.l("subtitle", "subtitle", reader);
          }
          subtitle = value2;
          break;

        case 2:
          VoiceErrorPopupText value3 = this.voiceErrorPopupTextAdapter.b(reader);
          if (value3 == null) {
            throw Util.l("button", "button", reader);
          }
          button = value3;
          break;

        // This is the last case, so the missing break lets nothing else run, and this branch sets
        // no field.
        case -1:
          reader.x0();
          reader.y0();
      }
    }

    reader.v();

    // A field absent from the input is still null here. All three are required, and the first
    // missing one aborts the parse.
    if (title == null) {
      throw Util.f("title", "title", reader);
    }
    if (subtitle == null) {
      throw Util.f("subtitle", "subtitle", reader);
    }
    if (button == null) {
      throw Util.f("button", "button", reader);
    }

    return new VoiceErrorPopupConfig(title, subtitle, button);
  }

  @Override
  public void g(JsonWriter writer, Object value) {
    VoiceErrorPopupConfig config = (VoiceErrorPopupConfig) value;

    // A null cannot be written directly, and the message points to the nullSafe wrapper.
    if (config == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    writer.n();

    writer.x("title");
    this.voiceErrorPopupTextAdapter.g(writer, config.title);

    writer.x("subtitle");
    this.voiceErrorPopupTextAdapter.g(writer, config.subtitle);

    writer.x("button");
    this.voiceErrorPopupTextAdapter.g(writer, config.button);

    writer.v();
  }

  @Override
  public String toString() {
    return "GeneratedJsonAdapter(VoiceErrorPopupConfig)";
  }
}
