package app.stickers.importing;

import com.ixtebex.stickers.types.importedstickers.ImportStickerActivity;

import app.keyboard.core.DeviceUtils;
import app.ui.binding.EditorBinding;
import du.e0_2;
import du.q_2;
import hu.f_2;
import iu.a_2;
import ju.e_2;
import ju.i_2;
import jv.d0_2;
import ru.p_2;
import su.j;

@e_2(c = "com.ixtebex.stickers.types.importedstickers.ImportStickerActivity$refreshKeyboard$2",
        f = "ImportStickerActivity.kt",
        l = {},
        m = "invokeSuspend",
        v = 1)
public final class RefreshKeyboardCoroutine extends i_2 implements p_2 {
    public final ImportStickerActivity this$0;

    public RefreshKeyboardCoroutine(ImportStickerActivity importStickerActivity, f_2<? super RefreshKeyboardCoroutine> completion) {
        super(2, (f_2) completion);
        this.this$0 = importStickerActivity;
    }

    // Each run builds a fresh instance through o and executes its body at once.
    @Override
    public final Object m(Object obj, Object obj2) {
        d0_2 coroutineScope = (d0_2) obj;
        return ((RefreshKeyboardCoroutine) o((f_2) obj2, coroutineScope)).q(e0_2.a);
    }

    @Override
    public final f_2 o(f_2 completion, Object obj) {
        return new RefreshKeyboardCoroutine(this.this$0, completion);
    }

    // The body has no suspension point: it runs to completion in one call. A null binding ends it
    // by throwing before the keyboard is toggled for the edit text.
    @Override
    public final Object q(Object obj) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        q_2.b(obj);
        ImportStickerActivity importStickerActivity = this.this$0;
        EditorBinding editorBinding = importStickerActivity.binding;
        if (editorBinding == null) {
            j.e("binding");
            throw null;
        }
        DeviceUtils.toggleKeyboard(importStickerActivity, editorBinding.editText);
        return e0_2.a;
    }
}
