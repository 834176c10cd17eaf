package content;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The setup panel's footer section (the third section of OnboardingBinding); only its root is
 * shown and hidden.
 */
public final class ContentSectionBinding implements ViewBinding {
    public final ConstraintLayout root;

    private ContentSectionBinding(ConstraintLayout root) {
        this.root = root;
    }

    public static ContentSectionBinding bind(View view) {
        return new ContentSectionBinding((ConstraintLayout) view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
