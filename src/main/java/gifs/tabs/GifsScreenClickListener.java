/*
 * Click handler that starts a GIF search on the owning screen, passing true to searchGifs on every
 * click.
 */
package gifs.tabs;

import android.view.View;

import com.ixtebex.gifs.ui.GifsScreen;

public final class GifsScreenClickListener implements View.OnClickListener {
    public final GifsScreen screen;

    public GifsScreenClickListener(GifsScreen gifsScreen) {
        this.screen = gifsScreen;
    }

    @Override
    public final void onClick(View view) {
        this.screen.searchGifs(true);
    }
}
