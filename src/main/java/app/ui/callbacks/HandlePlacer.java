/*
 * Works out whether a sequence of handles fits in a packed viewport and which expand or collapse
 * indicator to show, reading sizes and measurables from a shared OverflowState. layoutHandles
 * recurses through at most three viewports and returns a Fit. Each later viewport takes its width
 * from Insets2.maxWidth(layoutDirection) and its height from what the previous one leaves.
 * resolveHandle takes that Fit and, when fitsEnd is set, picks the matching measurable, placeable
 * and packed size and decides whether the result is visible. Packed values keep width in the high
 * 32 bits and height in the low 32 bits.
 */
package app.ui.callbacks;

import androidx.compose.ui.layout.Placeable;

import app.fonts.Insets2;

import collection.IntPair;

import measuring.BranchErrors;
import measuring.MeasurableItem;

public final class HandlePlacer {
    public final OverflowState handle;
    /**
     * Passed to Insets2.maxWidth to get the width of each follow-on viewport.
     */
    public final long layoutDirection;
    /**
     * Subtracted from widths: from the free width before the next indicator, and from the handle
     * width on a pushed-down row.
     */
    public final int previousHandlesGap;
    /**
     * Subtracted from the remaining height each time a follow-on viewport is built.
     */
    public final int minTextGapSizeX;

    public static final class HandleInfo {
        public final MeasurableItem measurable;
        public final Placeable placeable;
        public final long position;
        /**
         * Starts true; resolveHandle overwrites it once the gap checks are done.
         */
        public boolean visible;

        public HandleInfo(MeasurableItem measurable, Placeable placeable, long position) {
            this.measurable = measurable;
            this.placeable = placeable;
            this.position = position;
            this.visible = true;
        }
    }

    public static final class Fit {
        public final boolean fitsStart;
        public final boolean fitsEnd;

        public Fit(boolean fitsStart, boolean fitsEnd) {
            this.fitsStart = fitsStart;
            this.fitsEnd = fitsEnd;
        }
    }

    public HandlePlacer(OverflowState handle, long layoutDirection, int previousHandlesGap, int minTextGapSizeX) {
        this.handle = handle;
        this.layoutDirection = layoutDirection;
        this.previousHandlesGap = previousHandlesGap;
        this.minTextGapSizeX = minTextGapSizeX;
    }

    /**
     * Returns null when fitsEnd is false, when the overflow type is Visible or Clip, or when no
     * measurable applies.
     */
    public final HandleInfo resolveHandle(Fit fit, boolean isStartHandle, int horizontalSpaceBefore, int horizontalSpaceAfter, int gap, int verticalSpaceBelow) {
        if (fit.fitsEnd) {
            OverflowState state = this.handle;
            LayoutOverflow.OverflowType type = state.type;
            boolean visible = true;
            HandleInfo handleInfo;
            switch (type) {
                case Visible:
                case Clip:
                    handleInfo = null;
                    break;
                case ExpandIndicator:
                case ExpandOrCollapseIndicator: {
                    MeasurableItem measurable;
                    IntPair size;
                    Placeable placeable;
                    if (isStartHandle) {
                        measurable = state.expandMeasurable;
                        size = state.expandSize;
                        placeable = state.expandPlaceable;
                    } else {
                        // A non-start handle gets the collapse measurable only if
                        // horizontalSpaceBefore is at least -1 and horizontalSpaceAfter at least
                        // 0; otherwise the result is null.
                        if (horizontalSpaceBefore >= -1 && horizontalSpaceAfter >= 0) {
                            measurable = state.collapseMeasurable;
                        } else {
                            measurable = null;
                        }
                        size = state.collapseSize;
                        placeable = state.collapsePlaceable;
                    }
                    if (measurable == null) {
                        handleInfo = null;
                        break;
                    }
                    size.getClass();
                    long position = size.packedValue;
                    handleInfo = new HandleInfo(measurable, placeable, position);
                    break;
                }
                default:
                    BranchErrors.noWhenBranchMatched();
                    return null;
            }
            if (handleInfo != null) {
                // Hidden when horizontalSpaceBefore is negative, or when verticalSpaceBelow is
                // nonzero and either the indicator width exceeds gap or verticalSpaceBelow equals
                // Integer.MAX_VALUE. For example, gap 30, width 40 and verticalSpaceBelow 5 give
                // 30 - 40 < 0, so visible becomes false.
                handleInfo.visible = horizontalSpaceBefore < 0 || verticalSpaceBelow != 0 && (gap - (int) (handleInfo.position >> 32) < 0 || verticalSpaceBelow >= Integer.MAX_VALUE) ? false : visible;
                return handleInfo;
            }
        }
        return null;
    }

