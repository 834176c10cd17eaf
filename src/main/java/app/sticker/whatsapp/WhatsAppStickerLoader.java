/*
 * Builds the received-sticker page from the WhatsApp sticker folder. It lists stickers either
 * through a granted document tree (queryStickers) or by listing the folder directly
 * (scanLocalStickers), skips blocked ones and sorts them. It can persist a capped list of
 * normalized paths (saveRecent) that RecentStickers reads back. reload drives the page state
 * through Empty, Loading and Loaded, reporting each change to the page listener. It shows cached
 * recents at once and queues a single background refresh task, guarded by refreshPosted.
 */
package app.sticker.whatsapp;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.FileUtils;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import app.analytics4.AnalyticsLogger;

import app.analytics.AnalyticsEvent;

import background.RefreshTask;

import com.ixtebex.permissions.DeshPermissionActivity;
import com.ixtebex.settings.SettingsStore;
import com.ixtebex.stickers.common.StickerPanel;
import com.ixtebex.stickers.types.receivedsticker.DocumentUriWaStickerPermissionActivity;

import android.preference.PreferenceManager;

import app.core.ImeService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.keyboard.core.BackgroundExecutor;
import app.keyboard.core.DeviceUtils;
import app.keyboard.core.GsonHolder;
import app.keyboard.core.WhatsappPath;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import timber.log.Timber;

import app.media.MediaItem;

import messaging.MessagingAppInfo;

import prefs.PreferenceWriter;

import stickerblocking.StickerIgnoreList;

import app.stickers.ui.StickerPageController;
import app.stickers.ui.StickerPageView;

import app.stickers.config.StickerConfigRepository;
import app.stickers.config.Tab;

import ixvolor.IxvoLor;

public final class WhatsAppStickerLoader extends StickerPageController<ReceivedStickersState> {

	public final ImeService host;
	public final StickerPanel stickerType;
	public final Tab.PreloadedTab stickerSource;
	/**
	 * Set before a refresh task is queued so that repeated reload calls queue only one; volatile
	 * so a write made on another thread is visible to reload.
	 */
	public volatile boolean refreshPosted;
	public String pendingName;
	/**
	 * -1 until requestPermission runs with WhatsApp installed, then the wall-clock millis of that
	 * click.
	 */
	public long permissionClickTime;

	public WhatsAppStickerLoader(ImeService host, StickerPanel stickerType) {
		super(ReceivedStickersState.Loading.INSTANCE);
		this.host = host;
		this.stickerType = stickerType;
		permissionClickTime = -1L;
		stickerSource = StickerConfigRepository.RECEIVED_TAB;
	}

	// Keeps the first sticker for each file size; only the last 50 sizes are remembered.
	public static ArrayList<WhatsAppSticker> dedupe(ArrayList<WhatsAppSticker> list) {
		// For sizes [100, 200, 100] the result holds the first two stickers; after 51 distinct
		// sizes have been put, the eldest is evicted, so a later sticker with that size is kept
		// again.
		LruMap<Long, WhatsAppSticker> seen = new LruMap<>();
		ArrayList<WhatsAppSticker> unique = new ArrayList<>();
		for (WhatsAppSticker sticker : list) {
			long size = sticker.size;
			if (!seen.containsKey(size)) {
				seen.put(size, sticker);
				unique.add(sticker);
			}
		}
		return unique;
	}

