package app.stickers.ui;

import com.ixtebex.stickers.common.StickerPanel;
import com.ixtebex.stickers.common.StickerType;
import kotlin.jvm.functions.Function0;
import home.navigation.MultiAction;
import kotlin.Unit;

/**
 * Runs the preloader, then returns the sticker panel to the default sticker type.
 */
public final class StickerStateSetter implements Function0 {
    public final MultiAction preloader;
    public final StickerPanel store;

    public StickerStateSetter(MultiAction multiAction, StickerPanel stickerTray) {
        this.preloader = multiAction;
        this.store = stickerTray;
    }

    @Override
    public final Object call() {
        this.preloader.invoke();

        StickerType.DefaultStickerType defaultStickerType = StickerType.DefaultStickerType.INSTANCE;
        StickerPanel stickerTray = this.store;
        // The state is assigned before refreshPanel() so the refresh sees the default type.
        stickerTray.panelState = defaultStickerType;

        stickerTray.refreshPanel();
        return Unit.INSTANCE;
    }
}
