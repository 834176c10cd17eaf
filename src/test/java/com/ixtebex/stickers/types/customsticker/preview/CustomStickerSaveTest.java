/*
 * One test follows the custom sticker flow across two activities. It builds the image picker,
 * answers the pick request the picker started with the file URI of a red 64 by 32 PNG, and uses
 * the intent the picker then starts to build the preview. The save click's result arrives later,
 * so the test polls the main looper until the preview starts its next activity. It then reads the
 * saved file's location from StickerFileUtils.pendingName.
 */
package com.ixtebex.stickers.types.customsticker.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.ixtebex.R;
import com.ixtebex.stickers.types.customsticker.imagepicker.CustomStickerImagePickerActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/**
 * A PNG picked in the image picker opens the sticker preview, and its save button writes
 * a 512x512 WebP into the custom stickers folder, then shows the "sticker added" screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomStickerSaveTest {

    @Test
    public void pickedPhotoIsSavedAsAWebPSticker() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File image = new File(context.getCacheDir(), "drawn.png");
        // The picture is 64 by 32, not square, so a 512 by 512 result shows the save step set the
        // output size.
        Bitmap drawn = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888);
        drawn.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(image)) {
            drawn.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CustomStickerImagePickerActivity picker =
                Robolectric.buildActivity(CustomStickerImagePickerActivity.class).setup().get();
        // The picker starts its pick request during setup, and the test takes that intent to
        // answer it.
        Intent pick = Shadows.shadowOf(picker).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The picker's answer to the result is to start the preview, whose intent is reused below.
        Intent preview = Shadows.shadowOf(picker).getNextStartedActivity();
        assertNotNull(preview);

        CustomStickerPreviewActivity activity =
                Robolectric.buildActivity(CustomStickerPreviewActivity.class, preview).setup().visible().get();
        activity.findViewById(R.id.media_save_button).performClick();
        Intent added = null;
        // Polls up to 200 times, 25 ms apart, for about five seconds in all, idling the main
        // looper each time so posted work runs.
        for (int i = 0; i < 200 && added == null; i++) {
            Thread.sleep(25);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            added = Shadows.shadowOf(activity).getNextStartedActivity();
        }

        assertNotNull(added);
        assertEquals(CustomStickerAddedToastActivity.class.getName(), added.getComponent().getClassName());
        // pendingName holds the URI string of the written file, and its parent must be the
        // custom_stickers folder.
        File saved = new File(Uri.parse(app.stickers.custom.StickerFileUtils.pendingName).getPath());
        assertEquals(new File(context.getFilesDir(), "custom_stickers"), saved.getParentFile());
        // Bytes 8 to 11 of a RIFF WebP file read WEBP.
        byte[] head = java.util.Arrays.copyOfRange(java.nio.file.Files.readAllBytes(saved.toPath()), 8, 12);
        assertEquals("WEBP", new String(head, java.nio.charset.StandardCharsets.US_ASCII));
        Bitmap sticker = BitmapFactory.decodeFile(saved.getPath());
        // Decoding must give 512 by 512, even though the input was 64 by 32.
        assertEquals(512, sticker.getWidth());
        assertEquals(512, sticker.getHeight());
    }
}