    public final Fit layoutHandles(boolean isStartHandle, int contentStartX, long innerContentViewport, IntPair handlePositionPx, int pointOffset, int horizontalSpaceBefore, int gap, boolean pushStartHandleBelow, boolean isLastHandle) {
        int totalSpace = horizontalSpaceBefore + gap;
        // With no indicator size there is nothing to fit, so both ends count as fitting.
        if (handlePositionPx == null) {
            return new Fit(true, true);
        }
        // Packed size: width in the high 32 bits, height in the low 32 bits.
        long packedSize = handlePositionPx.packedValue;
        OverflowState state = this.handle;
        // Visible overflow skips the height test. Otherwise the indicator must fit the viewport
        // height: height 100 against 40 leaves 60 and passes. A pointOffset of Integer.MAX_VALUE
        // falls through to Fit(true, true).
        if (state.type == LayoutOverflow.OverflowType.Visible || pointOffset < Integer.MAX_VALUE && (int) (innerContentViewport & 0xffffffffL) - (int) (packedSize & 0xffffffffL) >= 0) {
            int previousHandlesGap = this.previousHandlesGap;
            int minTextGapSizeX = this.minTextGapSizeX;
            long layoutDirection = this.layoutDirection;
            // Width fits when contentStartX is 0, or when the viewport width minus the indicator
            // width is not negative.
            if (contentStartX == 0 || contentStartX < Integer.MAX_VALUE && (int) (innerContentViewport >> 32) - (int) (packedSize >> 32) >= 0) {
                int sizeHeight = (int) (packedSize & 0xffffffffL);
                int nextSpace = Math.max(gap, sizeHeight) + horizontalSpaceBefore;
                IntPair nextHandlePositionPx;
                if (isLastHandle) {
                    nextHandlePositionPx = null;
                } else {
                    // The next indicator is requested only for a non-last handle, with nextSpace
                    // as the space used so far.
                    nextHandlePositionPx = state.indicatorSize(pointOffset, isStartHandle, nextSpace);
                }
                // The next indicator overflows when contentStartX + 1 reaches Integer.MAX_VALUE,
                // or when viewport width minus this width, previousHandlesGap and the next width
                // goes negative.
                if (nextHandlePositionPx != null && (contentStartX + 1 >= Integer.MAX_VALUE
                        || (int) (innerContentViewport >> 32) - (int) (packedSize >> 32) - previousHandlesGap - (int) (nextHandlePositionPx.packedValue >> 32) < 0)) {
                    if (isLastHandle) {
                        return new Fit(true, true);
                    }
                    // Recursion ends one level down. The call is marked last, so it requests no
                    // further indicator, and pushStartHandleBelow is true, so a width failure
                    // there returns at once.
                    Fit nextFit = layoutHandles(false, 0, IntPair.pack(Insets2.maxWidth(layoutDirection), (int) (innerContentViewport & 0xffffffffL) - minTextGapSizeX - Math.max(gap, sizeHeight)), nextHandlePositionPx,
                            pointOffset + 1, nextSpace, 0, true, true);
                    boolean fitsEnd;
                    // fitsStart and fitsEnd both copy nextFit.fitsEnd.
                    return new Fit(fitsEnd = nextFit.fitsEnd, fitsEnd);
                }
                return new Fit(false, false);
            }
            // A row already pushed below stops here instead of recursing again.
            if (pushStartHandleBelow) {
                return new Fit(true, true);
            }
            // Otherwise the handle is retried on a new row below. The height shrinks by
            // minTextGapSizeX and gap, the handle width shrinks by previousHandlesGap, and
            // pushStartHandleBelow is set so this branch cannot repeat.
            long nextViewport = IntPair.pack(Insets2.maxWidth(layoutDirection), (int) (innerContentViewport & 0xffffffffL) - minTextGapSizeX - gap);
            long nextSize = IntPair.pack((int) (packedSize >> 32) - previousHandlesGap, (int) (packedSize & 0xffffffffL));
            Fit nextFit = layoutHandles(isStartHandle, 0, nextViewport, new IntPair(nextSize), pointOffset + 1, totalSpace, 0, true, false);
            return new Fit(true, nextFit.fitsEnd);
        }
        return new Fit(true, true);
    }
}
