package app.keyboard;

import android.view.View;

import com.ixtebex.common.ui.inflate.LazyView;

import app.keyboard.core.InflateListener;

/** Holds the input view's extra panel (a lazy view beside the keys) and its view once inflated. */
public final class ExtraPanelController {
    public LazyView lazyView;

    /** The inflated panel, null until the lazy view is first shown. */
    public View panel;

    /** Keeps the panel once the lazy view has inflated it. */
    public static final class Binder implements InflateListener<View> {
        public final ExtraPanelController controller;

        public Binder(ExtraPanelController controller) {
            this.controller = controller;
        }

        @Override
        public void onAttached(View view) {
            controller.panel = view;
        }
    }
}
