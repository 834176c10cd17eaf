package stickers;

/**
 * View binding of a text sticker cell in the sticker suggestions tray (layout 2131624158): the
 * tray's code reads its views as untyped fields, casting each: root is a ConstraintLayout and
 * textStickerView a TextStickerView.
 */
public final class TextStickerCellBinding {
    public final Object root;
    public final Object textStickerView;
    public final Object overlay;

    public TextStickerCellBinding(Object layout, Object textStickerView, Object overlay) {
        this.root = layout;
        this.textStickerView = textStickerView;
        this.overlay = overlay;
    }
}
