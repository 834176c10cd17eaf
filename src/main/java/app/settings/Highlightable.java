package app.settings;

import android.view.View;

import app.commit.SettingCommitListener;

/**
 * Rows are cast to View by ViewRunnable.
 */
public interface Highlightable {

    /**
     * HighlightFragment keeps the last row returning true.
     */
    boolean attach(x4.s_2 activity, SettingsViewModel viewModel, x4.p0_2 lifecycleOwner, SettingCommitListener commitListener);


    View getHighlightView();

    View getView();

    boolean isHighlightable();

    void setHighlighted(boolean highlighted);

    void clearHighlight();

    String getSettingsName2();
}
