/*
 * Combines two nested bindings under a linear-layout root returned by getRoot: a
 * ButtonFrameBinding header section and a SingleButtonBinding list section.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class SettingsSectionBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull
    public final ButtonFrameBinding headerSection;
    @NonNull
    public final SingleButtonBinding listSection;

    /**
     * headerLayout becomes headerSection and listContainer becomes listSection. Both are bindings,
     * so their views are reached through their own fields.
     */
    public SettingsSectionBinding(@NonNull LinearLayout rootView, @NonNull ButtonFrameBinding headerLayout, @NonNull SingleButtonBinding listContainer,  @NonNull ListScreenBinding listLayout) {
        this.root = rootView;
        this.headerSection = headerLayout;
        this.listSection = listContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
