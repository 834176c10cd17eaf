/*
 * Dialog callback that acts on the user's choice in the permission dialog. It clears the shared
 * flag first. For SETTINGS_GUIDE it opens this app's system settings page. Otherwise it launches
 * the activity's permission launcher with the stored permission string. For request code 1 it logs
 * the matching analytics event before acting.
 */
package permission;

import com.ixtebex.permissions.DeshPermissionActivity;

import app.analytics4.AnalyticsLogger;
import app.analytics.AnalyticsEvent;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.keyboard.core.Callback;
import app.keyboard.core.DeviceUtils;

public final class PermissionRequestAction implements Callback {
    public final Ref.BooleanRef permissionState;
    public final PermissionDialogType dialogType;
    public final DeshPermissionActivity activity;

    public PermissionRequestAction(Ref.BooleanRef loadFlag, PermissionDialogType permissionDialogType, DeshPermissionActivity deshPermissionActivity) {
        this.permissionState = loadFlag;
        this.dialogType = permissionDialogType;
        this.activity = deshPermissionActivity;
    }

    @Override
    public void onDone() {
        DeshPermissionActivity activity = this.activity;
        // Clearing the flag before acting stops a dismiss callback that shares this Ref from
        // finishing the activity.
        this.permissionState.element = false;
        if (this.dialogType == PermissionDialogType.SETTINGS_GUIDE) {
            // Only request code 1 is logged, with microphone events; other codes act without
            // logging.
            if (activity.requestCode == 1) {
                AnalyticsLogger.logEvent(AnalyticsEvent.MIC_PERMISSION_REDIRECT_TO_SETTINGS);
            }

            DeviceUtils.openAppSettings(activity, activity.getPackageName());
        } else {
            if (activity.requestCode == 1) {
                AnalyticsLogger.logEvent(AnalyticsEvent.MIC_PERMISSION_ASKED);
            }

            ActivityResultLauncher permissionLauncher = activity.permissionLauncher;
            String permissionToRequest = activity.permissionToRequest;
            // permissionToRequest is a late-initialized property, so calling this before it is set
            // throws instead of launching with null.
            if (permissionToRequest == null) {
                Intrinsics.throwUninitializedPropertyAccessException("permissionToRequest");
                throw null;
            }

            permissionLauncher.launch(permissionToRequest);
        }

    }
}