	/**
	 * Stores only normalized paths, e.g. "com.whatsapp/abc.webp", as a JSON list under the key
	 * that RecentStickers.loadRecent reads; at most the first 1000 stickers are kept.
	 */
	public static void saveRecent(ArrayList<WhatsAppSticker> fl) {
		SharedPreferences preferences = SettingsStore.INSTANCE.localPrefs;

		String REF = "RECENT_WHATSAPP_STICKER";
		Iterable<WhatsAppSticker> whatsAppStickerSublist = CollectionsKt.take(fl, 1000);

		// The capacity hint is the size of the taken list, or 10 when the iterable does not report
		// one.
		List<ReceivedStickerCacheModel> sublist1 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(whatsAppStickerSublist, 10));
		for (WhatsAppSticker whatsAppSticker : whatsAppStickerSublist) {
			ReceivedStickerCacheModel cacheModel = new ReceivedStickerCacheModel(WhatsAppStickerUtils.normalizePath(whatsAppSticker.filePath));
			sublist1.add(cacheModel);
		}
		PreferenceWriter.write(preferences, REF, GsonHolder.gsonCustomExcluder.toJson(sublist1));
	}

	/**
	 * Requires both a document tree with granted access (findRootDocument) and an existing sticker
	 * folder (findAnyRoot); if either is missing it returns an empty list without querying.
	 */
	public final ArrayList<WhatsAppSticker> queryStickers(Context context) {
		String tag = "TAG";
		Uri waTree = null;
		ArrayList<WhatsAppSticker> whatsAppStickers = new ArrayList();
		WhatsappPath rootUri = WhatsAppStickerUtils.findRootDocument(host);
		if (rootUri != null) {
			waTree = rootUri.getTreeUri();
		}

		Uri customUri = null;
		WhatsappPath customPath = WhatsAppStickerUtils.findAnyRoot();
		if (customPath != null) {
			customUri = customPath.getDocumentUri();
		}

		// Can't load without tree.
		if (customUri == null || waTree == null) {
			return whatsAppStickers;
		}
		// The folder's document id is resolved under the granted tree, so the children query is
		// authorized by that tree grant.
		String docId = DocumentsContract.getDocumentId(customUri);
		final Uri childrenUri =
				DocumentsContract.buildChildDocumentsUriUsingTree(
						waTree, docId);
		final ContentResolver resolver = context.getContentResolver();
		Cursor cursor = null;
		try {
			// The projection order fixes the column indexes read below: 0 is the id, 1 the
			// last-modified time, 2 the size.
			cursor = resolver.query(childrenUri,
					new String[]{Document.COLUMN_DOCUMENT_ID, Document.COLUMN_LAST_MODIFIED, Document.COLUMN_SIZE},
					null,
					null,
					null
			);
			if (cursor == null) {
				return whatsAppStickers;
			}
			while (cursor.moveToNext()) {
				final String documentId = cursor.getString(0);
				final long lastModified = cursor.getLong(1);
				final long size = cursor.getLong(2);
				final Uri uri = DocumentsContract.buildDocumentUriUsingTree(waTree, documentId);
				if (uri.getPath().endsWith(".webp")) {
					// Ignore blocked stickers
					if (((StickerIgnoreList) StickerIgnoreList.instance.getValue()).paths.contains(WhatsAppStickerUtils.normalizePath(uri.getPath()))) {
						continue;
					}
					whatsAppStickers.add(new WhatsAppSticker(uri.toString(), lastModified, size, false, false));
				}
			}
		} catch (Exception e) {
			Timber.Tree writer = Timber.Forest.tag(tag);
			writer.e("Failed query: %s", e);
		} finally {
			FileUtils.closeQuietly(cursor);
		}
		// The sticker-to-addedTime map feeds the comparator that sets the final order.
		HashMap<WhatsAppSticker, Long> fileHashMap = new HashMap<>();
		for (WhatsAppSticker sticker : whatsAppStickers) {
			fileHashMap.put(sticker, sticker.addedTime);
		}
		StickerTimestampFunction function = new StickerTimestampFunction(fileHashMap);
		CollectionsKt.sortWith(whatsAppStickers, new StickerTimestampComparator(function));
		return whatsAppStickers;
	}

	/**
	 * Lists the folder as plain files rather than through a document tree, using the first of
	 * WhatsApp and WhatsApp Business whose sticker folder exists.
	 */
	public static ArrayList<WhatsAppSticker> scanLocalStickers() {
		ArrayList<WhatsAppSticker> whatsAppStickers = new ArrayList<>();

		if (!WhatsAppStickerUtils.isWhatsAppInstalled) {
			return whatsAppStickers;
		}

		File stickerFolder = null;
		List<MessagingAppInfo> apps = CollectionsKt.listOf(new MessagingAppInfo[]{MessagingAppInfo.WhatsAppApp.WHATSAPP, MessagingAppInfo.WhatsAppBusinessApp.WHATSAPP_BUSINESS});
		for (MessagingAppInfo app : apps) {
			WhatsappPath whatsappPath = new WhatsappPath(app, false, false, app.displayName.concat(" Stickers"));
			if (whatsappPath.isFolderPresent()) {
				stickerFolder = whatsappPath.getFolderFile();
				break;
			}
		}

		if (stickerFolder == null) {
			return whatsAppStickers;
		}

		// listFiles gives null when the path is not a readable directory, which is treated as no
		// stickers.
		File[] fls = stickerFolder.listFiles();
		if (fls == null) {
			return whatsAppStickers;
		}

		ArrayList<File> contents = new ArrayList<>();
		for (File file : fls) {
			String fileName = file.getName();
			if (fileName.endsWith(".webp")) {
				// Ignore blocked stickers
				if (((StickerIgnoreList) StickerIgnoreList.instance.getValue()).paths.contains(WhatsAppStickerUtils.normalizePath(file.getAbsolutePath()))) {
					continue;
				}
				contents.add(file);
			}
		}
		HashMap<WhatsAppSticker, Long> fileHashMap = new HashMap<>();

		// Only the time spent building sticker objects is measured and logged at debug level.
		long now1 = System.currentTimeMillis();
		for (int i = 0; i < contents.size(); i++) {
			final long lastModified = contents.get(i).lastModified();
			final WhatsAppSticker sticker = new WhatsAppSticker(
					contents.get(i).getAbsolutePath(), lastModified, contents.get(i).length(), false, false);
			fileHashMap.put(sticker, lastModified);
			whatsAppStickers.add(sticker);
		}

		long now2 = System.currentTimeMillis() - now1;
		Timber.Forest.d(String.valueOf(now2));

		StickerRecencyFunction function = new StickerRecencyFunction(fileHashMap);
		CollectionsKt.sortWith(
				whatsAppStickers, new StickerRecencyComparator(function));

		return whatsAppStickers;
	}

	/**
	 * Records the click time, then does nothing further if a sticker root is already accessible.
	 * On Android Q and later it opens the document-tree permission screen; on earlier versions it
	 * asks for READ_EXTERNAL_STORAGE.
	 */
	public final void requestPermission() {
		AnalyticsLogger.logEvent(AnalyticsEvent.RECEIVED_STICKER_PERMISSION_CLICKED);
		if (WhatsAppStickerUtils.isWhatsAppInstalled) {
			permissionClickTime = System.currentTimeMillis();
			Context context = this.host;
			if (WhatsAppStickerUtils.hasStickerRoot(context)) {
				return;
			}
			if (DeviceUtils.isAndroidQOrLater()) {
				Intent intent = new Intent(context, DocumentUriWaStickerPermissionActivity.class);
				ImeService.addNewTaskFlags(intent);
				intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(intent);
				return;
			}
			// The permission launcher gets the application context rather than the host itself.
			Context appContext = context.getApplicationContext();
			DeshPermissionActivity.Launcher.start(appContext,
					Manifest.permission.READ_EXTERNAL_STORAGE,
					context.getString(2132082723),
					context.getString(2132083248),
					context.getString(2132083249),
					2,
					true
			);
		} else {
			// When the installed flag is false, only a message is shown and permissionClickTime is
			// left unchanged.
			IxvoLor.show("Please Install WhatsApp");
		}
	}

	@Override
	public final StickerPanel getStickerCache() {
		return stickerType;
	}

	@Override
	public final Tab getSource() {
		return stickerSource;
	}

	@Override
	public final StickerPageView createPageView(Context context, int spanCount) {
		return new ReceivedStickersView(this, spanCount, context);
	}

	/**
	 * The query is ignored; stickers come only from a Loaded state, and every other state yields
	 * an empty list.
	 */
	@Override
	public final List<MediaItem> loadStickers(String query) {
		ReceivedStickersState state = model;
		if (state instanceof ReceivedStickersState.Loaded) {
			return ((ReceivedStickersState.Loaded) state).stickers;
		} else {
			return CollectionsKt.emptyList();
		}
	}

	@Override
	public final void attach() {
		super.attach();
		// The permission-shown event is logged only while no sticker root is accessible.
		if (!WhatsAppStickerUtils.hasStickerRoot(host)) {
			AnalyticsLogger.logEvent(AnalyticsEvent.RECEIVED_STICKER_PERMISSION_SHOWN);
		}
	}

	@Override
	public final void reload() {
		Timber.Forest.d("Refreshed");
		Context context = host;
		if (!WhatsAppStickerUtils.hasStickerRoot(context)) {
			ReceivedStickersState.Empty emptyState = ReceivedStickersState.Empty.INSTANCE;
			model = emptyState;
			StickerPageController.ItemListener emptyListener = this.page;
			if (emptyListener != null) {
				emptyListener.onItemClick(emptyState);
			}
		} else {
			ReceivedStickersState.Loading loadingState = ReceivedStickersState.Loading.INSTANCE;
			model = loadingState;
			StickerPageController.ItemListener loadingListener = this.page;
			if (loadingListener != null) {
				loadingListener.onItemClick(loadingState);
			}

			if (!(model instanceof ReceivedStickersState.Loaded) || ((ReceivedStickersState.Loaded) model).stickers.isEmpty()) {
				// loadRecent returns null when there is no cache or no root, or when a cached path
				// belongs to the other app variant; the state then stays Loading.
				ArrayList<WhatsAppSticker> list = RecentStickers.loadRecent(context);
				if (list != null) {
					ReceivedStickersState.Loaded recentLoadedState = new ReceivedStickersState.Loaded(list);
					model = recentLoadedState;
					StickerPageController.ItemListener recentListener = this.page;
					if (recentListener != null) {
						recentListener.onItemClick(recentLoadedState);
					}
				}
			}
			// A refresh is already queued, so only the state updates above take effect.
			if (refreshPosted) return;
			refreshPosted = true;
			BackgroundExecutor.DEFAULT_RUNNER.execute(new RefreshTask(1, this));
		}
	}

	public static final class RecentStickers {

		public final List<WhatsAppSticker> getWaStickers(Context context) {

			ArrayList<WhatsAppSticker> recentStickers = loadRecent(context);
			return recentStickers;
		}

		/**
		 * Reads the JSON list from local prefs. If it is blank there, any value in the default
		 * shared prefs is moved over and removed from the source, so the move happens once. Each
		 * cached path is then rebuilt under the current sticker directory.
		 */
		public static ArrayList<WhatsAppSticker> loadRecent(Context context) {
			SharedPreferences recentStickerPref = SettingsStore.INSTANCE.localPrefs;
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

			String REF = "RECENT_WHATSAPP_STICKER";
			String data = recentStickerPref.getString(REF, null);
			String preferenceData = preferences.getString(REF, null);

			if (data == null || StringsKt.isBlank(data)) {
				if (preferenceData != null && !StringsKt.isBlank(preferenceData)) {
					preferences.edit().remove(REF).apply();
					recentStickerPref.edit().putString(REF, preferenceData).apply();

					data = preferenceData;
				} else {
					// An empty JSON array parses to an empty list, which makes the method return
					// null.
					data = "[]";
				}
			}

			List<ReceivedStickerCacheModel> cache = GsonHolder.gsonCustomExcluder.fromJson(data, new ReceivedStickerCacheListType());
			if (cache != null && !cache.isEmpty()) {
				ArrayList<WhatsAppSticker> recentSticker = new ArrayList<>();
				String stickerRoot = WhatsAppStickerUtils.stickerDirPath(context);

				WhatsappPath documentTreeRoot = WhatsAppStickerUtils.findRootDocument(context);
				if (documentTreeRoot != null) {
					String appType = documentTreeRoot.appVariant.packageName;
					for (ReceivedStickerCacheModel sticker : cache) {

						if (sticker != null) {
							final String fl = WhatsAppStickerUtils.normalizePath(sticker.getFile());

							// With root package "com.whatsapp", a cached "com.whatsapp/abc.webp"
							// becomes stickerRoot + "abc.webp". With root "com.whatsapp.w4b", the
							// substring "com.whatsapp.w4b/" is not found, so a single entry from
							// the other variant makes the whole method return null.
							if (StringsKt.contains(fl, appType.concat("/"), false)) {
								String newFl = stickerRoot + new File(fl).getName();
								// Ignore blocked stickers
								if (((StickerIgnoreList) StickerIgnoreList.instance.getValue()).paths.contains(WhatsAppStickerUtils.normalizePath(newFl))) {
									continue;
								}
								// Time and size are 0 because the cache stores only the path.
								recentSticker.add(new WhatsAppSticker(newFl, 0L, 0L, false, false));
							} else {
								return null;
							}
						}
					}
					return recentSticker;
				}
			}

			return null;
		}
	}

	/**
	 * Map that drops its eldest entry once it holds more than maxSize entries.
	 */
	public static final class LruMap<K, V> extends LinkedHashMap {
		public final int maxSize;

		public LruMap() {
			maxSize = 50;
		}

		@Override
		public final boolean removeEldestEntry(Map.Entry eldest) {
			return super.size() > maxSize;
		}
	}


}
