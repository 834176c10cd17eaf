package bindings;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the feedback dialog's comment footer: the TextInputLayout root, which is also the hint
 * layout, and its comment field.
 */
public final class FeedbackBinding implements ViewBinding {
    public final View root;
    public final View commentInput;
    public final View hintLayout;

    public FeedbackBinding(View root, View commentInput, View hintLayout, int flags) {
        this.root = root;
        this.commentInput = commentInput;
        this.hintLayout = hintLayout;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
