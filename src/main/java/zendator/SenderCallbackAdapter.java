package zendator;

import du.e0_2;

public final class SenderCallbackAdapter implements ru.l_2 {
    public final ru.a_2 onDismiss;

    public SenderCallbackAdapter(ru.a_2 onDismiss) {
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object b(Object postErrorArgs) {
        this.onDismiss.a();
        return e0_2.a;
    }
}
