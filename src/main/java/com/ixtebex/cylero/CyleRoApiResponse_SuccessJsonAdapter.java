/*
 * Converts the success payload of the assistant API between JSON and CyleRoApiResponse.Success
 * using Moshi. fromJson walks the object key by key, matches names against a fixed Options table
 * and hands each value to a field adapter built once in the constructor; the list adapter in turn
 * uses the InferenceResult adapter that Moshi supplies. "results" is required and must be
 * non-null. "subscription_state" and "group" may be absent or null, and then stay null.
 */
package com.ixtebex.cylero;

import errors.ErrorReporter;

import app.evnefen.callbacks.SrgbEncoder;

import com.ixtebex.billing.SubscriptionState;



import java.util.List;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Types;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;

public final class CyleRoApiResponse_SuccessJsonAdapter extends JsonAdapter<CyleRoApiResponse.Success> {
  public final JsonReader.Options options;

  /**
   * Built for List<InferenceResult>; the JSON key "results" fills the Java field outputs.
   */
  public final JsonAdapter<List<CyleRoApiResponse.Success.InferenceResult>> resultsAdapter;

  public final JsonAdapter<SubscriptionState> subscriptionStateAdapter;

  public final JsonAdapter<String> groupAdapter;

  public CyleRoApiResponse_SuccessJsonAdapter(Moshi moshi) {
    super();
    // The order fixes the indexes selectName returns: 0 for "results", 1 for "subscription_state",
    // 2 for "group", and -1 for any other key.
    options=JsonReader.Options.of("results","subscription_state","group");
    resultsAdapter=moshi.adapter(Types.newParameterizedType(List.class, CyleRoApiResponse.Success.InferenceResult.class), kotlin.collections.SetsKt.emptySet(), "outputs");
    subscriptionStateAdapter=moshi.adapter(SubscriptionState.class, kotlin.collections.SetsKt.emptySet(), "subscriptionState");
    groupAdapter=moshi.adapter(String.class, kotlin.collections.SetsKt.emptySet(), "group");
  }

  @Override
  public final CyleRoApiResponse.Success fromJson(JsonReader reader) throws java.io.IOException {
    reader.beginObject();
    List<CyleRoApiResponse.Success.InferenceResult> outputs = null;
    SubscriptionState subscriptionState = null;
    String group = null;
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        case -1:
          // Unknown key: skip its name and value.
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          outputs = this.resultsAdapter.fromJson(reader);
          if (outputs == null) {
            throw com.squareup.moshi.internal.Util.unexpectedNull("outputs", "results", reader);
          }
          break;
        case 1:
          subscriptionState = this.subscriptionStateAdapter.fromJson(reader);
          break;
        case 2:
          group = this.groupAdapter.fromJson(reader);
          break;
        default:
          break;
      }
    }
    reader.endObject();
    // Reached when the object ended without a "results" key, for example {"group":"a"}; an
    // explicit null was already rejected inside the loop.
    if (outputs == null) {
      throw com.squareup.moshi.internal.Util.missingProperty("outputs", "results", reader);
    }
    return new CyleRoApiResponse.Success(outputs, subscriptionState, group);
  }

  @Override
  public final void toJson(JsonWriter writer, CyleRoApiResponse.Success value_) throws java.io.IOException {
    // A null value is reported through ErrorReporter.fail, and nothing is written if that call
    // returns.
    if (value_ == null) {
      ErrorReporter.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
      return;
    }
    // Writes all three keys in the same order as the Options table and passes null fields on to
    // their adapters.
    writer.beginObject();
    writer.name("results");
    this.resultsAdapter.toJson(writer, value_.outputs);
    writer.name("subscription_state");
    this.subscriptionStateAdapter.toJson(writer, value_.subscriptionState);
    writer.name("group");
    this.groupAdapter.toJson(writer, value_.group);
    writer.endObject();
  }

  @Override
  public final String toString() {
    return SrgbEncoder.buildString(57, "GeneratedJsonAdapter(CyleRoApiResponse.Success)");
  }
}
