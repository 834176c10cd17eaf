/*
 * Broadcast receiver that forwards package added, removed and replaced events to registered
 * PackageListener objects. onReceive checks the action, strips the package: prefix from the intent
 * data and calls each listener in list order with the action and the bare package name.
 */
package app.rentevik;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PackageChangeReceiver extends BroadcastReceiver {
  public final List<String> packageActions =
      CollectionsKt.listOf(
          new String[] {
            "android.intent.action.PACKAGE_ADDED",
            "android.intent.action.PACKAGE_REMOVED",
            "android.intent.action.PACKAGE_REPLACED"
          });

  /**
   * Raw list; each element is cast to PackageListener on dispatch, so adding any other type fails
   * there with ClassCastException.
   */
  public final ArrayList listeners = new ArrayList();

  @Override
  public final void onReceive(Context context, Intent intent) {
    context.getClass();
    // A null intent gives a null action, which is not in packageActions, so nothing happens.
    String action = intent != null ? intent.getAction() : null;
    if (CollectionsKt.contains(this.packageActions, action) && intent != null) {
      String dataString = intent.getDataString();
      if (dataString == null) {
        return;
      }
      if (StringsKt.startsWith(dataString, "package:", false)) {
        // "package:" is 8 characters, so "package:org.demo" yields "org.demo"; data without that
        // prefix is ignored.
        String substring = dataString.substring(8);
        // Added/removed broadcasts that are part of an update are skipped.
        boolean isReplacing =
            (Intrinsics.areEqual(intent.getAction(), "android.intent.action.PACKAGE_REMOVED")
                    || Intrinsics.areEqual(intent.getAction(), "android.intent.action.PACKAGE_ADDED"))
                && intent.getBooleanExtra("android.intent.extra.REPLACING", false);
        if (!isReplacing) {
          ArrayList listeners = this.listeners;
          int size = listeners.size();
          int i = 0;
          while (i < size) {
            Object listener = listeners.get(i);
            i++;
            ((PackageListener) listener).onPackageEvent(intent.getAction(), substring);
          }
        }
      }
    }
  }
}
