/*
 * Click callback given to ItemsRow. It passes the chosen input mode to
 * TopViewController.onLanguageSelected, but first throws a NullPointerException if the mode is
 * null.
 */
package app.topview.items;

import com.ixtebex.topview.TopViewController;

import kotlin.Unit;

import app.obdelia.InputMode;

import kotlin.jvm.functions.Function1;

public final class TopViewClickForwarder implements Function1 {
    public final TopViewController topView;

    public TopViewClickForwarder(TopViewController topViewController) {
        topView = topViewController;
    }

    @Override
    public final Object invoke(Object obj) {
        InputMode selectedItem = (InputMode) obj;
        selectedItem.getClass();
        topView.onLanguageSelected(selectedItem);
        return Unit.INSTANCE;
    }
}
