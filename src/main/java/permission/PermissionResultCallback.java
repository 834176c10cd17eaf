/*
 * Receives the system permission result for the permission activity. A grant is handed straight to
 * the activity. A denial is first logged by request code. The callback then decides whether
 * Android would still show a rationale, and picks the next dialog from that: a RATIONALE dialog
 * that can ask again, or a SETTINGS_GUIDE dialog when the system will no longer prompt. The
 * rationale check has special cases for POST_NOTIFICATIONS below API 33 and for API 31. On API 31
 * it calls PackageManager through reflection, falling back to the activity method if that fails.
 */
package permission;

import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import app.analytics4.AnalyticsLogger;
import app.analytics.AnalyticsEvent;

import com.ixtebex.permissions.DeshPermissionActivity;

import androidx.activity.result.ActivityResultCallback;

import java.lang.reflect.InvocationTargetException;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionResultCallback implements ActivityResultCallback {

    public final DeshPermissionActivity activity;

    public PermissionResultCallback(DeshPermissionActivity deshPermissionActivity) {
        this.activity = deshPermissionActivity;
    }

    @Override
    public final void onActivityResult(Object result) {
        // Unboxes the launcher's Boolean result; a null result would throw NullPointerException
        // here.
        boolean isGranted = (Boolean) result;
        DeshPermissionActivity activity = this.activity;
        if (isGranted) {
            activity.onPermissionResult();
            return;
        }
        // Codes other than 1, 2 and 3 log nothing but still go on to the dialog choice.
        switch (activity.requestCode) {
            case 1:
                AnalyticsLogger.logEvent(AnalyticsEvent.MIC_PERMISSION_DENIED);
                break;
            case 2:
                AnalyticsLogger.logEvent(AnalyticsEvent.RECEIVED_STICKER_PERMISSION_REJECTED);
                break;
            case 3:
                AnalyticsLogger.logEvent(AnalyticsEvent.WH_STATUS_PERMISSION_REJECTED);
                break;
        }
        String permissionToRequest = activity.permissionToRequest;
        if (permissionToRequest == null) {
            Intrinsics.throwUninitializedPropertyAccessException("permissionToRequest");
            throw null;
        }
        boolean showRationale;
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so below that it never gets
        // a rationale and always leads to SETTINGS_GUIDE.
        if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permissionToRequest)) {
            showRationale = false;
        } else if (Build.VERSION.SDK_INT >= 32) {
            showRationale = activity.shouldShowRequestPermissionRationale(permissionToRequest);
        } else if (Build.VERSION.SDK_INT != 31) {
            showRationale = activity.shouldShowRequestPermissionRationale(permissionToRequest);
        } else {
            // Reached only on API 31 exactly; any reflection failure falls back to the activity's
            // own check.
            try {
                PackageManager packageManager = activity.getApplication().getPackageManager();
                Boolean bool = (Boolean) PackageManager.class.getMethod("shouldShowRequestPermissionRationale",
                        String.class).invoke(packageManager, permissionToRequest);
                showRationale = bool;
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                // If reflection fails, fallback to the official API
                showRationale = activity.shouldShowRequestPermissionRationale(permissionToRequest);
            }
        }

        // A false result means the system will not prompt again, so the user is sent toward
        // settings instead.
        if (showRationale) {
            activity.showPermissionDialog(PermissionDialogType.RATIONALE);
        } else {
            activity.showPermissionDialog(PermissionDialogType.SETTINGS_GUIDE);
        }
    }
}
