/*
 * A Kotlin Function0 that, when invoked, first runs the wrapped preloader, then sets the panel's
 * state to the default sticker type and asks the panel to refresh.
 */
package app.stickers.ui;

import com.ixtebex.stickers.common.StickerPanel;
import com.ixtebex.stickers.common.StickerType;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class StickerStateSetter implements Function0 {
    public final Function0 preloader;
    public final StickerPanel store;

    public StickerStateSetter(Function0 multiAction, StickerPanel stickerTray) {
        this.preloader = multiAction;
        this.store = stickerTray;
    }

    @Override
    public final Object invoke() {
        this.preloader.invoke();

        StickerType.DefaultStickerType defaultStickerType = StickerType.DefaultStickerType.INSTANCE;
        StickerPanel stickerTray = this.store;
        stickerTray.panelState = defaultStickerType;

        stickerTray.refreshPanel();
        // Function0 must return a value, so Unit stands for no result.
        return Unit.INSTANCE;
    }
}
