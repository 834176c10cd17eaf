/*
 * Converts Subscription to and from JSON with Moshi, mapping snake_case keys to the Subscription
 * constructor and getters. The constructor builds the key table and four delegate adapters once.
 * fromJson fills one local per key, then requires that five of them were present. toJson writes
 * the eight names in a fixed order.
 */
package com.ixtebex.billing;

import kotlin.collections.EmptySet;

import errors.ErrorReporter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;


/**
 * JSON adapter for {@link Subscription}.
 */
public final class SubscriptionJsonAdapter extends JsonAdapter {
  /**
   * The index of each name is the case number that selectName returns in fromJson, so reordering
   * these names would put values into the wrong fields.
   */
  public final JsonReader.Options options;
  /**
   * One string adapter serves both sku_id and token.
   */
  public final JsonAdapter<String> stringAdapter;
  /**
   * Required flags use the primitive boolean adapter; the optional flags use the boxed, nullable
   * one below.
   */
  public final JsonAdapter<Boolean> booleanAdapter;
  public final JsonAdapter<Boolean> nullableBooleanAdapter;
  public final JsonAdapter<Long> nullableLongAdapter;

  public SubscriptionJsonAdapter(Moshi moshi) {
    super();
    this.options = JsonReader.Options.of("sku_id", "token", "is_expiring_in_app", "is_acknowledged_in_app", "has_synced_with_server", "is_validated_in_server", "next_billing_date", "is_expiring_in_server");
    this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "productId");
    this.booleanAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "isExpiringInApp");
    this.nullableBooleanAdapter = moshi.adapter(Boolean.class, EmptySet.INSTANCE, "hasSyncedWithServer");
    this.nullableLongAdapter = moshi.adapter(Long.class, EmptySet.INSTANCE, "nextBillingDate");
  }

  @Override
  public final Object fromJson(JsonReader reader) throws java.io.IOException {
    reader.beginObject();
    String productId = null;
    String token = null;
    Boolean isExpiringInApp = null;
    Boolean isAcknowledgedInApp = null;
    Boolean hasSyncedWithServer = null;
    Boolean isValidatedInServer = null;
    Long nextBillingDate = null;
    Boolean isExpiringInServer = null;
    // Unknown keys are skipped. A key repeated in the input overwrites its earlier value.
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          productId = this.stringAdapter.fromJson(reader);
          // An explicit JSON null for a required key fails here. A key that never appears is
          // caught after the loop.
          if (productId == null) {
            throw Util.unexpectedNull("productId", "sku_id", reader);
          }
          break;
        case 1:
          token = this.stringAdapter.fromJson(reader);
          if (token == null) {
            throw Util.unexpectedNull("token", "token", reader);
          }
          break;
        case 2:
          isExpiringInApp = this.booleanAdapter.fromJson(reader);
          if (isExpiringInApp == null) {
            throw Util.unexpectedNull("isExpiringInApp", "is_expiring_in_app", reader);
          }
          break;
        case 3:
          isAcknowledgedInApp = this.booleanAdapter.fromJson(reader);
          if (isAcknowledgedInApp == null) {
            throw Util.unexpectedNull("isAcknowledgedInApp", "is_acknowledged_in_app", reader);
          }
          break;
        case 4:
          // has_synced_with_server, next_billing_date and is_expiring_in_server may be null or
          // absent and then stay null.
          hasSyncedWithServer = this.nullableBooleanAdapter.fromJson(reader);
          break;
        case 5:
          isValidatedInServer = this.booleanAdapter.fromJson(reader);
          if (isValidatedInServer == null) {
            throw Util.unexpectedNull("isValidatedInServer", "is_validated_in_server", reader);
          }
          break;
        case 6:
          nextBillingDate = this.nullableLongAdapter.fromJson(reader);
          break;
        case 7:
          isExpiringInServer = this.nullableBooleanAdapter.fromJson(reader);
          break;
        default:
          break;
      }
    }
    reader.endObject();
    // Reports the first required key that never appeared. Example: {"sku_id":"a","token":"b"}
    // fails on is_expiring_in_app.
    if (productId == null) {
      throw Util.missingProperty("productId", "sku_id", reader);
    }
    if (token == null) {
      throw Util.missingProperty("token", "token", reader);
    }
    if (isExpiringInApp == null) {
      throw Util.missingProperty("isExpiringInApp", "is_expiring_in_app", reader);
    }
    if (isAcknowledgedInApp == null) {
      throw Util.missingProperty("isAcknowledgedInApp", "is_acknowledged_in_app", reader);
    }
    if (isValidatedInServer == null) {
      throw Util.missingProperty("isValidatedInServer", "is_validated_in_server", reader);
    }
    return new Subscription(productId, token, isExpiringInApp, isAcknowledgedInApp, hasSyncedWithServer, isValidatedInServer, nextBillingDate, isExpiringInServer);
  }

  @Override
  public final void toJson(JsonWriter writer, Object o) throws java.io.IOException {
    Subscription value = (Subscription) o;
    if (value == null) {
      // Reports the null value and writes nothing.
      ErrorReporter.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
      return;
    }
    writer.beginObject();
    writer.name("sku_id");
    this.stringAdapter.toJson(writer, value.getProductId());
    writer.name("token");
    this.stringAdapter.toJson(writer, value.getToken());
    writer.name("is_expiring_in_app");
    this.booleanAdapter.toJson(writer, value.isExpiringInApp());
    writer.name("is_acknowledged_in_app");
    this.booleanAdapter.toJson(writer, value.isAcknowledgedInApp());
    writer.name("has_synced_with_server");
    this.nullableBooleanAdapter.toJson(writer, value.getHasSyncedWithServer());
    writer.name("is_validated_in_server");
    // The is_validated_in_server key is written from isServerValidated and read back into the same
    // constructor position.
    this.booleanAdapter.toJson(writer, value.isServerValidated());
    writer.name("next_billing_date");
    this.nullableLongAdapter.toJson(writer, value.getNextBillingDate());
    writer.name("is_expiring_in_server");
    this.nullableBooleanAdapter.toJson(writer, value.getIsExpiringInServer());
    writer.endObject();
  }

  @Override
  public String toString() {
    // 34 is the exact length of the returned text.
    return new StringBuilder(34).append("GeneratedJsonAdapter(Subscription)").toString();
  }
}
