/*
 * Builds process-wide state when the application starts. onCreate wraps the work in an optional
 * performance trace, calls initApplication, then registers a broadcast receiver for package
 * changes. initApplication fills static holders and the settings singleton's preference files
 * before anything reads them, records first-install facts once (first version, install day, first
 * open time, RAM, screen size), and assigns this installation to experiment groups. It then wires
 * the analytics pingers, the Facebook SDK, messaging, the emoji font, billing and accessibility
 * helpers. Later steps read values that earlier steps stored, so the order of the steps matters.
 */
package com.ixtebex;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.work.Configuration;

import app.keyboard.mode.KeyboardConfig;

import preferences.PreferenceUtils;

import app.evnefen.AnalyticsPrefs;

import com.ixtebex.livecricketscore.ScoreConfigHolder;
import com.ixtebex.remoteconfig.RemoteConfigData;
import com.ixtebex.settings.SettingsStore;
import com.ixtebex.settings.SettingsInitTask;
import com.ixtebex.settings.SettingsBackgroundTask;
import com.ixtebex.translation.RecentLanguageStore;
import com.ixtebex.promoteditem.PromotedItemManager;
import com.ixtebex.billing.SubscriptionManager;
import com.ixtebex.billing.SubscriptionPurchaseUpdater;
import com.ixtebex.billing.BillingManager;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.FirebasePerformance;

import app.tasks.FirebaseRetentionSync;

import analytics.AppLifecycle;

import kotlin.collections.MapsKt;

import kotlinx.coroutines.BuildersKt;

import app.ui.callbacks.ContextCallback;

import app.appcontext.AppContextHolder;
import app.analytics2.AnalyticsHolder;
import app.perf2.TraceFactory;
import app.logging.CrashLogger;
import app.perf2.PerfTrace;
import app.core.FacebookEventLogger;
import app.core.PackageEventListener;
import app.rentevik.PackageChangeReceiver;
import android.content.IntentFilter;
import app.emoji.EmojiFontDownload;
import app.accessibility.AccessibilityHelper;
import app.fcm.FcmTokenHandler;
import androidx.core.provider.FontRequest;
import app.cache.CacheProvider;
import com.airbnb.lottie.configurations.reducemotion.IgnoreDisabledSystemAnimationsOption;
import com.airbnb.lottie.L;
import com.airbnb.lottie.AsyncUpdates;
import app.analytics3.AnalyticsSender;
import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.remoteconfig.rules.RemoteConfigFetcher;
import app.remoteconfig.rules.RemoteKeyMapping;
import app.remoteconfig.rules.RuleParamFilter;
import app.keyboard.core.BackgroundExecutor;
import app.keyboard.core.ThreadChecks;
import app.keyboard.core.DeviceUtils;
import app.keyboard.core.Flavor;
import app.keyboard.core.Defaults;

import analytics.pinger.VolleyPinger;
import analytics2.DeviceInfoFunction;

import tasks.AppInstanceIdSync;

import review.ReviewPromptController;

import helpers.EmojiInitCallback;

import appconfig.settings.AppConfig;
import appconfig.settings.ConfigEntry;
import appconfig.settings.Experiment;
import appconfig.settings.ExperimentRegistry;
import appconfig.settings.ExperimentOverrides;
import appconfig.settings.FeatureFlags;

import androidx.core.os.ExecutorCompat;
import androidx.core.os.HandlerCompat;

import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Lazy;

import timber.log.Timber;

import android.preference.PreferenceManager;

import retention.RetentionSyncHolder;
import sync.RetentionSyncer;
import meta.MetaAnonIdSync;
import meta.MetaRetentionHolder;
import startup.StartupHolder;
import startup.StartupTask;

public class IxteBexApplication extends AppLifecycle implements Configuration.Provider {
    /**
     * Static per-process flag, set in onCreate just before initApplication runs.
     */
    public static boolean isApplicationCreated;

    /** Package added, removed and replaced broadcasts, registered while the process lives. */
    public final PackageChangeReceiver packageReceiver = new PackageChangeReceiver();

