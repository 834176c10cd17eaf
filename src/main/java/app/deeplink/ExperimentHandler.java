package app.deeplink;

import kotlin.jvm.functions.Function0;

/**
 * The condition the branding experiment registers with (both its registrations share one
 * instance). The tree shows no further check for it, so, like DefaultCondition, it holds.
 */
public final class ExperimentHandler implements Function0<Boolean> {

    @Override
    public Boolean invoke() {
        return Boolean.TRUE;
    }
}
