package actions;

import app.whatsapp.status.WhatsAppStatusController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Error callback of a media send (kind 1: the WhatsApp status saver's send): the send is over, so
 * the saver closes; the user can open it again and retry.
 */
public final class CallbackLambda implements Function1 {
    public final int kind;
    public final Object target;

    public CallbackLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object error) {
        ((WhatsAppStatusController) target).dismissStatusSaver(false);
        return Unit.INSTANCE;
    }
}
