/*
 * Maps each row of the storage settings screen to its texts, analytics event, measured size and
 * stored data. getSize, isEnabled and clear each switch on the constant. isEnabled and clear look
 * at the same directories, preference files and repositories for a given row. CLEAR_ALL works by
 * running every other constant's clear in declaration order. The private file helpers delete
 * recursively and report no failures.
 */
package storage;

import android.content.Context;

import app.analytics.AnalyticsEvent;
import app.clipboard.ClipboardRepository;
import app.storage.AppSizeAnalytics;
import app.textsticker.TextStickerFiles;

import com.ixtebex.media.recents.RecentManager;
import com.ixtebex.settings.SettingsStore;

import java.io.File;

import locale.LocaleConstants;

/**
 * One category of the storage settings screen: its texts, its analytics event, its size taken from
 * the app size measurement, whether it holds anything, and how it is cleared. The settings row and
 * the clear-all row have no size.
 */
public enum StorageClearable {
    /**
     * Declaration order matters because CLEAR_ALL walks values() in this order. USER_SETTINGS is
     * cleared last, so it wipes the settings preferences after FAVORITE_STICKERS has already
     * removed its key from them.
     */
    HANDWRITING_MODEL("Handwriting model", "Downloaded handwriting recognition models", AnalyticsEvent.STORAGE_HANDWRITING_CLEARED),
    CACHE("Cache", "Temporary images, GIFs and stickers", AnalyticsEvent.STORAGE_CACHE_CLEARED),
    ENGLISH_LEARNT_SUGGESTIONS("English learnt suggestions", "Words learnt from your English typing", AnalyticsEvent.STORAGE_ENGLISH_LEARNT_CLEARED),
    USER_REORDERED_NATIVE_WORDS("Learnt native suggestions", "Order of native words learnt from your typing", AnalyticsEvent.STORAGE_NATIVE_LEARNT_CLEARED),
    USER_ADDED_NATIVE_WORDS("Words added by you", "Native words you added to the dictionary", AnalyticsEvent.STORAGE_USER_ADDED_NATIVE_WORDS_CLEARED),
    CLIPBOARD_PINNED("Pinned clips", "Clips you pinned in the clipboard", AnalyticsEvent.STORAGE_PINNED_CLIPBOARD_CLEARED),
    CLIPBOARD_RECENT("Recent clips", "Recently copied text and images", AnalyticsEvent.STORAGE_RECENT_CLIPBOARD_CLEARED),
    RECENT_EMOJIS("Recent emojis", "Emojis you used recently", AnalyticsEvent.STORAGE_RECENT_EMOJIS_CLEARED),
    RECENT_STICKERS("Recent stickers", "Stickers you sent recently", AnalyticsEvent.STORAGE_RECENT_STICKERS_CLEARED),
    FAVORITE_STICKERS("Favourite stickers", "Stickers you marked as favourite", AnalyticsEvent.STORAGE_FAVOURITE_STICKERS_CLEARED),
    CUSTOM_PHOTO_THEMES("Custom photo themes", "Themes made from your photos", AnalyticsEvent.STORAGE_CUSTOM_PHOTO_THEMES_CLEARED),
    CUSTOM_STICKERS("Custom stickers", "Stickers and text stickers you made", AnalyticsEvent.STORAGE_CUSTOM_STICKERS_CLEARED),
    USER_SETTINGS("Keyboard settings", "Reset every setting to its default", AnalyticsEvent.STORAGE_USER_SETTINGS_CLEARED),
    CLEAR_ALL("Clear all data", "Clears everything listed above", AnalyticsEvent.STORAGE_ALL_DATA_CLEARED);

    private final String title;
    private final String description;
    private final AnalyticsEvent event;

    StorageClearable(String title, String description, AnalyticsEvent event) {
        this.title = title;
        this.description = description;
        this.event = event;
    }

    /**
     * The context parameters of the text getters are unused; each text is the fixed English string
     * given to the constructor.
     */
    public final String getTitle(Context context) {
        return title;
    }

    public final String getDescription(Context context) {
        return description;
    }

    /**
     * Lower-cases the title into a question: "Pinned clips" gives "Clear pinned clips?". CLEAR_ALL
     * has its own wording.
     */
    public final String getClearConfirmationTitle(Context context) {
        return this == CLEAR_ALL ? "Clear all data?" : "Clear " + title.toLowerCase() + "?";
    }

