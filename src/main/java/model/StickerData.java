package model;

import android.net.Uri;

import java.io.File;

/**
 * One WhatsApp status: its time, where it is (a content URI string, or a file path on older
 * Android) and whether it is a video.
 */
public final class StickerData {
    public final long lastModified;
    public final String path;
    public final boolean isVideo;

    public StickerData(long lastModified, String path, boolean isVideo) {
        this.lastModified = lastModified;
        this.path = path;
        this.isVideo = isVideo;
    }

    public final Uri getUri() {
        return path.startsWith("content://") ? Uri.parse(path) : Uri.fromFile(new File(path));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StickerData)) {
            return false;
        }
        StickerData other = (StickerData) obj;
        return lastModified == other.lastModified && isVideo == other.isVideo && path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return (Long.hashCode(lastModified) * 31 + path.hashCode()) * 31 + (isVideo ? 1231 : 1237);
    }

    @Override
    public String toString() {
        return "StickerData(lastModified=" + lastModified + ", path=" + path + ", isVideo=" + isVideo + ")";
    }
}
