package actions;

import app.whatsapp.status.WhatsAppStatusController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Result callback of a media send (kind 1: the WhatsApp status saver's send): the status went
 * out, so the saver closes.
 */
public final class ActionLambda implements Function1 {
    public final int kind;
    public final Object target;

    public ActionLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object result) {
        ((WhatsAppStatusController) target).dismissStatusSaver(false);
        return Unit.INSTANCE;
    }
}