    /**
     * Casts the application context to this class, so it only works in a process whose Application
     * is IxteBexApplication. Several steps guard against running twice, so repeated calls mostly
     * reuse earlier state.
     */
    public static void initApplication(Context context) {
        int defaultsValue = Defaults.DEFAULT_POSITION;
        IxteBexApplication ixteBexApplication = (IxteBexApplication) context.getApplicationContext();
        Timber.Forest facade = Timber.Forest;
        facade.tag("ManglishApplication");
        facade.d("initForMultiProcess", new Object[0]);
        // FirebaseApp.getInstance throws IllegalStateException when the default app doesn't exist
        // yet, and that is the only case that initializes it here.
        try {
            FirebaseApp.getInstance();
        } catch (IllegalStateException e) {
            FirebaseApp.initializeApp(ixteBexApplication);
        }
        // From API 28 a WebView data directory can't be shared between processes, so a process
        // whose name contains ":webview" gets its own suffix.
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
            if (processName != null && processName.contains(":webview")) {
                WebView.setDataDirectorySuffix(ixteBexApplication.getPackageName() + ":webview");
            }
        }
        Context applicationContext = ixteBexApplication.getApplicationContext();
        // The context must be stored before getAppContext is read two lines later to build the
        // analytics holder.
        AppContextHolder.appContext = applicationContext;
        AppContextHolder.remoteConfigFetcher = new RemoteConfigFetcher();
        Context holderContext = AppContextHolder.getAppContext();
        AppContextHolder.analytics = new AnalyticsHolder(holderContext);
        AppContextHolder.traceFactory = new TraceFactory();
        AppContextHolder.crashLogger = new CrashLogger();
        Looper mainLooper = Looper.getMainLooper();
        ThreadChecks.mainHandler = new Handler(mainLooper);
        // Loaded only when still null, so a repeated call keeps the first instance.
        if (AppConfig.mSharedPrefs == null) {
            SharedPreferences appConfigPrefs = ixteBexApplication.getApplicationContext()
                    .getSharedPreferences("app_config", 0);
            AppConfig.mSharedPrefs = appConfigPrefs;
        }
        SettingsStore settingsStore = SettingsStore.INSTANCE;
        Context applicationContext2 = ixteBexApplication.getApplicationContext();
        settingsStore.context = applicationContext2;
        settingsStore.resources = applicationContext2.getResources();
        settingsStore.prefs = applicationContext2.getSharedPreferences("SETTINGS", 0);
        settingsStore.localPrefs = applicationContext2.getSharedPreferences("NOBACKUPSETTINGS", 0);
        settingsStore.miuiVersionName = DeviceUtils.getSystemProperty("ro.miui.ui.version.name");
        settingsStore.miOsVersionCode = DeviceUtils.getSystemProperty("ro.mi.os.version.code");
        String miuiVersionName = settingsStore.miuiVersionName;
        // True only for "V12" or "V125", ignoring case; a missing property gives false.
        settingsStore.isMiuiV12 = miuiVersionName != null
                && (miuiVersionName.equalsIgnoreCase("V12") || miuiVersionName.equalsIgnoreCase("V125"));
        List<String> analyticsKeys = AnalyticsPrefs.eccsStepKeys;
        AnalyticsPrefs analyticsPrefs = AnalyticsPrefs.InstanceHolder.getInstance();
        // These three singletons each get their own preference file before any of their other code
        // can run.
        SharedPreferences sharedPreferences = applicationContext2.getSharedPreferences("eccs_pref", 0);
        analyticsPrefs.prefs = sharedPreferences;
        Lazy scoreConfigLazy = ScoreConfigHolder.lazyInstance;
        ScoreConfigHolder scoreConfigHolder = ScoreConfigHolder.Companion.getInstance();
        SharedPreferences sharedPreferences1 = applicationContext2.getSharedPreferences("cricket_score_banner_pref", 0);
        scoreConfigHolder.sharedPref = sharedPreferences1;
        Lazy recentLanguageLazy = RecentLanguageStore.lazyInstance;
        RecentLanguageStore recentLanguageStore = RecentLanguageStore.InstanceHolder.getInstance();
        SharedPreferences sharedPreferences2 = applicationContext2.getSharedPreferences("translation_prefs", 0);
        recentLanguageStore.sharedPrefs = sharedPreferences2;
        // Computed once and stored in the local preferences: true only when the first package is
        // installed and the second is not. Later starts skip the package lookups.
        if (!settingsStore.localPrefs.contains("is_android_go_device")) {
            boolean hasSearchLite = PromotedItemManager.isPackageInstalled(applicationContext2.getPackageManager(),
                    "com.google.android.apps.searchlite");
            boolean hasGoogleSearch = PromotedItemManager.isPackageInstalled(applicationContext2.getPackageManager(),
                    "com.google.android.googlequicksearchbox");
            boolean isGoDevice = hasSearchLite && !hasGoogleSearch;
            PreferenceUtils.putBoolean(settingsStore.localPrefs, "is_android_go_device", isGoDevice);
        }
        String firstVersionName = "UNKNOWN";
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(settingsStore.context);
        SharedPreferences localPrefs = settingsStore.localPrefs;
        String localFirstVersion = localPrefs.getString("first_app_version_name", null);
        String firstVersion = preferences.getString("first_app_version_name", null);
        // The first version is kept in two stores, the default preferences and the local file.
        // Each one is written only when its own value is missing, so a value present in one store
        // is never copied into the other.
        if (firstVersion == null || localFirstVersion == null) {
            int firstVersionCode;
            // A fresh install records the fixed name and code. Any other case records "UNKNOWN"
            // and 0.
            if (DeviceUtils.isFirstInstall(settingsStore.context)) {
                firstVersionName = "17.6.3";
                firstVersionCode = 11763;
            } else {
                firstVersionCode = 0;
            }
            if (firstVersion == null) {
                preferences.edit().putString("first_app_version_name", firstVersionName).putInt("first_app_version_code", firstVersionCode).apply();
            }
            if (localFirstVersion == null) {
                localPrefs.edit().putString("first_app_version_name", firstVersionName).putInt("first_app_version_code", firstVersionCode).apply();
            }
        }
        AnalyticsLogger.setUserProperty("nb_first_app_version", settingsStore.localPrefs.getString("first_app_version_name", "UNKNOWN"));
        // getFirstAppVersionCode(0) falls back to 0, which is the same value written for non-fresh
        // installs above.
        AnalyticsLogger.setUserProperty("first_app_version_code", String.valueOf(settingsStore.getFirstAppVersionCode(0)));
        CrashLogger crashLogger = AppContextHolder.crashLogger;
        int firstAppVersionCode = settingsStore.getFirstAppVersionCode(0);
        crashLogger.crashlytics.setCustomKey("first_app_version_code", firstAppVersionCode);
        SharedPreferences localPrefs2 = settingsStore.localPrefs;
        String installedDay = preferences.getString("installed_day", null);
        String localInstalledDay = localPrefs2.getString("installed_day", null);
        // The labelled block lets a failed package lookup skip writing both install-day values.
        installedDayBlock: {
            if (installedDay == null || localInstalledDay == null) {
                String formattedDay;
                try {
                    long firstInstallTime = settingsStore.context.getPackageManager().getPackageInfo(settingsStore.context.getPackageName(), 0).firstInstallTime;
                    Date date = new Date(firstInstallTime);
                    int year = date.getYear() + 1900;
                    String month;
                    // Date.getMonth is zero-based, so 0 becomes "Jan" and 11 becomes "Dec".
                    switch (date.getMonth()) {
                        case 0:
                            month = "Jan";
                            break;
                        case 1:
                            month = "Feb";
                            break;
                        case 2:
                            month = "Mar";
                            break;
                        case 3:
                            month = "Apr";
                            break;
                        case 4:
                            month = "May";
                            break;
                        case 5:
                            month = "Jun";
                            break;
                        case 6:
                            month = "Jul";
                            break;
                        case 7:
                            month = "Aug";
                            break;
                        case 8:
                            month = "Sep";
                            break;
                        case 9:
                            month = "Oct";
                            break;
                        case 10:
                            month = "Nov";
                            break;
                        case 11:
                            month = "Dec";
                            break;
                        default:
                            month = "";
                            break;
                    }
                    int dayOfMonth = date.getDate();
                    // Day of month is written as two digits.
                    formattedDay = year + "-" + month + "-" + dayOfMonth / 10 + dayOfMonth % 10;
                } catch (PackageManager.NameNotFoundException e) {
                    break installedDayBlock;
                }
                // As with the first version, each store is filled only when its own value is
                // missing.
                if (localInstalledDay == null) {
                    PreferenceUtils.putString(localPrefs2, "installed_day", formattedDay);
                }
                if (installedDay == null) {
                    PreferenceUtils.putString(preferences, "installed_day", formattedDay);
                }
            }
        }
        AnalyticsLogger.setUserProperty("installed_day", PreferenceManager.getDefaultSharedPreferences(settingsStore.context).getString("installed_day", null));
        AnalyticsLogger.setUserProperty("nb_installed_day", settingsStore.localPrefs.getString("installed_day", null));
        // -1 marks "never stored". A fresh install stores the current time and any other install
        // stores 0, so this step runs once.
        long firstAppOpenTime = settingsStore.localPrefs.getLong("first_app_open_time", -1L);
        long zeroTime = 0L;
        if (firstAppOpenTime < 0L) {
            long openTime = DeviceUtils.isFirstInstall(settingsStore.context) ? System.currentTimeMillis() : zeroTime;
            settingsStore.localPrefs.edit().putLong("first_app_open_time", openTime).apply();
        }
        settingsStore.updatePreviousKeyboard(false);
        // totalMem is in bytes, and integer division by 1048576 gives MiB. For example, 3221225472
        // bytes stores 3072.
        if (settingsStore.localPrefs.getLong("device_ram_size", -1L) == -1L) {
            Context settingsContext = settingsStore.context;
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            ((ActivityManager) settingsContext.getSystemService("activity")).getMemoryInfo(info);
            long ramSizeMb = info.totalMem / 1048576L;
            settingsStore.localPrefs.edit().putLong("device_ram_size", ramSizeMb).apply();
        }
        // -1.0 marks "not measured", so the screen diagonal is computed and stored only once.
        if (settingsStore.localPrefs.getFloat("device_screen_size", -1.0F) == -1.0F) {
            float screenSize = DeviceUtils.getScreenDiagonalInches(settingsStore.context);
            settingsStore.localPrefs.edit().putFloat("device_screen_size", screenSize).apply();
        }
        AnalyticsLogger.setUserProperty("device_manufacturer", Build.MANUFACTURER);
        AnalyticsLogger.setUserProperty("installation_id", settingsStore.getInstallationId());
        AnalyticsLogger.setUserProperty("device_id", settingsStore.getAndroidId());
        AnalyticsLogger.setUserProperty("retention_start_time", String.valueOf(settingsStore.getRetentionStartTime()));
        // Sets the consent property only when all three hold: consent is not set, the first
        // version code is above 11607, and the retention start time is after the fixed millisecond
        // threshold.
        if (settingsStore.getConsentState().equals("consent_not_set") && settingsStore.getFirstAppVersionCode(-1) > 11607
                && settingsStore.getRetentionStartTime() > 1738713600000L) {
            AnalyticsLogger.setUserProperty("new_consent", "skipped");
        }
        // The flag is set before the task is queued, so later calls in this process don't queue a
        // second task even if the installer name is still missing.
        if (settingsStore.localPrefs.getString("installer_package_name", null) == null && !settingsStore.installSourceDirty) {
            settingsStore.installSourceDirty = true;
            BackgroundExecutor.Runner runner = BackgroundExecutor.DEFAULT_RUNNER;
            SettingsStore currentStore = SettingsStore.INSTANCE;
            runner.execute(new SettingsInitTask());
        }
        // Read right after the background task is queued, so on that run the value may still be
        // null and "unknown" is reported.
        String installerPackageName = SettingsStore.INSTANCE.localPrefs.getString("installer_package_name", null);
        CrashLogger crashLogger2 = AppContextHolder.crashLogger;
        String installSource = installerPackageName == null || installerPackageName.isEmpty() ? "unknown" : installerPackageName;
        crashLogger2.crashlytics.setCustomKey("install_source", installSource);
        Resources resources = settingsStore.resources;
        settingsStore.environment = new KeyboardConfig(resources);
        BackgroundExecutor.DEFAULT_RUNNER.execute(new SettingsBackgroundTask(0));
        RemoteConfigFetcher remoteConfigFetcher = AppContextHolder.remoteConfigFetcher;
        // Remote defaults contain only the flags marked isRemote. For example, three flags of
        // which one is remote give a one-entry map. The map is sized for all flags.
        HashMap flagEntries = FeatureFlags.flags;
        HashMap flagEntries1 = FeatureFlags.flags;
        int size = flagEntries1.size();
        HashMap defaults = new HashMap<>(size);
        for (Map.Entry entry : (Set<Map.Entry>) flagEntries1.entrySet()) {
            String key = (String) entry.getKey();
            ConfigEntry value = (ConfigEntry) entry.getValue();
            if (value.isRemote) {
                defaults.put(key, value.value);
            }
        }
        remoteConfigFetcher.defaults = defaults;
        String cachedConfig = SettingsStore.INSTANCE.localPrefs.getString("remote_config_cache", null);
        // A cached config is parsed only if one was stored; otherwise null goes to resolveParams.
        RemoteConfigData data = cachedConfig == null ? null : remoteConfigFetcher.parse(cachedConfig);
        remoteConfigFetcher.config = RuleParamFilter.resolveParams(data, RemoteKeyMapping.keyToProperty);
        AnalyticsHolder analyticsHolder = AppContextHolder.analytics;
        // Collection is on unless the "disable_google_analytics" flag is true, and the same value
        // is kept in initialized.
        boolean analyticsEnabled = analyticsHolder.initialized = !AppConfig.getBoolean("disable_google_analytics");
        analyticsHolder.analytics.setAnalyticsCollectionEnabled(analyticsEnabled);
        // Maps each experiment channel to the list of overrides assigned to this installation.
        HashMap activeExperiments = new HashMap<>();
        ArrayList experiments = ExperimentRegistry.EXPERIMENTS;
        int experimentCount = experiments.size();
        int index = 0;
        while (index < experimentCount) {
            Object item = experiments.get(index);
            index++;
            Experiment experiment = (Experiment) item;
            Set<Flavor> flavors = experiment.languages;
            // Only experiments that list the current flavor and whose condition returns true get a
            // group.
            if (flavors.contains(Flavor.CURRENT_FLAVOR) && experiment.condition.invoke().booleanValue()) {
                String installationId = SettingsStore.INSTANCE.getInstallationId();
                Map params = MapsKt.emptyMap();
                Map variant4Params = experiment.variant4;
                Map variant3Params = experiment.variant3;
                String experimentName = experiment.experimentId;
                Map variant2Params = experiment.variant2;
                int groupCount;
                // The count holds one bucket per variant plus two control buckets. With variants 1
                // to 3 set it is 2 + 1 + 2 = 5, and with only variant 1 set it is 1 + 2 = 3.
                if (variant2Params != null) {
                    groupCount = 2;
                } else {
                    groupCount = 1;
                }
                if (variant3Params != null) {
                    groupCount++;
                }
                if (variant4Params != null) {
                    groupCount++;
                }
                groupCount += 2;
                // Stable bucket per installation: the first two buckets are control groups, the rest variants.
                int group = Math.abs((installationId + experimentName).hashCode()) % groupCount;
                String groupName;
                // Buckets 0 and 1 become "_c1" and "_c2" with the control params. Higher buckets
                // drop by one, so with a count of 5, bucket 4 becomes "_v3" and takes variant3's
                // params.
                if (group < 2) {
                    group++;
                    groupName = experimentName + "_c" + group;
                    params = experiment.control;
                } else {
                    group--;
                    groupName = experimentName + "_v" + group;
                    if (group != 1) {
                        if (group != 2) {
                            if (group != 3) {
                                if (group != 4) {
                                    throw new IllegalStateException("Invalid variant number");
                                }
                                if (variant4Params != null) {
                                    params = variant4Params;
                                }
                            } else if (variant3Params != null) {
                                params = variant3Params;
                            }
                        } else if (variant2Params != null) {
                            params = variant2Params;
                        }
                    } else {
                        params = experiment.variant1;
                    }
                }
                String propertyKey = experiment.channel;
                Map groupParams;
                // The channel key always carries the group name. With no params an immutable
                // singleton map is used; otherwise a LinkedHashMap copy keeps the param order and
                // adds or overwrites the channel key.
                if (params.isEmpty()) {
                    groupParams = Collections.singletonMap(propertyKey, groupName);
                } else {
                    AbstractMap paramsCopy = new LinkedHashMap<>(params);
                    paramsCopy.put(propertyKey, groupName);
                    groupParams = paramsCopy;
                }
                String assignmentKey = experiment.channel;
                String assignmentName = experiment.experimentId;
                Experiment.ActivationEvent type = experiment.activationEvent;
                boolean persistent = experiment.hasHalted;
                LinkedHashSet tags = experiment.allEvents;
                ExperimentOverrides.ExperimentOverride assignment = new ExperimentOverrides.ExperimentOverride(assignmentName, assignmentKey, type, groupParams, persistent, tags);
                // Several experiments on the same channel collect into one list, in registry
                // order.
                Object assignments = activeExperiments.get(assignmentKey);
                if (assignments == null) {
                    assignments = new ArrayList<>();
                    activeExperiments.put(assignmentKey, assignments);
                }
                ((List) assignments).add(assignment);
            }
        }
        // Replaces the whole map, so assignments from an earlier call are dropped.
        ExperimentOverrides.activeExperiments = activeExperiments;
        ExperimentOverrides.applyRemoteExperiments(false);
        SettingsStore.INSTANCE.init(ixteBexApplication, null);
        String heartbeatUrl = AppConfig.getString("heartbeat_analytics_url");
        ContextCallback contextCallback = new ContextCallback(1, context);
        // Heartbeat pings go to a URL taken from AppConfig. The syncer tracks the last sync day
        // and the last failure time under the two preference keys given.
        VolleyPinger heartbeatPinger = new VolleyPinger(context, heartbeatUrl, contextCallback);
        RetentionSyncHolder.syncer = new RetentionSyncer(heartbeatPinger, "last_retention_sync_day", "last_retention_failed_time");
        Context applicationContext3 = context.getApplicationContext();
        // Any exception during SDK setup is caught, so startup continues without it.
        try {
            FacebookSdk.sdkInitialize(applicationContext3);
            FacebookSdk.setAutoInitEnabled(true);
            FacebookSdk.fullyInitialize();
            FacebookSdk.setAutoLogAppEventsEnabled(true);
            SettingsStore settingsStore2 = SettingsStore.INSTANCE;
            String installationId = settingsStore2.getInstallationId();
            AppEventsLogger.setUserID(installationId);
            // The anonymous id is fetched in the background only when none is stored yet.
            if (settingsStore2.localPrefs.getString("meta_anon_id", null) == null) {
                BackgroundExecutor.DEFAULT_RUNNER.execute(new MetaAnonIdSync(applicationContext3));
            }
        } catch (Exception e) {
            SettingsStore settingsStore2 = SettingsStore.INSTANCE;
            // The marker is set before logging, and logging happens only while the marker is
            // unset.
            if (!settingsStore2.isSettingMarked("facebook_sdk_init_crash")) {
                settingsStore2.markPrompted("facebook_sdk_init_crash");
                CrashLogger crashLogger3 = AppContextHolder.crashLogger;
                crashLogger3.logNonfatal(e);
            }
        }
        FacebookEventLogger facebookEventLogger = new FacebookEventLogger(applicationContext3);
        // Built whether or not the SDK setup above succeeded.
        MetaRetentionHolder.syncer = new RetentionSyncer(facebookEventLogger, "last_meta_retention_sync_day", "last_meta_retention_failed_time");
        AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
        Context applicationContext4 = ixteBexApplication.getApplicationContext();
        AnalyticsLogger.appContext = applicationContext4;
        SettingsStore settingsStore3 = SettingsStore.INSTANCE;
        String androidId = settingsStore3.getAndroidId();
        AnalyticsLogger.androidId = androidId;
        Context loggerContext = AnalyticsLogger.appContext;
        AnalyticsLogger analyticsLogger2 = AnalyticsLogger.INSTANCE;
        // The user-property pinger posts to the PROD base URL plus "/v4/user". AnalyticsLogger's
        // getUserPropertyPingParams, which takes a long and returns a Map, is passed as the
        // pinger's function argument.
        String userUrl = AnalyticsLogger.Environment.PROD.get_value() + "/v4/user";
        DeviceInfoFunction deviceInfoFunction = new DeviceInfoFunction(1, analyticsLogger2, AnalyticsLogger.class, "getUserPropertyPingParams",
                "getUserPropertyPingParams(J)Ljava/util/Map;", 0);
        VolleyPinger userPropertyPinger = new VolleyPinger(loggerContext, userUrl, deviceInfoFunction);
        AnalyticsLogger.dailyPinger = new RetentionSyncer(userPropertyPinger, "last_user_property_sync_day", "last_user_property_failed_time");
        // A stored preference wins. Without one, the default is true only when the first version
        // code is at least 10937, and the fallback code 0 makes it false.
        AnalyticsLogger.forceEnabled = settingsStore3.localPrefs.getBoolean("should_push_raw_data_events_v3", settingsStore3.getFirstAppVersionCode(0) >= 10937);
        ixteBexApplication.getApplicationContext();
        FirebaseRetentionSync firebaseRetentionSync = new FirebaseRetentionSync();
        RetentionSyncHolder.firebaseSyncer = new RetentionSyncer(firebaseRetentionSync, "last_firebase_retention_sync_day", "last_firebase_retention_failed_time");
        Context applicationContext5 = ixteBexApplication.getApplicationContext();
        AnalyticsSender.appContext = applicationContext5;
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FcmTokenHandler());
        AsyncUpdates asyncMode = AsyncUpdates.AUTOMATIC;
        IgnoreDisabledSystemAnimationsOption helperConfig = new IgnoreDisabledSystemAnimationsOption();
        CacheProvider cacheProvider = new CacheProvider();
        L.setCacheProvider(cacheProvider);
        L.setDefaultAsyncUpdates(asyncMode);
        L.setReducedMotionOption(helperConfig);
        // Requests the downloadable emoji font from the Google Play services font provider.
        // setReplaceAll(true) makes EmojiCompat draw every emoji it finds, not only the ones the
        // system lacks.
        FontRequest fontRequest = new FontRequest("com.google.android.gms.fonts", "com.google.android.gms", "Noto Color Emoji Compat", Collections.emptyList());
        Context applicationContext6 = ixteBexApplication.getApplicationContext();
        EmojiCompat.Config config = new FontRequestEmojiCompatConfig(applicationContext6, fontRequest);
        config.setReplaceAll(true);
        EmojiInitCallback emojiInitCallback = new EmojiInitCallback();
        Handler handler = HandlerCompat.createAsync(Looper.getMainLooper());
        Objects.requireNonNull(handler);
        Executor handlerExecutor = ExecutorCompat.create(handler);
        // The init callback is delivered through an executor that posts to the main looper.
        config.registerInitCallback(handlerExecutor, emojiInitCallback);
        EmojiCompat.init(config);
        ReviewPromptController.initReviewPrompt(ixteBexApplication);
        CrashLogger crashLogger4 = AppContextHolder.crashLogger;
        SettingsStore settingsStore4 = SettingsStore.INSTANCE;
        String userId = settingsStore3.getInstallationId();
        crashLogger4.crashlytics.setUserId(userId);
        // Unregistering first keeps repeated calls from registering the application twice as its
        // own lifecycle callback.
        ixteBexApplication.unregisterActivityLifecycleCallbacks(ixteBexApplication);
        ixteBexApplication.registerActivityLifecycleCallbacks(ixteBexApplication);
        EmojiFontDownload emojiFontDownload = EmojiFontDownload.INSTANCE;
        File filesDir = ixteBexApplication.getFilesDir();
        // Both font paths must be set before loadTypeface, giving
        // filesDir/emoji_font/emojicompat.ttf.
        EmojiFontDownload.emojiFontFileFolder = new File(filesDir, "emoji_font");
        File file = EmojiFontDownload.emojiFontFileFolder;
        EmojiFontDownload.emojiFontFile = new File(file, "emojicompat.ttf");
        EmojiFontDownload.INSTANCE.loadTypeface();
        AppInstanceIdSync.syncAppInstanceId();
        AccessibilityHelper.initialize(ixteBexApplication);
        StartupHolder startupHolder = StartupHolder.INSTANCE;
        if (Build.VERSION.SDK_INT >= 30) {
            // Launched on the Default dispatcher only on API 30 and higher, and not awaited, so
            // initApplication returns without waiting for it.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupTask(ixteBexApplication, null));
        }
        // Created at most once per process. onPlaySubscriptionsFetch, which takes a List, is
        // passed to the billing manager through SubscriptionPurchaseUpdater.
        if (SubscriptionManager.playBillingSdk == null) {
            SubscriptionManager subscriptionManager = SubscriptionManager.instance;
            SubscriptionPurchaseUpdater subscriptionPurchaseUpdater = new SubscriptionPurchaseUpdater(1, subscriptionManager,
                    SubscriptionManager.class, "onPlaySubscriptionsFetch",
                    "onPlaySubscriptionsFetch(Ljava/util/List;)V", 0);
            SubscriptionManager.playBillingSdk = new BillingManager(ixteBexApplication, subscriptionPurchaseUpdater);
        }
        // Logged last, after the logger's context, id and pingers are set.
        AnalyticsLogger.logEvent(AnalyticsEvent.APP_ON_CREATE);
    }

    @Override
    public final Configuration getWorkManagerConfiguration() {
        Configuration.Builder builder = new Configuration.Builder();
        // 6 is the value of android.util.Log.ERROR, so WorkManager logs only errors and above.
        builder.setMinimumLoggingLevel(6);
        return builder.build();
    }

    @Override
    public final void onCreate() {
        PerfTrace startPerfTrace;
        // If Firebase Performance is unavailable the trace stays null and startup goes ahead
        // untimed.
        try {
            FirebasePerformance performance = FirebasePerformance.getInstance();
            startPerfTrace = new PerfTrace(performance, "on_create_application");
            startPerfTrace.start();
        } catch (Exception e) {
            startPerfTrace = null;
        }
        // The superclass runs first, then the flag is set, and then the shared state is built.
        super.onCreate();
        isApplicationCreated = true;
        initApplication(this);
        // Package add/remove broadcasts go to the analytics events for the life of the process.
        packageReceiver.listeners.add(new PackageEventListener());
        IntentFilter packageFilter = new IntentFilter();
        for (String action : packageReceiver.packageActions) {
            packageFilter.addAction(action);
        }
        // Package broadcasts carry "package:" data URIs, and without this scheme the filter would
        // match none of them.
        packageFilter.addDataScheme("package");
        registerReceiver(packageReceiver, packageFilter);
        // A trace is stopped only if one was started.
        if (startPerfTrace != null) {
            startPerfTrace.stop();
        }
    }
}
