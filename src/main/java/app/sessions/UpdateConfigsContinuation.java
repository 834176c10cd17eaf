/*
 * Continuation state for SettingsCacheImpl.updateConfigs. When resumed, it stores the result and
 * calls back into updateConfigs with itself.
 */
package app.sessions;

import continuations.ContinuationImpl;
import continuations.DebugMetadata;

/* compiled from: SettingsCache.kt */
@DebugMetadata(c = "com.google.firebase.sessions.settings.SettingsCacheImpl", f = "SettingsCache.kt", l = {98}, m = "updateConfigs")
public final class UpdateConfigsContinuation extends ContinuationImpl {
    public final SettingsCacheImpl cache;
    public Object result;
    public int label;

    public UpdateConfigsContinuation(SettingsCacheImpl cache, ContinuationImpl completion) {
        super(completion);
        this.cache = cache;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the label, so updateConfigs can tell a resumption from a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        // configs is null here because re-entry is driven by this continuation's label and result.
        return this.cache.updateConfigs(null, this);
    }
}
