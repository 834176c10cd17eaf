package keyboard.overlay;

/** Text sizes that key labels are drawn with. */
public final class KeyDrawParams {

    /**
     * Set from the screen-layout resource: large screens (value 2), and medium ones below hdpi
     * (value 3), draw the labels in the large-screen style.
     */
    public static boolean largeScreenLabels;

    /** Size of a key's label in pixels. */
    public int labelSize;
}
