/*
 * FrameLayout subclass with two null static callbacks; its static block builds a LayoutLambda and
 * a list and discards both, and its constructor passes a null context.
 */
package app.ui.lambda;

import android.widget.FrameLayout;

import du.e0_2;

import java.util.ArrayList;

import ru.l_2;

public final class PlaceholderFrameLayout
extends FrameLayout {
    public static final l_2<? super Placeholder, e0_2> onBindCallback = null;
    public static final l_2<? super Placeholder, e0_2> onUnbindCallback = null;

    static {
        new LayoutLambda(0);
        new ArrayList<>();
    }

    protected PlaceholderFrameLayout() {
        super(null);
    }
}
