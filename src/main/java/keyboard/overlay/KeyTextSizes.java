package keyboard.overlay;

/** The label size of the bound keyboard and the key height it has to fit in. */
public final class KeyTextSizes {
    public final int labelSize;
    public final int keyHeight;

    public KeyTextSizes(int labelSize, int keyHeight) {
        this.labelSize = labelSize;
        this.keyHeight = keyHeight;
    }
}
