/*
 * Runs one of two deferred actions chosen by cls: 0 casts target to a KeyboardSession, calls its
 * controller's onClear and returns Unit, while any other value casts target to a CustomFont and
 * returns CustomFont.load's result. A target of the wrong type throws ClassCastException.
 */
package keyboard.state;

import app.fonts2.CustomFont;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/// Generated code
public final class KeyboardTask implements Function0 {
    public final int cls;
    public final Object target;

    public KeyboardTask(int i, Object obj) {
        this.cls = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.cls) {
            case 0: {
                ((KeyboardSession) this.target).controller.onClear();
                return Unit.INSTANCE;
            }
            default: {
                return CustomFont.load((CustomFont) this.target);
            }
        }
    }
}
