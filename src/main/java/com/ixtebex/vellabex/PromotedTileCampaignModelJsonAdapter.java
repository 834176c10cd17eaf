/*
 * Converts PromotedTileCampaignModel to and from a JSON object of app lists, a campaign name, two
 * boolean switches and two lists of FieldMatchRule. The two booleans are required and may not be
 * null. The four list properties are tracked in a bitmask, and campaign_name is nullable but
 * carries no mask bit. When all four list keys are present the public constructor is used;
 * otherwise the Kotlin synthetic constructor is called through reflection so that absent lists
 * take their declared defaults.
 */
package com.ixtebex.vellabex;

import errors.ErrorReporter;


import com.ixtebex.vellabex.fieldmatch.FieldMatchRule;

import kotlin.collections.EmptySet;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

public final class PromotedTileCampaignModelJsonAdapter extends JsonAdapter<PromotedTileCampaignModel> {
  @NotNull
  public final JsonReader.Options options;

  @NotNull
  public final JsonAdapter<List<String>> listStringAdapter;

  @NotNull
  public final JsonAdapter<String> stringAdapter;

  @NotNull
  public final JsonAdapter<Boolean> booleanAdapter;

  @NotNull
  public final JsonAdapter<List<FieldMatchRule>> listFieldMatchRuleAdapter;

  /**
   * Volatile so a constructor resolved on one thread is visible to others; a race only repeats the
   * same lookup.
   */
  public volatile Constructor<PromotedTileCampaignModel> constructorCache;

