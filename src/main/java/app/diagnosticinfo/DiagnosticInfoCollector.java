/*
 * Builds one diagnostic snapshot as a coroutine body: invoke makes a fresh instance bound to the
 * given continuation, and invokeSuspend then runs straight through with no suspension point,
 * filling a MapBuilder and returning the built map. The map holds build and package data, stored
 * preferences, subscription and experiment state, speech, autofill and input-method services,
 * emoji font coverage, word counters, locale, display metrics and SIM data from SimInfoProvider.
 * The skip flag leaves the emoji font scan and the app size calculation out, storing null under
 * those keys. Most optional lookups catch their own failure and store null, while other exceptions
 * leave the method unchanged.
 */
package app.diagnosticinfo;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.UriPermission;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.provider.Settings;
import android.system.Os;
import android.system.OsConstants;
import android.view.inputmethod.InputMethodInfo;

import sampling.DeviceParams;
import androidx.emoji2.text.EmojiCompat;
import appconfig.settings.AppConfig;
import appconfig.settings.ExperimentOverrides;
import kotlin.text.StringsKt;
import com.ixtebex.billing.SubscriptionManager;
import com.ixtebex.settings.SettingsStore;
import app.keyboard.core.DeviceUtils;
import app.keyboard.core.RomDetector;
import emojicheck.EmojiChecker;
import app.emoji2.ActivityEmojis;
import app.emoji2.FlagEmojis;
import app.emoji2.FoodEmojis;
import app.emoji2.NatureEmojis;
import app.emoji2.ObjectEmojis;
import app.emoji2.PeopleEmojis;
import app.emoji2.SymbolEmojis;
import app.emoji2.TravelEmojis;
import app.emoji.EmojiFontDownload;
import emoji4.EmojiInfo;
import kotlin.sequences.SequencesKt;
import kotlin.collections.ArraysKt;


import app.obdelia.InputMode;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.collections.builders.MapBuilder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import android.preference.PreferenceManager;
import quickmessage.ResultMapper;
import emoji.skintone.SkinTonePrefs;
import app.stats.WordTypingCounter;
import app.storage.AppSizeAnalytics;
import app.storage.ElapsedDays;
import app.voice.VoiceSupportChecker;


import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Suspend lambda of arity two whose only state is the two captured values; create copies them into
 * a new instance, so every run starts from the same inputs.
 */
