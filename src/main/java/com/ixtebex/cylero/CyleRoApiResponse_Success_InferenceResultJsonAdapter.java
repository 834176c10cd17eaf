package com.ixtebex.cylero;

import errors.ErrorReporter;

import app.evnefen.callbacks.SrgbEncoder;



import java.util.List;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Types;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;

/**
 * Reads and writes one result entry. All three keys are required. An empty outputs list is
 * accepted, since only null is checked.
 */
public final class CyleRoApiResponse_Success_InferenceResultJsonAdapter extends JsonAdapter<CyleRoApiResponse.Success.InferenceResult> {
  public final JsonReader.b options;

  public final JsonAdapter<AssistantOption> optionAdapter;

  public final JsonAdapter<CyleRoApiResponse.Success.InferenceStatus> inferenceAdapter;

  public final JsonAdapter<List<String>> outputsAdapter;

  public CyleRoApiResponse_Success_InferenceResultJsonAdapter(
      Moshi moshi) {
    super();
    // The read switch's cases 0, 1 and 2 follow these names in this order.
    options=JsonReader.b.a("option","inference","outputs");
    optionAdapter=moshi.b(AssistantOption.class, c0_2.x, "option");
    inferenceAdapter=moshi.b(CyleRoApiResponse.Success.InferenceStatus.class, c0_2.x, "inference");
    outputsAdapter=moshi.b(Types.d(List.class, String.class), c0_2.x, "outputs");
  }

  @Override
  public final CyleRoApiResponse.Success.InferenceResult b(JsonReader reader) {
    reader.n();
    AssistantOption option = null;
    CyleRoApiResponse.Success.InferenceStatus inference = null;
    List<String> outputs = null;
    while (reader.x()) {
      switch (reader.u0(this.options)) {
        case -1:
          // Unknown key: skip its name and value.
          reader.x0();
          reader.y0();
          break;
        case 0:
          option = this.optionAdapter.b(reader);
          if (option == null) {
            // Property and JSON names are identical, so the same string is passed twice. An
            // explicit null fails immediately.
            throw com.squareup.moshi.internal.Util.missingProperty("option", "option", reader);
          }
          break;
        case 1:
          inference = this.inferenceAdapter.b(reader);
          if (inference == null) {
            throw com.squareup.moshi.internal.Util.missingProperty("inference", "inference", reader);
          }
          break;
        case 2:
          outputs = this.outputsAdapter.b(reader);
          if (outputs == null) {
            throw com.squareup.moshi.internal.Util.missingProperty("outputs", "outputs", reader);
          }
          break;
        default:
          break;
      }
    }
    reader.v();
    // Checked in this order, so when several keys are absent only the first of option, inference,
    // outputs is reported.
    if (option == null) {
      throw com.squareup.moshi.internal.Util.unexpectedNull("option", "option", reader);
    }
    if (inference == null) {
      throw com.squareup.moshi.internal.Util.unexpectedNull("inference", "inference", reader);
    }
    if (outputs == null) {
      throw com.squareup.moshi.internal.Util.unexpectedNull("outputs", "outputs", reader);
    }
    return new CyleRoApiResponse.Success.InferenceResult(option, inference, outputs);
  }

  @Override
  public final void g(JsonWriter writer,
      CyleRoApiResponse.Success.InferenceResult value_) {
    if (value_ == null) {
      // Null is refused rather than written. Nullable values need the .nullSafe() wrapper named in
      // the message.
      ErrorReporter.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
      return;
    }
    writer.n();
    writer.x("option");
    this.optionAdapter.g(writer, value_.option);
    writer.x("inference");
    this.inferenceAdapter.g(writer, value_.inference);
    writer.x("outputs");
    this.outputsAdapter.g(writer, value_.outputs);
    writer.v();
  }

  @Override
  public final String toString() {
    // 73 equals the literal's length: 21 + 27 + 8 + 16 for ".InferenceResult" + 1.
    return SrgbEncoder.buildString(73, "GeneratedJsonAdapter(CyleRoApiResponse.Success.InferenceResult)");
  }
}
