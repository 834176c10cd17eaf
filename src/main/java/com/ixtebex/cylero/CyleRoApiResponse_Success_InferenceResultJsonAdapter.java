package com.ixtebex.cylero;

import a6.ErrorReporter;

import app.evnefen.callbacks.SrgbEncoder;

import eu.c0_2;

import java.util.List;

import wt.JsonWriter;
import wt.Types;
import wt.d0_2;
import wt.q_2;
import wt.u_2;

/**
 * Reads and writes one result entry. All three keys are required. An empty outputs list is
 * accepted, since only null is checked.
 */
public final class CyleRoApiResponse_Success_InferenceResultJsonAdapter extends q_2<CyleRoApiResponse.Success.InferenceResult> {
  public final u_2.b options;

  public final q_2<AssistantOption> optionAdapter;

  public final q_2<CyleRoApiResponse.Success.InferenceStatus> inferenceAdapter;

  public final q_2<List<String>> outputsAdapter;

  public CyleRoApiResponse_Success_InferenceResultJsonAdapter(
      d0_2 moshi) {
    super();
    // The read switch's cases 0, 1 and 2 follow these names in this order.
    options=u_2.b.a("option","inference","outputs");
    optionAdapter=moshi.b(AssistantOption.class, c0_2.x, "option");
    inferenceAdapter=moshi.b(CyleRoApiResponse.Success.InferenceStatus.class, c0_2.x, "inference");
    outputsAdapter=moshi.b(Types.d(List.class, String.class), c0_2.x, "outputs");
  }

  @Override
  public final CyleRoApiResponse.Success.InferenceResult b(u_2 reader) {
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
            throw xt.c_2.l("option", "option", reader);
          }
          break;
        case 1:
          inference = this.inferenceAdapter.b(reader);
          if (inference == null) {
            throw xt.c_2.l("inference", "inference", reader);
          }
          break;
        case 2:
          outputs = this.outputsAdapter.b(reader);
          if (outputs == null) {
            throw xt.c_2.l("outputs", "outputs", reader);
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
      throw xt.c_2.f("option", "option", reader);
    }
    if (inference == null) {
      throw xt.c_2.f("inference", "inference", reader);
    }
    if (outputs == null) {
      throw xt.c_2.f("outputs", "outputs", reader);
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
