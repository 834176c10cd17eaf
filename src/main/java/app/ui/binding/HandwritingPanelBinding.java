/*
 * Binds a handwriting input panel made of these views: a HandwritingCanvas for drawing, a
 * backspace button, model-loading indicators, a scrollable scoring area with detail text, and top
 * bars with a title. The constructor takes thirteen views and stores each in its matching field,
 * and getRoot returns the outer constraint layout. Field declaration order and constructor
 * parameter order differ, so match arguments to parameter positions, not to the order of the
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtebex.handwriting.HandwritingCanvas;

public final class HandwritingPanelBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final Button backSpace;
    @NonNull public final View divider;
    @NonNull public final LottieAnimationView handwritingLoader;
    @NonNull public final LinearLayout handwritingTopBar;
    @NonNull public final LinearLayout keyboardBar;
    @NonNull public final ProgressBar loadingModel;
    @NonNull
    public final ScrollView scoringResultView;
    @NonNull public final TextView scoringDetailView;
    @NonNull public final TextView titleText;
    @NonNull public final LinearLayout topBar;
    @NonNull public final ConstraintLayout topBarLayout;
    @NonNull public final HandwritingCanvas handwriting;
    /**
     * Expected order: root, divider, backSpace, handwriting canvas, loadingModel,
     * handwritingTopBar, keyboardBar, scoringResultView, handwritingLoader, topBar, titleText,
     * topBarLayout, scoringDetailView. The canvas comes fourth here even though its field is
     * declared last.
     */
    public HandwritingPanelBinding(@NonNull ConstraintLayout rootView, @NonNull View divider0, @NonNull Button backSpace, @NonNull HandwritingCanvas handwriting, @NonNull ProgressBar loadingModel,
            @NonNull LinearLayout handwritingTopBar, @NonNull LinearLayout keyboardBar, @NonNull ScrollView scoringResultView, @NonNull LottieAnimationView handwritingLoader,
            @NonNull LinearLayout topBar, @NonNull TextView titleText, @NonNull ConstraintLayout topBarLayout, @NonNull TextView scoringDetailView) {
        this.root = rootView;
        this.divider = divider0;
        this.backSpace = backSpace;
        this.loadingModel = loadingModel;
        this.handwritingTopBar = handwritingTopBar;
        this.keyboardBar = keyboardBar;
        // scoringResultView is the ScrollView container, and the text shown in it is held
        // separately in scoringDetailView.
        this.scoringResultView = scoringResultView;
        this.handwritingLoader = handwritingLoader;
        this.topBar = topBar;
        this.titleText = titleText;
        this.topBarLayout = topBarLayout;
        this.scoringDetailView = scoringDetailView;
        this.handwriting = handwriting;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
