/*
 * Reports one easy-config setup step to a backend unless that step or a later one is already
 * marked. sendAnalytics stops for unknown steps, older installs or a disabled remote flag.
 * Otherwise it merges the caller's event map with experiment, device and enabled-keyboard details
 * and queues a request on the shared queue from ServiceLocator. It then marks the step in
 * AnalyticsPrefs, which supplies both the step order and the sent flags. AnalyticsPrefs' prefs
 * must be set before this runs.
 */
package app.evnefen;

import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import app.backend.SupabaseHeaders;
import kotlin.collections.builders.MapBuilder;
import app.net.json.FixedTimeoutRetryPolicy;
import app.net.json.JsonObjectRequest;
import app.net.json.ServiceLocator;
import appconfig.settings.AppConfig;

import com.ixtebex.settings.SettingsStore;

import app.keyboard.core.DeviceUtils;
import app.keyboard.core.ValueProvider;


import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

import timber.log.Timber;


import com.android.volley.Request;

import org.json.JSONArray;
import org.json.JSONObject;


import kotlin.jvm.internal.Intrinsics;


/**
 * Reports setup steps through sendAnalytics; nothing reads type, and the shared INSTANCE uses
 * type 3.
 */
public class EvneFenAnalytics {
    public static final EvneFenAnalytics INSTANCE = new EvneFenAnalytics(3);
    public final int type;

    public EvneFenAnalytics(int type) {
        this.type = type;
    }

