/*
 * Runs a runtime permission request for the keyboard from a short-lived activity. Launcher.start
 * packs the permission, the dialog texts and a request code into intent extras. onCreate reads
 * them back and either takes the granted path at once or launches the system request through
 * permissionLauncher, whose results go to PermissionResultCallback. showPermissionDialog builds
 * the rationale or settings dialog, and onPermissionResult logs analytics by request code and then
 * finishes. The request code ties the parts together: 1 is the mic, 2 is received stickers, 3 is
 * WH status.
 */
package com.ixtebex.permissions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AlertDialog;

import app.analytics.AnalyticsEvent;

import com.ixtebex.R;

import androidx.activity.ComponentActivity;


import app.keyboard.core.DeviceUtils;

import app.dialog2.AlertDialogRequest;
import app.dialog2.DialogDismissListener;


import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import app.core.ImeService;
import logging.ErrorLogger;

import java.util.Set;

import permission.PermissionDialogType;
import permission.PermissionDismissAction;
import permission.PermissionRequestAction;
import permission.PermissionResultCallback;

import kotlin.jvm.internal.Ref;

import app.analytics4.AnalyticsLogger;

import app.voice2.VoiceInputController;

/**
 * Activity that asks for a runtime permission on behalf of the keyboard, showing a rationale or
 * settings dialog when needed.
 */
public final class DeshPermissionActivity extends ComponentActivity {

    public static final int UNSET_CODE = 0;
    /**
     * These fields are filled from the launching intent in onCreate, in declaration order. If
     * onCreate returns early, the later ones stay null or 0.
     */
    public String permissionToRequest;
    public String rationaleDialogTitle;
    public String rationaleMessage;
    public String settingsMessage;
    public int requestCode;

