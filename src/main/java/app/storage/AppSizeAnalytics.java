/*
 * Measures how much on-device storage the app's caches, files, databases, preferences,
 * dictionaries, stickers and clipboard use, and uploads the figures once as a JSON POST.
 * checkAndLogNow checks a local one-shot flag and a remote config switch, sets the flag, then
 * launches AppSizeUploadTask on the default dispatcher. That task calls the shared
 * StorageCalculator. The calculator walks directories with directorySize, reads preference strings
 * and clipboard lists, and packs the results into an AppSizeData. AppSizeData.toMap supplies the
 * size keys. The task adds device and install details to them before queueing the request on the
 * app's Volley queue.
 */
package app.storage;


import app.backend.SupabaseHeaders;

import app.clip.ClipboardModel;

import app.clipboard.ClipboardRepository;

import app.core.ImeService;

import app.dictionary.jobs.DictionaryHolder;

import app.keyboard.core.DeviceUtils;
import app.keyboard.core.GsonHolder;

import app.net.json.FixedTimeoutRetryPolicy;
import app.net.json.JsonObjectRequest;
import app.net.json.ServiceLocator;

import kotlin.collections.builders.MapBuilder;

import app.textsticker.TextStickerFiles;

import java.util.Collections;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import appconfig.settings.AppConfig;


import prefs.PreferenceUtils;

import com.ixtebex.media.recents.RecentManager;

import com.ixtebex.settings.SettingsStore;


import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.collections.EmptySet;

import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.coroutines.Continuation;


import com.android.volley.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;



import util.TextSizes;

import locale.LocaleConstants;
import locales.LocaleResolver;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import android.preference.PreferenceManager;

import timber.log.Timber;

import pelbevio.PelbeVio;

public final class AppSizeAnalytics {
    /**
     * Single shared calculator. calculate reaches its own directorySize through this field when it
     * sizes the databases, shared_prefs and whole data directories.
     */
    public static final StorageCalculator storageCalculator = new StorageCalculator();
    /**
     * Names of the cache subdirectories that calculate measures one by one. The whole-cache pass
     * skips them, so otherCache holds only what is left. A new separately measured cache directory
     * must be listed here too, or its bytes are counted twice.
     */
    public static final Set<String> cacheDirNames =
            SetsKt.setOf(
                    new String[] {
                        "image_manager_disk_cache",
                        "temp_sticker",
                        "quickmessage_compressed_webps",
                        "networkstickers_compressed_webps",
                        "whatsapp_compressed_webps",
                        "tenor",
                        "temp_images",
                        "volley"
                    });

    /**
     * Service that also serves as the Context passed to StorageCalculator.calculate and to
     * ServiceLocator for the request queue.
     */
    public final ImeService deps;

    public AppSizeAnalytics(ImeService deps) {
        this.deps = deps;
    }

    /**
     * Safe to call on any thread in the sense that it only reads preferences and config here. The
     * directory walk and the upload run later on the default dispatcher.
     */
    public final void checkAndLogNow() {
        SettingsStore settings = SettingsStore.INSTANCE;
        // Local one-shot flag, false by default. Once it is true, this method returns at once on
        // every later call.
        boolean isDataAlreadyCollected =
                settings.localPrefs.getBoolean("app_size_data_collection", false);
        // Only run once
        if (isDataAlreadyCollected) return;

        // The remote switch is read only after the local flag check, so once the flag is set the
        // config is never consulted again.
        boolean isDataCollectionEnabledByRemoteConfig =
                AppConfig.getBoolean("enable_app_size_data_analytics_v2");
        if (!isDataCollectionEnabledByRemoteConfig) return;

        // Disable next attempts
        PreferenceUtils.putBoolean(settings.localPrefs, "app_size_data_collection", true);

        // The flag is already stored before this launch, so a crash or a failed upload is not
        // retried on a later call. The new scope is kept nowhere, so nothing here can cancel the
        // task.
        BuildersKt.launch(
                CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new AppSizeUploadTask(null)
                );
    }

    /**
     * Coroutine body that measures storage and posts the result. As an inner class it reads deps
     * from the enclosing AppSizeAnalytics. Through create and invoke, each run gets a fresh
     * instance that holds the scope it was launched in.
     */
    @DebugMetadata(
            c = "com.ixtebex.analytics.appsize.AppSizeAnalytics$checkAndLogNow$1",
            f = "AppSizeAnalytics.kt",
            l = {},
            m = "invokeSuspend",
            v = 1)
    final class AppSizeUploadTask extends SuspendLambda implements Function2<Object, Object, Object> {
        // Coroutine scope handed over when the task is created
        public Object scope;

        public AppSizeUploadTask(Continuation<? super AppSizeUploadTask> completion) {
            // Arity 2 matches Function2: the receiver scope plus the continuation.
            super(2, (Continuation) completion);
        }

