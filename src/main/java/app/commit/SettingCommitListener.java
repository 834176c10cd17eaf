package app.commit;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.settings.HighlightFragment;

import com.ixtebex.R;

/**
 * Told by a settings row after the user changed or clicked its setting. The screen that attached
 * the row keeps its scroll offset at that moment, so the page comes back to the same place when
 * its view is laid out again (0, the start, leaves the scroll alone).
 */
public final class SettingCommitListener {
    public final Object target;
    public final int kind;
    public final Object row;

    public SettingCommitListener(Object target, int kind, Object row) {
        this.target = target;
        this.kind = kind;
        this.row = row;
    }

    public final void onSettingChanged(String settingsName) {
        HighlightFragment fragment = (HighlightFragment) this.target;
        View page = fragment.getView();
        NestedScrollView scrollView = page != null ? (NestedScrollView) page.findViewById(R.id.scroll_container) : null;
        fragment.highlightState.setValue(scrollView != null ? scrollView.getScrollY() : 0);
    }
}
