package app.media;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import app.stickers.custom.StickerFileUtils;
import app.themes.picker.ThemesFragment;

import com.ixtebex.themes.custom.LorvaTixCropActivity;

import java.io.File;

/**
 * Result of the themes screen's image picker: copies the picked image to the cache and opens the
 * crop screen for a new photo theme (request code 2, which refreshes My themes).
 */
public final class PickedImageCallback implements ActivityResultCallback<Uri> {
    public final ThemesFragment fragment;

    public PickedImageCallback(ThemesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Uri uri) {
        // Null means nothing was picked, so nothing happens.
        if (uri == null) return;
        Context context = fragment.requireContext();
        // Every pick overwrites the same cache file.
        File cacheFile = new File(context.getCacheDir(), "theme_add_new_cache");
        ContentResolver contentResolver = context.getContentResolver();
        // If the copy fails, a short toast is shown and the crop screen is not opened.
        if (StickerFileUtils.copyUriToFile(uri, cacheFile, contentResolver) == null) {
            Toast.makeText(context, "Couldn't open this image", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(context, LorvaTixCropActivity.class);
        // The crop activity receives the copied file as a file URI string under "extra_file_path".
        intent.putExtra("extra_file_path", Uri.fromFile(cacheFile).toString());
        fragment.startActivityForResult(intent, 2);
    }
}