@DebugMetadata(c = "com.ixtebex.shortcuts.diagnosticinfo.DiagnosticInfoUtils$getDiagnosticInfo$2", f = "DiagnosticInfoUtils.kt", l = {}, m = "invokeSuspend", v = 1)
public final class DiagnosticInfoCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    // Source of the package manager, content resolver and resources, and the context handed to
    // every helper that needs one.
    public final Context $context;
    // When true, fontDiagnosticInfo and appSizeData are both reported as null instead of being
    // computed.
    public final boolean $skipFontInfo;

    public DiagnosticInfoCollector(Context context, boolean skipFontInfo, Continuation<? super DiagnosticInfoCollector> continuation) {
        // The arity 2 matches Function2, taking a scope and a continuation.
        super(2, (Continuation) continuation);
        this.$context = context;
        this.$skipFontInfo = skipFontInfo;
    }

    // The scope is only cast and handed to create; the work is done by invokeSuspend on the new
    // instance, with Unit as the resume value.
    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((DiagnosticInfoCollector) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // The incoming value is ignored; only the captured context and flag carry over.
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DiagnosticInfoCollector(this.$context, this.$skipFontInfo, continuation);
    }

    // Returns the finished map directly rather than the suspended marker, because nothing inside
    // awaits.
    @Override
    public final Object invokeSuspend(Object obj) {
        // Checked exceptions such as NameNotFoundException pass through undeclared
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the resume value is a failure result; from invoke it is always Unit, so
            // this passes.
            ResultKt.throwOnFailure(obj);
            String SECURITY_PATCH = Build.VERSION.SECURITY_PATCH;
            String[] SUPPORTED_ABIS = Build.SUPPORTED_ABIS;
            List abis = ArraysKt.toList(SUPPORTED_ABIS);
            SettingsStore settingsStore = SettingsStore.INSTANCE;
            // Missing keys fall back to 0, "UNKNOWN" or null. The legacy reads go to the default
            // shared preferences file, so the old and current stores are reported side by side
            // under separate keys.
            long deviceRamSize = settingsStore.prefs.getLong("device_ram_size", 0L);
            String firstAppVersionName = settingsStore.prefs.getString("first_app_version_name", "UNKNOWN");
            String legacyFirstAppVersionName = PreferenceManager.getDefaultSharedPreferences(settingsStore.context).getString("first_app_version_name", null);
            String installedDay = settingsStore.prefs.getString("installed_day", null);
            String legacyInstalledDay = PreferenceManager.getDefaultSharedPreferences(settingsStore.context).getString("installed_day", null);
            // A NameNotFoundException here is not caught locally and ends the whole collection
            // through the outer catch.
            PackageInfo packageInfo = this.$context.getPackageManager().getPackageInfo(this.$context.getPackageName(), 0);
            // Read before the map is built; the same string is reported later together with its
            // hashCode.
            String shortcutOptionsRemote = AppConfig.getString("dynamic_app_shortcut_options_v4");
            // Entries keep insertion order, and a repeated key would overwrite the earlier value.
            MapBuilder info = new MapBuilder();
            Context context = this.$context;
            boolean skipFontInfo = this.$skipFontInfo;
            info.put("packageName", context.getPackageName());
            // Version name and code are constants here, independent of packageInfo, which is used
            // only for firstInstallTime.
            info.put("appVersionName", "17.6.3");
            info.put("appVersionCode", new Integer(11763));
            info.put("model", Build.MODEL);
            info.put("manufacturer", Build.MANUFACTURER);
            info.put("release", Build.VERSION.RELEASE);
            info.put("lastSecurityPatch", SECURITY_PATCH);
            info.put("supportedABIs", abis);
            info.put("totalMemory", new Long(deviceRamSize));
            info.put("sdkVersion", new Integer(Build.VERSION.SDK_INT));
            info.put("firstAppDate", installedDay);
            info.put("firstInstallTimeFromPackageManager", new Long(packageInfo.firstInstallTime));
            info.put("legacyFirstAppDate", legacyInstalledDay);
            info.put("firstAppVersion", firstAppVersionName);
            info.put("legacyFirstAppVersion", legacyFirstAppVersionName);
            SubscriptionManager.instance.getClass();
            // Reads the current value of the subscription state holder at collection time.
            info.put("subscription_state", SubscriptionManager.subscriptionState.getValue());
            info.put("hasPremium", SubscriptionManager.hasPremium());
            info.put("firstAppOpenForInstall", new Long(settingsStore.getFirstAppOpenTime()));
            info.put("previousKeyboard", settingsStore.prefs.getString("previous_keyboard", null));
            info.put("previousKeyboardSubtype", settingsStore.prefs.getString("previous_keyboard_subtype", null));
            info.put("isDeshSrEnabled", AppConfig.getBoolean("use_desh_asr"));
            Iterable<String> keyIterable = ExperimentOverrides.experimentGroupKeys;
            // Map capacity is never below 16
            int experimentCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(keyIterable, 10));
            // One entry per experiment key, in key order, each value fetched from AppConfig. With
            // 5 keys the computed capacity is below 16, so 16 is used.
            Map experimentGroups = new LinkedHashMap(experimentCapacity < 16 ? 16 : experimentCapacity);
            for (String key : keyIterable) {
                experimentGroups.put(key, AppConfig.getString(key));
            }
            info.put("firebaseExperimentGroups", experimentGroups);
            // The voice typing language is reported by its enum constant name.
            info.put("voiceMode", settingsStore.keyboardSettings.voiceTypingLanguage.name());
            info.put("isAndroidGoDevice", settingsStore.prefs.getBoolean("is_android_go_device", false));
            info.put("androidsrDefaultToGoogle", AppConfig.getBoolean("androidsr_default_to_google"));
            info.put("voiceSupportResult", VoiceSupportChecker.resolveVoiceSupport(context, false));
            info.put("defaultSpeechComponentInSettings", Settings.Secure.getString(context.getContentResolver(), "voice_recognition_service"));
            // 512 is PackageManager.MATCH_DISABLED_COMPONENTS, so disabled recognition services
            // are listed as well as enabled ones.
            Iterable<ResolveInfo> queryIntentServices = context.getPackageManager().queryIntentServices(new Intent("android.speech.RecognitionService"), 512);
            // A null result is treated as empty, which yields an empty speechComponentsInDevice
            // list.
            if (queryIntentServices == null) {
                queryIntentServices = (Iterable) EmptyList.INSTANCE;
            }
            List componentNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(queryIntentServices, 10));
            for (ResolveInfo resolveInfo : queryIntentServices) {
                // Each service is rebuilt as a ComponentName from its package and class name and
                // mapped to its status, keeping the query order.
                componentNames.add(VoiceSupportChecker.queryAppStatus(context, new ComponentName(resolveInfo.serviceInfo.packageName, resolveInfo.serviceInfo.name)));
            }
            info.put("speechComponentsInDevice", componentNames);
            SimInfoProvider.instance.getClass();
            int loadState = EmojiCompat.get().getLoadState();
            // Turns the numeric EmojiCompat load state into a label: 0 loading, 1 succeeded, 2
            // failed, 3 default; for example, 1 gives "LOAD_STATE_SUCCEEDED", and any other value
            // gives "UNKNOWN_LOAD_STATE". EmojiCompat.get throws if EmojiCompat was never
            // initialized.
            info.put("emojiCompatLoadState", loadState != 0 ? loadState != 1 ? loadState != 2 ? loadState != 3 ? "UNKNOWN_LOAD_STATE" : "LOAD_STATE_DEFAULT" : "LOAD_STATE_FAILED" : "LOAD_STATE_SUCCEEDED" : "LOAD_STATE_LOADING");
            info.put("isNativePredictionEnabled", SettingsStore.INSTANCE.keyboardSettings.smartPrediction);
            FontDiagnosticInfo fontDiagnosticInfo = null;
            if (!skipFontInfo) {
                // listFiles returns null when the directory is missing or unreadable; an empty
                // array keeps the loop below valid.
                File[] listFiles = new File("/system/fonts").listFiles();
                if (listFiles == null) {
                    listFiles = new File[0];
                }
                ArrayList emojiFontFiles = new ArrayList();
                for (File file : listFiles) {
                    String absolutePath = file.getAbsolutePath();
                    // Case-insensitive substring test on the full path, so
                    // "/system/fonts/NotoColorEmoji.ttf" is kept.
                    if (StringsKt.contains(absolutePath, "emoji", true)) {
                        emojiFontFiles.add(file);
                    }
                }
                // Only the path strings of the matching files are kept for the report.
                ArrayList emojiFontPathList = new ArrayList(CollectionsKt.collectionSizeOrDefault(emojiFontFiles, 10));
                Iterator fileIterator = emojiFontFiles.iterator();
                while (fileIterator.hasNext()) {
                    emojiFontPathList.add(((File) fileIterator.next()).getAbsolutePath());
                }
                List<String> emojiFontPaths = emojiFontPathList;
                PackageManager packageManager = context.getPackageManager();
                // Lists the content providers that answer the emoji font loading action, with no
                // extra match flags.
                Iterable<ResolveInfo> queryIntentContentProviders = packageManager.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
                ArrayList providerList = new ArrayList(CollectionsKt.collectionSizeOrDefault(queryIntentContentProviders, 10));
                for (ResolveInfo providerResolveInfo : queryIntentContentProviders) {
                    ProviderInfo providerInfo = providerResolveInfo.providerInfo;
                    ApplicationInfo applicationInfo;
                    // Bit 1 is ApplicationInfo.FLAG_SYSTEM; the result is false when providerInfo
                    // or its applicationInfo is null.
                    boolean isSystemApp = providerInfo != null && (applicationInfo = providerInfo.applicationInfo) != null && (applicationInfo.flags & 1) == 1;
                    SimInfoProvider.instance.getClass();
                    String packageName = providerInfo.packageName;
                    String versionName = null;
                    try {
                        // Stays null when the provider package cannot be found, so one missing
                        // package does not stop the loop.
                        versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                    String providerPackageName = providerInfo.packageName;
                    String name = providerInfo.name;
                    // Each entry records package, class name, authority, version and the system
                    // flag, in query order.
                    providerList.add(new FontProviderInfo(providerPackageName, name, providerInfo.authority, versionName, isSystemApp));
                }
                List<FontProviderInfo> fontProviderInfoList = providerList;
                // Every emoji category is checked on its own, and the eight results are merged
                // just below.
                EmojiInfo peopleInfo = EmojiChecker.checkEmojis(PeopleEmojis.emojis);
                EmojiInfo natureInfo = EmojiChecker.checkEmojis(NatureEmojis.emojis);
                EmojiInfo foodInfo = EmojiChecker.checkEmojis(FoodEmojis.emojis);
                EmojiInfo travelInfo = EmojiChecker.checkEmojis(TravelEmojis.travel);
                EmojiInfo activityInfo = EmojiChecker.checkEmojis(ActivityEmojis.emojis);
                EmojiInfo objectInfo = EmojiChecker.checkEmojis(ObjectEmojis.objectEmojis);
                EmojiInfo symbolInfo = EmojiChecker.checkEmojis(SymbolEmojis.symbols);
                EmojiInfo flagInfo = EmojiChecker.checkEmojis(FlagEmojis.flags);
                // Each of the five counters is the sum over all eight categories, and the two
                // not-shown lists are concatenated in the order people, nature, food, travel,
                // activity, objects, symbols, flags. For example, 3 people emojis and 2 flags not
                // shown give a list of 5 with the people entries first.
                EmojiInfo emojiInfo = new EmojiInfo(peopleInfo.getInXmlSize() + natureInfo.getInXmlSize() + foodInfo.getInXmlSize() + travelInfo.getInXmlSize() + activityInfo.getInXmlSize() + objectInfo.getInXmlSize() + symbolInfo.getInXmlSize() + flagInfo.getInXmlSize(), peopleInfo.getShownSizeEmojiCompat() + natureInfo.getShownSizeEmojiCompat() + foodInfo.getShownSizeEmojiCompat() + travelInfo.getShownSizeEmojiCompat() + activityInfo.getShownSizeEmojiCompat() + objectInfo.getShownSizeEmojiCompat() + symbolInfo.getShownSizeEmojiCompat() + flagInfo.getShownSizeEmojiCompat(), peopleInfo.getShownSizeEmojiFont() + natureInfo.getShownSizeEmojiFont() + foodInfo.getShownSizeEmojiFont() + travelInfo.getShownSizeEmojiFont() + activityInfo.getShownSizeEmojiFont() + objectInfo.getShownSizeEmojiFont() + symbolInfo.getShownSizeEmojiFont() + flagInfo.getShownSizeEmojiFont(), peopleInfo.getNotShownSizeEmojiCompat() + natureInfo.getNotShownSizeEmojiCompat() + foodInfo.getNotShownSizeEmojiCompat() + travelInfo.getNotShownSizeEmojiCompat() + activityInfo.getNotShownSizeEmojiCompat() + objectInfo.getNotShownSizeEmojiCompat() + symbolInfo.getNotShownSizeEmojiCompat() + flagInfo.getNotShownSizeEmojiCompat(), peopleInfo.getNotShownSizeEmojiFont() + natureInfo.getNotShownSizeEmojiFont() + foodInfo.getNotShownSizeEmojiFont() + travelInfo.getNotShownSizeEmojiFont() + activityInfo.getNotShownSizeEmojiFont() + objectInfo.getNotShownSizeEmojiFont() + symbolInfo.getNotShownSizeEmojiFont() + flagInfo.getNotShownSizeEmojiFont(), SequencesKt.toList(SequencesKt.plus(SequencesKt.plus(SequencesKt.plus(SequencesKt.plus(SequencesKt.plus(SequencesKt.plus(SequencesKt.plus(CollectionsKt.asSequence(peopleInfo.getNotShownEmojiCompat()), natureInfo.getNotShownEmojiCompat()), foodInfo.getNotShownEmojiCompat()), travelInfo.getNotShownEmojiCompat()), activityInfo.getNotShownEmojiCompat()), objectInfo.getNotShownEmojiCompat()), symbolInfo.getNotShownEmojiCompat()), flagInfo.getNotShownEmojiCompat())), SequencesKt.toList(SequencesKt.plus(SequencesKt.plus(SequencesKt.plus(SequencesKt.plus(SequencesKt.plus(SequencesKt.plus(SequencesKt.plus(CollectionsKt.asSequence(peopleInfo.getNotShownEmojiFont()), natureInfo.getNotShownEmojiFont()), foodInfo.getNotShownEmojiFont()), travelInfo.getNotShownEmojiFont()), activityInfo.getNotShownEmojiFont()), objectInfo.getNotShownEmojiFont()), symbolInfo.getNotShownEmojiFont()), flagInfo.getNotShownEmojiFont())));
                fontDiagnosticInfo = new FontDiagnosticInfo(emojiFontPaths, fontProviderInfoList, emojiInfo);
            }
            // Null when font info was skipped.
            info.put("fontDiagnosticInfo", fontDiagnosticInfo);
            SimInfoProvider.instance.getClass();
            String searchPackage = VoiceSupportChecker.GOOGLE_SEARCH_RECOGNIZER.getPackageName();
            String speechServicesPackage = VoiceSupportChecker.GOOGLE_SPEECH_SERVICES_RECOGNIZER.getPackageName();
            String ttsPackage = VoiceSupportChecker.GOOGLE_TTS_RECOGNIZER.getPackageName();
            // Two fixed package names plus three from the recognizer constants; the set drops any
            // duplicate names while keeping first-seen order.
            Iterable<String> googlePackages = (Iterable<String>) ArraysKt.toSet(new String[]{"com.google.android.gms", searchPackage, speechServicesPackage, ttsPackage, "com.google.android.apps.searchlite"});
            int googleCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(googlePackages, 10));
            Map googleVersions = new LinkedHashMap(googleCapacity < 16 ? 16 : googleCapacity);
            // Each package maps to its versionName, or to null when it is not installed.
            for (String googlePackage : googlePackages) {
                SimInfoProvider.instance.getClass();
                String versionName = null;
                try {
                    versionName = context.getPackageManager().getPackageInfo(googlePackage, 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                }
                googleVersions.put(googlePackage, versionName);
            }
            info.put("googleVersions", googleVersions);
            info.put("uuid", settingsStore.getUniqueId());
            info.put("installationId", settingsStore.getInstallationId());
            SimInfoProvider.instance.getClass();
            Context context2 = this.$context;
            List autofillServices;
            // Any failure while querying or iterating autofill services makes the whole list null,
            // while a missing package inside the loop only nulls that entry's version.
            try {
                // 512 again includes disabled autofill services, and enabled records each
                // service's own enabled state.
                Iterable<ResolveInfo> autofillResolveInfos = context2.getPackageManager().queryIntentServices(new Intent("android.service.autofill.AutofillService"), 512);
                autofillServices = new ArrayList(CollectionsKt.collectionSizeOrDefault(autofillResolveInfos, 10));
                for (ResolveInfo serviceResolveInfo : autofillResolveInfos) {
                    ServiceInfo serviceInfo = serviceResolveInfo.serviceInfo;
                    Pair packagePair = new Pair<>("packageName", serviceInfo.packageName);
                    Pair classPair = new Pair<>("className", serviceInfo.name);
                    Pair enabledPair = new Pair<>("enabled", Boolean.valueOf(serviceInfo.isEnabled()));
                    String versionName = null;
                    try {
                        versionName = context2.getPackageManager().getPackageInfo(serviceResolveInfo.serviceInfo.packageName, 0).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                    // Each service becomes a four-key map: packageName, className, enabled and
                    // version.
                    autofillServices.add(MapsKt.mapOf(packagePair, classPair, enabledPair, new Pair<>("version", versionName)));
                }
            } catch (Throwable e) {
                autofillServices = null;
            }
            info.put("autoFillServices", autofillServices);
            // Built separately and nested under wordCounts as its own map.
            MapBuilder wordCounts = new MapBuilder();
            wordCounts.put("latinEnglish", new Integer(WordTypingCounter.Factory.getInstance().englishWordTypedCount));
            wordCounts.put("transliterationNative", new Integer(WordTypingCounter.Factory.getInstance().transliterationWordTypedCount));
            wordCounts.put("nativeLayout", new Integer(WordTypingCounter.Factory.getInstance().nativeLayoutWordTypedCount));
            wordCounts.put("voiceNative", new Integer(WordTypingCounter.Factory.getInstance().voiceNativeWordTypedCount));
            wordCounts.put("voiceEnglish", new Integer(WordTypingCounter.Factory.getInstance().voiceEnglishWordTypedCount));
            wordCounts.put("handwritingNative", new Integer(WordTypingCounter.Factory.getInstance().handwritingNativeWordTypedCount));
            wordCounts.put("handwritingEnglish", new Integer(WordTypingCounter.Factory.getInstance().handwritingEnglishWordTypedCount));
            WordTypingCounter nativeCounter = WordTypingCounter.Factory.getInstance();
            // Unified native is the sum of the transliteration, handwriting, voice and
            // native-layout counters; for example, 10 + 2 + 0 + 5 gives 17.
            wordCounts.put("unifiedNative", new Integer(nativeCounter.transliterationWordTypedCount + nativeCounter.handwritingNativeWordTypedCount + nativeCounter.voiceNativeWordTypedCount + nativeCounter.nativeLayoutWordTypedCount));
            WordTypingCounter englishCounter = WordTypingCounter.Factory.getInstance();
            // Unified English also adds the native-layout English counter, which has no key of its
            // own in this map.
            wordCounts.put("unifiedEnglish", new Integer(englishCounter.englishWordTypedCount + englishCounter.handwritingEnglishWordTypedCount + englishCounter.voiceEnglishWordTypedCount + englishCounter.nativeLayoutEnglishWordTypedCount));
            wordCounts.put("unifiedRomanizedCount", new Integer(WordTypingCounter.Factory.getInstance().romanizedWordTypedCount));
            Unit unit = Unit.INSTANCE;
            info.put("wordCounts", wordCounts.build());
            info.put("dId", SettingsStore.INSTANCE.getAndroidId());
            info.put("analyticsParams", DeviceParams.collect(this.$context, false));
            // Each persisted URI grant is reported as its URI string.
            Iterable<UriPermission> persistedUriPermissions = this.$context.getContentResolver().getPersistedUriPermissions();
            ArrayList grantedUris = new ArrayList(CollectionsKt.collectionSizeOrDefault(persistedUriPermissions, 10));
            for (UriPermission uriPermission : persistedUriPermissions) {
                grantedUris.add(uriPermission.getUri().toString());
            }
            info.put("permissionGrantedUris", grantedUris);
            info.put("localeLanguage", Locale.getDefault().getLanguage());
            info.put("localeCountryCode", Locale.getDefault().getCountry());
            info.put("timeZone", TimeZone.getDefault().getID());
            // Locale.getScript returns an empty string when the default locale has no script.
            info.put("localeScriptCode", Locale.getDefault().getScript());
            info.put("isCustomEmojiFontEnabled", EmojiFontDownload.isEmojiFontVerified());
            // Null when skipped; otherwise the storage calculation result is converted to a map.
            info.put("appSizeData", skipFontInfo ? null : AppSizeAnalytics.storageCalculator.calculate(context).toMap());
            // Null when no telephony service is available or any step of the SIM lookup fails.
            info.put("simInfo", SimInfoProvider.collectSimInfo(SimInfoProvider.instance, context));
            // Width and height in pixels joined by "x", for example "1080x2400".
            info.put("screenResolution", context.getResources().getDisplayMetrics().widthPixels + "x" + context.getResources().getDisplayMetrics().heightPixels);
            info.put("density", String.valueOf(context.getResources().getDisplayMetrics().density));
            info.put("densityDpi", String.valueOf(context.getResources().getDisplayMetrics().densityDpi));
            info.put("smallestWidth", String.valueOf(context.getResources().getConfiguration().smallestScreenWidthDp));
            // Opens the skin tone preferences lazily from the application context and stores them
            // in the shared static field, so later readers reuse the same instance.
            if (SkinTonePrefs.mSharedPrefs == null) {
                SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("emoji_skin_tone", 0);
                SkinTonePrefs.mSharedPrefs = sharedPreferences;
            }
            SharedPreferences skinTonePrefs = SkinTonePrefs.mSharedPrefs;
            if (skinTonePrefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSharedPrefs");
                throw null;
            }
            // -1 when unset; a linear search finds the tone with that index. If none matches,
            // String.valueOf receives null and the report holds the text "null".
            int skinToneIndex = skinTonePrefs.getInt("global_skin_tone_index", -1);
            Iterator<SkinTonePrefs.SkinTone> skinTones = SkinTonePrefs.SkinTone.getEntries().iterator();
            Object matchedTone;
            while (true) {
                if (!skinTones.hasNext()) {
                    matchedTone = null;
                    break;
                }
                matchedTone = skinTones.next();
                if (((SkinTonePrefs.SkinTone) matchedTone).getIndex() == skinToneIndex) {
                    break;
                }
            }
            SkinTonePrefs.SkinTone skinTone = (SkinTonePrefs.SkinTone) matchedTone;
            info.put("globalSkintonePreference", String.valueOf(skinTone != null ? skinTone.getHex() : null));
            info.put("miuiVersion", settingsStore.miuiVersionName);
            info.put("customRomVersion", RomDetector.detectRomName());
            info.put("hyperOsVersion", DeviceUtils.getSystemProperty("ro.mi.os.version.name"));
            // Defaults to -1, so the next entry tells a stored -1 apart from a hash that was never
            // written.
            int currentDynamicShortcutHash = settingsStore.prefs.getInt("current_dynamic_shortcut_hash", -1);
            info.put("currentDynamicShortcutHash", new Integer(currentDynamicShortcutHash));
            info.put("hasCurrentDynamicShortcutHashSet", settingsStore.prefs.contains("current_dynamic_shortcut_hash"));
            info.put("currentShortcutOptionsRemote", shortcutOptionsRemote);
            info.put("currentShortcutOptionsRemoteHash", new Integer(shortcutOptionsRemote.hashCode()));
            long retentionStartTime = settingsStore.getRetentionStartTime();
            info.put("retentionStartTime", new Long(retentionStartTime));
            long retentionStart = settingsStore.getRetentionStartTime();
            long pageSize = -1L;
            // -1 stays -1; otherwise days since retention start, with 86400000 being the
            // milliseconds in one day.
            long dayFromFirstOpen = retentionStart == -1L ? -1L : ElapsedDays.daysSince(retentionStart, 86400000L);
            info.put("dayFromFirstOpen", new Long(dayFromFirstOpen));
            // The hint flag defaults to true, so this reports true only after false has been
            // stored.
            info.put("hasInteractedWithEnterIsSendDialog", !PreferenceManager.getDefaultSharedPreferences(settingsStore.context).getBoolean("enter_is_send_hint", true));
            // An unset time defaults to 0, which formats as the epoch in the default time zone.
            String buttonClickTime = new Date(settingsStore.prefs.getLong("enter_is_send_hint_button_click_time", 0L)).toString();
            info.put("enterIsSendHintButtonClickTime", buttonClickTime);
            info.put("enterIsSendHintClickedOption", settingsStore.prefs.getString("enter_is_send_hint_clicked_option", ""));
            String lastShownTime = new Date(settingsStore.prefs.getLong("enter_is_send_hint_last_shown_time", 0L)).toString();
            info.put("enterIsSendHintLastShownTime", lastShownTime);
            List<InputMethodInfo> enabledInputMethodList = DeviceUtils.getEnabledInputMethods(context);
            // Joined with ", " and no prefix or suffix; a limit of -1 means no truncation, so the
            // "..." marker is never appended.
            info.put("enabledKeyboards", CollectionsKt.joinToString(enabledInputMethodList, ", ", "", "", -1, "...", new ResultMapper(1)));
            info.put("hyperOsVersionCode", settingsStore.miOsVersionCode);
            info.put("hyperOsIncrementalVersion", DeviceUtils.getSystemProperty("ro.mi.os.version.incremental"));
            InputMode.Companion.getClass();
            info.put("selectedInternalInputMethod", InputMode.Companion.resolveSelectedMode().getRawAnalyticsUIEvent());
            info.put("transliterationLanguageToggleState", settingsStore.isManglishMode());
            info.put("userPreferredNativeLayoutType", settingsStore.getNativeLayoutType());
            // If sysconf throws, the reported page size stays at -1.
            try {
                pageSize = Os.sysconf(OsConstants._SC_PAGESIZE);
            } catch (Exception e) {
            }
            info.put("pageSizeConfig", new Long(pageSize));
            // The built map is read-only; adding entries after this point fails.
            return info.build();
        } catch (Throwable thrown) {
            // Rethrows the caught throwable as it is, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // The cast to T is erased at run time, so a checked exception leaves without being declared;
    // the RuntimeException return type only lets callers write throw in front of the call.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
