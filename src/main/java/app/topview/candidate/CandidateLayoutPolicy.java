package app.topview.candidate;

/**
 * How the candidate strip lays out its suggestions: whether the list scrolls sideways and whether
 * every candidate gets the same width. PROD is the shipped layout: a scrolling strip whose
 * candidates take the width of their text.
 */
public enum CandidateLayoutPolicy {
    PROD(true, false);

    private final boolean scrollable;
    private final boolean fixedWidth;

    CandidateLayoutPolicy(boolean scrollable, boolean fixedWidth) {
        this.scrollable = scrollable;
        this.fixedWidth = fixedWidth;
    }

    public boolean isScrollable() {
        return scrollable;
    }

    public boolean isFixedWidth() {
        return fixedWidth;
    }

    /** Equal widths and no scrolling: the strip then shows at most four candidates. */
    public boolean isFixedWidthNoScroll() {
        return fixedWidth && !scrollable;
    }
}
