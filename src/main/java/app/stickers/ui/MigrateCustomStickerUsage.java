/*
 * Coroutine body that records whether any custom stickers exist, by writing the boolean
 * "custom_sticker_usage" preference: true when the custom sticker list is non-empty, false when it
 * is empty. invoke builds a fresh instance through create and runs it at once. The body never
 * suspends, so one call finishes the work and returns Unit.
 */
package app.stickers.ui;

import android.content.Context;
import com.ixtebex.settings.SettingsStore;
import app.stickers.custom.StickerFileUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import prefs.PreferenceUtils;

@DebugMetadata(c = "com.ixtebex.stickers.common.StickerScreenViewModel$Companion$migrateCustomStickerUsage$1", f = "StickerScreenViewModel.kt", l = {}, m = "invokeSuspend", v = 1)
public final class MigrateCustomStickerUsage extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Context context;

    public MigrateCustomStickerUsage(Context context, Continuation<? super MigrateCustomStickerUsage> continuation) {
        // Arity 2 matches the Function2 contract of a scope plus a continuation.
        super(2, (Continuation) continuation);
        this.context = context;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Each invocation runs on its own new instance carrying the same Context, so the lambda
        // can be started more than once.
        return ((MigrateCustomStickerUsage) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MigrateCustomStickerUsage(this.context, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If a failure was passed in as the resume value, it is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);
        // The preference is overwritten on every run, so it reflects the stickers present now
        // rather than any earlier state.
        if (StickerFileUtils.listCustomStickers(this.context).isEmpty()) {
            PreferenceUtils.putBoolean(SettingsStore.INSTANCE.prefs, "custom_sticker_usage", false);
        } else {
            PreferenceUtils.putBoolean(SettingsStore.INSTANCE.prefs, "custom_sticker_usage", true);
        }
        return Unit.INSTANCE;
    }
}
