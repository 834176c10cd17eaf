package com.google.android.gms.internal.mlkit_vision_digital_ink;

/**
 * View binding of a network sticker cell in the sticker suggestions tray (layout 2131624154): the
 * tray's code holds it under this name and reads its views as untyped fields, casting each.
 * x is the root ConstraintLayout, y the CardView, D the primary image, E the sticker image,
 * F the ProgressBar, G the LottieAnimationView and H the overlay.
 */
public final class bp0 {
    public final Object x;
    public final Object y;
    public final Object D;
    public final Object E;
    public final Object F;
    public final Object G;
    public final Object H;

    public bp0(Object overlay, Object progressBar, Object primaryImage, Object stickerImage, Object cardView,
            Object layout, Object lottieView) {
        this.H = overlay;
        this.F = progressBar;
        this.D = primaryImage;
        this.E = stickerImage;
        this.y = cardView;
        this.x = layout;
        this.G = lottieView;
    }
}
