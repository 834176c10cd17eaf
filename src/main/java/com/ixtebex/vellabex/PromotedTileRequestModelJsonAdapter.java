/*
 * Converts PromotedTileRequestModel to and from a single JSON object of 44 keys. fromJson reads
 * the entries in whatever order they arrive and maps each key through options to a case number. It
 * decodes the value with the adapter for that property's type into a boxed local, and fails at
 * once when a required key holds null. Once the object closes it checks each required local, then
 * unboxes them into the constructor. toJson writes the same 44 keys in options order from the
 * model's fields. The nine delegate adapters and the key table are built once, in the constructor.
 */
package com.ixtebex.vellabex;

import errors.ErrorReporter;

import kotlin.collections.EmptySet;

import java.io.IOException;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

/**
 * JSON adapter for {@link PromotedTileRequestModel}, in the shape Moshi codegen produces. The
 * model has no default values, so every read goes through the public constructor directly.
 * Primitive and non-null reference properties are required; imeOptions, inputType, hintText and
 * attributionInfo may be null or absent.
 */
public final class PromotedTileRequestModelJsonAdapter extends JsonAdapter<PromotedTileRequestModel> {
  /**
   * This is the key table matched by selectName, which yields the key's position, 0 to 43, or -1
   * for any key not listed.
   */
  @NotNull
  public final JsonReader.Options options;

  /**
   * This adapter is obtained for the primitive int type, while nullableIntAdapter is obtained for
   * the boxed Integer class. It serves all ten required int keys.
   */
  @NotNull
  public final JsonAdapter<Integer> intAdapter;

  /**
   * This adapter is obtained for String.class just as nullableStringAdapter is, and the two differ
   * only in that fromJson checks this one's results for null. It serves every required string key.
   */
  @NotNull
  public final JsonAdapter<String> stringAdapter;

  /**
   * This adapter is obtained for the primitive boolean type and serves the two enable_ keys.
   */
  @NotNull
  public final JsonAdapter<Boolean> booleanAdapter;

  /**
   * This adapter is built from the parameterized type List<LocalAppModel>, so each array element
   * goes through the adapter Moshi finds for LocalAppModel.
   */
  @NotNull
  public final JsonAdapter<List<LocalAppModel>> listOfLocalAppModelAdapter;

  /**
   * This adapter serves first_open_ms and day_from_first_open.
   */
  @NotNull
  public final JsonAdapter<Long> longAdapter;

  /**
   * This adapter serves screen_size only.
   */
  @NotNull
  public final JsonAdapter<Float> floatAdapter;

  /**
   * This adapter serves field_ime_options and field_input_type, whose values fromJson takes as
   * they come, null included.
   */
  @NotNull
  public final JsonAdapter<Integer> nullableIntAdapter;

  /**
   * This adapter serves field_hint_text and attribution_info, whose values fromJson takes without
   * a null check.
   */
  @NotNull
  public final JsonAdapter<String> nullableStringAdapter;

