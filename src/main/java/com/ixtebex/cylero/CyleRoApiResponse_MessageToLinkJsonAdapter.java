/*
 * Converts a MessageToLink to and from a JSON object with the keys message, button_text,
 * show_ai_icon, url and subscription_state. fromJson collects each value into a local chosen by
 * its key's index in options, then checks the required fields and calls the constructor; toJson
 * writes all five keys in a fixed order. The three value adapters are obtained once from Moshi in
 * the constructor and shared by both directions.
 */
package com.ixtebex.cylero;

import com.ixtebex.billing.SubscriptionState;
import com.ixtebex.cylero.CyleRoApiResponse.MessageToLink;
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
public final class CyleRoApiResponse_MessageToLinkJsonAdapter
    extends JsonAdapter {

  /**
   * Index order here drives fromJson: 0 message, 1 button_text, 2 show_ai_icon, 3 url, 4
   * subscription_state.
   */
  public final Options options =
      Options.of("message", "button_text", "show_ai_icon", "url", "subscription_state");

  public final JsonAdapter<String> stringAdapter;
  public final JsonAdapter<Boolean> booleanAdapter;
  public final JsonAdapter<SubscriptionState> subscriptionStateAdapter;

  public CyleRoApiResponse_MessageToLinkJsonAdapter(Moshi moshi) {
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
    // Boxed so null can mean the key has not been seen yet, which a primitive boolean could not
    // express.
    Boolean showAiIcon = null;
    String url = null;
    SubscriptionState subscriptionState = null;
    while (reader.hasNext()) {
      // -1 means the key is not in options; that key and its value are skipped, so extra keys such
      // as status are ignored. A repeated key overwrites the earlier value.
      int options1 = reader.selectName(options);
      if (options1 != -1) {
        JsonAdapter<String> stringAdapter = this.stringAdapter;
        if (options1 != 0) {
          if (options1 != 1) {
            if (options1 != 2) {
              if (options1 != 3) {
                if (options1 != 4) {
                } else {
                  // subscription_state may be explicit null or absent; both leave it null.
                  subscriptionState = subscriptionStateAdapter.fromJson(reader);
                }
              } else {
                url = stringAdapter.fromJson(reader);
                // An explicit JSON null for a required field fails at once with its field and JSON
                // names, distinct from the missing-key error raised after the loop.
                if (url == null) {
                  throw Util.unexpectedNull("url", "url", reader);
                }
              }
            } else {
              showAiIcon = booleanAdapter.fromJson(reader);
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
    // Required fields are checked in the order message, button_text, show_ai_icon, url, so the
    // error names the first absent one; past these checks unboxing showAiIcon cannot fail.
    if (message == null)
      throw Util.missingProperty("message", "message", reader);
    else if (buttonText == null)
    throw Util.missingProperty("buttonText", "button_text", reader);
    else if (showAiIcon == null)
    throw Util.missingProperty("showAiIcon", "show_ai_icon", reader);
    else if (url == null)
    throw Util.missingProperty("url", "url", reader);
    else
    return new MessageToLink(message, buttonText, (boolean) showAiIcon, url, subscriptionState);
  }

  @Override
  public final void toJson(JsonWriter writer, Object value_) throws IOException {
    MessageToLink value = (MessageToLink) value_;

    // A null value is reported and nothing is written, rather than throwing.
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
    writer.name("url");
    stringAdapter.toJson(writer, value.url);
    writer.name("subscription_state");
    subscriptionStateAdapter.toJson(writer, value.subscriptionState);
    writer.endObject();
  }

  @Override
  public final String toString() {
    return SrgbEncoder.buildString(
        63, "GeneratedJsonAdapter(CyleRoApiResponse.MessageToLink)");
  }
}
