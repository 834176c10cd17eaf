package app.keyboard.compat;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.ixtebex.keyboard.view.InputView;

/** A helper class to provide an outline for the input view. */
public final class InputViewOutlineProvider extends ViewOutlineProvider {

    public final InputView inputView;
    /**
     * -1 means no custom top edge. Any other value clips the outline's top there, and a new value
     * takes effect only once the view's outline is invalidated.
     */
    public int outlineTop = -1;

    public InputViewOutlineProvider(InputView inputView) {
        this.inputView = inputView;
        // Registers itself, so constructing the provider is enough to install it.
        inputView.setOutlineProvider(this);
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        if (outlineTop == -1) {
            // No custom top edge: use the background's outline.
            ViewOutlineProvider.BACKGROUND.getOutline(view, outline);
            return;
        }
        outline.setRect(0, outlineTop, view.getWidth(), view.getHeight());
    }
}
