/*
 * Click listener for one theme row. It passes its theme, which is null for an empty row, to the
 * adapter's selection handler.
 */
package app.settings;

import android.view.View;

import com.ixtebex.themes.Theme;

public final class ThemeClickListener implements View.OnClickListener {
    public final ThemeListAdapter adapter;
    public final Theme theme;

    public ThemeClickListener(ThemeListAdapter adapter, Theme theme) {
        this.adapter = adapter;
        this.theme = theme;
    }

    @Override
    public final void onClick(View view) {
        final Theme theme = this.theme;
        adapter.selectionHandler.invoke(theme);
    }
}
