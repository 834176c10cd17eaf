/*
 * An activity that, on creation, serializes the supported entries of the app_config shared
 * preferences to JSON, passes them to an external config saver activity, and then asks the system
 * to erase this app's user data. Any failure during export is logged and shown in a dialog whose
 * buttons are handled by separate listener classes. When clearData is false, a failed export
 * returns before any data is erased. An activity-result callback, ClearDataCallbacks, is
 * registered when the activity is constructed.
 */
package com.ixtebex.shortcuts.cleardata;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import app.files.ClearDataCallbacks;

import androidx.activity.result.contract.ActivityResultContracts;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.shortcuts.ClearDataAndFinishListener;
import app.shortcuts.ClearDataCancelListener;
import app.shortcuts.ClearDataConfirmListener;

import app.keyboard.core.DeviceUtils;
import app.keyboard.core.GsonHolder;

import timber.log.Timber;

/** An activity that saves the app config through an external app and clears the user data. */
public final class ClearDataActivity extends BaseActivity {

  public static final int DEFAULT_FLAG = 0;

  /**
   * Builds a key, value and type map for one preference; Integer is tagged Long and Float is
   * tagged Double, so only four type names appear. Any other value type, such as a string set,
   * returns null and is skipped by the caller. Example: ("count", 3) gives {key=count, value=3,
   * type=Long}.
   */
  public static Map toConfigEntry(String key, Object value) {
    String type;
    if (value instanceof Long) {
      type = "Long";
    } else if (value instanceof String) {
      type = "String";
    } else if (value instanceof Boolean) {
      type = "Boolean";
    } else if (value instanceof Double || value instanceof Float) {
      type = "Double";
    } else if (value instanceof Integer) {
      // Integers are saved with the Long type.
      type = "Long";
    } else {
      // Unsupported type
      return null;
    }

    return MapsKt.mapOf(
        new Pair<>("key", key), new Pair<>("value", value), new Pair<>("type", type));
  }

  public ClearDataActivity() {
    super();
    // Done in the constructor because registerForActivityResult must be called before the activity
    // is started.
    ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
    registerForActivityResult(contract, new ClearDataCallbacks(this));
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    DeviceUtils.setSystemBarsAppearance(this, true, true);

    super.onCreate(savedInstanceState);

    // Shows no content of its own; a failed export's dialog buttons finish it.
    exportConfigThenClear(false);
  }

  public final void exportConfigThenClear(boolean clearData) {
    // Any throwable from the export, including a failure to start the external activity, is caught
    // here. With clearData true, data is erased even after a failure.
    try {
      exportAppConfigToProvider();
    } catch (Throwable t) {
      Timber.Forest.e(t, "Error saving app config", new Object[0]);
      showErrorDialog();
      if (!clearData) {
        return;
      }
    }
    ActivityManager activityManager =
        (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
    Timber.Forest.d("Erasing data!", new Object[0]);
    // This erases the preferences that were just read, so the export has to run first.
    activityManager.clearApplicationUserData();
  }

  private void exportAppConfigToProvider() {
    SharedPreferences sharedPreferences =
        getApplicationContext().getSharedPreferences("app_config", Context.MODE_PRIVATE);
    Gson gson = GsonHolder.gson;
    // getAll returns every stored entry; values that toConfigEntry cannot classify are dropped.
    Map<String, ?> map = sharedPreferences.getAll();

    List<Map<String, Object>> configList = new ArrayList<>();

    for (Map.Entry<String, ?> entry : map.entrySet()) {
      String entryKey = entry.getKey();
      Object entryValue = entry.getValue();

      Map<String, Object> configEntry = toConfigEntry(entryKey, entryValue);
      if (configEntry != null) {
        configList.add(configEntry);
      }
    }

    // Produces a JSON array of the entry maps, for example
    // [{"key":"count","value":3,"type":"Long"}].
    String config = gson.toJson(configList);

    Intent intent = new Intent();
    // NEW_TASK lets the activity start in its own task; CLEAR_TOP removes any activities above an
    // existing instance in that task.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("app_config_json", config);
    // Sends this activity's flattened component name as caller_component_name.
    intent.putExtra(
        "caller_component_name",
        new ComponentName(this, ClearDataActivity.class).flattenToString());
    // Explicit component in another package; if that app is not installed, startActivity throws
    // and exportConfigThenClear's catch handles it.
    intent.setComponent(
        new ComponentName(
            "com.clusterdev.appconfigsaver",
            "com.clusterdev.appconfigsaver.AppConfigSaverActivity"));
    startActivity(intent);
    Timber.Forest.d("Opening activity to save app config", new Object[0]);
  }

  public final void showErrorDialog() {
    // Cannot be cancelled, so the user must pick one of the three buttons, each handled by a
    // listener that receives this activity.
    new AlertDialog.Builder(this)
        .setTitle("Error")
        .setMessage("APK Install failed")
        .setCancelable(false)
        .setPositiveButton("Loose appconfig and clear data", new ClearDataConfirmListener(this))
        .setNeutralButton("Install app config saver", new ClearDataAndFinishListener(this))
        .setNegativeButton("Cancel", new ClearDataCancelListener(this))
        .create()
        .show();
  }
}
