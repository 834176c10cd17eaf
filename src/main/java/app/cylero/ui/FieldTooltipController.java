/*
 * Positions a tooltip near the text field being edited, using the cursor anchor data the input
 * method receives. updateTooltipPosition maps the editor's bounds into the keyboard input view's
 * coordinates, then anchors the tooltip above or below the editor with an arrow. When no bounds
 * are available it pins the tooltip to a layout barrier with the arrow hidden instead. isShowing
 * gates both methods, lastCaretY holds the first caret position seen while showing, and hide
 * resets that state, cancels the hide runnable and stops cursor updates.
 */
package app.cylero.ui;

import com.ixtebex.R;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.EditorBoundsInfo;
import android.view.inputmethod.InputConnection;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixtebex.common.ui.TooltipView;
import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.cylero.CyleRoFieldTooltipView;
import units.DimensionUtils;
import app.core.ImeService;

public final class FieldTooltipController {

    public final ImeService keyboard;
    public final Handler handler;
    public final HideTooltipRunnable hideRunnable;
    public boolean isShowing;
    /**
     * Caret top, in input-view pixels, recorded at the first positioning after showing; null means
     * there is no baseline yet.
     */
    public Float lastCaretY;
    /**
     * True while cursor updates have been requested from the editor; hide turns them off with
     * requestCursorUpdates(0) and clears it.
     */
    public boolean cursorUpdatesRequested;

    public LazyView fieldTooltipLazyView;

    public FieldTooltipController(ImeService keyboard) {
        this.keyboard = keyboard;

        handler = new Handler(Looper.getMainLooper());
        hideRunnable = new HideTooltipRunnable(this);
    }

    /**
     * Hides the field tooltip.
     */
    public void hide() {
        // Returning early makes repeated hides no-ops and skips the cursor-update reset when the
        // tooltip was not showing.
        if (!isShowing) return;

        isShowing = false;
        // Clearing the baseline makes the next showing start its jump check from a fresh caret
        // position.
        lastCaretY = null;

        handler.removeCallbacks(hideRunnable);

        // Hide tooltip
        View tooltipRoot = fieldTooltipLazyView;
        if (tooltipRoot != null) {
            tooltipRoot.setVisibility(View.GONE);
        }

        if (cursorUpdatesRequested && !isShowing) {
            cursorUpdatesRequested = false;

            InputConnection ic = keyboard.getCurrentInputConnection();
            // Mode 0 asks the editor to stop sending cursor anchor updates; with no current
            // connection, only the flag is cleared.
            if (ic != null) ic.requestCursorUpdates(0);
        }
    }


    /**
     * Top and bottom of the editor bounds in input-view pixels. Equality uses Float.compare, so
     * NaN equals NaN while 0.0f and -0.0f differ, which matches the floatToIntBits hash.
     */
    public static final class EditorVerticalBounds {
        public final float topInInputView;
        public final float bottomInInputView;

