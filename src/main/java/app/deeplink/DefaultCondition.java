package app.deeplink;

import kotlin.jvm.functions.Function0;

/**
 * The condition of an experiment registered without one: it always holds.
 */
public final class DefaultCondition implements Function0<Boolean> {

    @Override
    public Boolean invoke() {
        return Boolean.TRUE;
    }
}
