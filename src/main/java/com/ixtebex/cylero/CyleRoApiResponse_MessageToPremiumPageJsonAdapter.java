/*
 * Converts a MessageToPremiumPage to and from a JSON object with the keys message, button_text,
 * show_ai_icon and subscription_state, in the same way as the MessageToLink adapter but without
 * url. fromJson fills locals by key index and checks required fields before constructing; toJson
 * writes the four keys in a fixed order using value adapters resolved once in the constructor.
 */
package com.ixtebex.cylero;

import com.ixtebex.billing.SubscriptionState;
import com.ixtebex.cylero.CyleRoApiResponse.MessageToPremiumPage;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import app.evnefen.callbacks.SrgbEncoder;

import errors.ErrorReporter;

import java.io.IOException;
import java.util.Set;

import kotlin.collections.EmptySet;

/** GENERATED CODE */
public final class CyleRoApiResponse_MessageToPremiumPageJsonAdapter
    extends JsonAdapter {

  /**
   * Indices: 0 message, 1 button_text, 2 show_ai_icon, 3 subscription_state; the nested index
   * checks in fromJson depend on this order.
   */
  public final Options options =
      Options.of("message", "button_text", "show_ai_icon", "subscription_state");

  public final JsonAdapter<String> stringAdapter;
  public final JsonAdapter<Boolean> booleanAdapter;
  public final JsonAdapter<SubscriptionState> subscriptionStateAdapter;

  public CyleRoApiResponse_MessageToPremiumPageJsonAdapter(Moshi moshi) {
    Set emptySet = kotlin.collections.SetsKt.emptySet();
    this.stringAdapter = moshi.adapter(String.class, emptySet, "message");
    this.booleanAdapter = moshi.adapter(Boolean.TYPE, emptySet, "showAiIcon");
    this.subscriptionStateAdapter = moshi.adapter(SubscriptionState.class, emptySet, "subscriptionState");
  }

  @Override
  public final Object fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    String message = null;
    String buttonText = null;
    // Boxed so null marks an absent key until the final checks.
    Boolean showAiIcon = null;
    SubscriptionState subscriptionState = null;
    while (reader.hasNext()) {
      // Unknown keys, including status, are skipped with their values; a repeated key overwrites
      // the earlier value.
      int options1 = reader.selectName(options);
      if (options1 != -1) {
        JsonAdapter<String> stringAdapter = this.stringAdapter;
        if (options1 != 0) {
          if (options1 != 1) {
            if (options1 != 2) {
              if (options1 != 3) {
              } else {
                // Optional: explicit null and absence both leave it null.
                subscriptionState = subscriptionStateAdapter.fromJson(reader);
              }
            } else {
              showAiIcon = booleanAdapter.fromJson(reader);
              // An explicit null fails here at once; an absent key fails after the loop with
              // missingProperty instead.
              if (showAiIcon == null) {
                throw Util.unexpectedNull("showAiIcon", "show_ai_icon", reader);
              }
            }
          } else {
            buttonText = stringAdapter.fromJson(reader);
            if (buttonText == null) {
              throw Util.unexpectedNull("buttonText", "button_text", reader);
            }
          }
        } else {
          message = stringAdapter.fromJson(reader);
          if (message == null) {
            throw Util.unexpectedNull("message", "message", reader);
          }
        }
      } else {
        reader.skipName();
        reader.skipValue();
      }
    }
    reader.endObject();
    // Checked in the order message, button_text, show_ai_icon, so the error names the first absent
    // field; once all pass, unboxing showAiIcon is safe.
    if (message == null)
      throw Util.missingProperty("message", "message", reader);
    else if (buttonText == null)
    throw Util.missingProperty("buttonText", "button_text", reader);
    else if (showAiIcon == null)
    throw Util.missingProperty("showAiIcon", "show_ai_icon", reader);
    else
    return new MessageToPremiumPage(message, buttonText, (boolean) showAiIcon, subscriptionState);
  }

  @Override
  public final void toJson(JsonWriter writer, Object value_) throws IOException {
    MessageToPremiumPage value = (MessageToPremiumPage) value_;

    // A null input is reported and produces no output instead of throwing.
    if (value == null) {
      ErrorReporter.reportNullValue("value_ was null! Wrap in .nullSafe() to write nullable values.");
      return;
    }

    writer.beginObject();
    writer.name("message");
    stringAdapter.toJson(writer, value.message);
    writer.name("button_text");
    stringAdapter.toJson(writer, value.buttonText);
    writer.name("show_ai_icon");
    booleanAdapter.toJson(writer, value.showAiIcon);
    writer.name("subscription_state");
    subscriptionStateAdapter.toJson(writer, value.subscriptionState);
    writer.endObject();
  }

  @Override
  public final String toString() {
    return SrgbEncoder.buildString(
        70, "GeneratedJsonAdapter(CyleRoApiResponse.MessageToPremiumPage)");
  }
}