        @Override
        public final Object invoke(Object value, Object completion) {
            // launch calls invoke with the new scope. It builds a fresh task through create and
            // runs it with Unit as the resume value.
            CoroutineScope coroutineScope = (CoroutineScope) value;
            return ((AppSizeUploadTask) create(coroutineScope, (Continuation) completion))
                    .invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation create(Object value, Continuation continuation) {
            AppSizeUploadTask task = new AppSizeUploadTask(continuation);
            // The scope is kept so that invokeSuspend can check it is still active after the slow
            // measurement.
            task.scope = value;
            return task;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            CoroutineScope coroutineScope = (CoroutineScope) scope;
            // Rethrows if the task was resumed with a failure instead of a value.
            ResultKt.throwOnFailure(result);

            // Runs the whole filesystem walk on this dispatcher thread. The walk has no suspension
            // points, so cancellation is noticed only by the check below.
            AppSizeData data = storageCalculator.calculate(deps);

            // If the scope was cancelled while measuring, the figures are dropped and nothing is
            // sent.
            if (CoroutineScopeKt.isActive(coroutineScope)) {
                Map<String, Long> payload = data.toMap();
                Timber.Forest.i("Sending %s", payload);
                // The map mixes Long sizes with String and Integer device fields, so it is built
                // untyped instead of as Map<String, Long>.
                MapBuilder map = new MapBuilder();
                map.putAll(payload);
                map.put("language", "marathi");
                map.put("device_model", Build.MODEL);
                map.put("device_manufacturer", Build.MANUFACTURER);
                SettingsStore settings = SettingsStore.INSTANCE;
                // UNKNOWN is sent when no first version name was ever stored.
                String firstAppVersion =
                        settings.localPrefs.getString("first_app_version_name", "UNKNOWN");
                map.put("first_app_version", firstAppVersion);
                int firstAppVersionCode = settings.getFirstAppVersionCode(0);
                map.put("first_app_version_code", firstAppVersionCode);
                long firstOpenTime = settings.getRetentionStartTime();
                // A retention start of -1 means none was recorded, and -1 is sent as is. Otherwise
                // the value is whole days since then, truncated by integer division: a first open
                // 3.5 days ago gives 3, since 86400000 ms is one day.
                long dayFromFirstOpen =
                        firstOpenTime == -1L
                                ? -1L
                                : ElapsedDays.daysSince(firstOpenTime, 86400000L);
                map.put("day_from_first_open", dayFromFirstOpen);
                Map body = map.build();
                // Method 1 is POST in Volley's Request.Method. The response listener is null and
                // the error listener does nothing, so the outcome of the upload is never observed.
                Request request =
                        new JsonObjectRequest(
                                1,
                                "https://appsize-collector.example/rest/v1/app_size_collection",
                                body,
                                null,
                                error -> { },
                                (Map) SupabaseHeaders.preferHeaders,
                                64);
                request.setRetryPolicy(new FixedTimeoutRetryPolicy(20000));
                // The tag lets the request queue cancel this request by tag.
                request.setTag("AppSizeDataCollection");
                // The request is only queued here. Volley sends it on its own threads after this
                // coroutine has returned.
                ServiceLocator.Companion.getInstance(deps).requestQueue.add(request);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Gathers every figure for AppSizeData from the app's directories, preference strings and
     * clipboard lists. The sizes are byte counts from File.length or TextSizes.byteLength.
     */
    public static final class StorageCalculator {
        /**
         * Mostly reads, but it may create the custom_stickers directory, the photo_themes
         * directory and the clipboard repository singleton. Missing files count as 0, because
         * File.length returns 0 for a path that does not exist.
         */
        public final AppSizeData calculate(Context context) {
            // This getClass() call and the ones below only throw NullPointerException early when a
            // value is null.
            context.getClass();
            // Parent of the cache directory, the app's private data directory. When it is null,
            // the three figures that depend on it are null too.
            File parentFile = context.getCacheDir().getParentFile();
            File imageManagerDir = new File(context.getCacheDir(), "image_manager_disk_cache");
            EmptySet emptySet = EmptySet.INSTANCE;
            // A missing cache subdirectory yields 0 through directorySize's non-directory branch.
            long glideSize = directorySize(imageManagerDir, emptySet);
            long stickerSendSize =
                    directorySize(new File(context.getCacheDir(), "temp_sticker"), emptySet);
            long quickMessageCompressedWebps =
                    directorySize(
                            new File(context.getCacheDir(), "quickmessage_compressed_webps"),
                            emptySet);
            long networkStickersCompressedWebps =
                    directorySize(
                            new File(context.getCacheDir(), "networkstickers_compressed_webps"),
                            emptySet);
            long whatsappStickersCompressedWebps =
                    directorySize(
                            new File(context.getCacheDir(), "whatsapp_compressed_webps"), emptySet);
            long gifCache = directorySize(new File(context.getCacheDir(), "tenor"), emptySet);
            long imageSendCache =
                    directorySize(new File(context.getCacheDir(), "temp_images"), emptySet);
            long volley = directorySize(new File(context.getCacheDir(), "volley"), emptySet);
            File cacheDir = context.getCacheDir();
            cacheDir.getClass();
            // The whole cache directory minus the eight top-level subdirectories in cacheDirNames,
            // which are counted above. Nested folders with those names are still included here.
            long directorySize = directorySize(cacheDir, AppSizeAnalytics.cacheDirNames);
            // getDir creates the directory when it is missing, so a first run reports 0 here
            // rather than failing.
            File pelbeVioDir = context.getDir("photo_themes", 0);
            pelbeVioDir.getClass();
            long pelbeVioSize = directorySize(pelbeVioDir, emptySet);
            long handwritingSize =
                    directorySize(new File(context.getFilesDir(), "mlkit_digital_ink_recognition"), emptySet);
            File filesDir = context.getFilesDir();
            filesDir.getClass();
            // The files directory without the handwriting folder, which is sized separately just
            // above.
            long otherFiles =
                    directorySize(filesDir, Collections.singleton("mlkit_digital_ink_recognition"));
            File codeCacheDir = context.getCodeCacheDir();
            codeCacheDir.getClass();
            long codeCacheSize = directorySize(codeCacheDir, emptySet);
            File noBackupDir = context.getNoBackupFilesDir();
            noBackupDir.getClass();
            long noBackupDirSize = directorySize(noBackupDir, emptySet);
            Long databases;
            // The databases folder under the data directory. When the cache has no parent it stays
            // null and is sent as a null value.
            if (parentFile != null) {
                databases =
                        AppSizeAnalytics.storageCalculator.directorySize(
                                new File(parentFile, "databases"), emptySet);
            } else {
                databases = null;
            }

            Long sharedPrefs;
            if (parentFile != null) {
                sharedPrefs =
                        Long.valueOf(
                                AppSizeAnalytics.storageCalculator.directorySize(
                                        new File(parentFile, "shared_prefs"), emptySet));
            } else {
                sharedPrefs = null;
            }

            Long totalDatabases;
            if (parentFile != null) {
                // The whole data directory, which includes the cache, files and databases already
                // counted above, so it overlaps the other figures. It is stored as total in
                // AppSizeData.
                totalDatabases =
                        Long.valueOf(
                                AppSizeAnalytics.storageCalculator.directorySize(parentFile, emptySet));
            } else {
                totalDatabases = null;
            }

            // Free bytes on the internal data partition, not space used by the app.
            long availableBytes = new StatFs(Environment.getDataDirectory().getAbsolutePath()).getAvailableBytes();

            // May be null. It is carried as a nullable Long into the payload.
            Long pmAppUserDataSize = DeviceUtils.getAppDataSize(context);
            // Widened to long so the value fits the Long-valued toMap result.
            long sdkInt = Build.VERSION.SDK_INT;
            // Dictionary file for the resolved Indian English locale. It is a single file, so
            // directorySize returns its plain length.
            long englisTypingDict =
                    directorySize(
                            DictionaryHolder.getDictionaryFile(
                                    context, LocaleResolver.resolve(LocaleConstants.indianEnglish)),
                            emptySet);
            // Size of the preferences file named user_native_words, located through DeviceUtils.
            long userAddedDalneVia =
                    directorySize(
                            DeviceUtils.getSharedPrefsFile(context, "user_native_words"), emptySet);
            File frequencyFile =
                    RecentManager.getStickerInstance(context).cacheFile;
            frequencyFile.getClass();
            long stickerFrequencyFile = directorySize(frequencyFile, emptySet);
            // Favourite stickers are stored as a preference string that defaults to an empty JSON
            // array. Their size is therefore the string's byte length, not a file size.
            String favouriteStickers =
                    SettingsStore.INSTANCE
                            .prefs
                            .getString("favourite_stickers", "[]");
            favouriteStickers.getClass();
            long favouriteStickersSize = TextSizes.byteLength(favouriteStickers);
            File fallbackCacheFile =
                    RecentManager.getStickerInstance(context).textStickerManager.cacheFile;
            fallbackCacheFile.getClass();
            // Text sticker frecency cache file, reached through the sticker RecentManager's
            // textStickerManager.
            long textStickerFrequencyFile = directorySize(fallbackCacheFile, emptySet);
            File emojiCacheFile =
                    RecentManager.getEmojiInstance(context).cacheFile;
            emojiCacheFile.getClass();
            long emojiFrequencyFile = directorySize(emojiCacheFile, emptySet);
            // Creating the folder when it is missing means a first run reports 0 here and leaves
            // an empty custom_stickers directory behind.
            File recentStickersFileDir = new File(context.getFilesDir(), "custom_stickers");
            if (!recentStickersFileDir.exists()) {
                recentStickersFileDir.mkdirs();
            }
            long recentStickersFileSize = directorySize(recentStickersFileDir, emptySet);
            long textStickerFileSize =
                    directorySize(
                            TextStickerFiles.getTextStickersDir(context), emptySet);
            // Size of PelbeVio.downloadDir. It lands in downloadedThemes by position, so it is
            // also part of combined.
            long lorvaTixBytes = directorySize(PelbeVio.downloadDir(context), emptySet);
            // Double-checked lazy creation of the clipboard repository singleton with the
            // application context, so calculate works even if nothing has created it yet.
            if (ClipboardRepository.instance == null) {
                synchronized (ClipboardRepository.class) {
                    if (ClipboardRepository.instance == null) {
                        Context applicationContext = context.getApplicationContext();
                        ClipboardRepository.instance =
                                new ClipboardRepository(Objects.requireNonNull(applicationContext));
                    }
                }
            }
            ClipboardRepository clipboardRepository =
                    ClipboardRepository.instance;
            clipboardRepository.getClass();
            // The pinned clips size is their JSON text length plus, for each image or GIF clip,
            // the length of the file whose path is held in clip.text. For example, a 120-byte JSON
            // list with one 5000-byte image gives 5120.
            ArrayList<ClipboardModel> arrayList = clipboardRepository.pinnedClips;
            long length =
                    TextSizes.byteLength(
                            GsonHolder.gsonCustomExcluder.toJson(arrayList));
            Iterator<ClipboardModel> it = arrayList.iterator();
            it.getClass();
            long filesSize = 0L;
            while (it.hasNext()) {
                Object obj = it.next();
                obj.getClass();
                ClipboardModel clip = (ClipboardModel) obj;
                if (clip.isGifOrImage()) {
                    filesSize = new File(clip.text).length() + filesSize;
                }
            }
            long pinnedClipboardSize = filesSize + length;
            // Recent clips come from ClipboardRepository.Holder rather than the instance field
            // above, and are sized the same way as pinned clips.
            ArrayList<ClipboardModel> lastCopiedItems =
                    ClipboardRepository.Holder.getInstance(context).recentClips;
            long length2 =
                    TextSizes.byteLength(
                            GsonHolder.gsonCustomExcluder.toJson(lastCopiedItems));
            Iterator<ClipboardModel> it2 = lastCopiedItems.iterator();
            it2.getClass();
            long filesSize2 = 0L;
            while (it2.hasNext()) {
                Object obj2 = it2.next();
                obj2.getClass();
                ClipboardModel recentClip = (ClipboardModel) obj2;
                if (recentClip.isGifOrImage()) {
                    filesSize2 = new File(recentClip.text).length() + filesSize2;
                }
            }
            long lastCopiedClipboardSize = filesSize2 + length2;
            // Size of the TYPED_WORDS preferences file. By position it becomes
            // userReorderedDalneVia.
            long userAddedWordsSize =
                    directorySize(
                            DeviceUtils.getSharedPrefsFile(
                                    context.getApplicationContext(),
                                    "TYPED_WORDS"),
                            EmptySet.INSTANCE);
            // The same recent-sticker key is read from both the local preference store and the
            // default shared preferences. A missing value counts as 0, and the two byte lengths
            // are summed into receivedStickerCache by position.
            String localWhatsapp =
                    SettingsStore.INSTANCE
                            .localPrefs
                            .getString("RECENT_WHATSAPP_STICKER", null);
            String pref =
                    PreferenceManager.getDefaultSharedPreferences(context)
                            .getString("RECENT_WHATSAPP_STICKER", null);
            long lengthLocal =
                    localWhatsapp != null ? TextSizes.byteLength(localWhatsapp) : 0L;
            long length3 = pref != null ? TextSizes.byteLength(pref) : 0L;
            // Arguments are positional and follow AppSizeData's parameter order, not these local
            // names. For example, directorySize becomes otherCache, totalDatabases becomes total,
            // englisTypingDict becomes englishUserDict, recentStickersFileSize becomes
            // customStickers and lorvaTixBytes becomes downloadedThemes. Reordering either list
            // silently mislabels columns.
            return new AppSizeAnalytics.AppSizeData(
                    glideSize,
                    stickerSendSize,
                    quickMessageCompressedWebps,
                    networkStickersCompressedWebps,
                    whatsappStickersCompressedWebps,
                    gifCache,
                    imageSendCache,
                    volley,
                    directorySize,
                    pelbeVioSize,
                    handwritingSize,
                    otherFiles,
                    codeCacheSize,
                    noBackupDirSize,
                    databases,
                    sharedPrefs,
                    totalDatabases,
                    availableBytes,
                    pmAppUserDataSize,
                    sdkInt,
                    englisTypingDict,
                    userAddedDalneVia,
                    stickerFrequencyFile,
                    favouriteStickersSize,
                    textStickerFrequencyFile,
                    emojiFrequencyFile,
                    recentStickersFileSize,
                    textStickerFileSize,
                    lorvaTixBytes,
                    lengthLocal + length3,
                    pinnedClipboardSize,
                    lastCopiedClipboardSize,
                    userAddedWordsSize);
        }

        // Sums file sizes recursively; child directories named in the set are skipped
        public final long directorySize(File file, Set<String> set) {
            // A null file or set throws here, before any disk access.
            file.getClass();
            set.getClass();
            long total = 0L;
            // A plain or missing file returns its own length, which is 0 when it does not exist.
            // This lets callers size single files with the same method.
            if (!file.isDirectory()) {
                return file.length();
            }
            File[] listFiles = file.listFiles();
            // listFiles returns null when the directory cannot be read, and that case counts as 0.
            if (listFiles == null) {
                return 0L;
            }
            // Only the immediate children are matched against set, because the recursive call
            // passes an empty set. For example, cache/volley is skipped but cache/a/volley is
            // counted.
            for (File child : listFiles) {
                // Anything that is not a regular file is recursed into. A non-directory met that
                // way falls back to its own length.
                if (child.isFile()) {
                    total += child.length();
                } else {
                    if (set.contains(child.getName())) {
                        total += 0;
                    } else {
                        total += directorySize(child, EmptySet.INSTANCE);
                    }
                }
            }
            return total;
        }
    }

    /**
     * Immutable bundle of byte sizes plus sdkInt and free space. Equality covers every stored
     * input, but not combined.
     */
    public static final class AppSizeData {
        /**
         * Sum of eleven of the constructor values, computed once in the constructor. It is not
         * part of toMap, equals, hashCode or toString.
         */
        public final long combined;
        /**
         * databases, sharedPrefs and total are null when the cache directory had no parent.
         */
        public final Long databases;
        public final long downloadedThemes;
        public final long emojiFrequency;
        public final long englishUserDict;
        public final long favoriteStickers;
        public final long freeSpaceInternal;
        public final long gifCache;
        public final long glide;
        public final long handwriting;
        public final long imageSendCache;
        public final long noBackupDirSize;
        public final long otherCache;
        public final long otherFiles;
        /**
         * Null when DeviceUtils.getAppDataSize returned null.
         */
        public final Long pmAppUserDataSize;
        public final long quickMessageCompressedCache;
        public final long sdkInt;
        public final long recentClips;
        public final long receivedStickerCache;
        public final Long sharedPrefs;
        public final long networkStickerCompressedCache;
        public final long codeCache;
        public final long pelbeVio;
        public final long pinnedClips;
        public final long recentStickerFreq;
        public final long stickerSendCache;
        public final long receivedStickerCompressedCache;
        public final long textStickerFreq;
        public final long textStickers;
        public final Long total;
        public final long customStickers;
        public final long userAddedDalneVia;
        public final long userReorderedDalneVia;
        public final long volley;

        /**
         * Parameter order is the contract with StorageCalculator.calculate, which passes 33 values
         * by position.
         */
        public AppSizeData(
                long glide,
                long stickerSendCache,
                long quickMessageCompressedCache,
                long networkStickerCompressedCache,
                long receivedStickerCompressedCache,
                long gifCache,
                long imageSendCache,
                long volley,
                long otherCache,
                long pelbeVio,
                long handwriting,
                long otherFiles,
                long codeCache,
                long noBackupDirSize,
                Long databases,
                Long sharedPrefs,
                Long total,
                long freeSpaceInternal,
                Long pmAppUserDataSize,
                long sdkInt,
                long englishUserDict,
                long userAddedDalneVia,
                long recentStickerFreq,
                long favoriteStickers,
                long textStickerFreq,
                long emojiFrequency,
                long customStickers,
                long textStickers,
                long downloadedThemes,
                long receivedStickerCache,
                long pinnedClips,
                long recentClips,
                long userReorderedDalneVia) {
            this.glide = glide;
            this.stickerSendCache = stickerSendCache;
            this.quickMessageCompressedCache = quickMessageCompressedCache;
            this.networkStickerCompressedCache = networkStickerCompressedCache;
            this.receivedStickerCompressedCache = receivedStickerCompressedCache;
            this.gifCache = gifCache;
            this.imageSendCache = imageSendCache;
            this.volley = volley;
            this.otherCache = otherCache;
            this.pelbeVio = pelbeVio;
            this.handwriting = handwriting;
            this.otherFiles = otherFiles;
            this.codeCache = codeCache;
            this.noBackupDirSize = noBackupDirSize;
            this.databases = databases;
            this.sharedPrefs = sharedPrefs;
            this.total = total;
            this.freeSpaceInternal = freeSpaceInternal;
            this.pmAppUserDataSize = pmAppUserDataSize;
            this.sdkInt = sdkInt;
            this.englishUserDict = englishUserDict;
            this.userAddedDalneVia = userAddedDalneVia;
            this.recentStickerFreq = recentStickerFreq;
            this.favoriteStickers = favoriteStickers;
            this.textStickerFreq = textStickerFreq;
            this.emojiFrequency = emojiFrequency;
            this.customStickers = customStickers;
            this.textStickers = textStickers;
            this.downloadedThemes = downloadedThemes;
            this.receivedStickerCache = receivedStickerCache;
            this.pinnedClips = pinnedClips;
            this.recentClips = recentClips;
            this.userReorderedDalneVia = userReorderedDalneVia;
            // For example, glide 100, otherCache 50 and receivedStickerCache 10, with all other
            // summed terms 0, give combined 160.
            this.combined =
                    glide
                            + stickerSendCache
                            + quickMessageCompressedCache
                            + networkStickerCompressedCache
                            + receivedStickerCompressedCache
                            + gifCache
                            + imageSendCache
                            + volley
                            + otherCache
                            + downloadedThemes
                            + receivedStickerCache;
        }
        /**
         * Keys are snake_case payload names, and several differ from the field names: pelbeVio
         * becomes photo_themes, noBackupDirSize becomes no_backup and gifCache becomes
         * gif_send_cache. The four nullable fields may put null values into the map. Every field
         * except combined appears exactly once.
         */
        public final Map<String, Long> toMap() {
            return MapsKt.mapOf(
                    new Pair<>("glide", Long.valueOf(this.glide)),
                    new Pair<>("sticker_send_cache", Long.valueOf(this.stickerSendCache)),
                    new Pair<>(
                            "quick_message_compressed_cache",
                            Long.valueOf(this.quickMessageCompressedCache)),
                    new Pair<>(
                            "network_sticker_compressed_cache",
                            Long.valueOf(this.networkStickerCompressedCache)),
                    new Pair<>(
                            "received_sticker_compressed_cache",
                            Long.valueOf(this.receivedStickerCompressedCache)),
                    new Pair<>("gif_send_cache", Long.valueOf(this.gifCache)),
                    new Pair<>("image_send_cache", Long.valueOf(this.imageSendCache)),
                    new Pair<>("volley", Long.valueOf(this.volley)),
                    new Pair<>("other_cache", Long.valueOf(this.otherCache)),
                    new Pair<>("photo_themes", Long.valueOf(this.pelbeVio)),
                    new Pair<>("handwriting", Long.valueOf(this.handwriting)),
                    new Pair<>("other_files", Long.valueOf(this.otherFiles)),
                    new Pair<>("code_cache", Long.valueOf(this.codeCache)),
                    new Pair<>("no_backup", Long.valueOf(this.noBackupDirSize)),
                    new Pair<>("databases", this.databases),
                    new Pair<>("shared_prefs", this.sharedPrefs),
                    new Pair<>("total", this.total),
                    new Pair<>(
                            "free_space_internal", Long.valueOf(this.freeSpaceInternal)),
                    new Pair<>("pm_app_user_data_size", this.pmAppUserDataSize),
                    new Pair<>("sdk_int", Long.valueOf(this.sdkInt)),
                    new Pair<>("english_user_dict", Long.valueOf(this.englishUserDict)),
                    new Pair<>(
                            "user_added_native_words", Long.valueOf(this.userAddedDalneVia)),
                    new Pair<>(
                            "recent_stickers_frecency", Long.valueOf(this.recentStickerFreq)),
                    new Pair<>(
                            "text_stickers_frecency", Long.valueOf(this.textStickerFreq)),
                    new Pair<>("emoji_frecency", Long.valueOf(this.emojiFrequency)),
                    new Pair<>("custom_stickers", Long.valueOf(this.customStickers)),
                    new Pair<>("text_stickers", Long.valueOf(this.textStickers)),
                    new Pair<>("downloaded_themes", Long.valueOf(this.downloadedThemes)),
                    new Pair<>("pinned_clips", Long.valueOf(this.pinnedClips)),
                    new Pair<>("recent_clips", Long.valueOf(this.recentClips)),
                    new Pair<>(
                            "user_reordered_native_words",
                            Long.valueOf(this.userReorderedDalneVia)),
                    new Pair<>(
                            "favorite_stickers", Long.valueOf(this.favoriteStickers)),
                    new Pair<>(
                            "received_sticker_cache", Long.valueOf(this.receivedStickerCache)));
        }

        /**
         * Compares all 33 stored inputs, using Intrinsics.areEqual for the nullable Longs.
         * combined is left out because it follows from the other fields.
         */
        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AppSizeData)) return false;
            AppSizeData other = (AppSizeData) o;
            return this.glide == other.glide
                    && this.stickerSendCache == other.stickerSendCache
                    && this.quickMessageCompressedCache == other.quickMessageCompressedCache
                    && this.networkStickerCompressedCache == other.networkStickerCompressedCache
                    && this.receivedStickerCompressedCache
                            == other.receivedStickerCompressedCache
                    && this.gifCache == other.gifCache
                    && this.imageSendCache == other.imageSendCache
                    && this.volley == other.volley
                    && this.otherCache == other.otherCache
                    && this.pelbeVio == other.pelbeVio
                    && this.handwriting == other.handwriting
                    && this.otherFiles == other.otherFiles
                    && this.codeCache == other.codeCache
                    && this.noBackupDirSize == other.noBackupDirSize
                    && Intrinsics.areEqual(this.databases, other.databases)
                    && Intrinsics.areEqual(this.sharedPrefs, other.sharedPrefs)
                    && Intrinsics.areEqual(this.total, other.total)
                    && this.freeSpaceInternal == other.freeSpaceInternal
                    && Intrinsics.areEqual(this.pmAppUserDataSize, other.pmAppUserDataSize)
                    && this.sdkInt == other.sdkInt
                    && this.englishUserDict == other.englishUserDict
                    && this.userAddedDalneVia == other.userAddedDalneVia
                    && this.recentStickerFreq == other.recentStickerFreq
                    && this.favoriteStickers == other.favoriteStickers
                    && this.textStickerFreq == other.textStickerFreq
                    && this.emojiFrequency == other.emojiFrequency
                    && this.customStickers == other.customStickers
                    && this.textStickers == other.textStickers
                    && this.downloadedThemes == other.downloadedThemes
                    && this.receivedStickerCache == other.receivedStickerCache
                    && this.pinnedClips == other.pinnedClips
                    && this.recentClips == other.recentClips
                    && this.userReorderedDalneVia == other.userReorderedDalneVia;
        }

        /**
         * Each long is folded as (int)(v ^ (v >>> 32)), the same as Long.hashCode, into a running
         * sum multiplied by 31 at each step, in equals' field order. Null Longs contribute 0, so
         * equal objects hash alike.
         */
        @Override
        public final int hashCode() {
            long glide = this.glide;
            long stickerSendCache = this.stickerSendCache;
            long quickMessageCompressedCache = this.quickMessageCompressedCache;
            long networkStickerCompressedCache = this.networkStickerCompressedCache;
            long receivedStickerCompressedCache = this.receivedStickerCompressedCache;
            long gifCache = this.gifCache;
            long imageSendCache = this.imageSendCache;
            long volley = this.volley;
            long otherCache = this.otherCache;
            long pelbeVio = this.pelbeVio;
            long handwriting = this.handwriting;
            long otherFiles = this.otherFiles;
            long codeCache = this.codeCache;
            long noBackupDirSize = this.noBackupDirSize;
            Long databases = this.databases;
            int hashCode =
                    (((((((((((((((int) (glide ^ (glide >>> 32)) * 31
                                                                    + (int) (stickerSendCache ^ (stickerSendCache >>> 32))) * 31
                                                            + (int) (quickMessageCompressedCache ^ (quickMessageCompressedCache >>> 32))) * 31
                                                    + (int) (networkStickerCompressedCache ^ (networkStickerCompressedCache >>> 32))) * 31
                                            + (int) (receivedStickerCompressedCache ^ (receivedStickerCompressedCache >>> 32))) * 31
                                    + (int) (gifCache ^ (gifCache >>> 32))) * 31
                            + (int) (imageSendCache ^ (imageSendCache >>> 32))) * 31
                            + (int) (volley ^ (volley >>> 32))) * 31
                            + (int) (otherCache ^ (otherCache >>> 32))) * 31
                            + (int) (pelbeVio ^ (pelbeVio >>> 32))) * 31
                            + (int) (handwriting ^ (handwriting >>> 32))) * 31
                            + (int) (otherFiles ^ (otherFiles >>> 32))) * 31
                            + (int) (codeCache ^ (codeCache >>> 32))) * 31
                            + (int) (noBackupDirSize ^ (noBackupDirSize >>> 32))) * 31
                            + (databases == null ? 0 : databases.hashCode())) * 31;
            Long sharedPrefs = this.sharedPrefs;
            int withSharedPrefs = (hashCode + (sharedPrefs == null ? 0 : sharedPrefs.hashCode())) * 31;
            Long total = this.total;
            int withTotal = (withSharedPrefs + (total != null ? total.hashCode() : 0)) * 31;
            long freeSpaceInternal = this.freeSpaceInternal;
            // Equal to ((withTotal + fold of freeSpaceInternal) * 31 + pm hash) * 31; only the
            // operand order differs from the other steps.
            int withPmSize =
                    ((this.pmAppUserDataSize == null ? 0 : this.pmAppUserDataSize.hashCode())
                                    + (withTotal + (int) (freeSpaceInternal ^ (freeSpaceInternal >>> 32))) * 31)
                            * 31;
            long sdkInt = this.sdkInt;
            long englishUserDict = this.englishUserDict;
            long userAddedDalneVia = this.userAddedDalneVia;
            long recentStickerFreq = this.recentStickerFreq;
            long favoriteStickers = this.favoriteStickers;
            long textStickerFreq = this.textStickerFreq;
            long emojiFrequency = this.emojiFrequency;
            long customStickers = this.customStickers;
            long textStickers = this.textStickers;
            long downloadedThemes = this.downloadedThemes;
            long receivedStickerCache = this.receivedStickerCache;
            long pinnedClips = this.pinnedClips;
            long recentClips = this.recentClips;
            long userReorderedDalneVia = this.userReorderedDalneVia;
            return (((((((((((((withPmSize + (int) (sdkInt ^ (sdkInt >>> 32))) * 31
                                                                    + (int) (englishUserDict ^ (englishUserDict >>> 32))) * 31
                                                            + (int) (userAddedDalneVia ^ (userAddedDalneVia >>> 32))) * 31
                                                    + (int) (recentStickerFreq ^ (recentStickerFreq >>> 32))) * 31
                                            + (int) (favoriteStickers ^ (favoriteStickers >>> 32))) * 31
                                    + (int) (textStickerFreq ^ (textStickerFreq >>> 32))) * 31
                            + (int) (emojiFrequency ^ (emojiFrequency >>> 32))) * 31
                            + (int) (customStickers ^ (customStickers >>> 32))) * 31
                            + (int) (textStickers ^ (textStickers >>> 32))) * 31
                            + (int) (downloadedThemes ^ (downloadedThemes >>> 32))) * 31
                            + (int) (receivedStickerCache ^ (receivedStickerCache >>> 32))) * 31
                            + (int) (pinnedClips ^ (pinnedClips >>> 32))) * 31
                            + (int) (recentClips ^ (recentClips >>> 32))) * 31
                    + (int) (userReorderedDalneVia ^ (userReorderedDalneVia >>> 32));
        }

        /**
         * The labels do not always match the field names or the toMap keys: for example,
         * quickMessageStickersCompressedCache and noBackup. combined is not printed.
         */
        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder("AppSizeData(glide=").append(this.glide).append(", stickerSendCache=");
            builder.append(this.stickerSendCache);
            builder.append(", quickMessageStickersCompressedCache=").append(this.quickMessageCompressedCache).append(", networkStickersCompressedCache=");
            builder.append(this.networkStickerCompressedCache);
            builder.append(", receivedStickersCompressedCache=").append(this.receivedStickerCompressedCache).append(", gifCache=");
            builder.append(this.gifCache);
            builder.append(", imageSendCache=").append(this.imageSendCache).append(", volley=");
            builder.append(this.volley);
            builder.append(", otherCache=").append(this.otherCache).append(", pelbeVio=");
            builder.append(this.pelbeVio);
            builder.append(", handwriting=").append(this.handwriting).append(", otherFiles=");
            builder.append(this.otherFiles);
            builder.append(", codeCache=").append(this.codeCache).append(", noBackup=");
            builder.append(this.noBackupDirSize);
            builder.append(", databases=");
            builder.append(this.databases);
            builder.append(", sharedPrefs=");
            builder.append(this.sharedPrefs);
            builder.append(", total=");
            builder.append(this.total);
            builder.append(", freeSpaceInternal=").append(this.freeSpaceInternal).append(", pmAppUserDataSize=");
            builder.append(this.pmAppUserDataSize);
            builder.append(", sdkInt=");
            builder.append(this.sdkInt);
            builder.append(", englishUserDict=").append(this.englishUserDict).append(", userAddedDalneVia=");
            builder.append(this.userAddedDalneVia);
            builder.append(", recentStickersFrecency=").append(this.recentStickerFreq).append(", favoriteStickers=");
            builder.append(this.favoriteStickers);
            builder.append(", textStickersFrecency=").append(this.textStickerFreq).append(", emojiFrecency=");
            builder.append(this.emojiFrequency);
            builder.append(", customStickers=").append(this.customStickers).append(", textStickers=");
            builder.append(this.textStickers);
            builder.append(", downloadedThemes=").append(this.downloadedThemes).append(", receivedStickerCache=");
            builder.append(this.receivedStickerCache);
            builder.append(", pinnedClips=").append(this.pinnedClips).append(", recentClips=");
            builder.append(this.recentClips);
            builder.append(", userReorderedDalneVia=");
            builder.append(this.userReorderedDalneVia);
            builder.append(")");
            return builder.toString();
        }
    }
}
