/*
 * Bound function reference run when a searched GIF is picked: it reports the GIF to the provided
 * GifActionHandler, then, unless the controller's isLocked flag is set, locks it, cancels any
 * previous sender and starts a TenorRenmeLix send of the GIF's url with search analytics. It
 * returns true when a send started and false when locked out.
 */
package app.gifs2;

import java.util.HashMap;
import app.core.ImeService;
import app.gifs.ImageObject;
import app.gifs.ui.GifActionHandler;

import com.ixtebex.media.senders.MediaSendTask;

import kotlin.jvm.functions.Function2;

import renmelix.TenorRenmeLix;

import providers.Providers;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

public final class GifSearchAction extends FunctionReferenceImpl implements Function2 {
    public GifSearchAction(int arity, Object targetFn, Class owner, String name, String descriptor, int flags) { super(arity, targetFn, owner, name, descriptor, flags); }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ImageObject image = (ImageObject) p1;
        int position = ((Number) p2).intValue();
        image.getClass();
        GifSearchController controller = (GifSearchController) receiver;
        ImeService keyboard = controller.keyboard;
        GifActionHandler handler = (GifActionHandler) Providers.provider.getValue();
        // The handler hears of the pick even when the lock then rejects the send.
        handler.onGifSelected(image);
        String src = image.url;
        // Only one send may run at a time.
        if (controller.isLocked) {
            return false;
        }
        controller.isLocked = true;
        MediaSendTask prev = controller.sender;
        if (prev != null) prev.cancel();
        HashMap<String, Object> builder = new HashMap<>();
        builder.put("gif_category", "search");
        // position is the 1-based value from the click listener, e.g. the third cell logs 3.
        builder.put("gif_position", position);
        builder.put("is_gif_search", true);
        HashMap params = builder;

        keyboard.getClass();
        kotlin.jvm.functions.Function1<Integer, Unit> onResult = progress -> Unit.INSTANCE;
        ActionCallback onDone = new ActionCallback(0, controller);
        // Failure clears the lock so a later tap can send again.
        kotlin.jvm.functions.Function1<Object, Unit> onFail = error -> { controller.isLocked = false; return Unit.INSTANCE; };
        MediaSendTask.SendMode sendMode = MediaSendTask.SendMode.INLINE_OR_SHARE_TO_ANY_APP;
        sendMode.getClass();
        MediaSendTask.Params params2 = new MediaSendTask.Params(keyboard, sendMode, null, onResult, onFail, onDone, params);
        MediaSendTask newSender = new TenorRenmeLix(src, params2);
        newSender.start();
        // Kept so the next accepted tap can cancel this task.
        controller.sender = newSender;
        return true;
    }
}
