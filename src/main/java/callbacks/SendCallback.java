package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Progress callback of a media send whose screen shows no progress (kind 1: the WhatsApp status
 * saver's send): the percentage is taken and nothing changes on screen.
 */
public final class SendCallback implements Function1 {
    public final int kind;

    public SendCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object progress) {
        return Unit.INSTANCE;
    }
}
