/*
 * A Function1 whose behaviour is picked by kind: kind 0 casts target to a GifSearchController and,
 * on a send result, releases the keyboard's banner popup; other kinds cast target to a
 * TranslationDialog and dispatch a Retry state carrying the clicked button index. Both paths
 * return Unit.
 */
package app.gifs2;

import com.ixtebex.media.senders.MediaSendTask;
import com.ixtebex.translation.TranslationDialog;
import com.ixtebex.translation.TranslationState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ActionCallback implements Function1 {
    public final int kind;
    public final Object target;

    public ActionCallback(int kind, Object target) { this.kind = kind; this.target = target; }

    // Kind 0 dismisses the banner popup after a send; any other kind retries a translation.
    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                GifSearchController controller = (GifSearchController) target;
                MediaSendTask.SendResultEvent event = (MediaSendTask.SendResultEvent) arg;
                // A null event throws NullPointerException here, before the popup is released.
                event.getClass();
                controller.keyboard.bannerPopup.release();
                return Unit.INSTANCE;
            }
            default: {
                TranslationDialog dialog = (TranslationDialog) target;
                // Unboxing throws if arg is null.
                int whichButton = (Integer) arg;
                dialog.dispatch(new TranslationState.Retry(whichButton));
                return Unit.INSTANCE;
            }
        }
    }
}
