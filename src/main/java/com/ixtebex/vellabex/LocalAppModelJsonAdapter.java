/*
 * Converts LocalAppModel to and from a JSON object with the keys brand, package_name,
 * component_name and last_opened_time. All four are required: fromJson fails on an explicit null
 * as soon as it reads one and, after the object ends, on the first required key still missing.
 * Only these four values come from JSON; the remaining constructor arguments are fixed literals.
 */
package com.ixtebex.vellabex;

import errors.ErrorReporter;


import kotlin.collections.EmptySet;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.internal.Util;

public final class LocalAppModelJsonAdapter extends JsonAdapter<LocalAppModel> {
  @NotNull
  public final JsonReader.Options options;

  @NotNull
  public final JsonAdapter<String> stringAdapter;

  @NotNull
  public final JsonAdapter<Long> longAdapter;

  public LocalAppModelJsonAdapter(@NotNull Moshi moshi) {
    JsonReader.Options of = JsonReader.Options.of("brand", "package_name", "component_name", "last_opened_time");
    this.options = of;
    EmptySet emptySet = EmptySet.INSTANCE;
    JsonAdapter<String> adapter = moshi.adapter(String.class, emptySet, "name");
    this.stringAdapter = adapter;
    // Built for primitive long, matching the model's non-null last-opened time.
    JsonAdapter<Long> adapter2 = moshi.adapter(Long.TYPE, emptySet, "lastOpenedTime");
    this.longAdapter = adapter2;
  }

  @NotNull
  public String toString() {
    return "GeneratedJsonAdapter(LocalAppModel)";
  }

  @Override
  public void toJson(@NotNull JsonWriter writer, LocalAppModel localAppModel) throws IOException {
    // A null model is reported and nothing is written, leaving the writer without a value here.
    if (localAppModel == null) {
      ErrorReporter.report("value_ was null! Wrap in .nullSafe() to write nullable values.");
      return;
    }
    writer.beginObject();
    writer.name("brand");
    this.stringAdapter.toJson(writer, localAppModel.name);
    writer.name("package_name");
    this.stringAdapter.toJson(writer, localAppModel.getPackageName());
    writer.name("component_name");
    this.stringAdapter.toJson(writer, localAppModel.getComponentName());
    writer.name("last_opened_time");
    // Boxed because the adapter is typed as Long while the getter returns a primitive.
    this.longAdapter.toJson(writer, Long.valueOf(localAppModel.getLastOpenedTime()));
    writer.endObject();
  }

  @NotNull
  @Override
  public LocalAppModel fromJson(@NotNull JsonReader reader) throws IOException {
    reader.beginObject();
    String brand = null;
    String packageName = null;
    String componentName = null;
    Long lastOpenedTime = null;
    while (reader.hasNext()) {
      // Unknown keys are skipped with their value; a repeated key overwrites the earlier value.
      switch (reader.selectName(this.options)) {
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          brand = this.stringAdapter.fromJson(reader);
          // An explicit JSON null fails immediately, naming both the property and the JSON key.
          if (brand == null) {
            throw Util.unexpectedNull("name", "brand", reader);
          }
          break;
        case 1:
          packageName = this.stringAdapter.fromJson(reader);
          if (packageName == null) {
            throw Util.unexpectedNull("packageName", "package_name", reader);
          }
          break;
        case 2:
          componentName = this.stringAdapter.fromJson(reader);
          if (componentName == null) {
            throw Util.unexpectedNull("componentName", "component_name", reader);
          }
          break;
        case 3:
          lastOpenedTime = this.longAdapter.fromJson(reader);
          if (lastOpenedTime == null) {
            throw Util.unexpectedNull("lastOpenedTime", "last_opened_time", reader);
          }
          break;
      }
    }
    reader.endObject();
    // Checks run in key order, so only the first missing key is reported, e.g. an object lacking
    // both package_name and last_opened_time fails on package_name.
    if (brand == null) {
      throw Util.missingProperty("name", "brand", reader);
    } else if (packageName == null) {
      throw Util.missingProperty("packageName", "package_name", reader);
    } else if (componentName == null) {
      throw Util.missingProperty("componentName", "component_name", reader);
    } else if (lastOpenedTime != null) {
      // The last three arguments are not read from JSON and are the same for every decoded model.
      LocalAppModel result = new LocalAppModel(
              brand,
              packageName,
              componentName,
              lastOpenedTime.longValue(),
              1,
              0,
              false);
      return result;
    } else {
      throw Util.missingProperty("lastOpenedTime", "last_opened_time", reader);
    }
  }
}
