package app.keyboard;

import com.ixtebex.common.ui.inflate.LazyView;

/** Holds the input view's hint bar (a lazy view over the keys) for the hints shown in it. */
public final class HintBarController {
    public LazyView lazyView;
}
