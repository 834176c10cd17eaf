package app.topview.items;

import com.ixtebex.topview.TopViewController;

import du.e0_2;

import app.obdelia.InputMode;

import ru.l_2;

/**
 * Forwards an item chosen in the row to the controller as a language selection, and always returns
 * e0_2.a.
 */
public final class TopViewClickForwarder implements l_2 {
    public final TopViewController topView;

    public TopViewClickForwarder(TopViewController topViewController) {
        topView = topViewController;
    }

    @Override
    public final Object b(Object obj) {
        InputMode selectedItem = (InputMode) obj;
        // A null item throws NullPointerException here, before the controller is reached.
        selectedItem.getClass();
        topView.onLanguageSelected(selectedItem);
        return e0_2.a;
    }
}
