package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixtebex.common.ui.FadingEdgeRecyclerView;

/**
 * The writing assistant's examples section (ScrollableDetailBinding.drawingView): the list of
 * examples, the "Try" button for the example in front and the arrow that hints at more.
 */
public final class AssistantExamplesBinding implements ViewBinding {
    public final ConstraintLayout container;
    public final FadingEdgeRecyclerView examplesList;
    public final Button tryButton;
    public final ImageView nextArrow;

    public AssistantExamplesBinding(ConstraintLayout container, FadingEdgeRecyclerView examplesList,
            Button tryButton, ImageView nextArrow) {
        this.container = container;
        this.examplesList = examplesList;
        this.tryButton = tryButton;
        this.nextArrow = nextArrow;
    }

    @Override
    public View getRoot() {
        return container;
    }
}
