/*
 * Holds an immutable record of 44 values: a query keyword, layout sizes, package names, device and
 * install identifiers, experiment groups, version numbers and input-field details. The JSON key
 * for each value sits on its constructor parameter, for Moshi to map between this object and JSON.
 * The constructor rejects null in 25 of the 29 reference fields and leaves the other four
 * nullable. copy builds a fresh instance from a full argument list through that same constructor.
 * equals, hashCode and toString each cover every field, so two instances with equal contents
 * compare and hash alike.
 */
package com.ixtebex.vellabex;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class PromotedTileRequestModel {

    /**
     * Serialized under the key dk_api_version; it seeds the hash in hashCode and is the first
     * value equals compares.
     */
    public final int apiVersion;

    public final String hostAppPackage;

    public final String keyboardPackage;

    public final String deviceId;

    public final String themeName;

    public final String themePreferenceName;

    public final String campaignName;

    public final String sessionUuid;

    public final String keyword;

    /**
     * The two booleans are compared with == in equals and hashed as 1231 for true and 1237 for
     * false, the same values Boolean.hashCode uses.
     */
    public final boolean enableLocalSuggestions;

    public final boolean enableRemoteSearch;

    /**
     * Never null after construction; the list passed in is stored as given, and equals and
     * hashCode work on its contents through List.equals and List.hashCode.
     */
    public final List<LocalAppModel> localApps;

    public final int availableHeight;

    public final int minFreeSpaceAbove;

    public final int titleHeight;

    public final int verticalItemHeight;

    public final int horizontalItemHeight;

    public final String installationId;

    public final String uuid;

    /**
     * The field name ends in 1, while the constructor parameter is firebaseExperimentGroup and the
     * JSON key is firebase_experiment_group; toString prints it under the field name.
     */
    public final String firebaseExperimentGroup1;

    public final String exp1Group;

    public final String exp2Group;

    public final String exp3Group;

    public final String exp4Group;

    /**
     * A long. hashCode folds its high 32 bits into its low 32 bits before mixing, as it also does
     * for dayFromFirstOpen.
     */
    public final long firstOpenMs;

    public final String utmReferrerString;

    public final long dayFromFirstOpen;

    public final int installedAppCount;

    public final String metaAnonId;

    public final String firebaseAppInstanceId;

    public final String osVersion;

    public final int osVersionSdk;

    public final String deviceManufacturer;

    public final String deviceModel;

    public final String darkMode;

    /**
     * A float, so equals uses Float.compare rather than ==: two NaN values count as equal, and
     * 0.0f and -0.0f count as different, which matches Float.hashCode.
     */
    public final float screenSize;

    public final int firstAppVersionCode;

    public final int currentAppVersionCode;

    public final String tilesGroup;

    /**
     * Boxed Integer, one of the four reference fields the constructor lets stay null along with
     * inputType, hintText and attributionInfo.
     */
    public final Integer imeOptions;

    public final Integer inputType;

    public final String hintText;

    public final String currentDarkMode;

    /**
     * Nullable, so equals compares it with Intrinsics.areEqual and hashCode maps null to 0.
     */
    public final String attributionInfo;

    /**
     * Takes every value in field order; the parameter order is part of the contract with copy,
     * which calls this constructor positionally with the same 44 arguments.
     */
    public PromotedTileRequestModel(
            @Json(name = "dk_api_version") int apiVersion,
            @Json(name = "dk_active_package") String hostAppPackage,
            @Json(name = "u") String keyboardPackage,
            @Json(name = "di") String deviceId,
            @Json(name = "dk_theme_name") String themeName,
            @Json(name = "dk_theme_preferred_name") String themePreferenceName,
            @Json(name = "dk_campaign") String campaignName,
            @Json(name = "session_uuid") String sessionUuid,
            @Json(name = "q") String keyword,
            @Json(name = "enable_local_suggestions") boolean enableLocalSuggestions,
            @Json(name = "enable_remote_search") boolean enableRemoteSearch,
            @Json(name = "local_apps") List<LocalAppModel> localApps,
            @Json(name = "available_height") int availableHeight,
            @Json(name = "min_free_space_above") int minFreeSpaceAbove,
            @Json(name = "title_height") int titleHeight,
            @Json(name = "vertical_item_height") int verticalItemHeight,
            @Json(name = "horizontal_item_height") int horizontalItemHeight,
            @Json(name = "installation_id") String installationId,
            @Json(name = "uuid") String uuid,
            @Json(name = "firebase_experiment_group") String firebaseExperimentGroup,
            @Json(name = "exp1_group") String exp1Group,
            @Json(name = "exp2_group") String exp2Group,
            @Json(name = "exp3_group") String exp3Group,
            @Json(name = "exp4_group") String exp4Group,
            @Json(name = "first_open_ms") long firstOpenMs,
            @Json(name = "referrer_string") String utmReferrerString,
            @Json(name = "day_from_first_open") long dayFromFirstOpen,
            @Json(name = "installed_app_count") int installedAppCount,
            @Json(name = "meta_anon_id") String metaAnonId,
            @Json(name = "firebase_app_instance_id") String firebaseAppInstanceId,
            @Json(name = "os_version") String osVersion,
            @Json(name = "os_version_sdk") int osVersionSdk,
            @Json(name = "device_manufacturer") String deviceManufacturer,
            @Json(name = "device_model") String deviceModel,
            @Json(name = "dark_mode") String darkMode,
            @Json(name = "screen_size") float screenSize,
            @Json(name = "first_app_version_code") int firstAppVersionCode,
            @Json(name = "current_app_version_code") int currentAppVersionCode,
            @Json(name = "group") String tilesGroup,
            @Json(name = "field_ime_options") Integer imeOptions,
            @Json(name = "field_input_type") Integer inputType,
            @Json(name = "field_hint_text") String hintText,
            @Json(name = "current_dark_mode") String currentDarkMode,
            @Json(name = "attribution_info") String attributionInfo
    ) {
        // Each non-nullable reference argument is checked before any field is assigned; a null
        // argument throws NullPointerException and no instance is returned. imeOptions, inputType,
        // hintText and attributionInfo are not checked and may be null. equals and hashCode call
        // methods directly on every checked field, so dropping a check here would let them throw
        // later.
        Objects.requireNonNull(hostAppPackage);
        Objects.requireNonNull(keyboardPackage);
        Objects.requireNonNull(deviceId);
        Objects.requireNonNull(themeName);
        Objects.requireNonNull(themePreferenceName);
        Objects.requireNonNull(campaignName);
        Objects.requireNonNull(sessionUuid);
        Objects.requireNonNull(keyword);
        // Only null is rejected; an empty list passes and is stored as is.
        Objects.requireNonNull(localApps);
        Objects.requireNonNull(installationId);
        Objects.requireNonNull(uuid);
        Objects.requireNonNull(firebaseExperimentGroup);
        Objects.requireNonNull(exp1Group);
        Objects.requireNonNull(exp2Group);
        Objects.requireNonNull(exp3Group);
        Objects.requireNonNull(exp4Group);
        Objects.requireNonNull(utmReferrerString);
        Objects.requireNonNull(metaAnonId);
        Objects.requireNonNull(firebaseAppInstanceId);
        Objects.requireNonNull(osVersion);
        Objects.requireNonNull(deviceManufacturer);
        Objects.requireNonNull(deviceModel);
        Objects.requireNonNull(darkMode);
        Objects.requireNonNull(tilesGroup);
        Objects.requireNonNull(currentDarkMode);

        // Assignments copy the arguments one to one with no conversion or defaulting, so each
        // field holds exactly what the caller passed, including zero or negative sizes and counts.
        this.apiVersion = apiVersion;
        this.hostAppPackage = hostAppPackage;
        this.keyboardPackage = keyboardPackage;
        this.deviceId = deviceId;
        this.themeName = themeName;
        this.themePreferenceName = themePreferenceName;
        this.campaignName = campaignName;
        this.sessionUuid = sessionUuid;
        this.keyword = keyword;
        this.enableLocalSuggestions = enableLocalSuggestions;
        this.enableRemoteSearch = enableRemoteSearch;
        // The reference to the caller's list is kept directly; no copy is made here.
        this.localApps = localApps;
        this.availableHeight = availableHeight;
        this.minFreeSpaceAbove = minFreeSpaceAbove;
        this.titleHeight = titleHeight;
        this.verticalItemHeight = verticalItemHeight;
        this.horizontalItemHeight = horizontalItemHeight;
        this.installationId = installationId;
        this.uuid = uuid;
        // The parameter firebaseExperimentGroup lands in the field firebaseExperimentGroup1, the
        // one place where parameter and field names differ.
        this.firebaseExperimentGroup1 = firebaseExperimentGroup;
        this.exp1Group = exp1Group;
        this.exp2Group = exp2Group;
        this.exp3Group = exp3Group;
        this.exp4Group = exp4Group;
        this.firstOpenMs = firstOpenMs;
        this.utmReferrerString = utmReferrerString;
        this.dayFromFirstOpen = dayFromFirstOpen;
        this.installedAppCount = installedAppCount;
        this.metaAnonId = metaAnonId;
        this.firebaseAppInstanceId = firebaseAppInstanceId;
        this.osVersion = osVersion;
        this.osVersionSdk = osVersionSdk;
        this.deviceManufacturer = deviceManufacturer;
        this.deviceModel = deviceModel;
        this.darkMode = darkMode;
        this.screenSize = screenSize;
        this.firstAppVersionCode = firstAppVersionCode;
        this.currentAppVersionCode = currentAppVersionCode;
        this.tilesGroup = tilesGroup;
        this.imeOptions = imeOptions;
        this.inputType = inputType;
        this.hintText = hintText;
        this.currentDarkMode = currentDarkMode;
        this.attributionInfo = attributionInfo;
    }

    public final PromotedTileRequestModel copy(
            @Json(name = "dk_api_version") int apiVersion,
            @Json(name = "dk_active_package") String hostAppPackage,
            @Json(name = "u") String keyboardPackageName,
            @Json(name = "di") String deviceId,
            @Json(name = "dk_theme_name") String themeName,
            @Json(name = "dk_theme_preferred_name") String themePreferenceName,
            @Json(name = "dk_campaign") String campaignName,
            @Json(name = "session_uuid") String sessionUuid,
            @Json(name = "q") String keyword,
            @Json(name = "enable_local_suggestions") boolean enableLocalSuggestions,
            @Json(name = "enable_remote_search") boolean enableRemoteSearch,
            @Json(name = "local_apps") List<LocalAppModel> localApps,
            @Json(name = "available_height") int availableHeight,
            @Json(name = "min_free_space_above") int minFreeSpaceAbove,
            @Json(name = "title_height") int titleHeight,
            @Json(name = "vertical_item_height") int verticalItemHeight,
            @Json(name = "horizontal_item_height") int horizontalItemHeight,
            @Json(name = "installation_id") String installationId,
            @Json(name = "uuid") String uuid,
            @Json(name = "firebase_experiment_group") String firebaseExperimentGroup,
            @Json(name = "exp1_group") String exp1Group,
            @Json(name = "exp2_group") String exp2Group,
            @Json(name = "exp3_group") String exp3Group,
            @Json(name = "exp4_group") String exp4Group,
            @Json(name = "first_open_ms") long firstOpenMs,
            @Json(name = "referrer_string") String utmReferrerString,
            @Json(name = "day_from_first_open") long dayFromFirstOpen,
            @Json(name = "installed_app_count") int installedAppCount,
            @Json(name = "meta_anon_id") String metaAnonId,
            @Json(name = "firebase_app_instance_id") String firebaseAppInstanceId,
            @Json(name = "os_version") String osVersion,
            @Json(name = "os_version_sdk") int osVersionSdk,
            @Json(name = "device_manufacturer") String deviceManufacturer,
            @Json(name = "device_model") String deviceModel,
            @Json(name = "dark_mode") String darkMode,
            @Json(name = "screen_size") float screenSize,
            @Json(name = "first_app_version_code") int firstAppVersionCode,
            @Json(name = "current_app_version_code") int currentAppVersionCode,
            @Json(name = "group") String tilesGroup,
            @Json(name = "field_ime_options") Integer imeOptions,
            @Json(name = "field_input_type") Integer inputType,
            @Json(name = "field_hint_text") String hintText,
            @Json(name = "current_dark_mode") String currentDarkMode,
            @Json(name = "attribution_info") String attributionInfo
    ) {
        // These checks repeat the constructor's own, so a null argument throws
        // NullPointerException here, before construction begins. The result is the same exception
        // the constructor would throw.
        Objects.requireNonNull(hostAppPackage);
        Objects.requireNonNull(keyboardPackageName);
        Objects.requireNonNull(deviceId);
        Objects.requireNonNull(themeName);
        Objects.requireNonNull(themePreferenceName);
        Objects.requireNonNull(campaignName);
        Objects.requireNonNull(sessionUuid);
        Objects.requireNonNull(keyword);
        Objects.requireNonNull(localApps);
        Objects.requireNonNull(installationId);
        Objects.requireNonNull(uuid);
        Objects.requireNonNull(firebaseExperimentGroup);
        Objects.requireNonNull(exp1Group);
        Objects.requireNonNull(exp2Group);
        Objects.requireNonNull(exp3Group);
        Objects.requireNonNull(exp4Group);
        Objects.requireNonNull(utmReferrerString);
        Objects.requireNonNull(metaAnonId);
        Objects.requireNonNull(firebaseAppInstanceId);
        Objects.requireNonNull(osVersion);
        Objects.requireNonNull(deviceManufacturer);
        Objects.requireNonNull(deviceModel);
        Objects.requireNonNull(darkMode);
        Objects.requireNonNull(tilesGroup);
        Objects.requireNonNull(currentDarkMode);

        // Arguments go through in the constructor's order; swapping two arguments of the same
        // type, such as two Strings or two ints, would still compile but put values in the wrong
        // fields.
        return new PromotedTileRequestModel(
                apiVersion,
                hostAppPackage,
                keyboardPackageName,
                deviceId,
                themeName,
                themePreferenceName,
                campaignName,
                sessionUuid,
                keyword,
                enableLocalSuggestions,
                enableRemoteSearch,
                localApps,
                availableHeight,
                minFreeSpaceAbove,
                titleHeight,
                verticalItemHeight,
                horizontalItemHeight,
                installationId,
                uuid,
                firebaseExperimentGroup,
                exp1Group,
                exp2Group,
                exp3Group,
                exp4Group,
                firstOpenMs,
                utmReferrerString,
                dayFromFirstOpen,
                installedAppCount,
                metaAnonId,
                firebaseAppInstanceId,
                osVersion,
                osVersionSdk,
                deviceManufacturer,
                deviceModel,
                darkMode,
                screenSize,
                firstAppVersionCode,
                currentAppVersionCode,
                tilesGroup,
                imeOptions,
                inputType,
                hintText,
                currentDarkMode,
                attributionInfo
        );
    }

    /**
     * Value equality across all 44 fields, in declaration order, stopping at the first mismatch
     * because of &&.
     */
    @Override
    public final boolean equals(Object o) {
        // Same reference means equal without comparing fields.
        if (this == o) return true;
        // instanceof is false for null, so a null argument returns false here; because the class
        // is final, no subclass can break symmetry.
        if (!(o instanceof PromotedTileRequestModel)) return false;
        PromotedTileRequestModel model = (PromotedTileRequestModel) o;
        // Fields the constructor guarantees non-null are compared by calling equals on this
        // instance's value directly. The four nullable ones go through Intrinsics.areEqual, which
        // treats two nulls as equal and null versus non-null as different. Primitives use ==,
        // except screenSize, which uses Float.compare. Any field added to the class needs a
        // matching line here and in hashCode, or equal objects could hash differently.
        return apiVersion == model.apiVersion &&
                hostAppPackage.equals(model.hostAppPackage) &&
                keyboardPackage.equals(model.keyboardPackage) &&
                deviceId.equals(model.deviceId) &&
                themeName.equals(model.themeName) &&
                themePreferenceName.equals(model.themePreferenceName) &&
                campaignName.equals(model.campaignName) &&
                sessionUuid.equals(model.sessionUuid) &&
                keyword.equals(model.keyword) &&
                enableLocalSuggestions == model.enableLocalSuggestions &&
                enableRemoteSearch == model.enableRemoteSearch &&
                localApps.equals(model.localApps) &&
                availableHeight == model.availableHeight &&
                minFreeSpaceAbove == model.minFreeSpaceAbove &&
                titleHeight == model.titleHeight &&
                verticalItemHeight == model.verticalItemHeight &&
                horizontalItemHeight == model.horizontalItemHeight &&
                installationId.equals(model.installationId) &&
                uuid.equals(model.uuid) &&
                firebaseExperimentGroup1.equals(model.firebaseExperimentGroup1) &&
                exp1Group.equals(model.exp1Group) &&
                exp2Group.equals(model.exp2Group) &&
                exp3Group.equals(model.exp3Group) &&
                exp4Group.equals(model.exp4Group) &&
                firstOpenMs == model.firstOpenMs &&
                utmReferrerString.equals(model.utmReferrerString) &&
                dayFromFirstOpen == model.dayFromFirstOpen &&
                installedAppCount == model.installedAppCount &&
                metaAnonId.equals(model.metaAnonId) &&
                firebaseAppInstanceId.equals(model.firebaseAppInstanceId) &&
                osVersion.equals(model.osVersion) &&
                osVersionSdk == model.osVersionSdk &&
                deviceManufacturer.equals(model.deviceManufacturer) &&
                deviceModel.equals(model.deviceModel) &&
                darkMode.equals(model.darkMode) &&
                Float.compare(screenSize, model.screenSize) == 0 &&
                firstAppVersionCode == model.firstAppVersionCode &&
                currentAppVersionCode == model.currentAppVersionCode &&
                tilesGroup.equals(model.tilesGroup) &&
                Intrinsics.areEqual(imeOptions, model.imeOptions) &&
                Intrinsics.areEqual(inputType, model.inputType) &&
                Intrinsics.areEqual(hintText, model.hintText) &&
                currentDarkMode.equals(model.currentDarkMode) &&
                Intrinsics.areEqual(attributionInfo, model.attributionInfo);
    }

    /**
     * Combines every field with the usual multiply-by-31-then-add scheme, in the same order equals
     * compares them, so instances that are equal always produce the same hash. Int arithmetic
     * wraps silently on overflow, which is expected and harmless for a hash.
     */
    @Override
    public final int hashCode() {
        // Worked start: with apiVersion 3 and a hostAppPackage hash of h, the next line gives 31 *
        // 3 + h = 93 + h, and each later field multiplies that running total by 31 again.
        int result = apiVersion;
        result = 31 * result + hostAppPackage.hashCode();
        result = 31 * result + keyboardPackage.hashCode();
        result = 31 * result + deviceId.hashCode();
        result = 31 * result + themeName.hashCode();
        result = 31 * result + themePreferenceName.hashCode();
        result = 31 * result + campaignName.hashCode();
        result = 31 * result + sessionUuid.hashCode();
        result = 31 * result + keyword.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false, so the result
        // matches hashing a boxed Boolean.
        result = 31 * result + (enableLocalSuggestions ? 1231 : 1237);
        result = 31 * result + (enableRemoteSearch ? 1231 : 1237);
        result = 31 * result + localApps.hashCode();
        result = 31 * result + availableHeight;
        result = 31 * result + minFreeSpaceAbove;
        result = 31 * result + titleHeight;
        result = 31 * result + verticalItemHeight;
        result = 31 * result + horizontalItemHeight;
        result = 31 * result + installationId.hashCode();
        result = 31 * result + uuid.hashCode();
        result = 31 * result + firebaseExperimentGroup1.hashCode();
        result = 31 * result + exp1Group.hashCode();
        result = 31 * result + exp2Group.hashCode();
        result = 31 * result + exp3Group.hashCode();
        result = 31 * result + exp4Group.hashCode();
        // Folds the long into an int the way Long.hashCode does. For example, firstOpenMs = 2^32 +
        // 5 gives x >>> 32 = 1, x ^ 1 = 2^32 + 4, and the cast to int keeps 4.
        result = 31 * result + (int) (firstOpenMs ^ (firstOpenMs >>> 32));
        result = 31 * result + utmReferrerString.hashCode();
        result = 31 * result + (int) (dayFromFirstOpen ^ (dayFromFirstOpen >>> 32));
        result = 31 * result + installedAppCount;
        result = 31 * result + metaAnonId.hashCode();
        result = 31 * result + firebaseAppInstanceId.hashCode();
        result = 31 * result + osVersion.hashCode();
        result = 31 * result + osVersionSdk;
        result = 31 * result + deviceManufacturer.hashCode();
        result = 31 * result + deviceModel.hashCode();
        result = 31 * result + darkMode.hashCode();
        // Float.hashCode uses the float's bit pattern, so it agrees with the Float.compare test in
        // equals, including for NaN and negative zero.
        result = 31 * result + Float.hashCode(screenSize);
        result = 31 * result + firstAppVersionCode;
        result = 31 * result + currentAppVersionCode;
        result = 31 * result + tilesGroup.hashCode();
        // A null field contributes 0, the same rule Objects.hashCode applies, keeping nulls
        // consistent with Intrinsics.areEqual in equals.
        result = 31 * result + (imeOptions == null ? 0 : imeOptions.hashCode());
        result = 31 * result + (inputType == null ? 0 : inputType.hashCode());
        result = 31 * result + (hintText == null ? 0 : hintText.hashCode());
        result = 31 * result + currentDarkMode.hashCode();
        result = 31 * result + (attributionInfo == null ? 0 : attributionInfo.hashCode());
        return result;
    }

    /**
     * Renders every field as name=value in declaration order, inside PromotedTileRequestModel( and
     * ).
     */
    @Override
    public final String toString() {
        // String concatenation prints null fields as the text null, prints localApps through the
        // list's toString (which calls each element's toString), and shows screenSize in Float's
        // decimal form. Identifiers such as deviceId, installationId, uuid and metaAnonId appear
        // in full, so anything that logs this string records them too.
        return "PromotedTileRequestModel(" +
                "apiVersion=" + apiVersion +
                ", hostAppPackage=" + hostAppPackage +
                ", keyboardPackage=" + keyboardPackage +
                ", deviceId=" + deviceId +
                ", themeName=" + themeName +
                ", themePreferenceName=" + themePreferenceName +
                ", campaignName=" + campaignName +
                ", sessionUuid=" + sessionUuid +
                ", keyword=" + keyword +
                ", enableLocalSuggestions=" + enableLocalSuggestions +
                ", enableRemoteSearch=" + enableRemoteSearch +
                ", localApps=" + localApps +
                ", availableHeight=" + availableHeight +
                ", minFreeSpaceAbove=" + minFreeSpaceAbove +
                ", titleHeight=" + titleHeight +
                ", verticalItemHeight=" + verticalItemHeight +
                ", horizontalItemHeight=" + horizontalItemHeight +
                ", installationId=" + installationId +
                ", uuid=" + uuid +
                ", firebaseExperimentGroup1=" + firebaseExperimentGroup1 +
                ", exp1Group=" + exp1Group +
                ", exp2Group=" + exp2Group +
                ", exp3Group=" + exp3Group +
                ", exp4Group=" + exp4Group +
                ", firstOpenMs=" + firstOpenMs +
                ", utmReferrerString=" + utmReferrerString +
                ", dayFromFirstOpen=" + dayFromFirstOpen +
                ", installedAppCount=" + installedAppCount +
                ", metaAnonId=" + metaAnonId +
                ", firebaseAppInstanceId=" + firebaseAppInstanceId +
                ", osVersion=" + osVersion +
                ", osVersionSdk=" + osVersionSdk +
                ", deviceManufacturer=" + deviceManufacturer +
                ", deviceModel=" + deviceModel +
                ", darkMode=" + darkMode +
                ", screenSize=" + screenSize +
                ", firstAppVersionCode=" + firstAppVersionCode +
                ", currentAppVersionCode=" + currentAppVersionCode +
                ", tilesGroup=" + tilesGroup +
                ", imeOptions=" + imeOptions +
                ", inputType=" + inputType +
                ", hintText=" + hintText +
                ", currentDarkMode=" + currentDarkMode +
                ", attributionInfo=" + attributionInfo +
                ")";
    }
}
