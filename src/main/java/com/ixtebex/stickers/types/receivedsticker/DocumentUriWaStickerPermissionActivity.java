/*
 * Asks the user to grant folder access to WhatsApp's Stickers or Status folder through the system
 * folder picker, opened at that folder's location. onCreate locates the folder for the chosen app
 * variant, plays an audio instruction, launches OpenDocumentTree, and if media volume is at or
 * below 30 percent posts a LowVolumeRunnable. The picker's result goes to PermissionLauncher.
 * hasLaunched is saved and restored across recreation, so the picker is opened at most once per
 * launch. Every failure path shows a toast and closes the task with finishAffinity.
 */
package com.ixtebex.stickers.types.receivedsticker;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import base.BaseActivity;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import com.ixtebex.R;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.documentfile.provider.DocumentFile;

import errors.ErrorReporter;

import androidx.activity.result.ActivityResultLauncher;

import messaging.MessagingAppInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import permission.PermissionLauncher;

import playback.LowVolumeRunnable;

import setup.InputEventLogger;

import app.keyboard.core.DeviceUtils;
import app.keyboard.core.WhatsappPath;

import app.sticker.whatsapp.WhatsAppStickerUtils;

import java.util.Iterator;
import java.util.Set;

public class DocumentUriWaStickerPermissionActivity extends BaseActivity {

    public static final Set<String> ALLOWED_PACKAGES = SetsKt.setOf(new String[]{
            "com.google.android.apps.nbu.files", "com.google.android.documentsui"});

    public InputEventLogger audioInstructionsController;
    /**
     * Set true just before the picker is launched and reset only if launching fails; it is saved
     * in onSaveInstanceState and read back in onCreate so a recreated activity does not open the
     * picker again.
     */
    public boolean hasLaunched = false;

    public boolean isStatus;

    public final Handler handler = new Handler();

    public final ActivityResultLauncher<Uri> permissionLauncher;

    public DocumentUriWaStickerPermissionActivity() {
        ActivityResultContracts.OpenDocumentTree contract = new ActivityResultContracts.OpenDocumentTree();
        this.permissionLauncher = registerForActivityResult(contract, new PermissionLauncher(this));
    }

    @Override
    public final void finish() {
        // When the activity was started with FLAG_ACTIVITY_CLEAR_TASK, finishing closes the whole
        // task with finishAffinity instead of this activity alone.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            finishAffinity();
        } else {
            super.finish();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {

        DeviceUtils.setSystemBarsAppearance(this, false, false);

        super.onCreate(savedInstanceState);

        View root = getLayoutInflater().inflate(R.layout.toast_sticker_permission, null, /*attachToRoot=*/false);
        if (root != null) {
            setContentView((FrameLayout) root);

            DeviceUtils.setupInsetsCallback((FrameLayout) root);

            audioInstructionsController = new InputEventLogger(this);

            // is_status picks the Status folder when true and the Stickers folder otherwise; it
            // also picks the text of the error toast.
            isStatus = getIntent().getBooleanExtra("is_status", false);
            if (savedInstanceState != null) {
                hasLaunched = savedInstanceState.getBoolean("has_launched", false);
            }

            if (!hasLaunched) {
                Uri uri = null;

                if (isStatus) {
                    String stringExtra = getIntent().getStringExtra("host_package_name");
                    // host_package_name must be present when is_status is true; "com.whatsapp.w4b"
                    // selects the business variant and any other value selects WhatsApp.
                    MessagingAppInfo messagingApp = stringExtra.equals("com.whatsapp.w4b") ? MessagingAppInfo.WhatsAppBusinessApp.WHATSAPP_BUSINESS : MessagingAppInfo.WhatsAppApp.WHATSAPP;

                    // First existing status folder, checking both storage layouts.
                    WhatsappPath statusPath = null;
                    // Tries the second WhatsappPath argument as true and then false, keeping the
                    // first path whose folder exists; if neither exists, uri stays null.
                    Iterator it = CollectionsKt.listOf(new Boolean[]{Boolean.TRUE, Boolean.FALSE}).iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }

                        WhatsappPath whatsappPath = new WhatsappPath(messagingApp, ((Boolean) it.next()).booleanValue(), false, ".Statuses");
                        if (whatsappPath.isFolderPresent()) {
                            statusPath = whatsappPath;
                            break;
                        }
                    }
                    if (statusPath != null) {
                        uri = statusPath.getTreeUri();
                    }
                } else {
                    WhatsappPath whatsappPath = WhatsAppStickerUtils.findAnyRoot();
                    if (whatsappPath != null) {
                        // Rebuilds the found root with the same variant, layout flag and folder
                        // name but with false as the third argument, and takes its tree URI.
                        uri = new WhatsappPath(whatsappPath.appVariant, whatsappPath.hasMigratedToSAF, false, whatsappPath.folderName).getTreeUri();
                    }
                }

                // Without a folder there is nothing to open the picker at, so the user is told and
                // the task closes; for example, a status request with no .Statuses folder shows
                // "Can't find a Status directory ...".
                if (uri == null) {
                    StringBuilder sb2 = new StringBuilder("Can't find a ");
                    String directoryName = isStatus ? "Status" : "Stickers";
                    String message = sb2.append(directoryName)
                            .append(" directory in your phone, have you installed WhatsApp ? ").toString();
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show();

                    finishAffinity();
                    return;
                }

                // The picker is given the document URI of the located tree as its starting
                // location.
                Uri contentUri = DocumentFile.fromTreeUri(this, uri).getUri();

                // The instruction audio starts before the picker opens; its completion callback
                // does nothing.
                audioInstructionsController.play(InputEventLogger.EventType.WH_PERMISSION_INSTRUCTION,
                        () -> kotlin.Unit.INSTANCE);

                try {
                    // The flag is set before launch so it is already true if the activity's state
                    // is saved while the picker is showing.
                    hasLaunched = true;
                    permissionLauncher.launch(contentUri);

                    Handler handler = this.handler;

                    Object systemService = getSystemService(Context.AUDIO_SERVICE);
                    AudioManager audioManager = (AudioManager) systemService;
                    // The float cast keeps the ratio from rounding to 0: with volume 4 of a
                    // maximum of 15, 4/15 is 0.267, which gives 26.7 percent, at most 30, so the
                    // runnable is posted after 250 ms; with 10 of 15 (66.7 percent) nothing is
                    // posted.
                    if (((float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC))
                            * 100 <= 30) {
                        // Earlier posts on this handler are cleared first so only one low-volume
                        // runnable is pending.
                        handler.removeCallbacksAndMessages(null);
                        handler.postDelayed(new LowVolumeRunnable(1, this), 250L);
                    }
                } catch (ActivityNotFoundException unused) {
                    // The flag is reset because the picker never opened, and the task is closed
                    // after the toast.
                    hasLaunched = false;
                    Toast.makeText(this, "Can't find a file manager in your phone, have you installed Google files?", Toast.LENGTH_LONG)
                            .show();
                    finishAffinity();
                    return;
                }
            }

            return;
        }
        ErrorReporter.throwNullPointer("rootView");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops instruction audio still playing when the activity is destroyed.
        audioInstructionsController.stop();
    }

    @Override
    public final void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("has_launched", hasLaunched);
    }
}
