package app.stickers;

import app.core.ImeService;

import app.sticker.NetworkStickerItem;

import app.sticker.NetworkStickerSender;

import app.stickers.config.StickerConfigNetworkModel;

import app.ui.callbacks.MultiCallback;

import app.work.ControllerCallback;

import com.ixtebex.media.senders.MediaSendTask;

import runtime.EmojiVariant;

import kotlin.collections.CollectionsKt;

import java.util.Map;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import ui.widgets.ResultCallback;

/**
 * Sends a tapped sticker. Returns TRUE when it started a send and FALSE when one was already
 * running.
 */
public final class StickerLoadAction extends Lambda implements Function2 {
    public StickerLoadAction(int arity, Object receiver, Class<?> ownerClass, String name, String desc, int flags) {
        super(arity, receiver, ownerClass, name, desc, flags);
    }

    @Override
    public final Object invoke(Object stickerArg, Object positionArg) {
        boolean loaded;
        NetworkStickerItem sticker = (NetworkStickerItem) stickerArg;
        final int position = ((Number) positionArg).intValue();
        StickerSearchController controller = (StickerSearchController) this.receiver;
        // Only one send at a time. This method sets the flag but never clears it.
        if (controller.searchInFlight) {
            loaded = false;
        } else {
            controller.searchInFlight = true;
            StickerConfigNetworkModel stickerConfig = controller.stickerPanel.stickerConfig;
            // The analytics endpoint is null when no sticker config is loaded.
            String analyticsEndpoint = stickerConfig != null ? stickerConfig.getAnalyticsApi() : null;
            // Report additional parameters
            Map analyticsParams = CollectionsKt.mapOf(new EmojiVariant<>("custom_sticker_from_preview", Boolean.FALSE), new EmojiVariant<>("is_sticker_from_tabs", Boolean.FALSE), new EmojiVariant<>("sticker_pos", Integer.valueOf(position)), new EmojiVariant<>("analytics_endpoint", analyticsEndpoint));
            // Cancel the earlier task before its reference in sendTask is overwritten. After that
            // it can no longer be reached from here.
            MediaSendTask previousTask = controller.sendTask;
            if (previousTask != null) {
                previousTask.cancel();
            }
            ImeService keyboard = controller.keyboard;
            MultiCallback multiCallback = new MultiCallback(1);
            ControllerCallback controllerCallback = new ControllerCallback(1, controller);
            ResultCallback resultCallback = new ResultCallback(4, controller);
            MediaSendTask.Params config = new MediaSendTask.Params(keyboard, MediaSendTask.SendMode.INLINE, null, multiCallback, resultCallback, controllerCallback, analyticsParams);
            MediaSendTask sender = new NetworkStickerSender(sticker, config, "networkstickers");
            sender.start();
            // Stored after start() so the next accepted tap can cancel it.
            controller.sendTask = sender;
            loaded = true;
        }
        return Boolean.valueOf(loaded);
    }
}
