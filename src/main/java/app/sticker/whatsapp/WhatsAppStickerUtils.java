/*
 * Locates the WhatsApp or WhatsApp Business sticker folder, either as a location the app holds
 * permission for (findRootDocument, resolveRoot) or as a folder that exists (findAnyRoot). It also
 * turns sticker paths into "package/filename" keys used by the ignore list and the recent cache.
 * The loader reads isWhatsAppInstalled before scanning or asking for permission.
 */
package app.sticker.whatsapp;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.List;

import app.keyboard.core.DeviceUtils;
import app.keyboard.core.WhatsappPath;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import messaging.MessagingAppInfo;

public final class WhatsAppStickerUtils {

	public static boolean isWhatsAppInstalled;

	/**
	 * Two candidates differ only in the third constructor flag; the one built with false wins when
	 * both have permission, and null means neither does.
	 */
	public static WhatsappPath resolveRoot(Context context, MessagingAppInfo app, boolean isBusiness) {
		WhatsappPath resultStart = new WhatsappPath(app, isBusiness, true, app.displayName.concat(" Stickers"));
		WhatsappPath resultEnd = new WhatsappPath(app, isBusiness, false, app.displayName.concat(" Stickers"));

		if (resultEnd.hasPermission(context)) {
			return resultEnd;
		} else if (resultStart.hasPermission(context)) {
			return resultStart;
		} else {
			return null;
		}
	}

	/**
	 * Tries WhatsApp then WhatsApp Business, each with false then true as the second argument, and
	 * returns the first whose folder exists.
	 */
	public static WhatsappPath findAnyRoot() {
		List<MessagingAppInfo> apps = CollectionsKt.listOf(new MessagingAppInfo[]{MessagingAppInfo.WhatsAppApp.WHATSAPP, MessagingAppInfo.WhatsAppBusinessApp.WHATSAPP_BUSINESS});
		List<Boolean> moreBoolean = CollectionsKt.listOf(new Boolean[]{Boolean.FALSE, Boolean.TRUE});

		for (MessagingAppInfo app : apps) {
			for (Boolean aBoolean : moreBoolean) {
				WhatsappPath result = new WhatsappPath(app, aBoolean, false, app.displayName.concat(" Stickers"));
				if (result.isFolderPresent()) {
					return result;
				}
			}
		}
		return null;
	}

	/**
	 * A path containing "WhatsApp" (case-sensitive) becomes package/filename: a path with
	 * "WhatsApp Business" ending in "abc.webp" gives "com.whatsapp.w4b/abc.webp". Other paths are
	 * returned unchanged. The file name is taken after URI-decoding, but the "Business" test runs
	 * on the raw string.
	 */
	public static final String normalizePath(String oldFilePath) {
		String filePath = oldFilePath;
		if (StringsKt.contains(filePath, "WhatsApp", false)) {
			String fileName = new File(Uri.decode(filePath)).getName();
			String packageName;
			if (StringsKt.contains(filePath, "Business", false)) {
				packageName = "com.whatsapp.w4b";
			} else {
				packageName = "com.whatsapp";
			}
			filePath = packageName + "/" + fileName;
		}
		return filePath;
	}

	/**
	 * Order of preference: WhatsApp with false, WhatsApp with true, Business with false, Business
	 * with true; null if none has permission.
	 */
	public static final WhatsappPath findRootDocument(Context context) {
		MessagingAppInfo.WhatsAppApp mainApp = MessagingAppInfo.WhatsAppApp.WHATSAPP;
		WhatsappPath root = resolveRoot(context, mainApp, false);
		if (root == null) {
			root = resolveRoot(context, mainApp, true);
		}

		if (root == null) {
			MessagingAppInfo.WhatsAppBusinessApp businessApp = MessagingAppInfo.WhatsAppBusinessApp.WHATSAPP_BUSINESS;
			WhatsappPath businessRoot = resolveRoot(context, businessApp, false);
			if (businessRoot == null) {
				root = resolveRoot(context, businessApp, true);
			} else {
				root = businessRoot;
			}
		}

		return root;

	}

	/**
	 * Before Android Q this is the folder's absolute path plus a separator. From Q on it is the
	 * document URI plus an encoded "/" ("%2F"), so a file name appended by loadRecent stays inside
	 * the encoded document id. It is an empty string when there is no root.
	 */
	public static final String stickerDirPath(Context context) {
		WhatsappPath root = findRootDocument(context);
		if (root != null) {
			if (!DeviceUtils.isAndroidQOrLater()) {
				return root.getFolderFile().getAbsolutePath() + File.separator;
			}
			return root.getDocumentUri().toString() + Uri.encode("/");
		} else {
			return "";
		}
	}

	public static final boolean hasStickerRoot(Context context) {
		return findRootDocument(context) != null;
	}
}
