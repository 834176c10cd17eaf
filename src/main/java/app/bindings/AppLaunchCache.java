/*
 * Opens four private SharedPreferences stores from one Context and applies batched edits to the
 * launchable-apps store.
 */
package app.bindings;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public final class AppLaunchCache {
  public final SharedPreferences launchableApps;
  public final SharedPreferences nonLaunchableApps;
  public final SharedPreferences localAppCache;
  /** Package name to launch count, read by LocalAppsSearch to rank installed apps. */
  public final SharedPreferences launchRankings;

  public AppLaunchCache(Context context) {
    this.launchableApps = context.getSharedPreferences("launchable_apps", Context.MODE_PRIVATE);
    this.nonLaunchableApps = context.getSharedPreferences("non_launchable_apps", Context.MODE_PRIVATE);
    this.localAppCache = context.getSharedPreferences("prefs_local_app_cache_common", Context.MODE_PRIVATE);
    this.launchRankings = context.getSharedPreferences("launch_rankings", Context.MODE_PRIVATE);
  }

  /**
   * Puts every map entry into launchableApps as a string, and removes each key in set together
   * with the same key suffixed by "@". All of this goes through one editor that is written
   * asynchronously by apply(). When both inputs are empty, no editor is opened.
   */
  public final void applyChanges(Map<String, String> map, Set<String> set) {
    // A null map or set throws NullPointerException here, before anything is written.
    map.getClass();
    set.getClass();
    if (map.isEmpty() && set.isEmpty()) return;
    SharedPreferences.Editor editor = launchableApps.edit();
    for (Map.Entry<String, String> entry : map.entrySet()) {
      editor.putString(entry.getKey(), entry.getValue());
    }
    // Android's Editor performs removals before puts on commit, so a key present in both map and
    // set ends up stored.
    for (String str : set) {
      editor.remove(str);
      editor.remove(str + "@");
    }
    editor.apply();
  }
}
