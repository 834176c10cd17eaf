/*
 * A factory that builds a fresh object on each call: kind 0 makes a PositionState(0) and any other
 * kind makes a HiddenEmojiStore.
 */
package app.keyboard.ui2;

import emoji.data.HiddenEmojiStore;
import ru.a_2;

public final class ProviderFactory implements a_2 {
    public final int kind;

    public ProviderFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return new PositionState(0);
            default:
                return new HiddenEmojiStore();
        }
    }
}
