package editortools;

/** Options of a photo-editor save: whether the image is cropped to its content and kept transparent. */
public final class PhotoSaveOptions {
    public boolean clearViewsEnabled = true;
    public boolean transparencyEnabled = true;
}
