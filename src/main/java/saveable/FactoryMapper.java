package saveable;

import timber.log.Timber;

/**
 * One-argument callback shared by several owners; kind picks the body. 3: a failed quick-message
 * analytics request, whose error is only logged.
 */
public final class FactoryMapper {
    public final int kind;

    public FactoryMapper(int kind) {
        this.kind = kind;
    }

    public void accept(Object value) {
        map(value);
    }

    public Object map(Object value) {
        switch (kind) {
            case 3:
                Timber.Forest.e((Throwable) value, "Quick message analytics request failed");
                return kotlin.Unit.INSTANCE;
            default:
                return value;
        }
    }
}
