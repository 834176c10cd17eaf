package app.mediasearch;

/**
 * What a media page (stickers, GIFs) reports to the media search panel that hosts it.
 */
public interface MediaPageListener {
    /** Back was pressed on the page. */
    void onMediaBack();

    /** The page's list scrolled by dy pixels. */
    void onScroll(int dy);
}
