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
    // Mode 0 is Context.MODE_PRIVATE.
    this.launchableApps = context.getSharedPreferences("launchable_apps", 0);
    this.nonLaunchableApps = context.getSharedPreferences("non_launchable_apps", 0);
    this.localAppCache = context.getSharedPreferences("prefs_local_app_cache_common", 0);
    this.launchRankings = context.getSharedPreferences("launch_rankings", 0);
  }

  /**
   * Writes each map entry into launchable_apps and removes each name in set along with its
   * "@"-suffixed key, all in one apply.
   */
  public final void applyChanges(Map<String, String> map, Set<String> set) {
    map.getClass();
    set.getClass();
    // With both inputs empty, no editor is opened.
    if (map.isEmpty() && set.isEmpty()) return;
    SharedPreferences.Editor editor = launchableApps.edit();
    for (Map.Entry<String, String> entry : map.entrySet()) {
      editor.putString(entry.getKey(), entry.getValue());
    }
    for (String str : set) {
      editor.remove(str);
      editor.remove(str + "@");
    }
    editor.apply();
  }
}
