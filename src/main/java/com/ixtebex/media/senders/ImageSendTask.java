package com.ixtebex.media.senders;

import android.net.Uri;

import app.fonts.DensityHelper;

import java.io.File;

/**
 * Sends an image, given as a link or a content or file URI; the file keeps the image's own
 * extension (".jpg" when the URI has none).
 */
public final class ImageSendTask extends MediaSendTask {
    public final String url;

    public ImageSendTask(String url, Params params) {
        super(params);
        this.url = url;
    }

    @Override
    public String getTempName() {
        return "temp_image";
    }

    @Override
    public String getExtension() {
        String path = Uri.parse(url).getLastPathSegment();
        int dot = path == null ? -1 : path.lastIndexOf('.');
        return dot >= 0 ? path.substring(dot).toLowerCase(java.util.Locale.ROOT) : ".jpg";
    }

    @Override
    public Object prepareFile(File file, SendMediaAsyncContinuation continuation) {
        if (!DensityHelper.downloadToFile(ime, Uri.parse(url), file) || !file.exists()) {
            throw new PostErrorArgs.FileError(null);
        }
        return new SendArgs(file, false, MediaShareHelper.MediaType.IMAGE, null);
    }
}
