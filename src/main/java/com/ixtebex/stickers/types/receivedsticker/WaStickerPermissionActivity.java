/*
 * Asks the user for read access to the stickers folder, either through the system document tree
 * picker or through the storage permission, and logs whether access was given. onCreate picks the
 * route and does nothing more when the folder is already accessible. The picker's result arrives
 * in onActivityResult, which keeps the read grant, checks access again, logs and finishes. While
 * the picker opens, a hint activity is started after a short delay. Exits through finish() close
 * the whole task when the launching intent asked for that.
 */
package com.ixtebex.stickers.types.receivedsticker;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import analytics.Analytics;
import com.ixtebex.R;
import com.ixtebex.stickers.receivevedsticker.StickerPermissionToastActivity;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import java.util.ArrayList;

import events.AnalyticsEvent;
import whatsapp.WaStickerFolderUtils;

public class WaStickerPermissionActivity extends AppCompatActivity {
    /**
     * Request code passed to startActivityForResult and matched in onActivityResult to recognise
     * the picker's result.
     */
    public static int folderRequestCode = 59;
    private final Handler handler = new Handler();

    /**
     * Set once in onCreate from the launching intent and read by finish().
     */
    private boolean finishAffinityOnExit = false;

    private void launchToastActivity() {
        startActivity(new Intent(this, StickerPermissionToastActivity.class));
    }

    private void scheduleToastActivity() {
        // Clearing pending callbacks first means repeated scheduling starts the hint activity only
        // once, 250 ms after the last call.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(this::launchToastActivity, 250);
    }

    /**
     * Callbacks and results all end here, so the flag decides whether only this screen or the
     * whole task closes.
     */
    @Override
    public void finish() {
        if (finishAffinityOnExit) {
            finishAffinity();
        } else {
            super.finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled picker or any other request code counts as a rejection.
        if (requestCode == WaStickerPermissionActivity.folderRequestCode && resultCode == Activity.RESULT_OK) {
            Uri treeUri = intent.getData();
            // The grant is kept even when the check below reports the chosen folder as invalid.
            getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);

            if (!WaStickerFolderUtils.hasFolderAccess(this)) {
                Toast.makeText(this, "Please choose valid path", Toast.LENGTH_LONG).show();
                Analytics.logEvent(this, AnalyticsEvent.RECEIVED_STICKER_PERMISSION_REJECTED);
            } else {
                Analytics.logEvent(this, AnalyticsEvent.RECEIVED_STICKER_PERMISSION_GIVEN);
            }
        } else {
            Analytics.logEvent(this, AnalyticsEvent.RECEIVED_STICKER_PERMISSION_REJECTED);
        }
        // Finishes whatever the outcome, so the screen never outlives the picker.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_permission);

        // Defaults to false, closing only this activity.
        finishAffinityOnExit = getIntent().getBooleanExtra("extra_finish_affinity", false);

        // nothing to ask for when the stickers folder is already accessible
        if (!WaStickerFolderUtils.hasFolderAccess(this)) {
            // folder access goes through the document tree picker, otherwise through the storage permission
            if (WaStickerFolderUtils.usesDocumentTree()) {
                Intent i = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                Uri uri = WaStickerFolderUtils.getStickersFolderUri();
                // Without a known stickers folder the picker has no target, so the whole task
                // closes.
                if (uri == null) {
                    Toast.makeText(this, "Can't find a stickers directory in your phone, have you installed WhatsApp?",
                            Toast.LENGTH_LONG).show();
                    finishAffinity();
                    return;
                }
                // Gives the picker a starting location derived from the stickers folder URI.
                i.putExtra(DocumentsContract.EXTRA_INITIAL_URI, n3.a_2.c(this, uri).d());
                try {
                    startActivityForResult(i, folderRequestCode);
                    // shows the permission hint over the folder picker
                    scheduleToastActivity();
                } catch (ActivityNotFoundException ne) {
                    // Thrown when no installed app handles the document tree intent.
                    Toast.makeText(this, "Can't find a file manager in your phone, have you installed Google files?", Toast.LENGTH_LONG).show();
                    finishAffinity();
                }
            } else {
                // Both callbacks log the outcome and then finish, so the activity closes once the
                // user answers.
                Permissions.check(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, null, null, new PermissionHandler() {
                    @Override
                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                        Analytics.logEvent(WaStickerPermissionActivity.this, AnalyticsEvent.RECEIVED_STICKER_PERMISSION_REJECTED);
                        finish();
                    }

                    @Override
                    public void onGranted() {
                        Analytics.logEvent(WaStickerPermissionActivity.this, AnalyticsEvent.RECEIVED_STICKER_PERMISSION_GIVEN);
                        finish();
                    }
                });
            }
        }
    }
}