    /**
     * Everything up to queuing the request runs on the caller's thread. Exceptions from the
     * preferences, the JSON puts or the system services reach the caller through sneakyThrow.
     */
    public static void sendAnalytics(ContextWrapper context, String step, ValueProvider valueProvider) {
        try {
            List<String> list = AnalyticsPrefs.eccsStepKeys;

            // A step missing from eccsStepKeys gives -1, and the method returns without doing
            // anything.
            int indexOf = list.indexOf(step);
            if (indexOf != -1) {
                // A first recorded version code of 11222 or lower stops here, as does a false
                // "enable_easy_config_data_analytics" remote flag.
                if (SettingsStore.INSTANCE.getFirstAppVersionCode(0) > 11222) {
                    if (AppConfig.getBoolean("enable_easy_config_data_analytics")) {
                        // Nothing is sent once this step or any later one has already been reported.
                        int size = list.size();
                        // Example: "eccs_choose_step_clicked" is at index 4, so indices 4 and 5
                        // are checked; if "eccs_setup_completed" is already marked, the click is
                        // not reported.
                        for (; indexOf < size; indexOf++) {
                            String stepKey = AnalyticsPrefs.eccsStepKeys.get(indexOf);
                            if (AnalyticsPrefs.InstanceHolder.getInstance().isSent(stepKey)) {
                                return;
                            }
                        }
                        // The caller's event fields go in first, so any key put below with the
                        // same name replaces them.
                        MapBuilder jsonMap = new MapBuilder<>();
                        Object eventMap = valueProvider.toEventMap();
                        jsonMap.putAll((Map) eventMap);
                        List<InputMethodInfo> enabledInputMethods = DeviceUtils.getEnabledInputMethods(context);
                        // The InputMethodManager is used only to list each enabled IME's subtypes.
                        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
                        JSONArray jSONArray = new JSONArray();
                        int pickerCount = 0;
                        for (InputMethodInfo inputMethodInfo : enabledInputMethods) {
                            JSONObject jSONObject = new JSONObject();
                            jSONObject.put("id", inputMethodInfo.getId());
                            JSONArray jSONArray2 = new JSONArray();
                            // Passing true also includes subtypes that the system enabled
                            // implicitly.
                            List<InputMethodSubtype> enabledInputMethodSubtypeList = inputMethodManager.getEnabledInputMethodSubtypeList(inputMethodInfo, true);
                            int subtypeCount = 0;
                            for (InputMethodSubtype inputMethodSubtype : enabledInputMethodSubtypeList) {
                                JSONObject jSONObject2 = new JSONObject();
                                // The auxiliary flag is written only when true, so an entry
                                // without it is a regular subtype; every subtype is still listed
                                // with its display name.
                                if (inputMethodSubtype.isAuxiliary()) {
                                    jSONObject2.put("subtype_is_auxiliary", inputMethodSubtype.isAuxiliary());
                                }
                                CharSequence subtypeDisplayNameForLogging = inputMethodSubtype.getDisplayName(context, inputMethodInfo.getPackageName(), inputMethodInfo.getServiceInfo().applicationInfo);
                                jSONObject2.put("display_name", subtypeDisplayNameForLogging);
                                jSONArray2.put(jSONObject2);
                                if (!inputMethodSubtype.isAuxiliary()) {
                                    subtypeCount++;
                                }
                            }
                            jSONObject.put("enabled_subtypes", jSONArray2);
                            jSONArray.put(jSONObject);
                            // Voice input methods are not counted; any other one counts once per non-auxiliary subtype, at least once.
                            if (!Intrinsics.areEqual(inputMethodInfo.getId(), "com.google.android.tts/com.google.android.apps.speech.tts.googletts.settings.asr.voiceime.VoiceInputMethodService") && !Intrinsics.areEqual(inputMethodInfo.getId(), "com.google.android.googlequicksearchbox/com.google.android.voicesearch.ime.VoiceInputMethodService")) {
                                // Example: an IME with three non-auxiliary subtypes adds 3, and an
                                // IME with one subtype or only auxiliary ones adds 1, so two such
                                // IMEs give 4.
                                if (subtypeCount > 1) {
                                    pickerCount += subtypeCount;
                                } else {
                                    pickerCount += 1;
                                }
                            }
                        }
                        SettingsStore settingsStore = SettingsStore.INSTANCE;
                        String installationId = settingsStore.getInstallationId();
                        jsonMap.put("installation_id", installationId);
                        String experimentGroup = AppConfig.getString("group");
                        jsonMap.put("experiment_group", experimentGroup);
                        // experiment_group and exp1_group both carry the "group" value.
                        String experimentGroup2 = AppConfig.getString("group");
                        jsonMap.put("exp1_group", experimentGroup2);
                        String experimentGroup3 = AppConfig.getString("exp2_group");
                        jsonMap.put("exp2_group", experimentGroup3);
                        String experimentGroup4 = AppConfig.getString("exp3_group");
                        jsonMap.put("exp3_group", experimentGroup4);
                        String experimentGroup5 = AppConfig.getString("exp4_group");
                        jsonMap.put("exp4_group", experimentGroup5);
                        jsonMap.put("language", "marathi");
                        jsonMap.put("current_app_version_code", Integer.valueOf(11763));
                        jsonMap.put("first_app_version_code", Integer.valueOf(settingsStore.getFirstAppVersionCode(0)));
                        String model = Build.MODEL;
                        jsonMap.put("device_model", model);
                        String manufacturer = Build.MANUFACTURER;
                        jsonMap.put("device_manufacturer", manufacturer);
                        String osVersion = String.valueOf(Build.VERSION.SDK_INT);
                        jsonMap.put("os_version", osVersion);
                        String customRomVersion = settingsStore.customRomVersion;
                        // A null custom ROM version is sent as an empty string.
                        jsonMap.put("custom_rom_version", customRomVersion == null ? "" : customRomVersion);
                        jsonMap.put("count_in_picker", Integer.valueOf(pickerCount));
                        jsonMap.put("enabled_keyboards", jSONArray);
                        String incremental = Build.VERSION.INCREMENTAL;
                        jsonMap.put("os_version_incremental", incremental);
                        String display = Build.DISPLAY;
                        jsonMap.put("os_display_version", display);
                        jsonMap.put("is_dark_mode", Boolean.valueOf(DeviceUtils.isDarkMode(context)));
                        Map requestBody = jsonMap.build();
                        // The installation id goes both into the body and onto the query string as
                        // an eq. filter.
                        String url = "https://backend.example/rest/v1/easy_config_gegevensverzameling_v2?installation_id=eq." + settingsStore.getInstallationId();
                        Request jsonObjectRequest = new JsonObjectRequest(2, url, requestBody, null, null, (Map) SupabaseHeaders.preferHeaders, false);
                        jsonObjectRequest.setRetryPolicy(new FixedTimeoutRetryPolicy(20000));
                        // The tag groups this class's requests on the Volley queue so they can be
                        // cancelled together.
                        jsonObjectRequest.setTag("EvneFenAnalytics");
                        // add only queues the request. The response is not awaited, so the step is
                        // marked below whether or not the server accepts it.
                        ServiceLocator.Companion.getInstance(context).requestQueue.add(jsonObjectRequest);
                        Timber.Forest.d("Sent data to server", new Object[0]);
                        AnalyticsPrefs analyticsPrefs = AnalyticsPrefs.InstanceHolder.getInstance();
                        SharedPreferences sharedPreferences2 = analyticsPrefs.prefs;
                        // Without prefs this throws after the request is already queued, so the
                        // step stays unmarked and a later call can send it again.
                        if (sharedPreferences2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("evneFenAnalyticsPref");
                            throw null;
                        }
                        SharedPreferences.Editor edit = sharedPreferences2.edit();
                        if (edit != null) {
                            // apply writes the flag asynchronously; afterwards, calls for this
                            // step or any earlier one stop at the loop above.
                            SharedPreferences.Editor putBoolean = edit.putBoolean(step, true);
                            if (putBoolean != null) {
                                putBoolean.apply();
                                return;
                            }
                            return;
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, including a JSONException from the puts, reaches the caller as
            // itself, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