    // Launcher for the permission request; results go to PermissionResultCallback.
    public final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This call runs before super.onCreate.
        DeviceUtils.setSystemBarsAppearance(this, false, false);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // A recreated instance finishes instead of asking again.
            finish();
            return;
        }

        // Each required extra is read in turn. The first one missing is logged, and onCreate
        // returns without requesting anything or finishing.
        String permission = getIntent().getStringExtra(Launcher.EXTRA_PERMISSION_TO_REQUEST);
        if (permission == null) {
            ErrorLogger.log("Permission to request is not provided");
            return;
        }
        permissionToRequest = permission;

        String rationaleDialogTitle =
                getIntent().getStringExtra(Launcher.EXTRA_PERMISSION_RATIONALE_DIALOG_TITLE);
        if (rationaleDialogTitle == null) {
            ErrorLogger.log("Permission rationale dialog title is not provided");
            return;
        }
        this.rationaleDialogTitle = rationaleDialogTitle;

        String permissionRationaleDescriptionMessage =
                getIntent().getStringExtra(Launcher.EXTRA_DENIED_RATIONALE_MESSAGE);
        if (permissionRationaleDescriptionMessage == null) {
            ErrorLogger.log("Permission rationale description message is not provided");
            return;
        }
        this.rationaleMessage = permissionRationaleDescriptionMessage;

        String permissionSettingsDescriptionMessage =
                getIntent().getStringExtra(Launcher.EXTRA_DENIED_SETTING_MESSAGE);
        if (permissionSettingsDescriptionMessage == null) {
            ErrorLogger.log("Permission settings description message is not provided");
            return;
        }
        this.settingsMessage = permissionSettingsDescriptionMessage;

        // -1 is the default for an absent extra, so a request code passed as -1 is treated as
        // missing. Launcher defines the codes 1 to 3.
        int code = getIntent().getIntExtra(Launcher.EXTRA_REQUEST_CODE, -1);
        if (code == -1) {
            ErrorLogger.log("Request code is not provided");
            return;
        }
        requestCode = code;
        // If the permission is already granted, the system request is skipped and control goes
        // straight to the granted path, which logs and finishes.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, permissionToRequest) == PackageManager.PERMISSION_GRANTED) {
            onPermissionResult();
            return;
        }

        // Only the mic request logs an "asked" event. The sticker and WH status codes launch the
        // request without logging.
        if (requestCode == Launcher.REQUEST_CODE_MIC) {
            AnalyticsLogger.logEvent(AnalyticsEvent.MIC_PERMISSION_ASKED);
        }
        permissionLauncher.launch(permissionToRequest);
    }

    /**
     * Granted path: logs the analytics event matching the request code, then finishes. For the
     * mic, the current time is also stored as the last prompt time. A code outside 1 to 3 only
     * finishes.
     */
    public final void onPermissionResult() {
        if (requestCode == Launcher.REQUEST_CODE_MIC) {
            AnalyticsLogger.logEvent(AnalyticsEvent.MIC_PERMISSION_GRANTED);
            Set<String> keys = VoiceInputController.PERMISSION_CONTROLLER_PACKAGES;
            VoiceInputController.lastPromptTimeMillis = System.currentTimeMillis();
        } else if (requestCode == Launcher.REQUEST_CODE_RECEIVED_STICKER) {
            AnalyticsLogger.logEvent(AnalyticsEvent.RECEIVED_STICKER_PERMISSION_GIVEN);
        } else if (requestCode == Launcher.REQUEST_CODE_WH_STATUS) {
            AnalyticsLogger.logEvent(AnalyticsEvent.WH_STATUS_PERMISSION_GIVEN);
        }

        finish();
    }

    public final void showPermissionDialog(PermissionDialogType type) {
        // One mutable flag, starting as true, is shared by the positive-button action and the
        // dismiss action, so a change made by one is seen by the other.
        Ref.BooleanRef permissionRequestedFromRationalDialog = new Ref.BooleanRef();
        permissionRequestedFromRationalDialog.element = true;
        AlertDialog permissionDialog;
        String message;
        int positiveButtonTitleId;
        // RATIONALE pairs rationaleMessage with the grant button. SETTINGS_GUIDE pairs
        // settingsMessage with the go-to-settings button. Both types use the same title.
        switch (type) {
            case RATIONALE:
                message = rationaleMessage;
                positiveButtonTitleId = R.string.permission_grant_button;
                break;
            case SETTINGS_GUIDE:
                message = settingsMessage;
                positiveButtonTitleId = R.string.go_to_settings_button_title;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        Integer messageIconId = null;
        // Only the mic request gets an icon. Whether an icon is present also picks the style:
        // AlertDialogStyleImage with an icon, AlertDialogStyleNoImage without.
        if (requestCode == Launcher.REQUEST_CODE_MIC) {
            messageIconId = R.drawable.permission_dialog_mic;
        }
        int dialogStyleId =
                messageIconId != null
                        ? R.style.AlertDialogStyleImage
                        : R.style.AlertDialogStyleNoImage;
        // The chosen style reaches the Material dialog through this themed context, not through
        // the activity's own theme.
        Context contextThemeWrapper = new ContextThemeWrapper(this, dialogStyleId);
        permissionDialog = new com.google.android.material.dialog.MaterialAlertDialogBuilder(contextThemeWrapper).create();
        if (messageIconId != null) {
            permissionDialog.setIcon(messageIconId);
        }

        AlertDialogRequest alertDialog = new AlertDialogRequest(permissionDialog, this, null, false);
        String title = rationaleDialogTitle;
        alertDialog.dialog2.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton(
                positiveButtonTitleId,
                new PermissionRequestAction(
                        permissionRequestedFromRationalDialog, type, this));
        PermissionDismissAction listener =
                new PermissionDismissAction(permissionRequestedFromRationalDialog, this);
        // The dismiss action is wrapped so it runs for every dismissal of the dialog, not only for
        // button taps.
        alertDialog.dialog2.setOnDismissListener(new DialogDismissListener((listener)));
        alertDialog.show();
    }

    /**
     * Turns off the exit animation for every finish, including the early finish of a recreated
     * instance.
     */
    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /** Starts {@link DeshPermissionActivity} for the given permission request. */
    public static final class Launcher {

        /**
         * These codes are checked in onCreate, onPermissionResult and showPermissionDialog to
         * choose analytics events and the dialog icon.
         */
        public static final int REQUEST_CODE_MIC = 1;
        public static final int REQUEST_CODE_RECEIVED_STICKER = 2;
        public static final int REQUEST_CODE_WH_STATUS = 3;
        public static final String EXTRA_PERMISSION_TO_REQUEST = "extra_permission_to_request";
        /**
         * These keys must match the ones onCreate reads back.
         */
        static final String EXTRA_PERMISSION_RATIONALE_DIALOG_TITLE =
                "permission_rationale_dialog_title";
        static final String EXTRA_DENIED_RATIONALE_MESSAGE = "permission_denied_rationale_message";
        static final String EXTRA_DENIED_SETTING_MESSAGE = "permission_denied_setting_message";
        static final String EXTRA_REQUEST_CODE = "permission_request_code";

        /**
         * Every string argument must be non-null and requestCode must not be -1; otherwise
         * onCreate logs the gap and stops before requesting.
         */
        public static void start(
                Context context,
                String permissionToRequest,
                String permissionRationaleDialogTitle,
                String permissionRationaleDescriptionMessage,
                String permissionSettingsDescriptionMessage,
                int requestCode,
                boolean allowCrossProfile) {
            Intent intent = new Intent(context, DeshPermissionActivity.class);
            intent.putExtra(EXTRA_PERMISSION_TO_REQUEST, permissionToRequest);
            intent.putExtra(EXTRA_PERMISSION_RATIONALE_DIALOG_TITLE, permissionRationaleDialogTitle);
            intent.putExtra(
                    EXTRA_DENIED_RATIONALE_MESSAGE, permissionRationaleDescriptionMessage);
            intent.putExtra(
                    EXTRA_DENIED_SETTING_MESSAGE, permissionSettingsDescriptionMessage);
            intent.putExtra(EXTRA_REQUEST_CODE, requestCode);
            if (allowCrossProfile) {
                ImeService.addNewTaskFlags(intent);
            }
            // FLAG_ACTIVITY_NO_HISTORY keeps the activity out of the back stack once the user
            // leaves it. It is ORed in so that flags added for cross-profile launches are kept.
            intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
            context.startActivity(intent);
        }
    }
}