  /**
   * All nine adapter lookups happen here, so fromJson and toJson do no lookups of their own. A
   * type Moshi has no adapter for fails when this adapter is constructed, not at the first read.
   */
  public PromotedTileRequestModelJsonAdapter(@NotNull Moshi moshi) {
    // Positions in this list are the case numbers in fromJson; they follow the constructor's
    // parameter order, so reordering names breaks the mapping.
    this.options = JsonReader.Options.of(
        "dk_api_version",
        "dk_active_package",
        "u",
        "di",
        "dk_theme_name",
        "dk_theme_preferred_name",
        "dk_campaign",
        "session_uuid",
        "q",
        "enable_local_suggestions",
        "enable_remote_search",
        "local_apps",
        "available_height",
        "min_free_space_above",
        "title_height",
        "vertical_item_height",
        "horizontal_item_height",
        "installation_id",
        "uuid",
        "firebase_experiment_group",
        "exp1_group",
        "exp2_group",
        "exp3_group",
        "exp4_group",
        "first_open_ms",
        "referrer_string",
        "day_from_first_open",
        "installed_app_count",
        "meta_anon_id",
        "firebase_app_instance_id",
        "os_version",
        "os_version_sdk",
        "device_manufacturer",
        "device_model",
        "dark_mode",
        "screen_size",
        "first_app_version_code",
        "current_app_version_code",
        "group",
        "field_ime_options",
        "field_input_type",
        "field_hint_text",
        "current_dark_mode",
        "attribution_info"
    );
    // With no qualifier annotations, each lookup returns Moshi's plain adapter for the type.
    EmptySet emptySet = EmptySet.INSTANCE;
    // The last argument only names a property for Moshi's message if the lookup fails. The adapter
    // is shared by every key of its type, not just apiVersion.
    this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "apiVersion");
    this.stringAdapter = moshi.adapter(String.class, emptySet, "hostAppPackage");
    this.booleanAdapter = moshi.adapter(Boolean.TYPE, emptySet, "enableLocalSuggestions");
    // Types.newParameterizedType keeps the element type, which a plain List.class lookup would
    // lose.
    this.listOfLocalAppModelAdapter = moshi.adapter(Types.newParameterizedType(List.class, LocalAppModel.class), emptySet, "localApps");
    this.longAdapter = moshi.adapter(Long.TYPE, emptySet, "firstOpenMs");
    this.floatAdapter = moshi.adapter(Float.TYPE, emptySet, "screenSize");
    this.nullableIntAdapter = moshi.adapter(Integer.class, emptySet, "imeOptions");
    this.nullableStringAdapter = moshi.adapter(String.class, emptySet, "hintText");
  }

  @NotNull
  @Override
  public String toString() {
    // This is a fixed label for the adapter class, so every instance prints the same text.
    return "GeneratedJsonAdapter(PromotedTileRequestModel)";
  }

  @NotNull
  @Override
  public PromotedTileRequestModel fromJson(@NotNull JsonReader reader) throws IOException {
    // This fails unless the next token opens an object, so a JSON null at this point is an error,
    // not a null model.
    reader.beginObject();
    // Every local starts null, meaning the key has not been seen. The checks after endObject
    // depend on this, so giving a local a default would let a missing key through.
    Integer apiVersion = null;
    String hostAppPackage = null;
    String keyboardPackage = null;
    String deviceId = null;
    String themeName = null;
    String themePreferenceName = null;
    String campaignName = null;
    String sessionUuid = null;
    String keyword = null;
    Boolean enableLocalSuggestions = null;
    Boolean enableRemoteSearch = null;
    List<LocalAppModel> localApps = null;
    Integer availableHeight = null;
    Integer minFreeSpaceAbove = null;
    Integer titleHeight = null;
    Integer verticalItemHeight = null;
    Integer horizontalItemHeight = null;
    String installationId = null;
    String uuid = null;
    String firebaseExperimentGroup = null;
    String exp1Group = null;
    String exp2Group = null;
    String exp3Group = null;
    String exp4Group = null;
    Long firstOpenMs = null;
    String utmReferrerString = null;
    Long dayFromFirstOpen = null;
    Integer installedAppCount = null;
    String metaAnonId = null;
    String firebaseAppInstanceId = null;
    String osVersion = null;
    Integer osVersionSdk = null;
    String deviceManufacturer = null;
    String deviceModel = null;
    String darkMode = null;
    Float screenSize = null;
    Integer firstAppVersionCode = null;
    Integer currentAppVersionCode = null;
    String tilesGroup = null;
    Integer imeOptions = null;
    Integer inputType = null;
    String hintText = null;
    String currentDarkMode = null;
    String attributionInfo = null;
    // Each pass handles one key/value pair, in any order. If a key appears twice, the later value
    // overwrites the earlier one, and a later null for a required key still fails.
    while (reader.hasNext()) {
      // For example, the key "q" sits at position 8 in options and lands in keyword, while a key
      // absent from options gives -1.
      switch (reader.selectName(this.options)) {
        case -1:
          // Unknown name, skip it.
          reader.skipName();
          // skipValue consumes the whole value, nested arrays and objects included, so the next
          // pass starts at a key. A reader with failOnUnknown set throws at skipName instead.
          reader.skipValue();
          break;
        case 0:
          // The int adapter reads a whole number, so "dk_api_version": 3 gives 3, while 1.5 fails
          // here rather than being cut to 1.
          apiVersion = this.intAdapter.fromJson(reader);
          // An explicit null is reported here, with the reader's path at this key. That keeps it
          // apart from the missing-key error raised after endObject.
          if (apiVersion == null) {
            throw Util.unexpectedNull("apiVersion", "dk_api_version", reader);
          }
          break;
        case 1:
          // The String adapter returns Java null for a JSON null, which is why each required
          // string read is followed by this check.
          hostAppPackage = this.stringAdapter.fromJson(reader);
          if (hostAppPackage == null) {
            throw Util.unexpectedNull("hostAppPackage", "dk_active_package", reader);
          }
          break;
        case 2:
          keyboardPackage = this.stringAdapter.fromJson(reader);
          if (keyboardPackage == null) {
            throw Util.unexpectedNull("keyboardPackage", "u", reader);
          }
          break;
        case 3:
          deviceId = this.stringAdapter.fromJson(reader);
          if (deviceId == null) {
            throw Util.unexpectedNull("deviceId", "di", reader);
          }
          break;
        case 4:
          themeName = this.stringAdapter.fromJson(reader);
          if (themeName == null) {
            throw Util.unexpectedNull("themeName", "dk_theme_name", reader);
          }
          break;
        case 5:
          themePreferenceName = this.stringAdapter.fromJson(reader);
          if (themePreferenceName == null) {
            throw Util.unexpectedNull("themePreferenceName", "dk_theme_preferred_name", reader);
          }
          break;
        case 6:
          campaignName = this.stringAdapter.fromJson(reader);
          if (campaignName == null) {
            throw Util.unexpectedNull("campaignName", "dk_campaign", reader);
          }
          break;
        case 7:
          sessionUuid = this.stringAdapter.fromJson(reader);
          if (sessionUuid == null) {
            throw Util.unexpectedNull("sessionUuid", "session_uuid", reader);
          }
          break;
        case 8:
          keyword = this.stringAdapter.fromJson(reader);
          if (keyword == null) {
            throw Util.unexpectedNull("keyword", "q", reader);
          }
          break;
        case 9:
          // Only a JSON true or false is taken, and a string such as "true" fails in the boolean
          // adapter.
          enableLocalSuggestions = this.booleanAdapter.fromJson(reader);
          if (enableLocalSuggestions == null) {
            throw Util.unexpectedNull("enableLocalSuggestions", "enable_local_suggestions", reader);
          }
          break;
        case 10:
          enableRemoteSearch = this.booleanAdapter.fromJson(reader);
          if (enableRemoteSearch == null) {
            throw Util.unexpectedNull("enableRemoteSearch", "enable_remote_search", reader);
          }
          break;
        case 11:
          // An empty array decodes to an empty list and passes. Only null or a missing local_apps
          // key fails.
          localApps = this.listOfLocalAppModelAdapter.fromJson(reader);
          if (localApps == null) {
            throw Util.unexpectedNull("localApps", "local_apps", reader);
          }
          break;
        case 12:
          // No range is set for the heights, so 0 or a negative value is accepted.
          availableHeight = this.intAdapter.fromJson(reader);
          if (availableHeight == null) {
            throw Util.unexpectedNull("availableHeight", "available_height", reader);
          }
          break;
        case 13:
          minFreeSpaceAbove = this.intAdapter.fromJson(reader);
          if (minFreeSpaceAbove == null) {
            throw Util.unexpectedNull("minFreeSpaceAbove", "min_free_space_above", reader);
          }
          break;
        case 14:
          titleHeight = this.intAdapter.fromJson(reader);
          if (titleHeight == null) {
            throw Util.unexpectedNull("titleHeight", "title_height", reader);
          }
          break;
        case 15:
          verticalItemHeight = this.intAdapter.fromJson(reader);
          if (verticalItemHeight == null) {
            throw Util.unexpectedNull("verticalItemHeight", "vertical_item_height", reader);
          }
          break;
        case 16:
          horizontalItemHeight = this.intAdapter.fromJson(reader);
          if (horizontalItemHeight == null) {
            throw Util.unexpectedNull("horizontalItemHeight", "horizontal_item_height", reader);
          }
          break;
        case 17:
          installationId = this.stringAdapter.fromJson(reader);
          if (installationId == null) {
            throw Util.unexpectedNull("installationId", "installation_id", reader);
          }
          break;
        case 18:
          uuid = this.stringAdapter.fromJson(reader);
          if (uuid == null) {
            throw Util.unexpectedNull("uuid", "uuid", reader);
          }
          break;
        case 19:
          firebaseExperimentGroup = this.stringAdapter.fromJson(reader);
          if (firebaseExperimentGroup == null) {
            // The error uses the model's property name firebaseExperimentGroup1, the field toJson
            // reads, even though the local here is firebaseExperimentGroup.
            throw Util.unexpectedNull("firebaseExperimentGroup1", "firebase_experiment_group", reader);
          }
          break;
        case 20:
          exp1Group = this.stringAdapter.fromJson(reader);
          if (exp1Group == null) {
            throw Util.unexpectedNull("exp1Group", "exp1_group", reader);
          }
          break;
        case 21:
          exp2Group = this.stringAdapter.fromJson(reader);
          if (exp2Group == null) {
            throw Util.unexpectedNull("exp2Group", "exp2_group", reader);
          }
          break;
        case 22:
          exp3Group = this.stringAdapter.fromJson(reader);
          if (exp3Group == null) {
            throw Util.unexpectedNull("exp3Group", "exp3_group", reader);
          }
          break;
        case 23:
          exp4Group = this.stringAdapter.fromJson(reader);
          if (exp4Group == null) {
            throw Util.unexpectedNull("exp4Group", "exp4_group", reader);
          }
          break;
        case 24:
          // The long adapter takes a whole number that fits in a long, so a millisecond count past
          // the int range reads without loss.
          firstOpenMs = this.longAdapter.fromJson(reader);
          if (firstOpenMs == null) {
            throw Util.unexpectedNull("firstOpenMs", "first_open_ms", reader);
          }
          break;
        case 25:
          utmReferrerString = this.stringAdapter.fromJson(reader);
          if (utmReferrerString == null) {
            throw Util.unexpectedNull("utmReferrerString", "referrer_string", reader);
          }
          break;
        case 26:
          dayFromFirstOpen = this.longAdapter.fromJson(reader);
          if (dayFromFirstOpen == null) {
            throw Util.unexpectedNull("dayFromFirstOpen", "day_from_first_open", reader);
          }
          break;
        case 27:
          installedAppCount = this.intAdapter.fromJson(reader);
          if (installedAppCount == null) {
            throw Util.unexpectedNull("installedAppCount", "installed_app_count", reader);
          }
          break;
        case 28:
          metaAnonId = this.stringAdapter.fromJson(reader);
          if (metaAnonId == null) {
            throw Util.unexpectedNull("metaAnonId", "meta_anon_id", reader);
          }
          break;
        case 29:
          firebaseAppInstanceId = this.stringAdapter.fromJson(reader);
          if (firebaseAppInstanceId == null) {
            throw Util.unexpectedNull("firebaseAppInstanceId", "firebase_app_instance_id", reader);
          }
          break;
        case 30:
          osVersion = this.stringAdapter.fromJson(reader);
          if (osVersion == null) {
            throw Util.unexpectedNull("osVersion", "os_version", reader);
          }
          break;
        case 31:
          osVersionSdk = this.intAdapter.fromJson(reader);
          if (osVersionSdk == null) {
            throw Util.unexpectedNull("osVersionSdk", "os_version_sdk", reader);
          }
          break;
        case 32:
          deviceManufacturer = this.stringAdapter.fromJson(reader);
          if (deviceManufacturer == null) {
            throw Util.unexpectedNull("deviceManufacturer", "device_manufacturer", reader);
          }
          break;
        case 33:
          deviceModel = this.stringAdapter.fromJson(reader);
          if (deviceModel == null) {
            throw Util.unexpectedNull("deviceModel", "device_model", reader);
          }
          break;
        case 34:
          darkMode = this.stringAdapter.fromJson(reader);
          if (darkMode == null) {
            throw Util.unexpectedNull("darkMode", "dark_mode", reader);
          }
          break;
        case 35:
          // A whole number such as 6 is accepted too and becomes 6.0f.
          screenSize = this.floatAdapter.fromJson(reader);
          if (screenSize == null) {
            throw Util.unexpectedNull("screenSize", "screen_size", reader);
          }
          break;
        case 36:
          firstAppVersionCode = this.intAdapter.fromJson(reader);
          if (firstAppVersionCode == null) {
            throw Util.unexpectedNull("firstAppVersionCode", "first_app_version_code", reader);
          }
          break;
        case 37:
          currentAppVersionCode = this.intAdapter.fromJson(reader);
          if (currentAppVersionCode == null) {
            throw Util.unexpectedNull("currentAppVersionCode", "current_app_version_code", reader);
          }
          break;
        case 38:
          // The key group fills tilesGroup, and since the JSON key and the property name differ,
          // the error quotes both.
          tilesGroup = this.stringAdapter.fromJson(reader);
          if (tilesGroup == null) {
            throw Util.unexpectedNull("tilesGroup", "group", reader);
          }
          break;
        case 39:
          // There is no null check, so an explicit null and an absent key both leave imeOptions
          // null, and the model cannot tell them apart.
          imeOptions = this.nullableIntAdapter.fromJson(reader);
          break;
        case 40:
          inputType = this.nullableIntAdapter.fromJson(reader);
          break;
        case 41:
          hintText = this.nullableStringAdapter.fromJson(reader);
          break;
        case 42:
          // current_dark_mode sits among the optional keys in options, yet it is read with
          // stringAdapter and checked like every other required key.
          currentDarkMode = this.stringAdapter.fromJson(reader);
          if (currentDarkMode == null) {
            throw Util.unexpectedNull("currentDarkMode", "current_dark_mode", reader);
          }
          break;
        case 43:
          // This is the last of the four unchecked keys, and its value may be any JSON string or
          // null.
          attributionInfo = this.nullableStringAdapter.fromJson(reader);
          break;
      }
    }
    // This consumes the closing brace. Every null or mistyped value throws inside the loop, so
    // such an error is reported before any missing-key error.
    reader.endObject();
    // The first absent required property in constructor order is the one reported.
    if (apiVersion == null) {
      // For example, an object lacking both "u" and "group" fails with keyboardPackage and "u",
      // since that check comes first.
      throw Util.missingProperty("apiVersion", "dk_api_version", reader);
    }
    if (hostAppPackage == null) {
      throw Util.missingProperty("hostAppPackage", "dk_active_package", reader);
    }
    if (keyboardPackage == null) {
      throw Util.missingProperty("keyboardPackage", "u", reader);
    }
    if (deviceId == null) {
      throw Util.missingProperty("deviceId", "di", reader);
    }
    if (themeName == null) {
      throw Util.missingProperty("themeName", "dk_theme_name", reader);
    }
    if (themePreferenceName == null) {
      throw Util.missingProperty("themePreferenceName", "dk_theme_preferred_name", reader);
    }
    if (campaignName == null) {
      throw Util.missingProperty("campaignName", "dk_campaign", reader);
    }
    if (sessionUuid == null) {
      throw Util.missingProperty("sessionUuid", "session_uuid", reader);
    }
    if (keyword == null) {
      throw Util.missingProperty("keyword", "q", reader);
    }
    // The boolean keys are checked only for presence, and false is a value, so
    // "enable_remote_search": false passes.
    if (enableLocalSuggestions == null) {
      throw Util.missingProperty("enableLocalSuggestions", "enable_local_suggestions", reader);
    }
    if (enableRemoteSearch == null) {
      throw Util.missingProperty("enableRemoteSearch", "enable_remote_search", reader);
    }
    if (localApps == null) {
      throw Util.missingProperty("localApps", "local_apps", reader);
    }
    if (availableHeight == null) {
      throw Util.missingProperty("availableHeight", "available_height", reader);
    }
    if (minFreeSpaceAbove == null) {
      throw Util.missingProperty("minFreeSpaceAbove", "min_free_space_above", reader);
    }
    if (titleHeight == null) {
      throw Util.missingProperty("titleHeight", "title_height", reader);
    }
    if (verticalItemHeight == null) {
      throw Util.missingProperty("verticalItemHeight", "vertical_item_height", reader);
    }
    if (horizontalItemHeight == null) {
      throw Util.missingProperty("horizontalItemHeight", "horizontal_item_height", reader);
    }
    if (installationId == null) {
      throw Util.missingProperty("installationId", "installation_id", reader);
    }
    if (uuid == null) {
      throw Util.missingProperty("uuid", "uuid", reader);
    }
    // This check uses the same property name, firebaseExperimentGroup1, as the null check in the
    // loop, so both errors point at one name.
    if (firebaseExperimentGroup == null) {
      throw Util.missingProperty("firebaseExperimentGroup1", "firebase_experiment_group", reader);
    }
    if (exp1Group == null) {
      throw Util.missingProperty("exp1Group", "exp1_group", reader);
    }
    if (exp2Group == null) {
      throw Util.missingProperty("exp2Group", "exp2_group", reader);
    }
    if (exp3Group == null) {
      throw Util.missingProperty("exp3Group", "exp3_group", reader);
    }
    if (exp4Group == null) {
      throw Util.missingProperty("exp4Group", "exp4_group", reader);
    }
    if (firstOpenMs == null) {
      throw Util.missingProperty("firstOpenMs", "first_open_ms", reader);
    }
    if (utmReferrerString == null) {
      throw Util.missingProperty("utmReferrerString", "referrer_string", reader);
    }
    if (dayFromFirstOpen == null) {
      throw Util.missingProperty("dayFromFirstOpen", "day_from_first_open", reader);
    }
    if (installedAppCount == null) {
      throw Util.missingProperty("installedAppCount", "installed_app_count", reader);
    }
    if (metaAnonId == null) {
      throw Util.missingProperty("metaAnonId", "meta_anon_id", reader);
    }
    if (firebaseAppInstanceId == null) {
      throw Util.missingProperty("firebaseAppInstanceId", "firebase_app_instance_id", reader);
    }
    if (osVersion == null) {
      throw Util.missingProperty("osVersion", "os_version", reader);
    }
    if (osVersionSdk == null) {
      throw Util.missingProperty("osVersionSdk", "os_version_sdk", reader);
    }
    if (deviceManufacturer == null) {
      throw Util.missingProperty("deviceManufacturer", "device_manufacturer", reader);
    }
    if (deviceModel == null) {
      throw Util.missingProperty("deviceModel", "device_model", reader);
    }
    if (darkMode == null) {
      throw Util.missingProperty("darkMode", "dark_mode", reader);
    }
    // A present screen_size of 0 passes, since only absence fails here and a null value already
    // failed in the loop.
    if (screenSize == null) {
      throw Util.missingProperty("screenSize", "screen_size", reader);
    }
    if (firstAppVersionCode == null) {
      throw Util.missingProperty("firstAppVersionCode", "first_app_version_code", reader);
    }
    if (currentAppVersionCode == null) {
      throw Util.missingProperty("currentAppVersionCode", "current_app_version_code", reader);
    }
    if (tilesGroup == null) {
      throw Util.missingProperty("tilesGroup", "group", reader);
    }
    // This is the last required check. The three optional fields between group and
    // current_dark_mode, and attribution_info after it, get none.
    if (currentDarkMode == null) {
      throw Util.missingProperty("currentDarkMode", "current_dark_mode", reader);
    }
    // Each required local is proven non-null by the checks above, so unboxing here cannot throw.
    // The four optional values go in still boxed, null where the key was null or absent.
    return new PromotedTileRequestModel(
        apiVersion.intValue(),
        hostAppPackage,
        keyboardPackage,
        deviceId,
        themeName,
        themePreferenceName,
        campaignName,
        sessionUuid,
        keyword,
        enableLocalSuggestions.booleanValue(),
        enableRemoteSearch.booleanValue(),
        localApps,
        availableHeight.intValue(),
        minFreeSpaceAbove.intValue(),
        titleHeight.intValue(),
        verticalItemHeight.intValue(),
        horizontalItemHeight.intValue(),
        installationId,
        uuid,
        firebaseExperimentGroup,
        exp1Group,
        exp2Group,
        exp3Group,
        exp4Group,
        firstOpenMs.longValue(),
        utmReferrerString,
        dayFromFirstOpen.longValue(),
        installedAppCount.intValue(),
        metaAnonId,
        firebaseAppInstanceId,
        osVersion,
        osVersionSdk.intValue(),
        deviceManufacturer,
        deviceModel,
        darkMode,
        screenSize.floatValue(),
        firstAppVersionCode.intValue(),
        currentAppVersionCode.intValue(),
        tilesGroup,
        imeOptions,
        inputType,
        hintText,
        currentDarkMode,
        attributionInfo
    );
  }

  @Override
  public void toJson(@NotNull JsonWriter writer, PromotedTileRequestModel value) throws IOException {
    // A null model writes nothing and is reported through ErrorReporter instead of throwing.
    // Callers wanting a JSON null wrap this adapter with nullSafe(), as the message says.
    if (value == null) {
      ErrorReporter.report("value_ was null! Wrap in .nullSafe() to write nullable values.");
      return;
    }
    // Every key is written, required or optional, in options order, so fromJson finds each key it
    // requires in this output.
    writer.beginObject();
    writer.name("dk_api_version");
    // Primitive fields are boxed with valueOf so they can pass through the generic adapters.
    this.intAdapter.toJson(writer, Integer.valueOf(value.apiVersion));
    writer.name("dk_active_package");
    // hostAppPackage and the other required strings are written as they are, and this method
    // checks none of them for null.
    this.stringAdapter.toJson(writer, value.hostAppPackage);
    writer.name("u");
    this.stringAdapter.toJson(writer, value.keyboardPackage);
    writer.name("di");
    this.stringAdapter.toJson(writer, value.deviceId);
    writer.name("dk_theme_name");
    this.stringAdapter.toJson(writer, value.themeName);
    writer.name("dk_theme_preferred_name");
    this.stringAdapter.toJson(writer, value.themePreferenceName);
    writer.name("dk_campaign");
    this.stringAdapter.toJson(writer, value.campaignName);
    writer.name("session_uuid");
    this.stringAdapter.toJson(writer, value.sessionUuid);
    writer.name("q");
    this.stringAdapter.toJson(writer, value.keyword);
    writer.name("enable_local_suggestions");
    // Both booleans are boxed with Boolean.valueOf and written as JSON true or false.
    this.booleanAdapter.toJson(writer, Boolean.valueOf(value.enableLocalSuggestions));
    writer.name("enable_remote_search");
    this.booleanAdapter.toJson(writer, Boolean.valueOf(value.enableRemoteSearch));
    writer.name("local_apps");
    // The list adapter writes a JSON array, each element through LocalAppModel's adapter, and an
    // empty list gives [].
    this.listOfLocalAppModelAdapter.toJson(writer, value.localApps);
    writer.name("available_height");
    this.intAdapter.toJson(writer, Integer.valueOf(value.availableHeight));
    writer.name("min_free_space_above");
    this.intAdapter.toJson(writer, Integer.valueOf(value.minFreeSpaceAbove));
    writer.name("title_height");
    this.intAdapter.toJson(writer, Integer.valueOf(value.titleHeight));
    writer.name("vertical_item_height");
    this.intAdapter.toJson(writer, Integer.valueOf(value.verticalItemHeight));
    writer.name("horizontal_item_height");
    this.intAdapter.toJson(writer, Integer.valueOf(value.horizontalItemHeight));
    writer.name("installation_id");
    this.stringAdapter.toJson(writer, value.installationId);
    writer.name("uuid");
    this.stringAdapter.toJson(writer, value.uuid);
    writer.name("firebase_experiment_group");
    // The field firebaseExperimentGroup1 is written under the key firebase_experiment_group, the
    // same pairing fromJson's error messages use.
    this.stringAdapter.toJson(writer, value.firebaseExperimentGroup1);
    writer.name("exp1_group");
    this.stringAdapter.toJson(writer, value.exp1Group);
    writer.name("exp2_group");
    this.stringAdapter.toJson(writer, value.exp2Group);
    writer.name("exp3_group");
    this.stringAdapter.toJson(writer, value.exp3Group);
    writer.name("exp4_group");
    this.stringAdapter.toJson(writer, value.exp4Group);
    writer.name("first_open_ms");
    // Both long fields are written whole, so a large millisecond count keeps every digit.
    this.longAdapter.toJson(writer, Long.valueOf(value.firstOpenMs));
    writer.name("referrer_string");
    this.stringAdapter.toJson(writer, value.utmReferrerString);
    writer.name("day_from_first_open");
    this.longAdapter.toJson(writer, Long.valueOf(value.dayFromFirstOpen));
    writer.name("installed_app_count");
    this.intAdapter.toJson(writer, Integer.valueOf(value.installedAppCount));
    writer.name("meta_anon_id");
    this.stringAdapter.toJson(writer, value.metaAnonId);
    writer.name("firebase_app_instance_id");
    this.stringAdapter.toJson(writer, value.firebaseAppInstanceId);
    writer.name("os_version");
    this.stringAdapter.toJson(writer, value.osVersion);
    writer.name("os_version_sdk");
    this.intAdapter.toJson(writer, Integer.valueOf(value.osVersionSdk));
    writer.name("device_manufacturer");
    this.stringAdapter.toJson(writer, value.deviceManufacturer);
    writer.name("device_model");
    this.stringAdapter.toJson(writer, value.deviceModel);
    writer.name("dark_mode");
    this.stringAdapter.toJson(writer, value.darkMode);
    writer.name("screen_size");
    this.floatAdapter.toJson(writer, Float.valueOf(value.screenSize));
    writer.name("first_app_version_code");
    this.intAdapter.toJson(writer, Integer.valueOf(value.firstAppVersionCode));
    writer.name("current_app_version_code");
    this.intAdapter.toJson(writer, Integer.valueOf(value.currentAppVersionCode));
    writer.name("group");
    // group is the last required key before the three field_ keys, matching the order in options.
    this.stringAdapter.toJson(writer, value.tilesGroup);
    writer.name("field_ime_options");
    // imeOptions may be null here. Whether that becomes "field_ime_options": null or drops the
    // pair depends on the writer's serializeNulls setting.
    this.nullableIntAdapter.toJson(writer, value.imeOptions);
    writer.name("field_input_type");
    this.nullableIntAdapter.toJson(writer, value.inputType);
    writer.name("field_hint_text");
    this.nullableStringAdapter.toJson(writer, value.hintText);
    writer.name("current_dark_mode");
    // current_dark_mode is written with stringAdapter, the required one, though it sits between
    // optional keys.
    this.stringAdapter.toJson(writer, value.currentDarkMode);
    writer.name("attribution_info");
    // attributionInfo follows the same null rule as the other three optional keys.
    this.nullableStringAdapter.toJson(writer, value.attributionInfo);
    // This closes the object begun before the first key. The 44 names written here are exactly the
    // options list, so the two must change together.
    writer.endObject();
  }
}
