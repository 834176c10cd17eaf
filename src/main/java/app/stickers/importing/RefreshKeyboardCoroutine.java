/*
 * Coroutine body that toggles the soft keyboard for the activity's edit text. invoke builds a
 * fresh instance through create and runs its invokeSuspend with Unit. That body rethrows a failed
 * result, checks that the binding exists and calls DeviceUtils.toggleKeyboard, finishing without
 * suspending.
 */
package app.stickers.importing;

import com.ixtebex.stickers.types.importedstickers.ImportStickerActivity;

import app.keyboard.core.DeviceUtils;
import app.ui.binding.EditorBinding;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.ixtebex.stickers.types.importedstickers.ImportStickerActivity$refreshKeyboard$2",
        f = "ImportStickerActivity.kt",
        l = {},
        m = "invokeSuspend",
        v = 1)
public final class RefreshKeyboardCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImportStickerActivity this$0;

    public RefreshKeyboardCoroutine(ImportStickerActivity importStickerActivity, Continuation<? super RefreshKeyboardCoroutine> completion) {
        // The 2 is the arity, matching the two arguments that invoke receives: the scope and the
        // completion.
        super(2, (Continuation) completion);
        this.this$0 = importStickerActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast only checks the type, because create ignores the scope, so each new instance
        // carries just the activity and its completion.
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((RefreshKeyboardCoroutine) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new RefreshKeyboardCoroutine(this.this$0, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in on resume is thrown here, before any keyboard work is done.
        ResultKt.throwOnFailure(obj);
        ImportStickerActivity importStickerActivity = this.this$0;
        EditorBinding editorBinding = importStickerActivity.binding;
        // Reading binding before it is set throws an uninitialized property exception, which ends
        // the coroutine with that error.
        if (editorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        DeviceUtils.toggleKeyboard(importStickerActivity, editorBinding.editText);
        return Unit.INSTANCE;
    }
}