    /**
     * Only USER_SETTINGS, and CLEAR_ALL because it includes USER_SETTINGS, warn that the settings
     * return to their defaults.
     */
    public final String getClearConfirmationMessage(Context context) {
        return this == USER_SETTINGS || this == CLEAR_ALL
                ? "This can't be undone. Your keyboard settings go back to their defaults."
                : "This can't be undone.";
    }

    public final AnalyticsEvent getEvent() {
        return event;
    }

    /** Bytes this category takes in the given measurement; null for the settings and clear-all rows. */
    public final Long getSize(AppSizeAnalytics.AppSizeData sizes) {
        // CACHE adds nine cache measurements into one figure. RECENT_STICKERS and CUSTOM_STICKERS
        // each add their pair of measurements.
        switch (this) {
            case HANDWRITING_MODEL: return sizes.handwriting;
            case CACHE: return sizes.glide + sizes.stickerSendCache + sizes.quickMessageCompressedCache
                    + sizes.networkStickerCompressedCache + sizes.receivedStickerCompressedCache + sizes.gifCache
                    + sizes.imageSendCache + sizes.volley + sizes.otherCache;
            case ENGLISH_LEARNT_SUGGESTIONS: return sizes.englishUserDict;
            case USER_REORDERED_NATIVE_WORDS: return sizes.userReorderedDalneVia;
            case USER_ADDED_NATIVE_WORDS: return sizes.userAddedDalneVia;
            case CLIPBOARD_PINNED: return sizes.pinnedClips;
            case CLIPBOARD_RECENT: return sizes.recentClips;
            case RECENT_EMOJIS: return sizes.emojiFrequency;
            case RECENT_STICKERS: return sizes.recentStickerFreq + sizes.textStickerFreq;
            case FAVORITE_STICKERS: return sizes.favoriteStickers;
            // Everything under pelbeVio minus the downloaded themes, floored at zero: pelbeVio
            // 5000 and downloadedThemes 7000 give 0, not -2000.
            case CUSTOM_PHOTO_THEMES: return Math.max(0L, sizes.pelbeVio - sizes.downloadedThemes);
            case CUSTOM_STICKERS: return sizes.customStickers + sizes.textStickers;
            // USER_SETTINGS and CLEAR_ALL fall through to here, so callers must expect null for
            // those rows.
            default: return null;
        }
    }

    /** Whether the category holds anything to clear. The settings and clear-all rows are always enabled. */
    public final boolean isEnabled(Context context) {
        switch (this) {
            case HANDWRITING_MODEL: return hasFiles(handwritingDir(context));
            // Any entry in the cache directory enables the row; it is the same directory that
            // clear empties as a whole.
            case CACHE: return hasFiles(context.getCacheDir());
            case ENGLISH_LEARNT_SUGGESTIONS: return englishDictFile(context).exists();
            case USER_REORDERED_NATIVE_WORDS: return !context.getSharedPreferences("TYPED_WORDS", 0).getAll().isEmpty();
            case USER_ADDED_NATIVE_WORDS: return !context.getSharedPreferences("user_native_words", 0).getAll().isEmpty();
            case CLIPBOARD_PINNED: return !ClipboardRepository.Holder.getInstance(context).pinnedClips.isEmpty();
            case CLIPBOARD_RECENT: return !ClipboardRepository.Holder.getInstance(context).recentClips.isEmpty();
            case RECENT_EMOJIS: return !RecentManager.getEmojiInstance(context).getRecentlyUsedFull().isEmpty();
            case RECENT_STICKERS: return !RecentManager.getStickerInstance(context).getRecentlyUsedFull().isEmpty();
            // Compares the raw stored text. A missing key reads as the default "[]" and disables
            // the row, as does a list stored exactly as "[]". Any other text enables it, even an
            // empty list written with spaces.
            case FAVORITE_STICKERS: return !"[]".equals(SettingsStore.INSTANCE.prefs.getString("favourite_stickers", "[]"));
            case CUSTOM_PHOTO_THEMES: return customPhotoThemes(context).length > 0;
            // The row is enabled when either the custom sticker directory or the text sticker
            // directory has an entry.
            case CUSTOM_STICKERS: return hasFiles(new File(context.getFilesDir(), "custom_stickers")) || hasFiles(TextStickerFiles.getTextStickersDir(context));
            // USER_SETTINGS and CLEAR_ALL land here, so they are always enabled.
            default: return true;
        }
    }

