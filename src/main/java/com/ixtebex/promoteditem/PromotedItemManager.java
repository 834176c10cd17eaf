/*
 * Holds the app-wide promoted-item helper: it resolves what a tap on a promoted item opens and
 * records which items were seen in a private preferences file. getInstance creates one shared
 * instance from the application context, so a static reference never keeps an Activity alive.
 * handleClick picks one destination per item and launches it through DeviceUtils or an explicit
 * Intent. markSeen writes a flag keyed by the item's string form.
 */
package com.ixtebex.promoteditem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.ixtebex.home.HomeActivity;
import com.ixtebex.premium.PremiumfeaturesActivity;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;
import app.keyboard.core.DeviceUtils;

@SuppressLint("StaticFieldLeak")
public final class PromotedItemManager {

  /**
   * Carries the full generic type ArrayList<PromotedItem> for Gson, which erasure would otherwise
   * lose.
   */
  public final TypeToken<ArrayList<PromotedItem>> itemListType = new PromotedItemTypeToken();

  public static PromotedItemManager instance;
  public final SharedPreferences prefs;
  public final Context context;
  public final PackageManager packageManager;

  public PromotedItemManager(Context context) {
    this.prefs = context.getSharedPreferences("promoted_items", Context.MODE_PRIVATE);
    this.context = context;
    packageManager = context.getPackageManager();
  }

  /**
   * Probes with getPackageInfo and flags 0; only NameNotFoundException counts as "not installed",
   * so any other exception still propagates.
   */
  public static boolean isPackageInstalled(PackageManager packageManager, String packageName) {
    boolean found = true;
    try {
      packageManager.getPackageInfo(packageName, 0);
    } catch (PackageManager.NameNotFoundException e) {
      found = false;
    }

    return found;
  }

  /**
   * Synchronized so concurrent first calls build only one instance; the Context of later calls is
   * ignored once the instance exists.
   */
  public static synchronized PromotedItemManager getInstance(Context context) {
    if (instance == null) {
      instance = new PromotedItemManager(context.getApplicationContext());
    }
    return instance;
  }

  // Opens the item's click URL, its Play Store page or one of the app's own screens
  public void handleClick(PromotedItem item) {
    // A click URL takes precedence, so an item with a URL never reaches the Play Store or intent
    // branches.
    if (item.getClickUrl() != null) {
      if (!item.isOpenInChrome()) {
        DeviceUtils.openUrl(context, item.getClickUrl());
      } else {
        String url = item.getClickUrl();

        // Falls back to the default URL opener when openCustomTab reports that no custom tab could
        // be shown.
        if (!DeviceUtils.openCustomTab(context, url)) {
          DeviceUtils.openUrl(context, url);
        }
      }
    } else if (item.isPlayStoreItem()) {
      DeviceUtils.openPlayStore(context, item.getPackageName(), item.getReferrer(), true);
    } else if (item.isIntentItem()) {
      Intent destinationActivity;
      // Unrecognised screen names fall through to the "home" case and open HomeActivity without a
      // referring_screen extra.
      switch (item.getScreenName()) {
        case "settings":
          destinationActivity = new Intent(context, HomeActivity.class);
          destinationActivity.putExtra("referring_screen", 2);
          break;
        case "themes":
          destinationActivity = new Intent(context, HomeActivity.class);
          destinationActivity.putExtra("referring_screen", 1);
          break;
        case "premium":
          destinationActivity = new Intent(context, PremiumfeaturesActivity.class);
          break;
        case "home":
        default:
          destinationActivity = new Intent(context, HomeActivity.class);
          break;
      }
      // NEW_TASK is needed because the context may be the application context, which cannot start
      // an Activity inside an existing task.
      context.startActivity(destinationActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
  }

  public void markSeen(PromotedItem promotedItem) {
    // The key is the item's toString, so two items with the same string share one seen flag.
    prefs.edit().putBoolean(promotedItem.toString(), true).apply();
  }
}
