package app.keyboard;

import com.ixtebex.common.ui.inflate.LazyView;

import app.core.ImeService;

/** Holds the lazy overlay that spans the keyboard (over the keys, under the popups). */
public final class KeyboardOverlayController {
    public final ImeService ime;
    public final LazyView lazyView;

    public KeyboardOverlayController(ImeService ime, LazyView lazyView) {
        this.ime = ime;
        this.lazyView = lazyView;
    }
}
