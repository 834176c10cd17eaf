package keyboard.state;

import app.fonts2.CustomFont;
import du.e0_2;

/// Generated code
public final class KeyboardTask implements ru.a_2 {
    public final int cls;
    public final Object target;

    public KeyboardTask(int i, Object obj) {
        this.cls = i;
        this.target = obj;
    }

    @Override
    public final Object a() {
        // cls picks how target is cast. With 0 it must be a KeyboardSession; with any other value
        // it must be a CustomFont, or the cast fails.
        switch (this.cls) {
            case 0: {
                ((KeyboardSession) this.target).controller.onClear();
                return e0_2.a;
            }
            default: {
                return CustomFont.load((CustomFont) this.target);
            }
        }
    }
}
