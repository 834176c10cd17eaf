/*
 * A two-argument function reference bound to a StickerSearchController that takes a sticker and
 * its position and returns whether a send started. While a send is in flight it returns false at
 * once. Otherwise it marks a send in flight, builds analytics parameters, cancels any earlier
 * task, and starts a NetworkStickerSender in inline mode. It keeps that sender on the controller,
 * where the next call can cancel it.
 */
package app.stickers;

import app.core.ImeService;

import app.sticker.NetworkStickerItem;

import app.sticker.NetworkStickerSender;

import app.stickers.config.StickerConfigNetworkModel;

import app.ui.callbacks.MultiCallback;

import kotlin.Unit;

import com.ixtebex.media.senders.MediaSendTask;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function1;

public final class StickerLoadAction extends FunctionReferenceImpl implements Function2 {
    public StickerLoadAction(int arity, Object receiver, Class<?> ownerClass, String name, String desc, int flags) {
        super(arity, receiver, ownerClass, name, desc, flags);
    }

    @Override
    public final Object invoke(Object stickerArg, Object positionArg) {
        boolean loaded;
        NetworkStickerItem sticker = (NetworkStickerItem) stickerArg;
        // positionArg arrives boxed and may be any Number, so it is read through intValue.
        final int position = ((Number) positionArg).intValue();
        StickerSearchController controller = (StickerSearchController) this.receiver;
        // A tap during a send returns false, which StickerTabClickListener uses to hide the cell's
        // progress bar.
        if (controller.searchInFlight) {
            loaded = false;
        } else {
            // Set before the send starts, so any tap until searchInFlight is cleared again is
            // rejected.
            controller.searchInFlight = true;
            StickerConfigNetworkModel stickerConfig = controller.stickerPanel.categorySource;
            // Null when no category source is loaded; the map still gets the key with a null
            // value.
            String analyticsEndpoint = stickerConfig != null ? stickerConfig.getAnalyticsApi() : null;
            // Report additional parameters
            Map analyticsParams = MapsKt.mapOf(new Pair<>("custom_sticker_from_preview", Boolean.FALSE), new Pair<>("is_sticker_from_tabs", Boolean.FALSE), new Pair<>("sticker_pos", Integer.valueOf(position)), new Pair<>("analytics_endpoint", analyticsEndpoint));
            MediaSendTask previousTask = controller.sendTask;
            if (previousTask != null) {
                // Only reached when no send is in flight, so this cancels a task that has already
                // finished its own work.
                previousTask.cancel();
            }
            ImeService keyboard = controller.keyboard;
            Function1<Integer, Unit> multiCallback = progress -> Unit.INSTANCE; // MultiCallback(1) (R8-merged): the progress is not shown
            Function1<Object, Unit> controllerCallback = result -> { controller.keyboard.dismissBannerPopup(); return Unit.INSTANCE; }; // ControllerCallback(1, controller): sent, close the search banner
            Function1<Object, Unit> resultCallback = error -> { controller.searchInFlight = false; return Unit.INSTANCE; }; // ResultCallback(4, controller): failed, allow the next tap
            MediaSendTask.Params config = new MediaSendTask.Params(keyboard, MediaSendTask.SendMode.INLINE, null, multiCallback, resultCallback, controllerCallback, analyticsParams);
            MediaSendTask sender = new NetworkStickerSender(sticker, config, "networkstickers");
            sender.start();
            // Stored so the next accepted call can cancel it.
            controller.sendTask = sender;
            loaded = true;
        }
        // true means a new send was started.
        return Boolean.valueOf(loaded);
    }
}
