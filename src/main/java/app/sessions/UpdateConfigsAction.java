/*
 * Two-parameter coroutine body that completes at once with the StickerViewState captured at
 * construction. invoke makes a fresh copy bound to the given continuation and runs invokeSuspend
 * on it with Unit. Each call therefore starts from new state, and it never suspends.
 */
package app.sessions;

import continuations.DebugMetadata;
import continuations.SuspendLambda;

import core.ResultUtils;
import core.Unit;

import coroutines.Continuation;

import functions.Function2;

import intrinsics.CoroutineSingletons;

/* compiled from: SettingsCache.kt */
@DebugMetadata(c = "com.google.firebase.sessions.settings.SettingsCacheImpl$updateConfigs$2", f = "SettingsCache.kt", l = {}, m = "invokeSuspend")
public final class UpdateConfigsAction extends SuspendLambda implements Function2 {
    public final StickerViewState $sessionConfigs;

    public UpdateConfigsAction(StickerViewState configs, Continuation<? super UpdateConfigsAction> continuation) {
        // Arity 2 matches Function2, the argument-plus-continuation shape of invoke.
        super(2, (Continuation) continuation);
        this.$sessionConfigs = configs;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // Copies the captured configs into a new instance, so a reused lambda keeps no state
        // between runs.
        return new UpdateConfigsAction(this.$sessionConfigs, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StickerViewState configs = (StickerViewState) obj;
        return ((UpdateConfigsAction) create((Continuation) obj2, configs)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption result is rethrown here before the captured configs are returned.
        ResultUtils.throwOnFailure(result);
        return this.$sessionConfigs;
    }
}
