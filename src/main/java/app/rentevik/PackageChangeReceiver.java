package app.rentevik;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import av.a0_2;

import eu.q_2;
import eu.y_2;

import java.util.ArrayList;
import java.util.List;

import su.j;

/**
 * Forwards package added, removed and replaced broadcasts to every registered PackageListener, in
 * list order.
 */
public final class PackageChangeReceiver extends BroadcastReceiver {
  public final List<String> packageActions =
      q_2.k(
          new String[] {
            "android.intent.action.PACKAGE_ADDED",
            "android.intent.action.PACKAGE_REMOVED",
            "android.intent.action.PACKAGE_REPLACED"
          });

  public final ArrayList listeners = new ArrayList();

  @Override
  public final void onReceive(Context context, Intent intent) {
    // Throws if context is null, before the intent is looked at.
    context.getClass();
    String action = intent != null ? intent.getAction() : null;
    if (y_2.B(this.packageActions, action) && intent != null) {
      String dataString = intent.getDataString();
      if (dataString == null) {
        return;
      }
      if (a0_2.q(dataString, "package:", false)) {
        // Drops the 8 characters of "package:", so "package:a.b" yields "a.b".
        String substring = dataString.substring(8);
        // Added/removed broadcasts that are part of an update are skipped.
        boolean isReplacing =
            (j.a(intent.getAction(), "android.intent.action.PACKAGE_REMOVED")
                    || j.a(intent.getAction(), "android.intent.action.PACKAGE_ADDED"))
                && intent.getBooleanExtra("android.intent.extra.REPLACING", false);
        // REPLACED broadcasts are still forwarded, so a listener sees one event per update.
        if (!isReplacing) {
          // The size is read once, so listeners added during dispatch are not called for this
          // broadcast.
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
