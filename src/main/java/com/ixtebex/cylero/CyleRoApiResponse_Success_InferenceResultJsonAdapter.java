/*
 * Maps one inference result object between JSON and CyleRoApiResponse.Success.InferenceResult with
 * Moshi. fromJson reads keys in any order, routes each known key to its field adapter and skips
 * unknown ones; all three fields are required. The "option" value is decoded by Moshi's adapter
 * for AssistantOption, so it has to be one of that enum's @Json names. A JSON null for a field
 * fails as soon as it is read, while an absent field fails only after the whole object has been
 * read.
 */
package com.ixtebex.cylero;

import errors.ErrorReporter;

import app.evnefen.callbacks.SrgbEncoder;



import java.util.List;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Types;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;

public final class CyleRoApiResponse_Success_InferenceResultJsonAdapter extends JsonAdapter<CyleRoApiResponse.Success.InferenceResult> {
  public final JsonReader.Options options;

  public final JsonAdapter<AssistantOption> optionAdapter;

  public final JsonAdapter<CyleRoApiResponse.Success.InferenceStatus> inferenceAdapter;

  public final JsonAdapter<List<String>> outputsAdapter;

  public CyleRoApiResponse_Success_InferenceResultJsonAdapter(
      Moshi moshi) {
    super();
    // Gives indexes 0, 1 and 2 to "option", "inference" and "outputs"; keys must match exactly.
    options=JsonReader.Options.of("option","inference","outputs");
    optionAdapter=moshi.adapter(AssistantOption.class, kotlin.collections.SetsKt.emptySet(), "option");
    inferenceAdapter=moshi.adapter(CyleRoApiResponse.Success.InferenceStatus.class, kotlin.collections.SetsKt.emptySet(), "inference");
    outputsAdapter=moshi.adapter(Types.newParameterizedType(List.class, String.class), kotlin.collections.SetsKt.emptySet(), "outputs");
  }

  @Override
  public final CyleRoApiResponse.Success.InferenceResult fromJson(JsonReader reader) throws java.io.IOException {
    reader.beginObject();
    AssistantOption option = null;
    CyleRoApiResponse.Success.InferenceStatus inference = null;
    List<String> outputs = null;
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        case -1:
          // Unknown key: skip its name and value.
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          option = this.optionAdapter.fromJson(reader);
          if (option == null) {
            throw com.squareup.moshi.internal.Util.unexpectedNull("option", "option", reader);
          }
          break;
        case 1:
          inference = this.inferenceAdapter.fromJson(reader);
          if (inference == null) {
            throw com.squareup.moshi.internal.Util.unexpectedNull("inference", "inference", reader);
          }
          break;
        case 2:
          outputs = this.outputsAdapter.fromJson(reader);
          if (outputs == null) {
            throw com.squareup.moshi.internal.Util.unexpectedNull("outputs", "outputs", reader);
          }
          break;
        default:
          break;
      }
    }
    reader.endObject();
    // Checked in field order, so an object holding only "inference" is reported as missing
    // "option", not "outputs".
    if (option == null) {
      throw com.squareup.moshi.internal.Util.missingProperty("option", "option", reader);
    }
    if (inference == null) {
      throw com.squareup.moshi.internal.Util.missingProperty("inference", "inference", reader);
    }
    if (outputs == null) {
      throw com.squareup.moshi.internal.Util.missingProperty("outputs", "outputs", reader);
    }
    // All three locals are non-null here, because each null or missing case threw above.
    return new CyleRoApiResponse.Success.InferenceResult(option, inference, outputs);
  }

  @Override
  public final void toJson(JsonWriter writer,
      CyleRoApiResponse.Success.InferenceResult value_) throws java.io.IOException {
    // A null value is reported through ErrorReporter.fail, and nothing is written if that call
    // returns.
    if (value_ == null) {
      ErrorReporter.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
      return;
    }
    // Writes the same three key names, in the same order, that fromJson accepts, so toJson output
    // can be read back by fromJson.
    writer.beginObject();
    writer.name("option");
    this.optionAdapter.toJson(writer, value_.option);
    writer.name("inference");
    this.inferenceAdapter.toJson(writer, value_.inference);
    writer.name("outputs");
    this.outputsAdapter.toJson(writer, value_.outputs);
    writer.endObject();
  }

  @Override
  public final String toString() {
    return SrgbEncoder.buildString(73, "GeneratedJsonAdapter(CyleRoApiResponse.Success.InferenceResult)");
  }
}
