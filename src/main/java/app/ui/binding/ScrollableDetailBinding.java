package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.internal.measurement.qc_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.u0_2;

import feedback.FeedbackBinding;
import picker.PickerBinding;

/**
 * Binding for a ConstraintLayout screen holding a NestedScrollView, a RecyclerView, an overlay
 * frame and nested bindings for feedback, picker and card-holder sections.
 */
public final class ScrollableDetailBinding implements ViewBinding {
    public final ConstraintLayout contentLayout;
    public final qc_2 emojiSheet;
    public final u0_2 inkCanvas;
    public final LinearLayout toolbarLayout;
    public final TextView primaryText;
    public final ConstraintLayout root;
    public final AppCompatImageView icon;
    public final FrameLayout overlayFrame;
    /**
     * drawingView, pickerView and suggestionView hold binding objects, not View instances; reach
     * their widgets through those objects' own fields.
     */
    public final FeedbackBinding drawingView;
    public final PickerBinding pickerView;
    public final CardHolderBinding suggestionView;
    public final RecyclerView recyclerList;
    public final TextView secondaryText;
    public final NestedScrollView scrollContainer;

    /**
     * Two ConstraintLayout and two TextView parameters appear here. If the order slips, root and
     * contentLayout, or primaryText and secondaryText, end up swapped with no compile error.
     */
    public ScrollableDetailBinding(ConstraintLayout root, AppCompatImageView icon, u0_2 inkCanvas,
            FeedbackBinding drawingView, LinearLayout toolbarLayout, ConstraintLayout contentLayout, qc_2 emojiSheet,
            CardHolderBinding suggestionView, PickerBinding pickerView, RecyclerView recyclerList,
            FrameLayout overlayFrame, NestedScrollView scrollContainer, TextView primaryText, TextView secondaryText) {
        this.root = root;
        this.icon = icon;
        this.inkCanvas = inkCanvas;
        this.drawingView = drawingView;
        this.toolbarLayout = toolbarLayout;
        this.contentLayout = contentLayout;
        this.emojiSheet = emojiSheet;
        this.suggestionView = suggestionView;
        this.pickerView = pickerView;
        this.recyclerList = recyclerList;
        this.overlayFrame = overlayFrame;
        this.scrollContainer = scrollContainer;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
