package app.commit;

import android.view.View;

import app.settings.HighlightFragment;

/**
 * Told by a settings row after the user changed or clicked its setting. The screen that attached
 * the row keeps the row's position, so the scroll comes back to it when the screen is rebuilt.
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
        fragment.highlightState.setValue(((View) this.row).getTop());
    }
}