  public PromotedTileCampaignModelJsonAdapter(@NotNull Moshi moshi) {
    JsonReader.Options of = JsonReader.Options.of("show_in_apps", "campaign_name", "installed_apps", "enable_local_suggestions", "enable_remote_search", "field_must_match_any", "field_must_not_match_any");
    this.options = of;
    EmptySet emptySet = EmptySet.INSTANCE;
    JsonAdapter<List<String>> adapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), emptySet, "_showInApps");
    this.listStringAdapter = adapter;
    JsonAdapter<String> adapter2 = moshi.adapter(String.class, emptySet, "_campaignName");
    this.stringAdapter = adapter2;
    // Built for primitive boolean, matching the model's non-null switches; the null checks in
    // fromJson enforce that on reading.
    JsonAdapter<Boolean> adapter3 = moshi.adapter(Boolean.TYPE, emptySet, "_isLocalSuggestionsEnabled");
    this.booleanAdapter = adapter3;
    JsonAdapter<List<FieldMatchRule>> adapter4 = moshi.adapter(Types.newParameterizedType(List.class, FieldMatchRule.class), emptySet, "_fieldMustMatchAny");
    this.listFieldMatchRuleAdapter = adapter4;
  }

  @Override
  public void toJson(@NotNull JsonWriter writer, PromotedTileCampaignModel promotedTileCampaignModel) throws IOException {
    // A null model is reported and nothing is written.
    if (promotedTileCampaignModel == null) {
      ErrorReporter.report("value_ was null! Wrap in .nullSafe() to write nullable values.");
      return;
    }
    writer.beginObject();
    writer.name("show_in_apps");
    this.listStringAdapter.toJson(writer, promotedTileCampaignModel.get_showInApps());
    writer.name("campaign_name");
    this.stringAdapter.toJson(writer, promotedTileCampaignModel.get_campaignName());
    writer.name("installed_apps");
    this.listStringAdapter.toJson(writer, promotedTileCampaignModel.get_installedApps());
    writer.name("enable_local_suggestions");
    this.booleanAdapter.toJson(writer, promotedTileCampaignModel.get_isLocalSuggestionsEnabled());
    writer.name("enable_remote_search");
    this.booleanAdapter.toJson(writer, promotedTileCampaignModel.get_isRemoteSearchEnabled());
    writer.name("field_must_match_any");
    this.listFieldMatchRuleAdapter.toJson(writer, promotedTileCampaignModel.get_fieldMustMatchAny());
    writer.name("field_must_not_match_any");
    this.listFieldMatchRuleAdapter.toJson(writer, promotedTileCampaignModel.get_fieldMustNotMatchAny());
    writer.endObject();
  }

  @NotNull
  public String toString() {
    return "GeneratedJsonAdapter(PromotedTileCampaignModel)";
  }

  @NotNull
  @Override
  public PromotedTileCampaignModel fromJson(@NotNull JsonReader reader) throws IOException {
    reader.beginObject();
    // Bits 0, 2, 5 and 6 (values 1, 4, 32, 64) track the four list keys; a set bit at the end
    // means "use the default".
    int mask0 = -1;
    List<String> showInApps = null;
    String campaignName = null;
    List<String> installedApps = null;
    Boolean localSuggestionsEnabled = null;
    Boolean remoteSearchEnabled = null;
    List<FieldMatchRule> fieldMustMatchAny = null;
    List<FieldMatchRule> filedMustNotMatchAny = null;
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          showInApps = this.listStringAdapter.fromJson(reader);
          mask0 &= ~1;
          break;
        case 1:
          // Campaign name clears no bit, so when it is absent it is passed as null rather than
          // defaulted.
          campaignName = this.stringAdapter.fromJson(reader);
          break;
        case 2:
          installedApps = this.listStringAdapter.fromJson(reader);
          mask0 &= ~4;
          break;
        case 3:
          localSuggestionsEnabled = this.booleanAdapter.fromJson(reader);
          // An explicit JSON null for a required boolean fails at once; an absent key is caught
          // after the loop.
          if (localSuggestionsEnabled == null) {
            throw Util.unexpectedNull("_isLocalSuggestionsEnabled", "enable_local_suggestions", reader);
          }
          break;
        case 4:
          remoteSearchEnabled = this.booleanAdapter.fromJson(reader);
          if (remoteSearchEnabled == null) {
            throw Util.unexpectedNull("_isRemoteSearchEnabled", "enable_remote_search", reader);
          }
          break;
        case 5:
          fieldMustMatchAny = this.listFieldMatchRuleAdapter.fromJson(reader);
          mask0 &= ~((int) 32);
          break;
        case 6:
          filedMustNotMatchAny = this.listFieldMatchRuleAdapter.fromJson(reader);
          mask0 &= ~((int) 64);
          break;
      }
    }
    reader.endObject();
    // -1 with bits 1, 4, 32 and 64 cleared is -1 - 101 = -102, so this branch runs only when all
    // four list keys were read. Example: without installed_apps the mask stays -98 and the
    // reflective path runs.
    if(mask0 == -102) {
      // The boolean checks are repeated on both paths because neither the mask nor the synthetic
      // constructor can default these parameters.
      if(localSuggestionsEnabled == null) {
        throw Util.missingProperty("_isLocalSuggestionsEnabled", "enable_local_suggestions", reader);
      }
      boolean localSuggestionsEnabledValue = localSuggestionsEnabled.booleanValue();
      if(remoteSearchEnabled == null) {
        throw Util.missingProperty("_isRemoteSearchEnabled", "enable_remote_search", reader);
      }
      boolean remoteSearchEnabledValue = remoteSearchEnabled.booleanValue();
      return new PromotedTileCampaignModel(
              showInApps,
              campaignName,
              installedApps,
              localSuggestionsEnabledValue,
              remoteSearchEnabledValue,
              fieldMustMatchAny,
              filedMustNotMatchAny
      );
    }

    // Some properties were absent: the synthetic constructor fills in their defaults from the mask
    try {
      Constructor<PromotedTileCampaignModel> constructor = this.constructorCache;
      if (constructor == null) {
        Class<PromotedTileCampaignModel> clazz = PromotedTileCampaignModel.class;
        // Order must match the synthetic constructor: seven properties with primitive booleans
        // (Boolean.TYPE), one int mask, then the marker type.
        constructor = clazz.getDeclaredConstructor(List.class, String.class, List.class, Boolean.TYPE, Boolean.TYPE, List.class, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.constructorCache = constructor;
      }
      // Nine slots: seven properties, the mask and the marker; newInstance unboxes the Boolean
      // values into the primitive parameters.
      Object[] objArr = new Object[9];
      if(localSuggestionsEnabled == null) {
        throw Util.missingProperty("_isLocalSuggestionsEnabled", "enable_local_suggestions", reader);
      } else objArr[3] = localSuggestionsEnabled;

      if(remoteSearchEnabled == null) {
        throw Util.missingProperty("_isRemoteSearchEnabled", "enable_remote_search", reader);
      } else objArr[4] = remoteSearchEnabled;

      objArr[0] = showInApps;
      objArr[1] = campaignName;
      objArr[2] = installedApps;
      objArr[5] = fieldMustMatchAny;
      objArr[6] = filedMustNotMatchAny;
      // The mask is boxed to Integer here and unboxed into the int parameter.
      objArr[7] = mask0;
      // The marker parameter only distinguishes the synthetic signature, so null is passed.
      objArr[8] = null;
      PromotedTileCampaignModel result = constructor.newInstance(objArr);
      return result;
    } catch (ReflectiveOperationException e) {
      // Reflection failures, including InvocationTargetException from the model's constructor,
      // propagate unchanged.
      throw sneakyThrow(e);
    }
  }

  // Rethrows a checked exception unchanged without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T becomes RuntimeException at the call site and the cast is erased, so the checked exception
    // is thrown as-is without a throws clause.
    throw (T) thrown;
  }
}
