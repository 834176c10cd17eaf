package app.keyboard;

/**
 * Cell and item sizes of the emoji, GIF and sticker grids, in pixels. KeyboardHost.loadKeyboard
 * works them out from the display each time a layout loads.
 */
public final class PanelItemSizes {
    public static int itemPadding;
    public static int itemMargin;
    public static int smallItemSize;
    public static int largeItemSize;
    /** Small item plus its padding. */
    public static int smallCellSize;
    /** Large item plus its padding. */
    public static int largeCellSize;

    private PanelItemSizes() {
    }
}
