/*
 * Forwards layout changes to the host HomeActivity, but only while the activity's content view
 * tree holds the view with id 2131427922; otherwise the change is ignored.
 */
package app.settings;

import android.view.View;

import com.ixtebex.home.HomeActivity;

public final class HomeActivityLayoutListener implements View.OnLayoutChangeListener {
    public final HighlightFragment fragment;

    public HomeActivityLayoutListener(HighlightFragment settingsBaseFragment) {
        this.fragment = settingsBaseFragment;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        HighlightFragment settingsBaseFragment = this.fragment;
        View content = settingsBaseFragment.requireActivity().findViewById(android.R.id.content);

        // The cast to HomeActivity below throws ClassCastException if the fragment is hosted by
        // any other activity.
        if ((content != null ? content.findViewById(2131427922) : null) != null) {
            ((HomeActivity) settingsBaseFragment.requireActivity()).onContentLayoutChanged();
        }
    }
}
