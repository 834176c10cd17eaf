/*
 * Opens the system photo picker limited to images as soon as the activity is created and hands the
 * pick to StickerCallbacks. If no activity can handle the picker, it shows a toast, logs the
 * exception as nonfatal and closes itself.
 */
package com.ixtebex.stickers.types.customsticker.imagepicker;

import android.content.ActivityNotFoundException;
import android.os.Bundle;
import android.widget.Toast;

import base.BaseActivity;

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia;

import app.appcontext.AppContextHolder;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.ActivityResultLauncher;

import org.jetbrains.annotations.Nullable;

import app.evnefen.callbacks.StickerCallbacks;

import app.keyboard.core.DeviceUtils;

public final class CustomStickerImagePickerActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    public final ActivityResultLauncher imagePickerLauncher;

    public CustomStickerImagePickerActivity() {
        // The launcher is registered while the object is built, because the Activity Result API
        // requires registration before the activity reaches the started state.
        PickVisualMedia imagePickerContract = new PickVisualMedia();
        this.imagePickerLauncher = registerForActivityResult(imagePickerContract, new StickerCallbacks(this));
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {

        DeviceUtils.setSystemBarsAppearance(this, false, false);

        super.onCreate(savedInstanceState);

        // Only a missing picker activity is handled here; the toast, the log entry and finish all
        // run in that case.
        try {
            PickVisualMedia.ImageOnly mediaType = PickVisualMedia.ImageOnly.INSTANCE;
            PickVisualMediaRequest request = new PickVisualMediaRequest();
            request.setMediaType$activity_release(mediaType);
            imagePickerLauncher.launch(request);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "File manager not found in device", Toast.LENGTH_SHORT).show();
            AppContextHolder.crashLogger.logNonfatal(e);
            this.finish();
        }
    }
}