        public EditorVerticalBounds(float topInInputView, float bottomInInputView) {
            this.topInInputView = topInInputView;
            this.bottomInInputView = bottomInInputView;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof EditorVerticalBounds)) return false;
            EditorVerticalBounds that = (EditorVerticalBounds) o;
            if (Float.compare(topInInputView, that.topInInputView) != 0) return false;
            return Float.compare(bottomInInputView, that.bottomInInputView) == 0;
        }

        @Override
        public int hashCode() {
            int result = Float.floatToIntBits(topInInputView) * 31;
            return Float.floatToIntBits(bottomInInputView) + result;
        }

        @Override
        public String toString() {
            return "EditorVerticalBounds(topInInputView="
                    + topInInputView
                    + ", bottomInInputView="
                    + bottomInInputView
                    + ")";
        }
    }

    /**
     * Updates the position of the field tooltip based on cursor information from CursorAnchorInfo.
     * <p>
     * A copy of the {@link CursorAnchorInfo#getMatrix()} matrix is translated by the negative
     * screen location of the input view, and the editor bounds are mapped through it to get
     * their vertical position relative to the input view.
     */
    public void updateTooltipPosition(CursorAnchorInfo info) {
        // Positioning only happens while the tooltip is showing, so a CursorAnchorInfo that
        // arrives after hide is ignored.
        if (!isShowing) return;

        LazyView fieldTooltipLazy = fieldTooltipLazyView;
        if (fieldTooltipLazy == null) {
            // Tooltip view not set yet; nothing to do
            return;
        }

        CyleRoFieldTooltipView view = fieldTooltipLazy.inflate(CyleRoFieldTooltipView.class);
        View tooltipRoot = fieldTooltipLazyView;
        if (tooltipRoot == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fieldTooltipLazyView");
            throw null;
        }

        ArrowPositionFunction setArrowPosition =
          new ArrowPositionFunction(
            1,
            view,
            CyleRoFieldTooltipView.class,
            "setArrowPosition",
            "setArrowPosition(Lcom/ixtebex/common/ui/TooltipView$ArrowPosition;)V",
            0);

        ImeService imeService = keyboard;
        View inputViewAnchor = imeService.mKeyboardSwitcher.getInputView();
        Matrix adjustedMatrix = null;
        // Without an input view the matrix stays null and the whole update is skipped, leaving the
        // tooltip's visibility unchanged.
        if (inputViewAnchor != null) {
            // Get the location of the inputViewAnchor view on the screen.
            int[] xy = new int[2];
            inputViewAnchor.getLocationOnScreen(xy);

            // Create a new Matrix from the CursorAnchorInfo transformation matrix.
            adjustedMatrix = new Matrix(info.getMatrix());

            // Apply a translation to adjust for the view's position on the screen.
            adjustedMatrix.postTranslate(-xy[0], -xy[1]);
        }

        if (adjustedMatrix != null) {
            EditorVerticalBounds verticalBounds = null;
            // Editor bounds are only read on API 33 and later; older devices, or an editor that
            // reports no bounds, take the no-bounds layout below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                EditorBoundsInfo editorBoundsInfo = info.getEditorBoundsInfo();
                if (editorBoundsInfo != null) {
                    // all relative to IME View
                    RectF editorBounds = editorBoundsInfo.getEditorBounds();
                    if (editorBounds != null) {
                      float[] pts = {
                              editorBounds.left, editorBounds.top,
                              editorBounds.right, editorBounds.bottom
                      };
                      // Only the y values are kept: pts[1] is the mapped top and pts[3] the mapped
                      // bottom.
                      adjustedMatrix.mapPoints(pts);
                      verticalBounds = new EditorVerticalBounds(pts[1], pts[3]);
                    }
                }
            }

            View inputView = imeService.mKeyboardSwitcher.getInputView();
            if (inputView == null) {
                return;
            }
            int inputViewHeight = inputView.getHeight();

            ViewGroup.LayoutParams rawLayoutParams = tooltipRoot.getLayoutParams();
            assert rawLayoutParams != null;
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rawLayoutParams;
            if (verticalBounds == null) {
                // No editor bounds: hide the arrow and anchor the tooltip by layout constraint
                setArrowPosition.invoke(TooltipView.Position.HIDDEN);

                Resources resources = imeService.getResources();
                int topMargin = resources.getDimensionPixelSize(2131166473);
                // In ConstraintLayout, -1 clears a constraint and 0 refers to the parent. Here the
                // tooltip's bottom is tied to the top of input_barrier_bottom with the dimension
                // as its margin, and any translation left from an earlier caret placement is
                // reset.
                layoutParams.topToTop = -1;
                layoutParams.bottomToBottom = -1;
                layoutParams.bottomToTop = R.id.input_barrier_bottom;
                layoutParams.bottomMargin = topMargin;
                tooltipRoot.setLayoutParams(layoutParams);
                tooltipRoot.setTranslationY(0);
            } else {
                float caretTopY = verticalBounds.topInInputView;
                float caretBottomY = verticalBounds.bottomInInputView;

                if (lastCaretY == null) {
                    // Not set yet
                    lastCaretY = caretTopY;
                } else {
                    // Jump check against the baseline: if 40 dp converts to 120 px and lastCaretY
                    // is 200, a caret top of 330 differs by 130 and hides the tooltip, while 310
                    // keeps it. The baseline itself is not updated on later calls.
                    int HEIGHT_CHANGE_THRESHOLD_DP = 40;
                    int threshold = DimensionUtils.dpToPx(imeService, HEIGHT_CHANGE_THRESHOLD_DP);
                    if (Math.abs(caretTopY - lastCaretY) > threshold) {
                        hide();
                        return;
                    }
                }
                int topMargin = DimensionUtils.dpToPx(imeService, 5);
                int heightThresh = DimensionUtils.dpToPx(imeService, 100);

                layoutParams.bottomToTop = -1;
                layoutParams.bottomMargin = 0;

                // The tooltip goes above when at least 100 dp lies between the input view's top
                // and the caret top. Otherwise it goes below the editor's bottom with the arrow on
                // top.
                boolean enoughSpaceToShowAboveSuggestion = caretTopY >= heightThresh;
                if (enoughSpaceToShowAboveSuggestion) {
                    // Place tooltip above the editor's top edge
                    setArrowPosition.invoke(TooltipView.Position.BOTTOM_LEFT);
                    layoutParams.topToTop = -1;
                    layoutParams.bottomToBottom = 0;
                    tooltipRoot.setLayoutParams(layoutParams);
                    // The bottom is tied to the parent's bottom, then shifted by caretTopY minus 5
                    // dp minus the input view height. For example, a caret top of 400 px, a margin
                    // of 15 px and a height of 900 px shift it up by 515 px.
                    tooltipRoot.setTranslationY(caretTopY - topMargin - inputViewHeight);
                } else {
                    // Place tooltip below the editor's bottom edge
                    setArrowPosition.invoke(TooltipView.Position.TOP_LEFT);
                    layoutParams.bottomToBottom = -1;
                    layoutParams.topToTop = 0;
                    tooltipRoot.setLayoutParams(layoutParams);
                    // The top is tied to the parent's top and shifted down by the editor bottom
                    // plus 5 dp.
                    tooltipRoot.setTranslationY(caretBottomY + topMargin);
                }
            }

            // Both placements, with or without bounds, end here: the tooltip is made visible and
            // sticker suggestions are hidden.
            tooltipRoot.setVisibility(View.VISIBLE);
            imeService.hideStickerSuggestions();
        }
    }
}
