package sections;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for an included section of a list screen (its header or its list part). Callers only
 * show or hide the section through its root.
 */
public final class SectionBinding implements ViewBinding {
    @NonNull public final View root;

    public SectionBinding(@NonNull View root) {
        this.root = root;
    }

    @NonNull
    public static SectionBinding bind(@NonNull View rootView) {
        return new SectionBinding(rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
