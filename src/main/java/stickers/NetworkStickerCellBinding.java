package stickers;

/**
 * View binding of a network sticker cell in the sticker suggestions tray (layout 2131624154): the
 * tray's code reads its views as untyped fields, casting each: root is a ConstraintLayout,
 * cardView a CardView, the two images AppCompatImageViews, progressBar a ProgressBar and
 * lottieView a LottieAnimationView.
 */
public final class NetworkStickerCellBinding {
    public final Object root;
    public final Object cardView;
    public final Object primaryImage;
    public final Object stickerImage;
    public final Object progressBar;
    public final Object lottieView;
    public final Object overlay;

    public NetworkStickerCellBinding(Object overlay, Object progressBar, Object primaryImage, Object stickerImage, Object cardView,
            Object layout, Object lottieView) {
        this.overlay = overlay;
        this.progressBar = progressBar;
        this.primaryImage = primaryImage;
        this.stickerImage = stickerImage;
        this.cardView = cardView;
        this.root = layout;
        this.lottieView = lottieView;
    }
}
