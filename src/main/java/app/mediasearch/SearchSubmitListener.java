package app.mediasearch;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The search key of the media search bar: the trimmed text goes to the active search's onSearch
 * (a GIF or sticker search opens its panel; with emoji search analytics on, an emoji search runs
 * only here). Every action is consumed, so the field's own handling never runs.
 */
public final class SearchSubmitListener implements TextView.OnEditorActionListener {
    public final MediaSearchController controller;

    public SearchSubmitListener(MediaSearchController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        BaseMediaSearchView<?> search = controller.activeSearch;
        if (search != null) {
            search.onSearch(view.getText().toString().trim());
        }
        return true;
    }
}
