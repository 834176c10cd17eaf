package com.google.android.gms.internal.mlkit_vision_digital_ink;

/**
 * View binding of a text sticker cell in the sticker suggestions tray (layout 2131624158): the
 * tray's code holds it under this name and reads its views as untyped fields, casting each.
 * x is the root ConstraintLayout, y the TextStickerView and z the overlay.
 */
public final class ep0 {
    public final Object x;
    public final Object y;
    public final Object z;

    public ep0(Object layout, Object textStickerView, Object overlay) {
        this.x = layout;
        this.y = textStickerView;
        this.z = overlay;
    }
}
