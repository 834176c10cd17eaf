/*
 * Contract for settings rows that a page can attach to its view model and highlight. attach
 * returns a flag the page uses to pick one row, and clearHighlight defaults to
 * setHighlighted(false).
 */
package app.settings;

import android.view.View;

import app.commit.SettingCommitListener;

public interface Highlightable {

    boolean attach(androidx.fragment.app.FragmentActivity activity, SettingsViewModel viewModel, androidx.lifecycle.LifecycleOwner lifecycleOwner, SettingCommitListener commitListener);


    View getHighlightView();

    View getView();

    boolean isHighlightable();

    void setHighlighted(boolean highlighted);

    default void clearHighlight() { setHighlighted(false); }

    String getSettingsName2();
}