    /** Deletes what the category holds. */
    public final void clear(Context context) {
        switch (this) {
            // deleteChildren empties the model directory but keeps the directory itself; the same
            // holds for the cache and sticker directories below.
            case HANDWRITING_MODEL: deleteChildren(handwritingDir(context)); break;
            case CACHE: deleteChildren(context.getCacheDir()); break;
            case ENGLISH_LEARNT_SUGGESTIONS: delete(englishDictFile(context)); break;
            case USER_REORDERED_NATIVE_WORDS: context.getSharedPreferences("TYPED_WORDS", 0).edit().clear().apply(); break;
            case USER_ADDED_NATIVE_WORDS: context.getSharedPreferences("user_native_words", 0).edit().clear().apply(); break;
            // The in-memory list is emptied first and then saved, so the stored copy matches it;
            // saving before clearing would store the old clips again.
            case CLIPBOARD_PINNED: {
                ClipboardRepository repository = ClipboardRepository.Holder.getInstance(context);
                repository.pinnedClips.clear();
                repository.savePinnedClips();
                break;
            }
            case CLIPBOARD_RECENT: {
                ClipboardRepository repository = ClipboardRepository.Holder.getInstance(context);
                repository.recentClips.clear();
                repository.saveRecentClips();
                break;
            }
            case RECENT_EMOJIS: RecentManager.getEmojiInstance(context).clear(); break;
            case RECENT_STICKERS: RecentManager.getStickerInstance(context).clear(); break;
            // Removing the key makes later reads fall back to the "[]" default, which isEnabled
            // treats as nothing to clear.
            case FAVORITE_STICKERS: SettingsStore.INSTANCE.prefs.edit().remove("favourite_stickers").apply(); break;
            case CUSTOM_PHOTO_THEMES: for (File f : customPhotoThemes(context)) delete(f); break;
            case CUSTOM_STICKERS:
                deleteChildren(new File(context.getFilesDir(), "custom_stickers"));
                deleteChildren(TextStickerFiles.getTextStickersDir(context));
                break;
            // apply() empties the preferences in memory at once and writes them to disk in the
            // background.
            case USER_SETTINGS: SettingsStore.INSTANCE.prefs.edit().clear().apply(); break;
            case CLEAR_ALL:
                for (StorageClearable each : values()) {
                    // Skipping itself is what ends the recursion; without this check, clear would
                    // keep calling itself until the stack overflows.
                    if (each != CLEAR_ALL) each.clear(context);
                }
                break;
        }
    }

    private static File handwritingDir(Context context) {
        return new File(context.getFilesDir(), "mlkit_digital_ink_recognition");
    }

    /** The user history dictionary of Indian English, the file the size measurement reports as english_user_dict. */
    private static File englishDictFile(Context context) {
        return new File(context.getFilesDir(), "UserHistoryDictionary." + LocaleConstants.indianEnglish + ".dict");
    }

    /** Photo themes made by the user: everything in photo_themes except the downloaded themes. */
    private static File[] customPhotoThemes(Context context) {
        // getDir creates photo_themes when it is missing. The filter drops the entry named
        // downloaded, and a null listing becomes an empty array, so callers can loop without
        // checks.
        File[] files = context.getDir("photo_themes", 0).listFiles(f -> !f.getName().equals("downloaded"));
        return files == null ? new File[0] : files;
    }

    private static boolean hasFiles(File dir) {
        // list() returns null when the path is missing or is not a directory, and that counts as
        // empty.
        String[] names = dir.list();
        return names != null && names.length > 0;
    }

    private static void deleteChildren(File dir) {
        File[] children = dir.listFiles();
        // listFiles() is null when the directory is missing or cannot be listed; there is then
        // nothing to delete.
        if (children == null) return;
        for (File child : children) delete(child);
    }

    private static void delete(File file) {
        // Children go first because File.delete fails on a non-empty directory. Its result is not
        // checked, so a file that cannot be deleted stays in place without notice.
        if (file.isDirectory()) deleteChildren(file);
        file.delete();
    }
}
